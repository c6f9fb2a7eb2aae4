/*
 * Shows a list of shipping addresses in a RecyclerView, one row per UserAddressListBean, with the
 * name, the phone and the province, city, area and street text joined with no separator. One row
 * index, addressPosition, gets the selected icon and every other row gets the unselected one. That
 * index is set by the constructor or by SetSelect and read back by getSelect. Taps on a row's body
 * or on its edit area go to the caller's OnEventClick with the row's adapter position.
 */
package com.android.liqiang365seller.adapter.offline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.offline.UserInfo;

import java.util.List;

public class AddressManageAdapter extends RecyclerView.Adapter<AddressManageAdapter.ViewHolder> {

    /**
     * Index of the row drawn as selected. The two-argument constructor leaves it at -1, which
     * matches no row, so every icon shows the unselected state.
     */
    private int addressPosition = -1;
    private List<UserInfo.UserAddressListBean> data;
    private OnEventClick onEventClick;


    public AddressManageAdapter(int aPosition, List<UserInfo.UserAddressListBean> data, OnEventClick onEventClick) {
        this.data = data;
        addressPosition = aPosition;
        this.onEventClick = onEventClick;
    }

    /**
     * Only stores the new index. Rows already on screen keep their old icon until the adapter
     * rebinds them, for example after notifyDataSetChanged.
     */
    public void SetSelect(int aPosition) {
        addressPosition = aPosition;
    }

    public AddressManageAdapter(List<UserInfo.UserAddressListBean> data, OnEventClick onEventClick) {
        this.data = data;
        this.onEventClick = onEventClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offline_item_address_yuedingpeisong, viewGroup, false);
        return new ViewHolder(view, onEventClick);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        if (data == null || i > data.size()) return;
        viewHolder.tv_name.setText(data.get(i).getName());
        viewHolder.tv_phone.setText(data.get(i).getTel());
        // The four parts are joined directly, so province "A", city "B", area "C" and address "D
        // 1" read "ABCD 1".
        viewHolder.tv_address.setText(data.get(i).getProvince_txt() + data.get(i).getCity_txt() + data.get(i).getArea_txt() + data.get(i).getAddress());

        // Both branches set the icon visible and choose its drawable, so a recycled holder never
        // keeps the previous row's selected image.
        if (i == addressPosition) {
            viewHolder.iv_addressDefault.setVisibility(View.VISIBLE);
            viewHolder.iv_addressDefault.setBackgroundResource(R.drawable.offline_address_d);
        } else {
            viewHolder.iv_addressDefault.setVisibility(View.VISIBLE);
            viewHolder.iv_addressDefault.setBackgroundResource(R.drawable.offline_address_u);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public int getSelect() {
        return addressPosition;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_layout;
        private TextView tv_name;
        private TextView tv_phone;
        private TextView tv_address;
        private LinearLayout ll_edit;
        private ImageView iv_addressDefault;
        public OnEventClick eventClick;

        public ViewHolder(View view, OnEventClick eventClick) {
            super(view);
            rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            iv_addressDefault = (ImageView) view.findViewById(R.id.iv_addressDefault);
            ll_edit = (LinearLayout) view.findViewById(R.id.ll_edit);
            // The holder listens on both areas and on the root view, and onClick tells them apart
            // by view id. A click whose view id is neither rl_layout nor ll_edit does nothing.
            rl_layout.setOnClickListener(this);
            ll_edit.setOnClickListener(this);
            this.eventClick = eventClick;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_layout:
                    // getAdapterPosition gives the row's current place in the adapter. It can be
                    // RecyclerView.NO_POSITION while the row is being removed or rebound.
                    eventClick.onItemClick(getAdapterPosition());
                    break;
                case R.id.ll_edit:
                    // Edit clicks go through the adapter's own listener field rather than the
                    // holder's copy; both hold the object passed to the constructor.
                    onEventClick.onItemEditClick(getAdapterPosition());
                    break;
            }

        }
    }


    /**
     * Callers subclass this and implement both callbacks, and each callback receives the tapped
     * row's adapter position.
     */
    public static abstract class OnEventClick {
        public abstract void onItemClick(int position);
        public abstract void onItemEditClick(int position);
    }


}
