/*
 * Wheel picker over OrderSendGoodsMsgVo.CourierListBean items: the base class does the drawing and
 * touch handling, and this subclass supplies getName as each row's label and forwards the item
 * chosen on release to one listener.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.android.liqiang365seller.entity.ordersendgoods.OrderSendGoodsMsgVo;

/**
 * 滚轮选择器：分配配送员
 */
public class PickerScrollViewFenpeiPeisongyuan extends WheelPickerBase<OrderSendGoodsMsgVo.CourierListBean> {
    /**
     * Single listener slot; a second setOnSelectListener call overwrites the first, and a null
     * value turns the callback off.
     */
    private onSelectListener mSelectListener;

    public PickerScrollViewFenpeiPeisongyuan(Context context) {
        super(context);
    }

    public PickerScrollViewFenpeiPeisongyuan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected String getItemText(OrderSendGoodsMsgVo.CourierListBean item) {
        return item.getName();
    }

    @Override
    protected void onItemSelected(OrderSendGoodsMsgVo.CourierListBean item) {
        if (mSelectListener != null) {
            mSelectListener.onSelect(item);
        }
    }

    public interface onSelectListener {
        void onSelect(OrderSendGoodsMsgVo.CourierListBean item);
    }
}
