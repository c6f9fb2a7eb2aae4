/*
 * Wheel picker over PropertyMsgVo items: the base class draws and scrolls the rows, and this
 * subclass labels each one with getName and forwards the item left at the center on release to one
 * listener.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.android.liqiang365seller.entity.property.PropertyMsgVo;

/**
 * 滚轮选择器：商品规格属性
 */
public class PickerScrollViewProperty extends WheelPickerBase<PropertyMsgVo> {
    /**
     * One listener at a time; setting a new one replaces the old, and null means selections go
     * unreported.
     */
    private onSelectListener mSelectListener;

    public PickerScrollViewProperty(Context context) {
        super(context);
    }

    public PickerScrollViewProperty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected String getItemText(PropertyMsgVo item) {
        return item.getName();
    }

    @Override
    protected void onItemSelected(PropertyMsgVo item) {
        if (mSelectListener != null) {
            mSelectListener.onSelect(item);
        }
    }

    public interface onSelectListener {
        void onSelect(PropertyMsgVo item);
    }
}
