/*
 * Shows a header and a list of strings built by setList, forwarding row taps to itemClick with the
 * row index and header taps to close. All constructors run init, so the adapter can be set any
 * time after construction. The dialog does not dismiss itself. The listener must be registered
 * before the user can tap, since neither handler checks it for null.
 */
package com.android.liqiang365seller.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.AlertDialogTitleAdapter;

import java.util.List;

public class AlertDialogTitle extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener{
    private RelativeLayout layout_alert_title;
    public static int titleCurrPosition;
    private ListView layout_alert_title_list;

	public AlertDialogTitle(Context context) {
		super(context);
		init();
	}

	public AlertDialogTitle(Context context, int theme) {
		super(context, theme);
		init();
	}

	public AlertDialogTitle(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		this.setContentView(R.layout.layout_alert_title);
		layout_alert_title= (RelativeLayout) findViewById(R.id.layout_alert_title);
		layout_alert_title_list= (ListView) findViewById(R.id.layout_alert_title_list);
		layout_alert_title.setOnClickListener(this);
		layout_alert_title_list.setOnItemClickListener(this);
	}
	public void setList(Context context,List<String> list){
		// Each call swaps in a new adapter over the given list, so the row indices reported to
		// itemClick follow that list's order.
		layout_alert_title_list.setAdapter(new AlertDialogTitleAdapter(context,list));
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		mListener.itemClick(position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_alert_title:
			mListener.close();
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
		void close();
		void itemClick(int position);
	}
}
