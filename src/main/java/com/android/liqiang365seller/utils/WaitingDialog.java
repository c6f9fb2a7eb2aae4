/*
 * Modal progress dialog built in code instead of from a layout: the constructor assembles a
 * rounded dark panel with a spinner and a caption. The static show and hide helpers let a screen
 * keep one instance in a field, creating it on the first show and reusing it afterwards.
 */
package com.android.liqiang365seller.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.liqiang365seller.R;

/**
 * 支付进行中的等待框：转圈 + "请稍候..."
 */
public class WaitingDialog extends Dialog {

    public WaitingDialog(Context context, int theme) {
        super(context, theme);
        // Sizes are dp scaled by density: at density 2 the 20 padding becomes 40 px and the 8
        // corner radius 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("请稍候...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, (int) (10 * density), 0, 0);
        root.addView(text);
        setContentView(root);
    }

    /** A screen's waiting dialog shown: made first when the screen has none yet; returns it for the screen to keep. */
    public static WaitingDialog show(WaitingDialog dialog, Context context) {
        if (dialog == null) {
            dialog = new WaitingDialog(context, R.style.WaitingDialogStyle);
            // Taps outside do not close it, but the back key still cancels it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        // Skips show when the dialog is already visible, so repeated calls are harmless.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The caller must store the returned dialog, or the next call will create a second one.
        return dialog;
    }

    /** Closes a screen's waiting dialog if it is showing. */
    public static void hide(WaitingDialog dialog) {
        // Null-safe, and does nothing when the dialog is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
