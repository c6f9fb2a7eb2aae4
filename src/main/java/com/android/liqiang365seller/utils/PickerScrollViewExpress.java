/*
 * Wheel picker over Express items: the shared base class draws and drags the rows, while this
 * subclass labels each row with getName and passes the item left on the center line at release to
 * a single listener.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.android.liqiang365seller.entity.ordersendgoods.Express;

/**
 * 滚轮选择器：快递公司
 */
public class PickerScrollViewExpress extends WheelPickerBase<Express> {
    /**
     * Only one listener is held; a later setOnSelectListener call replaces it, and while it is
     * null releases report nothing.
     */
    private onSelectListener mSelectListener;

    public PickerScrollViewExpress(Context context) {
        super(context);
    }

    public PickerScrollViewExpress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected String getItemText(Express item) {
        return item.getName();
    }

    @Override
    protected void onItemSelected(Express item) {
        if (mSelectListener != null) {
            mSelectListener.onSelect(item);
        }
    }

    public interface onSelectListener {
        void onSelect(Express item);
    }
}
