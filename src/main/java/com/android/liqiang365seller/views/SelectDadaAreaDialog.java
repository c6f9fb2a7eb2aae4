/*
 * Shows a list of DadaArea.ErrMsgBean rows in a dialog and passes the position of a tapped row
 * back to the caller. Each constructor stores its arguments and then calls init. init loads the
 * dada_dialog_city layout, gives the RecyclerView a vertical LinearLayoutManager and, when a list
 * was given, wraps it in a DadaAreaAdapter. That adapter's click callback forwards to the
 * OnResultListener set through setOnResultListener.
 */
package com.android.liqiang365seller.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.DadaAreaAdapter;
import com.android.liqiang365seller.entity.dada.DadaArea;
import com.android.liqiang365seller.utils.UtilsMethod;

import java.util.List;

public class SelectDadaAreaDialog extends Dialog implements View.OnClickListener {
    private RecyclerView rv_mm_data;
    private LinearLayout layout_rmm_rv;
    private List<DadaArea.ErrMsgBean> data;
    private OnResultListener onResultListener;
    private DadaAreaAdapter adapter;

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public SelectDadaAreaDialog(@NonNull Context context, List<DadaArea.ErrMsgBean> data) {
        super(context);
        // The list must be stored before init runs, because init reads it to choose the height and
        // to build the adapter.
        this.data = data;
        init();
    }

    /**
     * With no list, data stays null, so init attaches no adapter and the dialog shows no rows.
     */
    public SelectDadaAreaDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public SelectDadaAreaDialog(@NonNull Context context, int themeResId, List<DadaArea.ErrMsgBean> data) {
        super(context, themeResId);
        this.data = data;
        init();
    }

    protected SelectDadaAreaDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private void init() {
        setContentView(R.layout.dada_dialog_city);
        layout_rmm_rv = findViewById(R.id.layout_rmm_rv);
        rv_mm_data = findViewById(R.id.rv_mm_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_mm_data.setLayoutManager(layoutManager);
        // A non-empty list fixes the container height at 150 dp, converted to pixels. An empty or
        // null list keeps the height from the layout file.
        if (data != null && data.size() >= 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilsMethod.dip2px(getContext(), 150));
            layout_rmm_rv.setLayoutParams(params);
        }
        if (data != null) {
            adapter = new DadaAreaAdapter(data, new DadaAreaAdapter.OnEventClick() {
                @Override
                public void onItemClick(int position) {
                    // The listener is used without a null check, so setOnResultListener must be
                    // called before the user can tap a row.
                    onResultListener.itemClick(position);
                }
            });
            rv_mm_data.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Callback for the dialog's owner; itemClick receives the row position reported by the
     * adapter.
     */
    public interface OnResultListener {
        void close();

        void itemClick(int position);
    }
}
