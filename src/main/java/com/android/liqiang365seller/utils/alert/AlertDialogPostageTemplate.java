/*
 * Shows a header above a list of strings and reports taps through one OnResultListener. Each
 * constructor runs init, so the views exist before setList is called. A row tap passes its
 * position to itemClick and a header tap calls close; neither path dismisses the dialog, which is
 * left to the listener.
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

public class AlertDialogPostageTemplate extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private RelativeLayout layout_alert_title;
    public static int titleCurrPosition;
    private ListView layout_alert_title_list;

    public AlertDialogPostageTemplate(Context context) {
        super(context);
        init();
    }

    public AlertDialogPostageTemplate(Context context, int theme) {
        super(context, theme);
        init();
    }

    public AlertDialogPostageTemplate(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        this.setContentView(R.layout.layout_alert_postagetemplate);
        layout_alert_title = findViewById(R.id.layout_alert_title);
        layout_alert_title_list = findViewById(R.id.layout_alert_title_list);
        layout_alert_title.setOnClickListener(this);
        layout_alert_title_list.setOnItemClickListener(this);
    }

    /**
     * Installs a fresh adapter on each call, so a second call replaces the rows instead of adding
     * to them.
     */
    public void setList(Context context, List<String> list) {
        layout_alert_title_list.setAdapter(new AlertDialogTitleAdapter(context, list));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position is the row's index in the list given to setList, so the third row reports 2;
        // the listener must be set first, as it is called without a null check.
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

    private OnResultListener mListener;

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    public interface OnResultListener {
        void close();

        void itemClick(int position);
    }
}
