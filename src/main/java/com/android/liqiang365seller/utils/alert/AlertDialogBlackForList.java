/*
 * Dialog that shows a list of strings over a backdrop layout and reports a row tap by position or
 * a backdrop tap as close. The list stays empty until setList is called, and each call builds a
 * fresh AlertDialogListAdapter, so calling it again replaces every row. setOnResultListener must
 * be called before any tap, and the dialog leaves dismissing to the listener.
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
import com.android.liqiang365seller.adapter.AlertDialogListAdapter;

import java.util.List;

public class AlertDialogBlackForList extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	private RelativeLayout alert_black;
	private ListView alert_black_list;
	
	private OnResultListener mListener;

	public AlertDialogBlackForList(Context context, int theme) {
		super(context, theme);
		init();
	}
	
	public AlertDialogBlackForList(Context context) {
		super(context);
		init();
	}

	public AlertDialogBlackForList(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init(){
		setContentView(R.layout.layout_alert_black_list);
		alert_black = (RelativeLayout)findViewById(R.id.alert_black);
		alert_black_list = (ListView)findViewById(R.id.alert_black_list);
		
		alert_black.setOnClickListener(this);
		alert_black_list.setOnItemClickListener(this);
		
	}
	
	public void setList(Context context, List<String> strList){
		alert_black_list.setAdapter(new AlertDialogListAdapter(context, strList));
	}
	
	@Override
	public void onClick(View v) {
		// Only the backdrop id leads to close; list rows report through onItemClick.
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
