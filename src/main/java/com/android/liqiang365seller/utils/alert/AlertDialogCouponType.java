/*
 * Sheet that lets the caller choose between two coupon kinds: the first row reports
 * onNormalCoupon, the second onMultiLevelCoupon, and a touch on the outer layout not taken by a
 * row reports Cancel. All three constructors inflate the layout and wire the listeners through
 * init(), so no further setup call is needed besides setOnResultListener, which must come before
 * any input since the handlers call mListener directly. The dialog leaves dismissing to the
 * listener.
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

/**
 * Two-option sheet built on the alert_dialog_coupontype layout. The first option reports onNormalCoupon,
 * the second reports onMultiLevelCoupon, and touching the outer layout reports Cancel.
 */
public class AlertDialogCouponType extends Dialog implements View.OnClickListener,View.OnTouchListener{
	
	private LinearLayout alert_dialog;
	private TextView alert_dialog_avatar_01;
	private TextView alert_dialog_avatar_02;
	
	private OnResultListener mListener;

	public AlertDialogCouponType(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	public AlertDialogCouponType(Context context) {
		super(context);
		init();
	}

	public AlertDialogCouponType(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init(){
		setContentView(R.layout.alert_dialog_coupontype);
		alert_dialog = (LinearLayout)findViewById(R.id.alert_dialog);
		alert_dialog_avatar_01 = (TextView)findViewById(R.id.alert_dialog_avatar_01);
		alert_dialog_avatar_02 = (TextView)findViewById(R.id.alert_dialog_avatar_02);
		
		alert_dialog_avatar_01.setOnClickListener(this);
		alert_dialog_avatar_02.setOnClickListener(this);
		
		alert_dialog.setOnTouchListener(this);
	}
	
	/**
	 * Returning false lets the event continue to the layout's own handling. Because a ViewGroup
	 * first offers a touch to a child that will consume it, taps on the option rows end in
	 * onClick, not here.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		mListener.Cancel();
		return false;
	}

	@Override
	public void onClick(View v) {
		// Each row id maps to exactly one callback; any other view id does nothing.
		switch (v.getId()) {
		case R.id.alert_dialog_avatar_01:
			mListener.onNormalCoupon();
			break;
		case R.id.alert_dialog_avatar_02:
			mListener.onMultiLevelCoupon();
			break;
		
		default:
			break;
		}
		
	}
	
	public interface OnResultListener{
		void Cancel();
		void onNormalCoupon();
		void onMultiLevelCoupon();
	}
	public void setOnResultListener(OnResultListener onOkListener){
		this.mListener = onOkListener;
	}
}
