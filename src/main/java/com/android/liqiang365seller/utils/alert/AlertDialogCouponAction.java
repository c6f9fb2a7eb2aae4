/*
 * Sheet with two option rows inside an outer layout, all routed to one OnResultListener: the first
 * row to onDisable, the second to onDelete, and touches the rows leave unhandled to Cancel. Every
 * constructor ends in init(), so the views exist and are wired as soon as the object does. The
 * dialog never dismisses itself, and the listener has to be registered before showing it because
 * the handlers call mListener without checking it.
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
 * Two-option sheet with the same view ids as AlertDialogAvatar but its own layout. The option rows
 * map to onDisable and onDelete, and touching the outer layout maps to Cancel.
 */
public class AlertDialogCouponAction extends Dialog implements View.OnClickListener,View.OnTouchListener{
	
	private LinearLayout alert_dialog;
	private TextView alert_dialog_avatar_01;
	private TextView alert_dialog_avatar_02;
	
	private OnResultListener mListener;

	public AlertDialogCouponAction(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	public AlertDialogCouponAction(Context context) {
		super(context);
		init();
	}

	public AlertDialogCouponAction(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init(){
		setContentView(R.layout.alert_dialog_coupon_action);
		alert_dialog = (LinearLayout)findViewById(R.id.alert_dialog);
		alert_dialog_avatar_01 = (TextView)findViewById(R.id.alert_dialog_avatar_01);
		alert_dialog_avatar_02 = (TextView)findViewById(R.id.alert_dialog_avatar_02);
		
		alert_dialog_avatar_01.setOnClickListener(this);
		alert_dialog_avatar_02.setOnClickListener(this);
		
		alert_dialog.setOnTouchListener(this);
	}
	
	/**
	 * Returning false leaves the event unconsumed. Children get a touch before their parent, so
	 * taps on the clickable rows go to onClick and do not reach this method.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		mListener.Cancel();
		return false;
	}

	@Override
	public void onClick(View v) {
		// Any id other than the two rows is ignored.
		switch (v.getId()) {
		case R.id.alert_dialog_avatar_01:
			mListener.onDisable();
			break;
		case R.id.alert_dialog_avatar_02:
			mListener.onDelete();
			break;
		
		default:
			break;
		}
		
	}
	
	public interface OnResultListener{
		void Cancel();
		void onDisable();
		void onDelete();
	}
	public void setOnResultListener(OnResultListener onOkListener){
		this.mListener = onOkListener;
	}
}
