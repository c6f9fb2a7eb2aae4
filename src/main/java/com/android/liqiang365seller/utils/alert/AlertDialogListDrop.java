/*
 * Drop-down style list dialog: strings shown through AlertDialogListDropAdapter inside an outer
 * layout, with a row tap reported by index and a tap on the outer layout reported as close. The
 * list has no rows until setList installs an adapter, and each call replaces the previous one.
 * setOnResultListener must be called before any tap, since both handlers call mListener directly,
 * and nothing here dismisses the dialog.
 */
package com.android.liqiang365seller.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.AlertDialogListDropAdapter;

import java.util.List;

public class AlertDialogListDrop extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	private LinearLayout layout_alert_list_drop;
	private ListView layout_alert_list_drop_list;
	
	private OnResultListener mListener;
	
	/**
	 * Static, so one value is shared by every instance of this dialog and outlives any single one.
	 */
	public static int listCurrPosition;
	
	public AlertDialogListDrop(Context context, int theme){
		super(context, theme);
		init();
	}
	
	public AlertDialogListDrop(Context context) {
		super(context);
		init();
	}

	public AlertDialogListDrop(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init(){
		setContentView(R.layout.layout_alert_list_drop);
		layout_alert_list_drop = (LinearLayout)findViewById(R.id.layout_alert_list_drop);
		layout_alert_list_drop_list = (ListView)findViewById(R.id.layout_alert_list_drop_list);
		
		layout_alert_list_drop.setOnClickListener(this);
		layout_alert_list_drop_list.setOnItemClickListener(this);
		
	}
	
	/**
	 * Builds a new adapter on each call, so passing a different list replaces all rows at once.
	 */
	public void setList(Context context,List<String> strList){
		layout_alert_list_drop_list.setAdapter(new AlertDialogListDropAdapter(context, strList));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mListener.itemClick(position);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_alert_list_drop:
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
	
	public void setOnResultListener(OnResultListener onOkListener){
		this.mListener = onOkListener;
	}



}
