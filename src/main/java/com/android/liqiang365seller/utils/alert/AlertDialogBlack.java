/*
 * Menu dialog made of a full-screen backdrop and two rows, each row an icon plus a label. After
 * construction the caller sets icons, labels and whether the first row shows through setStatus,
 * and registers a listener through setOnResultListener. Row clicks are consumed by the rows
 * themselves, so only taps outside them reach the backdrop's listener and report close. The dialog
 * never dismisses itself; closing is up to the listener.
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

/**
 * Two-row menu over a full-screen layout. A tap on the backdrop reports close, and a tap on a row
 * reports onAddProduct or onShare.
 */
public class AlertDialogBlack extends Dialog implements View.OnClickListener{
	
	private RelativeLayout alert_black;
	private LinearLayout alert_black_lin_01,alert_black_lin_02;
	private ImageView alert_black_lin_01_img,alert_black_lin_02_img;
	private TextView alert_black_lin_01_text,alert_black_lin_02_text;
	
	private OnResultListener mListener;

	public AlertDialogBlack(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	public AlertDialogBlack(Context context) {
		super(context);
		init();
	}

	public AlertDialogBlack(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init(){
		setContentView(R.layout.layout_alert_black);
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
	 * One flag drives both icons, so the rows cannot show different icon states, and status is
	 * unboxed, so it must be non-null. Both labels are overwritten on every call. hide can only
	 * set row one to GONE and nothing sets it back to VISIBLE, so after one call with hide true, a
	 * later call with hide false leaves row one hidden on this instance.
	 */
	public void setStatus(Boolean status,String text01,String text02,boolean hide){
		if (status) {
			alert_black_lin_01_img.setVisibility(View.VISIBLE);
			alert_black_lin_02_img.setVisibility(View.VISIBLE);
		}else {
			alert_black_lin_01_img.setVisibility(View.GONE);
			alert_black_lin_02_img.setVisibility(View.GONE);
		}
		alert_black_lin_01_text.setText(text01);
		alert_black_lin_02_text.setText(text02);
		if (hide) {
			alert_black_lin_01.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// The listener must already be set; each case calls mListener with no null check.
		switch (v.getId()) {
		case R.id.alert_black:
			mListener.close();
			break;
		case R.id.alert_black_lin_01:
			mListener.onAddProduct();
			break;
		case R.id.alert_black_lin_02:
			mListener.onShare();
			break;
		
		default:
			break;
		}
		
	}
	
	public interface OnResultListener{
		void close();
		void onAddProduct();
		void onShare();
	}
	public void setOnResultListener(OnResultListener onOkListener){
		this.mListener = onOkListener;
	}



}
