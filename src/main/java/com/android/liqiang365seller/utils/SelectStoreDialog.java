/*
 * Shows a dialog with a vertical list of store entries and two buttons, and reports the chosen row
 * index through OnResultListener. Every constructor stores its data and optional starting index
 * before calling init(). init() inflates the layout, wires the buttons and builds the adapter from
 * those fields, so values set afterwards reach the adapter only through the adapter's own calls.
 * Row taps move the adapter's selection, and either button dismisses the dialog and passes the
 * current selection to Ok or Cancel. A listener must be set before a button is tapped, because
 * onClick calls it without a null check.
 */
package com.android.liqiang365seller.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.SelectStoreDialogAdapter;
import com.android.liqiang365seller.entity.hexiao.YuyueManageMsg;

import java.util.ArrayList;
import java.util.List;

public class SelectStoreDialog extends Dialog implements View.OnClickListener {
    private OnResultListener onResultListener;
    private Button btn_ok, btn_noaction;
    private RecyclerView rv_mm_data;
    private List<YuyueManageMsg.PhysicalListBean> data;
    private ArrayList<Integer> index;
    private LinearLayout layout_rmm_rv;
    /**
     * Starting selection handed to the adapter. It stays -1 unless a constructor or SetPoint
     * supplies a value.
     */
    private int selectpoint = -1;
    private SelectStoreDialogAdapter adapter;


    public interface OnResultListener {
        void Ok(int point);

        void Cancel(int point);
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    /**
     * Only changes the field. Once an adapter exists, getSelect() reads the adapter instead, so
     * this value is returned only when the dialog was built without data.
     */
    public void SetPoint(int point) {
        selectpoint = point;
    }


    public SelectStoreDialog(Context context) {
        super(context);
        init();
    }

    public SelectStoreDialog(Context context, int themeResId, List<YuyueManageMsg.PhysicalListBean> data) {
        super(context, themeResId);
        this.data=data;
        init();
    }

    /**
     * selectpoint is assigned before init() so that the adapter is built with row point already
     * selected.
     */
    public SelectStoreDialog(Context context, int themeResId, List<YuyueManageMsg.PhysicalListBean> data,int point) {
        super(context, themeResId);
        this.data = data;
        this.selectpoint=point;
        init();

    }

    public SelectStoreDialog(Context context, List<YuyueManageMsg.PhysicalListBean> data) {
        super(context);
        this.data=data;
        init();
    }

    protected SelectStoreDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_layout_selectstore);
        layout_rmm_rv = (LinearLayout) findViewById(R.id.layout_rmm_rv);
        rv_mm_data = (RecyclerView) findViewById(R.id.rv_mm_data);
        btn_noaction= (Button) findViewById(R.id.bt_noaction);
        btn_ok= (Button) findViewById(R.id.bt_ok);
        btn_ok.setOnClickListener(this);
        btn_noaction.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_mm_data.setLayoutManager(layoutManager);
        if (data != null && data.size() >= 1) {
            // With at least one entry, the list container is fixed at 150 dp tall (450 px at
            // density 3.0), so longer lists scroll inside it. An empty or null list keeps the
            // layout's own size.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilsMethod.dip2px(getContext(), 150));
            layout_rmm_rv.setLayoutParams(layoutParams);
        }

        if(data!=null){
           adapter = new SelectStoreDialogAdapter(selectpoint,data, new SelectStoreDialogAdapter.OnEventClick() {
                @Override
                public void onItemClick(int point) {
                   // adapter is assigned before any row can be tapped, so the callback can reach
                   // it. notifyDataSetChanged rebinds every row so each shows the new selection.
                   adapter.SetSelect(point);
                   adapter.notifyDataSetChanged();


                }
            });
            rv_mm_data.setAdapter(adapter);
        }


    }

    private int getSelect(){

        // Without an adapter (null data), the index given at construction or through SetPoint is
        // returned.
        return adapter != null ? adapter.getSelect() : selectpoint;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss first and report the same current selection; only the callback
        // differs, Ok or Cancel.
        switch (v.getId()) {
            case R.id.bt_ok:
                dismiss();
                onResultListener.Ok(getSelect());
                break;
            case R.id.bt_noaction:
                dismiss();
                onResultListener.Cancel(getSelect());
                break;
        }
    }

}
