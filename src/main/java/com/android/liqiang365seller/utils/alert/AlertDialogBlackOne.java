/*
 * Menu dialog with a backdrop and two icon-and-label rows; a tap on the first row reports
 * onGroupManage, the second onBatchManage, and the backdrop close. Callers configure it after
 * construction with setStatus, which sets both labels, or setStatus2, which changes only the
 * second label and keeps the first as it was. Both setters drive the two icons from a single flag.
 * setOnResultListener must run before the first tap, and closing the dialog is left to that
 * listener.
 */
package com.android.liqiang365seller.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;

public class AlertDialogBlackOne extends Dialog implements View.OnClickListener{
	
	private RelativeLayout alert_black;
	private LinearLayout alert_black_lin_01,alert_black_lin_02;
	private ImageView alert_black_lin_01_img,alert_black_lin_02_img;
	private TextView alert_black_lin_01_text,alert_black_lin_02_text;
	
	private OnResultListener mListener;

	public AlertDialogBlackOne(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	public AlertDialogBlackOne(Context context) {
		super(context);
		init();
	}

	public AlertDialogBlackOne(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init(){
		setContentView(R.layout.layout_alert_black_one);
		alert_black = (RelativeLayout)findViewById(R.id.alert_black);
		alert_black_lin_01 = (LinearLayout)findViewById(R.id.alert_black_lin_01);
		alert_black_lin_02 = (LinearLayout)findViewById(R.id.alert_black_lin_02);
		alert_black_lin_01_img = (ImageView)findViewById(R.id.alert_black_lin_01_img);
		alert_black_lin_02_img = (ImageView)findViewById(R.id.alert_black_lin_02_img);
		alert_black_lin_01_text = (TextView)findViewById(R.id.alert_black_lin_01_text);
		alert_black_lin_02_text = (TextView)findViewById(R.id.alert_black_lin_02_text);
		
		alert_black.setOnClickListener(this);
		alert_black_lin_01.setOnClickListener(this);
		alert_black_lin_02.setOnClickListener(this);
	}
	
	/**
	 * status is unboxed and must be non-null; true shows both icons, false sets both to GONE,
	 * which also removes them from layout. Both labels are replaced on every call.
	 */
	public void setStatus(Boolean status,String text01,String text02){
		if (status) {
			alert_black_lin_01_img.setVisibility(View.VISIBLE);
			alert_black_lin_02_img.setVisibility(View.VISIBLE);
		}else {
			alert_black_lin_01_img.setVisibility(View.GONE);
			alert_black_lin_02_img.setVisibility(View.GONE);
		}
		alert_black_lin_01_text.setText(text01);
		alert_black_lin_02_text.setText(text02);
	}
	
	/**
	 * Same icon handling as setStatus, but row one's label keeps whatever text setStatus or the
	 * layout last gave it.
	 */
	public void setStatus2(Boolean status,String text02){
		if (status) {
			alert_black_lin_01_img.setVisibility(View.VISIBLE);
			alert_black_lin_02_img.setVisibility(View.VISIBLE);
		}else {
			alert_black_lin_01_img.setVisibility(View.GONE);
			alert_black_lin_02_img.setVisibility(View.GONE);
		}
		alert_black_lin_02_text.setText(text02);
	}

	@Override
	public void onClick(View v) {
		// Rows consume their own clicks, so only taps outside them reach alert_black and report
		// close.
		switch (v.getId()) {
		case R.id.alert_black:
			mListener.close();
			break;
		case R.id.alert_black_lin_01:
			mListener.onGroupManage();
			break;
		case R.id.alert_black_lin_02:
			mListener.onBatchManage();
			break;
		
		default:
			break;
		}
		
	}
	
	public interface OnResultListener{
		void close();
		void onGroupManage();
		void onBatchManage();
	}
	public void setOnResultListener(OnResultListener onOkListener){
		this.mListener = onOkListener;
	}



}
