/*
 * Lists withdrawal records in a RecyclerView, with each row showing the amount, a status label and
 * the add time as received. onBindViewHolder tags each row with its WithdrawalListBean and fills
 * the text fields. The adapter itself is every row's click listener and forwards clicks to the
 * listener set through setOnItemClickListener. That listener's interface takes a
 * TransactionOrdersVo, and onClick passes the tag only when it is that type; otherwise it passes
 * null.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.ShenqingJL;
import com.android.liqiang365seller.entity.transactionhistory.TransactionOrdersVo;

import java.util.List;

public class TixianHistoryAdapter extends RecyclerView.Adapter<TixianHistoryAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<ShenqingJL.WithdrawalListBean> orders;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, TransactionOrdersVo data);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;




    public TixianHistoryAdapter(Context context, List<ShenqingJL.WithdrawalListBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建出ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tixian_history, parent, false);
        ViewHolder holderss = new ViewHolder(view);
        view.setOnClickListener(this);
        return holderss;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 绑定数据
        holder.itemView.setTag(orders.get(position));
        ShenqingJL.WithdrawalListBean order = orders.get(position);
        // A null or empty real_amount shows a fixed placeholder instead of a bare currency sign.
        // Otherwise "12.50", for example, becomes "¥12.50".
        if (order.getReal_amount() != null && !"".equals(order.getReal_amount())){
            holder.tv_money.setText("¥"+order.getReal_amount());
        }else {
            holder.tv_money.setText("无");
        }
        // Status codes 1 to 4 map to applying, bank processing, withdrawal succeeded and
        // withdrawal failed. Putting the literal first means a null status matches nothing instead
        // of throwing. Any other value leaves the text as last set, which on a recycled row is the
        // previous item's label.
        if ("1".equals(order.getStatus())){
            holder.tv_status.setText("申请中");
        }else if ("2".equals(order.getStatus())){
            holder.tv_status.setText("银行处理中");
        }else if ("3".equals(order.getStatus())){
            holder.tv_status.setText("提现成功");
        }else if ("4".equals(order.getStatus())){
            holder.tv_status.setText("提现失败");
        }
        // add_time is shown as received, with no date formatting.
        holder.tv_time.setText(order.getAdd_time());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_status;
        private TextView tv_time;
        private TextView tv_money;

        public ViewHolder(View view) {
            super(view);
            tv_status =view.findViewById(R.id.tv_status);
            tv_time = view.findViewById(R.id.tv_time);
            tv_money = view.findViewById(R.id.tv_money);
        }
    }

    @Override
    public void onClick(View view) {


        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            Object tag = view.getTag();
            // Because of the instanceof check, a tag of any other type reaches the listener as
            // null instead of throwing ClassCastException.
            mOnItemClickListener.onItemClick(view, tag instanceof TransactionOrdersVo ? (TransactionOrdersVo) tag : null);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
