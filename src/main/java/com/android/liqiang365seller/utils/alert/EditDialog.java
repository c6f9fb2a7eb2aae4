/*
 * Shows a titled text field with cancel and OK buttons and reports the outcome through
 * OnResultListener. Every constructor runs init, which binds the views, attaches click handlers to
 * both buttons and attaches a touch handler to the outer layout. Setters change the title, the
 * prefill and the button labels after construction. setOnlyOk switches to a single-button form.
 * The dialog does not dismiss itself, and the listener, which must be set before any interaction,
 * decides that.
 */
package com.android.liqiang365seller.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;

public class EditDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
	private LinearLayout edit_dialog;
	private Button bt_cancel;
	private Button bt_ok;
	private TextView tv_title;
	private EditText et_content;
	private View view_line;

	public EditDialog(Context context) {
		super(context);
		init();
	}

	public EditDialog(Context context, int theme) {
		super(context, theme);
		init();
	}

	public EditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		this.setContentView(R.layout.edit_dialog);
		edit_dialog = (LinearLayout) findViewById(R.id.edit_dialog);
		bt_cancel = (Button) findViewById(R.id.bt_cancel);
		bt_ok = (Button) findViewById(R.id.bt_ok);
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_content = (EditText) findViewById(R.id.et_content);
		view_line = (View) findViewById(R.id.view_line);
		bt_cancel.setOnClickListener(this);
		bt_ok.setOnClickListener(this);
		edit_dialog.setOnTouchListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_cancel:
			mListener.Cancel();
			break;
		case R.id.bt_ok:
			// Sends the field's text as it stands at the moment of the click, including any
			// prefill from setTextContent.
			mListener.Ok(et_content.getText().toString());
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A touch on the outer layout reports the same Cancel callback as the cancel button, so
		// the listener cannot tell the two apart; returning false leaves the event unconsumed.
		mListener.Cancel();
		return false;
	}

	/**
	 * 回调
	 */
	private OnResultListener mListener;

	public void setOnResultListener(OnResultListener listener) {
		this.mListener = listener;

	}

	public interface OnResultListener {
		void Cancel();

		void Ok(String et_content);
	}

	// 输入框回显
	public void setTextContent(String edit_content) {
		this.et_content.setText(edit_content);
		et_content.setSelection(et_content.getText().length());
	}

	public void setTextTitle(String title) {
		this.tv_title.setText(title);

	}

	public void setButtonContent(String text) {
		// Sets the label of the cancel button.
		this.bt_cancel.setText(text);

	}

	public void setButtonOk(String text) {
		this.bt_ok.setText(text);
	}

	public void setOnlyOk(boolean onlyOk) {
		// Each branch sets both visibilities and the OK background, so calling with false restores
		// the two-button look after a call with true.
		if (onlyOk) {
			bt_cancel.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
			bt_ok.setBackgroundResource(R.drawable.dialog_ok2);
		} else {
			bt_cancel.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
			bt_ok.setBackgroundResource(R.drawable.dialog_ok);
		}
	}
}
