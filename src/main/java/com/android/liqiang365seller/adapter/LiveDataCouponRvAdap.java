/*
 * Lists coupon statistics entries (LiveData.CouponsDataBean) in a RecyclerView, with each row
 * showing a name, face money, and two counts. setList replaces the data and remove deletes one
 * entry from the held list. Both redraw every row afterwards.
 */
package com.android.liqiang365seller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.live.LiveData;

import java.util.List;

public class LiveDataCouponRvAdap extends RecyclerView.Adapter<LiveDataCouponRvAdap.FiestHolder> {

    private List<LiveData.CouponsDataBean> list;

    public LiveDataCouponRvAdap(List<LiveData.CouponsDataBean> list) {
        this.list = list;
    }

    /**
     * A null list is allowed and shows no rows.
     */
    public void setList(List<LiveData.CouponsDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Removes from the list object the adapter holds, which may be the caller's own list. An
     * out-of-range position throws from the list.
     */
    public void remove(int position) {
        this.list.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FiestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FiestHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_data_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FiestHolder holder, int position) {
        // A null name or face money is shown as an empty string.
        LiveData.CouponsDataBean bean = list.get(position);
        holder.tvCouponName.setText(bean.getName() == null ? "" : bean.getName());
        holder.tvCouponFacemoney.setText(bean.getFace_money() == null ? "" : bean.getFace_money());
        // Appending an empty string turns each count into text, so setText always receives a
        // string.
        holder.tvCouponGet.setText(bean.getGet_coupon_num() + "");
        holder.tvCouponUse.setText(bean.getUse_coupon_num() + "");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class FiestHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;
        @BindView(R.id.tv_coupon_facemoney)
        TextView tvCouponFacemoney;
        @BindView(R.id.tv_coupon_get)
        TextView tvCouponGet;
        @BindView(R.id.tv_coupon_use)
        TextView tvCouponUse;

        FiestHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
