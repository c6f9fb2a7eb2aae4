/*
 * Wraps a click listener as a text span so part of a TextView's text can be tapped; with a null
 * listener the tap does nothing.
 */
package com.android.liqiang365seller.activity;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 文字中可点击的一段，点击交给传入的 OnClickListener。
 */
public class Clickable extends ClickableSpan {
    private final View.OnClickListener mListener;

    public Clickable(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }
}
