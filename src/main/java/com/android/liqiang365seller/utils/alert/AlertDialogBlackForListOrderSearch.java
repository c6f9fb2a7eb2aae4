/*
 * Dialog that inflates the order-search list layout over a backdrop and fills its list through
 * AlertDialogOrderSearchListAdapter. Until setList is called there is no adapter and so no rows;
 * each call installs a new adapter built from the given context and strings. Row taps report their
 * index through itemClick and backdrop taps report close. A listener must be set first, and
 * dismissing the dialog is left to it.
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
import com.android.liqiang365seller.adapter.AlertDialogOrderSearchListAdapter;

import java.util.List;

public class AlertDialogBlackForListOrderSearch extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	private RelativeLayout alert_black;
	private ListView alert_black_list;
	
	private OnResultListener mListener;

	public AlertDialogBlackForListOrderSearch(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	public AlertDialogBlackForListOrderSearch(Context context) {
		super(context);
		init();
	}

	public AlertDialogBlackForListOrderSearch(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init(){
		setContentView(R.layout.layout_alert_black_list_ordersearch);
		alert_black = (RelativeLayout)findViewById(R.id.alert_black);
		alert_black_list = (ListView)findViewById(R.id.alert_black_list);
		
		alert_black.setOnClickListener(this);
		alert_black_list.setOnItemClickListener(this);
		
	}
	
	/**
	 * The context argument is handed to the adapter and need not be the dialog's own.
	 */
	public void setList(Context context, List<String> strList){
		alert_black_list.setAdapter(new AlertDialogOrderSearchListAdapter(context, strList));
	}
	
	@Override
	public void onClick(View v) {
		// Rows are handled in onItemClick, so the backdrop id is the only case here.
		switch (v.getId()) {
		case R.id.alert_black:
			mListener.close();
			break;
		
		default:
			break;
		}
		
	}
	
	public interface OnResultListener{
		void close();
		void itemClick(int position);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mListener.itemClick(position);
		
	}
	
	public void setOnResultListener(OnResultListener onOkListener){
		this.mListener = onOkListener;
	}
}
