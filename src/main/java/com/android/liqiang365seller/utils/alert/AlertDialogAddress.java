/*
 * Shows one level of an address picker as a list of AreaVo entries under a prompt chosen by type,
 * and passes the user's choice to an OnResultListener. The four-argument constructor stores the
 * list and type before init() builds the views, because init reads both to set the prompt and the
 * adapter. A tap on alert_dialog_address_view reports Cancel and a tap on a row reports its index.
 * Nothing here dismisses the dialog; the listener decides what follows, and it must be registered
 * before the first tap since every handler calls mListener directly.
 */
package com.android.liqiang365seller.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.AlertDialogAddressAdapter;
import com.android.liqiang365seller.utils.address.AreaVo;

import java.util.List;

public class AlertDialogAddress extends Dialog implements View.OnClickListener,View.OnTouchListener,AdapterView.OnItemClickListener{
	
	private Context context;
	
	private View alert_dialog_address_view;
	private TextView alert_dialog_address_type;
	private ListView alert_dialog_address_listView;
	
	private OnResultListener mListener;
	
	private List<AreaVo> strList;
	private int type;

	public AlertDialogAddress(Context context, int theme,List<AreaVo> strList,int type) {
		super(context, theme);
		this.context = context;
		this.strList = strList;
		this.type = type;
		// The fields are assigned before init() so it sees the real list and type; the other two
		// constructors call init() with type still 0 and strList still null.
		init();
	}
	
	public AlertDialogAddress(Context context) {
		super(context);
		init();
	}

	public AlertDialogAddress(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init(){
		setContentView(R.layout.alert_dialog_address);
		alert_dialog_address_view = (View)findViewById(R.id.alert_dialog_address_view);
		alert_dialog_address_type = (TextView)findViewById(R.id.alert_dialog_address_type);
		alert_dialog_address_listView = (ListView)findViewById(R.id.alert_dialog_address_listView);
		
		alert_dialog_address_view.setOnClickListener(this);
		alert_dialog_address_listView.setOnItemClickListener(this);
		
		// Type 1 gives the province prompt and 2 the city prompt; any other value, including the
		// default 0 from the shorter constructors, falls through to the district prompt.
		if (type ==1) {
			alert_dialog_address_type.setText("请选择省份");
		}else if (type ==2) {
			alert_dialog_address_type.setText("请选择城市");
		}else {
			alert_dialog_address_type.setText("请选择地区");
		}
		alert_dialog_address_listView.setAdapter(new AlertDialogAddressAdapter(context, strList));
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mListener.Cancel();
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alert_dialog_address_view:
			mListener.Cancel();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Hands over the ListView row index unchanged, so the caller maps it back into the strList
		// it supplied.
		mListener.onItemClick(position);
	}
	
	public interface OnResultListener{
		void Cancel();
		void onItemClick(int position);
	}
	
	public void setOnResultListener(OnResultListener onOkListener){
		this.mListener = onOkListener;
	}
}
