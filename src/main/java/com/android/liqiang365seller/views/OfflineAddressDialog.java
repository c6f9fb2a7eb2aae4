/*
 * A dialog that lists AreaVo entries through a DialogAddressAdapter and forwards the user's choice
 * to an OnResultListener. The header text depends on type. Tapping a row reports its position, and
 * tapping the alert_dialog_address_view area reports Cancel. Neither action dismisses the dialog
 * here, so the listener must close it.
 */
package com.android.liqiang365seller.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.offline.DialogAddressAdapter;
import com.android.liqiang365seller.utils.address.AreaVo;

import java.util.List;

public class OfflineAddressDialog extends Dialog implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {

    private Context context;
    private View alert_dialog_address_view;
    private TextView alert_dialog_address_type;
    private ListView alert_dialog_address_listView;
    private List<AreaVo> strList;
    private int type;

    public void setOnResultListener(OnResultListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Dereferenced without a null check in onClick, onItemClick and onTouch, so it must be set
     * before the user interacts with the dialog.
     */
    private OnResultListener mListener;

    public OfflineAddressDialog(Context context, int themeResId, List<AreaVo> strList, int type) {
        super(context, themeResId);
        this.context = context;
        this.strList = strList;
        this.type = type;
        init();
    }


    public OfflineAddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public OfflineAddressDialog(Context context) {
        super(context);
        init();

    }

    private void init() {
        setContentView(R.layout.offline_dialog_address);
        alert_dialog_address_view = (View) findViewById(R.id.alert_dialog_address_view);
        alert_dialog_address_type = (TextView) findViewById(R.id.alert_dialog_address_type);
        alert_dialog_address_listView = (ListView) findViewById(R.id.alert_dialog_address_listView);
        alert_dialog_address_view.setOnClickListener(this);
        alert_dialog_address_listView.setOnItemClickListener(this);

        // type is read here, so it must be assigned before init runs; the two shorter constructors
        // leave it at 0 and therefore get the district title.
        if (type == 1) {
            alert_dialog_address_type.setText("请选择省份");
        } else if (type == 2) {
            alert_dialog_address_type.setText("请选择城市");
        } else {
            alert_dialog_address_type.setText("请选择地区");
        }

        // strList is null when one of the two shorter constructors is used.
        DialogAddressAdapter adapter = new DialogAddressAdapter(context, strList);
        alert_dialog_address_listView.setAdapter(adapter);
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
                //取消
                mListener.Cancel();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports only the row index, so the caller must look up the AreaVo in the list it passed
        // in.
        mListener.onItemClick(position);
    }

    public interface OnResultListener {
        void onItemClick(int position);

        void Cancel();
    }
}
