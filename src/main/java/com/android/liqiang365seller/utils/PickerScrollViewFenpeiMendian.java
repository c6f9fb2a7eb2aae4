/*
 * Wheel picker over OrderFenpeiMendian.PhysicalBean items: the base class handles drawing and
 * dragging, and this subclass labels each row with getName and hands the item under the center
 * line on release to one listener.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.android.liqiang365seller.entity.orderfenpeimendian.OrderFenpeiMendian;

/**
 * 滚轮选择器：分配门店
 */
public class PickerScrollViewFenpeiMendian extends WheelPickerBase<OrderFenpeiMendian.PhysicalBean> {
    /**
     * Only one listener is kept; setting another replaces it, and while it is null each selection
     * is dropped without a callback.
     */
    private onSelectListener mSelectListener;

    public PickerScrollViewFenpeiMendian(Context context) {
        super(context);
    }

    public PickerScrollViewFenpeiMendian(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected String getItemText(OrderFenpeiMendian.PhysicalBean item) {
        return item.getName();
    }

    @Override
    protected void onItemSelected(OrderFenpeiMendian.PhysicalBean item) {
        if (mSelectListener != null) {
            mSelectListener.onSelect(item);
        }
    }

    public interface onSelectListener {
        void onSelect(OrderFenpeiMendian.PhysicalBean item);
    }
}
