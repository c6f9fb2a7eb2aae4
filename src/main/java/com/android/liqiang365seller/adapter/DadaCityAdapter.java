/*
 * Lists city names from DadaInfo.DadaCitiesBean items, reusing the item_dada_city row layout, and
 * reports row taps by adapter position to the OnEventClick given at construction. Each ViewHolder
 * holds that callback and listens for clicks on its row view. The stored selected index, -1 by
 * default, is set by the constructor or SetSelect and read by getSelect; binding never reads it,
 * so the selection has no visual effect here.
 */
package com.android.liqiang365seller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.dada.DadaInfo;

import java.util.List;

public class DadaCityAdapter extends RecyclerView.Adapter<DadaCityAdapter.ViewHolder> {

    private List<DadaInfo.DadaCitiesBean> data;
    private OnEventClick onEventClick;
    /**
     * -1 means no city is chosen; the two-argument constructor keeps that value.
     */
    private int addressPosition = -1;

    public DadaCityAdapter(int position, List<DadaInfo.DadaCitiesBean> list, OnEventClick onEventClick) {
        this.data = list;
        this.addressPosition = position;
        this.onEventClick = onEventClick;
    }

    public DadaCityAdapter(List<DadaInfo.DadaCitiesBean> list, OnEventClick onEventClick){
        this.data = list;
        this.onEventClick = onEventClick;
    }

    public void SetSelect(int position){
        addressPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dada_city, parent,false), onEventClick);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With a null list the holder is left untouched, keeping whatever text it showed before.
        if (data == null || position > data.size()){
            return;
        }
        holder.tv_name.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        if (data == null) return 0;
        return data.size();
    }

    public int getSelect(){
        return addressPosition;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView tv_name;
        public OnEventClick eventClick;

        public ViewHolder(View itemView, OnEventClick eventClick) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
            this.eventClick = eventClick;
        }

        @Override
        public void onClick(View v) {
            if(eventClick != null){
                // While the adapter is changing, getAdapterPosition can be
                // RecyclerView.NO_POSITION (-1), and the callback receives it unchanged.
                eventClick.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Callers provide this as a subclass because it is an abstract class rather than an interface.
     */
    public static abstract class OnEventClick {
        public abstract void onItemClick(int position);
    }
}
