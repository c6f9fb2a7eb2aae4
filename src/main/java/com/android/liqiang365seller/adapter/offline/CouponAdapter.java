/*
 * Lists the user's coupons in a RecyclerView, with each row showing the coupon name and its face
 * money after a yuan sign, and a check icon marking one chosen index. The selection lives only in
 * selectedPosition: the constructor or SetSelect sets it, getSelect reads it, and rows apply it to
 * their icons as they bind. A tap anywhere on a row reports the row's adapter position to the
 * caller's OnEventClick. The adapter never changes the selection on a tap, so that callback
 * decides what becomes selected.
 */
package com.android.liqiang365seller.adapter.offline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.offline.ProductCart;

import java.util.List;

/**
 * RecyclerView adapter for the user's coupons with a single selection. The row at selectedPosition
 * shows the checked icon, and every other row shows the default icon.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {
    /**
     * The selected coupon index. -1 selects none.
     */
    private int selectedPosition = -1;
    private List<ProductCart.UserCouponListBean> data;
    private OnEventClick onEventClick;


    public CouponAdapter(int aPosition, List<ProductCart.UserCouponListBean> data, OnEventClick onEventClick) {
        this.data = data;
        selectedPosition = aPosition;
        this.onEventClick = onEventClick;
    }

    /**
     * Changes only the stored index. Visible rows keep their icons until they are rebound, so a
     * notify call is needed before the change shows.
     */
    public void SetSelect(int aPosition) {
        selectedPosition = aPosition;
    }

    /**
     * Leaves selectedPosition at -1, so no row starts checked.
     */
    public CouponAdapter(List<ProductCart.UserCouponListBean> data, OnEventClick onEventClick) {
        this.data = data;
        this.onEventClick = onEventClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offline_item_coupon, viewGroup, false);
        return new ViewHolder(view, onEventClick);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        if (data == null || i > data.size()) return;
        viewHolder.tv_name.setText(data.get(i).getCname());
        // The face money is appended as returned, so a face money of 20 shows as ¥20.
        viewHolder.tv_money.setText("¥" + data.get(i).getFace_money());

        // Visibility and image are set in both branches, so a recycled holder cannot carry the
        // previous row's checked icon over.
        if (i == selectedPosition) {
            viewHolder.iv_select.setVisibility(View.VISIBLE);
            viewHolder.iv_select.setImageResource(R.drawable.icon_checked);
        } else {
            viewHolder.iv_select.setVisibility(View.VISIBLE);
            viewHolder.iv_select.setImageResource(R.drawable.icon_default);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public int getSelect() {
        return selectedPosition;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_name;
        private TextView tv_money;
        private ImageView iv_select;
        public OnEventClick eventClick;

        public ViewHolder(View view, OnEventClick eventClick) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            // The whole row is the click target; no child view gets a listener of its own.
            view.setOnClickListener(this);
            this.eventClick = eventClick;
        }

        @Override
        public void onClick(View view) {
            // With no listener the tap is ignored. Otherwise the callback gets the current adapter
            // position, which can be RecyclerView.NO_POSITION while the row is being removed or
            // rebound.
            if(eventClick!=null)eventClick.onItemClick(getAdapterPosition());
                }
    }


    /**
     * The caller implements this to react to a tapped coupon, which it receives by adapter
     * position.
     */
    public static abstract class OnEventClick {
        public abstract void onItemClick(int position);
    }

}
