/*
 * Shows a list of DadaInfo.DadaBusinessBean rows in a dialog and passes the position of a tapped
 * row back to the caller. Each constructor stores its arguments and then calls init. init loads
 * the shared dada_dialog_city layout, gives the RecyclerView a vertical LinearLayoutManager and,
 * when a list was given, wraps it in a DadaHangyeAdapter. That adapter's click callback forwards
 * to the OnResultListener set through setOnResultListener.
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
import com.android.liqiang365seller.adapter.DadaHangyeAdapter;
import com.android.liqiang365seller.entity.dada.DadaInfo;
import com.android.liqiang365seller.utils.UtilsMethod;

import java.util.List;

public class SelectDadaHangyeDialog extends Dialog implements View.OnClickListener {
    private RecyclerView rv_mm_data;
    private LinearLayout layout_rmm_rv;
    private List<DadaInfo.DadaBusinessBean> data;
    private OnResultListener onResultListener;
    private DadaHangyeAdapter adapter;

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public SelectDadaHangyeDialog(@NonNull Context context, List<DadaInfo.DadaBusinessBean> data) {
        super(context);
        // Storing the list first matters, because init reads data to pick the height and to create
        // the adapter.
        this.data = data;
        init();
    }

    /**
     * This constructor leaves data null, so init creates no adapter and the list shows nothing.
     */
    public SelectDadaHangyeDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public SelectDadaHangyeDialog(@NonNull Context context, int themeResId, List<DadaInfo.DadaBusinessBean> data) {
        super(context, themeResId);
        this.data = data;
        init();
    }

    protected SelectDadaHangyeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private void init() {
        setContentView(R.layout.dada_dialog_city);
        layout_rmm_rv = findViewById(R.id.layout_rmm_rv);
        rv_mm_data = findViewById(R.id.rv_mm_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_mm_data.setLayoutManager(layoutManager);
        // A list with one or more entries sets the container height to 150 dp converted to pixels.
        // An empty or null list leaves the height from the layout.
        if (data != null && data.size() >= 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilsMethod.dip2px(getContext(), 150));
            layout_rmm_rv.setLayoutParams(params);
        }
        if (data != null) {
            adapter = new DadaHangyeAdapter(data, new DadaHangyeAdapter.OnEventClick() {
                @Override
                public void onItemClick(int position) {
                    // onResultListener has no null check here, so the owner must call
                    // setOnResultListener before any row is tapped.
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
     * Callback for the owner; itemClick receives the adapter's position for the tapped row.
     */
    public interface OnResultListener {
        void close();

        void itemClick(int position);
    }
}
