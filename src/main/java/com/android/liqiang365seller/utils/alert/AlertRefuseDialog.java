/*
 * Collects free text in a dialog with two buttons and hands the result to an OnResultListener.
 * init, run by every constructor, inflates the layout and registers click handlers on the two text
 * buttons only. setTextContent can prefill the input. The tv_queren button sends the current text
 * to sure, and tv_quxiao calls Cancel.
 */
package com.android.liqiang365seller.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;

public class AlertRefuseDialog extends Dialog implements View.OnClickListener {
	private LinearLayout alert_dialog;
	private EditText alert_refuse_content;

	private TextView alert_tv_queren;
	private TextView alert_tv_quxiao;

	public AlertRefuseDialog(Context context) {
		super(context);
		init();
	}

	public AlertRefuseDialog(Context context, int theme) {
		super(context, theme);
		init();
	}

	public AlertRefuseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		this.setContentView(R.layout.alert_refuse_reason_dialog);

		alert_dialog = (LinearLayout) findViewById(R.id.alert_dialog);
		alert_tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
		alert_tv_queren = (TextView) findViewById(R.id.tv_queren);
		alert_refuse_content = (EditText) findViewById(R.id.refuse_content);

		alert_tv_quxiao.setOnClickListener(this);
		alert_tv_queren.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_queren:
			// Reads the field at click time, so the text sent is any prefill from setTextContent
			// plus the user's edits.
			mListener.sure(alert_refuse_content.getText().toString());
			break;
		case R.id.tv_quxiao:
			mListener.Cancel();
			break;
		}
	}
	
	// 输入框回显
	public void setTextContent(String refuse_intercept) {
		alert_refuse_content.setText(refuse_intercept);
		// Moves the cursor to the end of the prefilled text so typing continues after it.
		alert_refuse_content.setSelection(alert_refuse_content.getText().length());
	}
	/**
	 * 回调
	 */
	private OnResultListener mListener;

	public void setOnResultListener(OnResultListener listener) {
		this.mListener = listener;

	}

	public interface OnResultListener {
		void sure(String et_content);
		void Cancel();
	}
}
