/*
 * Wheel picker for product first-level categories (ProductCategoryMsgVo). It fills
 * WheelPickerBase's two hooks, labelling each item with its cat_name and passing the selected item
 * to the listener registered through setOnSelectListener.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.android.liqiang365seller.entity.productcategory.ProductCategoryMsgVo;

/**
 * 滚轮选择器：商品一级分类
 */
public class PickerScrollView extends WheelPickerBase<ProductCategoryMsgVo> {
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        super(context);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected String getItemText(ProductCategoryMsgVo item) {
        return item.getCat_name();
    }

    @Override
    protected void onItemSelected(ProductCategoryMsgVo item) {
        // With no listener set, the selection is dropped.
        if (mSelectListener != null) {
            mSelectListener.onSelect(item);
        }
    }

    public interface onSelectListener {
        void onSelect(ProductCategoryMsgVo item);
    }
}
