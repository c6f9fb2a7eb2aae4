/*
 * Wheel picker for store main-business first-level categories (Categories). It fills
 * WheelPickerBase's text and selection hooks, labelling items by getName and forwarding the
 * selected item to the listener set through setOnSelectListener.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.android.liqiang365seller.entity.storecreate.Categories;

/**
 * 滚轮选择器：店铺主营一级分类
 */
public class PickerScrollViewCategory1 extends WheelPickerBase<Categories> {
    private onSelectListener mSelectListener;

    public PickerScrollViewCategory1(Context context) {
        super(context);
    }

    public PickerScrollViewCategory1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected String getItemText(Categories item) {
        return item.getName();
    }

    @Override
    protected void onItemSelected(Categories item) {
        // If no listener is set, the selected item is not reported anywhere.
        if (mSelectListener != null) {
            mSelectListener.onSelect(item);
        }
    }

    public interface onSelectListener {
        void onSelect(Categories item);
    }
}
