/*
 * Wheel picker for product second-level categories (Cat_list). It fills WheelPickerBase's text and
 * selection hooks, showing each item's cat_name and forwarding the selected item to the listener
 * set through setOnSelectListener.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.android.liqiang365seller.entity.productcategory.Cat_list;

/**
 * 滚轮选择器：商品二级分类
 */
public class PickerScrollView2 extends WheelPickerBase<Cat_list> {
    private onSelectListener mSelectListener;

    public PickerScrollView2(Context context) {
        super(context);
    }

    public PickerScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected String getItemText(Cat_list item) {
        return item.getCat_name();
    }

    @Override
    protected void onItemSelected(Cat_list item) {
        // If no listener is set, the selected item goes nowhere.
        if (mSelectListener != null) {
            mSelectListener.onSelect(item);
        }
    }

    public interface onSelectListener {
        void onSelect(Cat_list item);
    }
}
