/*
 * Shows a list of stores, each with its name, phone and full address, and puts a check mark on one
 * selected row. The selected index is kept in the adapter and read back through getSelect. Taps
 * are not handled here: each row passes its position to the OnEventClick callback, and the caller
 * decides what to do with it. The caller is also expected to call SetSelect and refresh the list.
 */
package com.android.liqiang365seller.adapter.offline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.offline.StorePyhsical;

import java.util.List;

public class StorePyhsicalAdapter extends RecyclerView.Adapter<StorePyhsicalAdapter.ViewHolder> {
    private List<StorePyhsical.StorePhysicalListBean> data;
    /**
     * Index of the row that shows the check mark; -1 matches no row, so nothing is marked until a
     * position is set.
     */
    private int addressPosition = -1;

    private OnEventClick onEventClick;

    public StorePyhsicalAdapter(int position, List<StorePyhsical.StorePhysicalListBean> data, OnEventClick onEventClick) {
        this.data = data;
        this.addressPosition = position;
        this.onEventClick = onEventClick;
    }

    public StorePyhsicalAdapter(List<StorePyhsical.StorePhysicalListBean> data, OnEventClick onEventClick) {
        this.data = data;
        this.onEventClick = onEventClick;
    }

    /**
     * Only stores the index and does not redraw; the caller must notify the adapter (for example
     * with notifyDataSetChanged) before the check mark moves.
     */
    public void SetSelect(int position) {
        addressPosition = position;
    }


    @NonNull
    @Override
    public StorePyhsicalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StorePyhsicalAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_item_address, parent, false), onEventClick);
    }

    @Override
    public void onBindViewHolder(@NonNull StorePyhsicalAdapter.ViewHolder holder, int position) {
        if (data != null && position<=data.size()) {
            holder.tv_name.setText(data.get(position).getName());
            holder.tv_phone.setText(data.get(position).getPhone());
            // Joins province, city, county and street text with no separators, so "A"+"B"+"C"+"12
            // Road" shows as "ABC12 Road".
            holder.tv_address.setText(data.get(position).getProvince_txt()+data.get(position).getCity_txt()+data.get(position).getCounty_txt()+data.get(position).getAddress());
            if (position == addressPosition) {
                holder.iv_select.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the icon's space, so the text columns stay
                // aligned whether or not a row is selected.
                holder.iv_select.setVisibility(View.INVISIBLE);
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
    //获取选择
    public int getSelect(){
        return addressPosition;
    }





    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OnEventClick eventClick;
        private TextView tv_name,tv_phone,tv_address;
        private ImageView iv_select;
        public ViewHolder(@NonNull View itemView, OnEventClick onEventClick) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_phone=itemView.findViewById(R.id.tv_phone);
            tv_address=itemView.findViewById(R.id.tv_address);
            iv_select = itemView.findViewById(R.id.iv_select);
            // The whole row is the click target, and every tap goes through onClick below.
            itemView.setOnClickListener(this);
            eventClick = onEventClick;

        }


        @Override
        public void onClick(View v) {
            if (eventClick != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout
                // update is pending, so the receiver may get -1.
                eventClick.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Callback type that the hosting screen subclasses to learn which row was tapped.
     */
    public abstract static class OnEventClick {
        public abstract void onItemClick(int position);
    }
}
