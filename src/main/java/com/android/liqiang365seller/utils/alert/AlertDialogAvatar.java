/*
 * Two-option sheet whose rows and surrounding layout all report to one OnResultListener. Every
 * constructor ends in init(), which inflates the layout and attaches this object as click listener
 * on both rows and touch listener on the outer layout. The dialog never dismisses itself, and
 * setOnResultListener has to run before any input because the handlers call mListener without a
 * null check.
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
 * Two-choice sheet. Each text row maps to onTakePhoto or onChoosePhoto, and touching the outer layout reports
 * Cancel.
 */
public class AlertDialogAvatar extends Dialog implements View.OnClickListener,View.OnTouchListener{
	
	private LinearLayout alert_dialog;
	private TextView alert_dialog_avatar_01;
	private TextView alert_dialog_avatar_02;
	
	private OnResultListener mListener;

	public AlertDialogAvatar(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	public AlertDialogAvatar(Context context) {
		super(context);
		init();
	}

	public AlertDialogAvatar(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init(){
		setContentView(R.layout.alert_dialog_avatar);
		alert_dialog = (LinearLayout)findViewById(R.id.alert_dialog);
		alert_dialog_avatar_01 = (TextView)findViewById(R.id.alert_dialog_avatar_01);
		alert_dialog_avatar_02 = (TextView)findViewById(R.id.alert_dialog_avatar_02);
		
		alert_dialog_avatar_01.setOnClickListener(this);
		alert_dialog_avatar_02.setOnClickListener(this);
		
		alert_dialog.setOnTouchListener(this);
	}
	
	/**
	 * Returning false leaves the event unconsumed. A ViewGroup offers a touch to its children
	 * first, so taps taken by the clickable rows go to onClick, and Cancel comes from touches
	 * elsewhere in the layout.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		mListener.Cancel();
		return false;
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id; an id other than the two rows does nothing.
		switch (v.getId()) {
		case R.id.alert_dialog_avatar_01:
			mListener.onTakePhoto();
			break;
		case R.id.alert_dialog_avatar_02:
			mListener.onChoosePhoto();
			break;
		
		default:
			break;
		}
		
	}
	
	public interface OnResultListener{
		void Cancel();
		void onTakePhoto();
		void onChoosePhoto();
	}
	public void setOnResultListener(OnResultListener onOkListener){
		this.mListener = onOkListener;
	}
}
