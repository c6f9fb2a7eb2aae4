/*
 * Lists strings under a tappable header and reports the choice through OnResultListener. init,
 * called from each constructor, inflates the layout and attaches this dialog as the header's click
 * listener and the list's item-click listener. setList fills the rows; itemClick receives the
 * tapped row's index and close receives the header tap. Closing the dialog is up to the listener.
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

public class AlertDialogStoreName extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener{
    private RelativeLayout layout_alert_title;
    public static int titleCurrPosition;
    private ListView layout_alert_title_list;

	public AlertDialogStoreName(Context context) {
		super(context);
		init();
	}

	public AlertDialogStoreName(Context context, int theme) {
		super(context, theme);
		init();
	}

	public AlertDialogStoreName(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		this.setContentView(R.layout.layout_alert_storename);
		layout_alert_title= (RelativeLayout) findViewById(R.id.layout_alert_title);
		layout_alert_title_list= (ListView) findViewById(R.id.layout_alert_title_list);
		layout_alert_title.setOnClickListener(this);
		layout_alert_title_list.setOnItemClickListener(this);
	}
	public void setList(Context context,List<String> list){
		layout_alert_title_list.setAdapter(new AlertDialogTitleAdapter(context,list));
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The index follows the order of the list passed to setList, so a tap on the first row
		// gives 0; the listener is called unchecked, so it must be set before the list is shown.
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
