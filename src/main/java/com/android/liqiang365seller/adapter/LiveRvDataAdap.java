/*
 * Lists LiveRvData rows as two texts, one blue and one gray. Each row forwards taps to an optional
 * ItemClick listener with its position. The list is held by reference: setList swaps it, remove
 * deletes by index, and both redraw every row.
 */
package com.android.liqiang365seller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.entity.live.LiveRvData;

import java.util.List;

public class LiveRvDataAdap extends RecyclerView.Adapter<LiveRvDataAdap.ViewHolder> {
    private List<LiveRvData> list;
    private IService.ItemClick itemClick;

    public LiveRvDataAdap(List<LiveRvData> list) {
        this.list = list;
    }

    public void setItemClick(IService.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setList(List<LiveRvData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index. The full redraw rebinds every row, so the positions that the
     * click handlers captured match the shortened list.
     */
    public void remove(int pos) {
        list.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_rvdata, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new listener is set on each bind, so it always carries the position this view
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.itemClick(holder.itemView, position);
                }
            }
        });

        LiveRvData data = list.get(position);

        holder.tvBlue.setText(data.getBlueString());
        holder.tvGray.setText(data.getGrayString());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound until setList supplies one.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_blue)
        TextView tvBlue;
        @BindView(R.id.tv_gray)
        TextView tvGray;

        ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
