/*
 * Shows coupons in a RecyclerView, one row per CouponVo, with name, person and use counts, number
 * used, spend threshold and face value. The adapter is the click and long-click listener for every
 * row. Each row view carries its CouponVo as a tag, and both gestures pass that object to the
 * listener set through setOnItemClickListener. With no listener set, clicks are ignored and long
 * clicks are still consumed.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.coupon.CouponVo;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> implements
        View.OnClickListener, View.OnLongClickListener {


    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context context;
    private List<CouponVo> datas;

    public CouponAdapter(Context context, List<CouponVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public boolean onLongClick(View v) {
        if(mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(v,(CouponVo)v.getTag());
        }
        //返回true 表示消耗了事件  事件不会继续传递
        return true;
    }

    @Override
    public CouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coupon, parent, false);
        CouponAdapter.ViewHolder holder = new CouponAdapter.ViewHolder(view);
        // Listeners are attached once per created view; the data comes from the tag at click time,
        // so recycling needs no rewiring.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CouponAdapter.ViewHolder holder, int position) {
        // The tag is set on every bind, so the click handlers read the coupon this view shows now.
        holder.itemView.setTag(datas.get(position));
        CouponVo coupon = datas.get(position);
        holder.adapter_coupon_title.setText(coupon.getName());
        // Concatenates the raw getter values with unit characters. For example, person_num 3 and
        // have_count 2 show "3人/2次", and limit_money 100 shows "满100可用".
        holder.adapter_coupon_numAndCount.setText(coupon.getPerson_num()+"人/"+coupon.getHave_count()+"次");
        holder.adapter_coupon_usedNumber.setText(coupon.getUsed_number()+"张");
        holder.adapter_coupon_limitMoney.setText("满"+coupon.getLimit_money()+"可用");
        holder.adapter_coupon_price.setText(coupon.getFace_money()+"元");
    }

    @Override
    public void onClick(View view) {
        // A missing listener means the click is dropped; the tag cast assumes only CouponVo tags
        // are set on these views.
        if(mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (CouponVo) view.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView adapter_coupon_title;
        private TextView adapter_coupon_usedNumber;
        private TextView adapter_coupon_numAndCount;
        private TextView adapter_coupon_limitMoney;
        private TextView adapter_coupon_price;

        public ViewHolder(View view) {
            super(view);

            adapter_coupon_title = (TextView) view.findViewById(R.id.adapter_coupon_title);
            adapter_coupon_usedNumber = (TextView) view.findViewById(R.id.adapter_coupon_usedNumber);
            adapter_coupon_numAndCount = (TextView) view.findViewById(R.id.adapter_coupon_numAndCount);
            adapter_coupon_limitMoney = (TextView) view.findViewById(R.id.adapter_coupon_limitMoney);
            adapter_coupon_price = (TextView) view.findViewById(R.id.adapter_coupon_price);
        }
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        /**
         * Both callbacks get the tapped row view and its coupon; onItemLongClick runs before the
         * long click is marked consumed.
         */
        void onItemClick(View view, CouponVo data);
        void onItemLongClick(View view, CouponVo data);
    }

    public void setOnItemClickListener(CouponAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
