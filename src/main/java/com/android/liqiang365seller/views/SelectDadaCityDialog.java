/*
 * Shows a list of DadaInfo.DadaCitiesBean rows in a dialog and passes the position of a tapped row
 * back to the caller. Each constructor stores its arguments and then calls init. init loads the
 * dada_dialog_city layout, gives the RecyclerView a vertical LinearLayoutManager and, when a list
 * was given, wraps it in a DadaCityAdapter. That adapter's click callback forwards to the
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
import com.android.liqiang365seller.adapter.DadaCityAdapter;
import com.android.liqiang365seller.entity.dada.DadaInfo;
import com.android.liqiang365seller.utils.UtilsMethod;

import java.util.List;

public class SelectDadaCityDialog extends Dialog implements View.OnClickListener {
    private RecyclerView rv_mm_data;
    private LinearLayout layout_rmm_rv;
    private List<DadaInfo.DadaCitiesBean> data;
    private OnResultListener onResultListener;
    private DadaCityAdapter adapter;

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public SelectDadaCityDialog(@NonNull Context context, List<DadaInfo.DadaCitiesBean> data) {
        super(context);
        // The list must be assigned before init, because init reads it to decide the height and
        // whether to build an adapter.
        this.data = data;
        init();
    }

    /**
     * Without a list, data is null, so init sets no adapter and the dialog stays empty.
     */
    public SelectDadaCityDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public SelectDadaCityDialog(@NonNull Context context, int themeResId, List<DadaInfo.DadaCitiesBean> data) {
        super(context, themeResId);
        this.data = data;
        init();
    }

    protected SelectDadaCityDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private void init() {
        setContentView(R.layout.dada_dialog_city);
        layout_rmm_rv = findViewById(R.id.layout_rmm_rv);
        rv_mm_data = findViewById(R.id.rv_mm_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_mm_data.setLayoutManager(layoutManager);
        // With at least one city, the container height is set to 150 dp in pixels. Otherwise the
        // layout file's height is kept.
        if (data != null && data.size() >= 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilsMethod.dip2px(getContext(), 150));
            layout_rmm_rv.setLayoutParams(params);
        }
        if (data != null) {
            adapter = new DadaCityAdapter(data, new DadaCityAdapter.OnEventClick() {
                @Override
                public void onItemClick(int position) {
                    // The listener is called without a null check, so it must be set through
                    // setOnResultListener before a row can be tapped.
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
     * Implemented by the dialog's owner; itemClick gets the position the adapter reports for the
     * tapped row.
     */
    public interface OnResultListener {
        void close();

        void itemClick(int position);
    }
}
