/*
 * Offers two choices in a dialog and forwards the user's pick or dismissal to an OnResultListener.
 * Each constructor runs init, which inflates the layout and registers this object as the click
 * listener on both options and as the touch listener on the outer layout. No handler dismisses the
 * dialog, so the listener decides what happens next. The listener must be set before the dialog is
 * shown, because every handler calls it without a null check.
 */
package com.android.liqiang365seller.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;

public class AlertDialogProduct extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private LinearLayout alert_dialog;
    private TextView alert_dialog_avatar_01;
    private TextView alert_dialog_avatar_02;

    public AlertDialogProduct(Context context) {
        super(context);
        init();
    }

    public AlertDialogProduct(Context context, int theme) {
        super(context, theme);
        init();
    }

    public AlertDialogProduct(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        this.setContentView(R.layout.alert_dialog_product);
        alert_dialog = findViewById(R.id.alert_dialog);
        alert_dialog_avatar_01 = findViewById(R.id.alert_dialog_avatar_01);
        alert_dialog_avatar_02 = findViewById(R.id.alert_dialog_avatar_02);
        alert_dialog_avatar_01.setOnClickListener(this);
        alert_dialog_avatar_02.setOnClickListener(this);
        alert_dialog.setOnTouchListener(this);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch event reaching the outer layout reports Cancel, not only a completed tap.
        // Returning false leaves the event unconsumed, so the layout's own touch handling still
        // runs.
        mListener.Cancel();
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_dialog_avatar_01:
                // onAllProducts maps to alert_dialog_avatar_01 and onChosenProducts to alert_dialog_avatar_02.
                mListener.onAllProducts();
                break;
            case R.id.alert_dialog_avatar_02:
                mListener.onChosenProducts();
                break;
        }
    }

    /**
     * 回调
     */
    private OnResultListener mListener;

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    public interface OnResultListener {
        void onAllProducts();

        void onChosenProducts();

        void Cancel();
    }
}
