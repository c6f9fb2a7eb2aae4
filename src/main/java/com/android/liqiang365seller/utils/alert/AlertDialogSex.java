/*
 * Presents three options and a touchable outer layout, routing each to its own OnResultListener
 * callback. init, run by every constructor, inflates the layout and registers this dialog for
 * clicks on the three option views and for touches on the outer layout. The dialog never dismisses
 * itself; the listener handles closing. The listener must be set before any interaction, since it
 * is not null-checked.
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

public class AlertDialogSex extends Dialog implements View.OnClickListener, View.OnTouchListener {
	private LinearLayout alert_dialog;
	private TextView alert_dialog_sex_01;
	private TextView alert_dialog_sex_02;
	private TextView alert_dialog_sex_03;

	public AlertDialogSex(Context context) {
		super(context);
		init();
	}

	public AlertDialogSex(Context context, int theme) {
		super(context, theme);
		init();
	}

	public AlertDialogSex(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		this.setContentView(R.layout.alert_dialog_sex);
		alert_dialog = (LinearLayout) findViewById(R.id.alert_dialog);
		alert_dialog_sex_01 = (TextView) findViewById(R.id.alert_dialog_sex_01);
		alert_dialog_sex_02 = (TextView) findViewById(R.id.alert_dialog_sex_02);
		alert_dialog_sex_03 = (TextView) findViewById(R.id.alert_dialog_sex_03);
		alert_dialog_sex_01.setOnClickListener(this);
		alert_dialog_sex_02.setOnClickListener(this);
		alert_dialog_sex_03.setOnClickListener(this);
		alert_dialog.setOnTouchListener(this);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch on the outer layout, not only a finished tap, reports Cancel; returning false
		// lets the layout's own touch handling run afterwards.
		mListener.Cancel();
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alert_dialog_sex_01:
			// onMale, onFemale and onUnknown match alert_dialog_sex_01, 02 and 03 in order.
			mListener.onMale();
			break;
		case R.id.alert_dialog_sex_02:
			mListener.onFemale();
			break;
		case R.id.alert_dialog_sex_03:
			mListener.onUnknown();
			break;
		}
	}

	/**
	 * 性别选择回调
	 */
	private OnResultListener mListener;

	/**
	 * Holds a single listener, so a later call replaces the earlier one.
	 */
	public void setOnResultListener(OnResultListener listener) {
		this.mListener = listener;

	}

	public interface OnResultListener {
		void onMale();

		void onFemale();

		void onUnknown();

		void Cancel();
	}
}
