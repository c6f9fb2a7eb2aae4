/*
 * Lists product results as a RecyclerView of names and reports a tap on any row to an OnEventClick
 * with that row's adapter position. It also stores a selected index that callers set with
 * SetSelect and read back with getSelect; the adapter only keeps that number.
 */
package com.android.liqiang365seller.adapter.offline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.ProductListBean;

import java.util.List;

/**
 * 产品结果集合
 */
public class ResultProductAdapter extends RecyclerView.Adapter<ResultProductAdapter.ViewHolder> {
    private OnEventClick onEventClick;
    /**
     * -1 means nothing is selected, and the two-argument constructor keeps that default.
     */
    private int selectedPosition = -1;//选中的地址
    private List<ProductListBean> data;

    public ResultProductAdapter(int selectPosition, List<ProductListBean> data, OnEventClick onEventClick) {
        this.data = data;
        this.selectedPosition = selectPosition;
        this.onEventClick = onEventClick;

    }

    public ResultProductAdapter(List<ProductListBean> data, OnEventClick onEventClick) {
        this.data = data;
        this.onEventClick = onEventClick;

    }

    /**
     * Only records the index; this call does not redraw any rows.
     */
    public void SetSelect(int selectPosition) {
        this.selectedPosition = selectPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offline_item_result_product, viewGroup, false), onEventClick);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (data != null && position <= data.size()) {
            holder.tv_name.setText(data.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data != null ? data.size() : 0;
    }

    public int getSelect() {
        return selectedPosition;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_name;
        public OnEventClick eventClick;

        public ViewHolder(View itemView, OnEventClick eventClick) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            // The whole row is clickable, and a tap is dropped when no callback was given.
            itemView.setOnClickListener(this);
            this.eventClick = eventClick;
        }

        @Override
        public void onClick(View view) {
            if (eventClick != null) {
                // getAdapterPosition can return -1 (NO_POSITION) while a layout change is pending,
                // and that value is passed on unchanged.
                eventClick.onItemClick(getAdapterPosition());
            }
        }
    }

    public static abstract class OnEventClick {
        /**
         * 当item 中的view被点击时触发这个方法
         *
         * @param position 对应的 item 索引
         */
        public abstract void onItemClick(int position);

    }

}
