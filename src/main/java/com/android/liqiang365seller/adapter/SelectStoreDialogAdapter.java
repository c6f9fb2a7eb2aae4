/*
 * Shows stores in a dialog list, one row per store with its name and a check icon. The row whose
 * index equals point shows the checked icon; every other row shows the default icon. point starts
 * at -1, so no row is checked, unless a constructor or SetSelect supplies one. A tap passes the
 * row's adapter position to the OnEventClick given to the constructor. The adapter does not move
 * point on a tap, so the caller sets it and redraws.
 */
package com.android.liqiang365seller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.hexiao.YuyueManageMsg;

import java.util.List;

public class SelectStoreDialogAdapter extends RecyclerView.Adapter<SelectStoreDialogAdapter.ViewHolder> {

    private List<YuyueManageMsg.PhysicalListBean> data;
    private OnEventClick onEventClick;
    /**
     * Index of the checked row; -1 matches no position, so every row shows the default icon.
     */
    private int point = -1;

    public SelectStoreDialogAdapter(List<YuyueManageMsg.PhysicalListBean> data, OnEventClick onEventClick) {
        this.data = data;
        this.onEventClick = onEventClick;
    }

    public SelectStoreDialogAdapter(int point, List<YuyueManageMsg.PhysicalListBean> data, OnEventClick onEventClick) {
        this.data = data;
        this.point = point;
        this.onEventClick = onEventClick;
    }

    /**
     * Only stores the index. Rows already on screen keep their old icons until the caller triggers
     * a redraw.
     */
    public void SetSelect(int point){
        this.point = point;
    }

    @Override
    public SelectStoreDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectStoreDialogAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_selectstore, parent, false), onEventClick);
    }

    @Override
    public void onBindViewHolder(final SelectStoreDialogAdapter.ViewHolder holder, int position) {
        // A null list draws nothing, and getItemCount reports 0 for it.
        if (data != null && position <= data.size()) {
            holder.tv_name.setText(data.get(position).getName());
            // Both branches keep the icon visible and only swap the drawable. With point 2, row 2
            // is checked and rows 0, 1 and 3 show the default icon.
            if(position == point){
                holder.img_select.setVisibility(View.VISIBLE);
                holder.img_select.setImageResource(R.drawable.icon_checked);
            }else{
                holder.img_select.setVisibility(View.VISIBLE);
                holder.img_select.setImageResource(R.drawable.icon_default);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the last index set through a constructor or SetSelect, or -1 if none was.
     */
    public int getSelect(){
        return point;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OnEventClick eventClick;
        private TextView tv_name;
        private ImageView img_select;

        public ViewHolder(View itemView, OnEventClick eventClick) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            img_select = (ImageView) itemView.findViewById(R.id.icon_select);
            itemView.setOnClickListener(this);
            this.eventClick = eventClick;
        }

        @Override
        public void onClick(View view) {

            if (eventClick != null) {
                // Reports the holder's current adapter position. This is read at tap time, not
                // captured at bind time.
                eventClick.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Callers subclass this to receive the tapped row index.
     */
    public static abstract class OnEventClick {
        public abstract void onItemClick(int position);
    }
}
