/*
 * Lists transaction orders in a RecyclerView, with order number, income amount, a status label and
 * a formatted time in each row. Binding tags each row with its TransactionOrdersVo. The adapter is
 * registered as every row's click listener and passes the tagged order to the listener set through
 * setOnItemClickListener. During each bind, add_time is read as Unix seconds and converted to a
 * local date-time string.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.transactionhistory.TransactionOrdersVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<TransactionOrdersVo> orders;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, TransactionOrdersVo data);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public TransactionHistoryAdapter(Context context, List<TransactionOrdersVo> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建出ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_history, parent, false);
        ViewHolder holderss = new ViewHolder(view);
        view.setOnClickListener(this);
        return holderss;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 绑定数据
        holder.itemView.setTag(orders.get(position));
        TransactionOrdersVo order = orders.get(position);
        holder.tv_orderNo.setText("订单号:"+order.getOrder_no());
        // Income is checked against both a real null and the text "null", and either one shows a
        // fixed "none" label. Otherwise "35.00", for example, becomes the label followed by
        // "¥35.00".
        if (order.getIncome() != null && !"null".equals(order.getIncome())){
            holder.tv_money.setText("流水金额:¥"+order.getIncome());
        }else {
            holder.tv_money.setText("流水金额:无");
        }
        // Codes 2, 3 and 4 map to paid but not shipped, paid but not received, and completed.
        // Every other code, including null, clears the text, so a recycled row never keeps an old
        // label.
        if ("2".equals(order.getStatus())){
            holder.tv_status.setText("已付款未发货");
        }else if ("3".equals(order.getStatus())){
            holder.tv_status.setText("已付款未收货");
        }else if ("4".equals(order.getStatus())){
            holder.tv_status.setText("已完成");
        }else {
            holder.tv_status.setText("");
        }
        String time = order.getAdd_time();
        // A new formatter is built on each bind. It formats in the device's default time zone, so
        // the same timestamp can show different clock times on different devices.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds times 1000 gives the milliseconds Date expects; for example, "86400" becomes
        // 86400000 ms, one day after the epoch. add_time must parse as a long, and a null or
        // non-numeric value makes parseLong throw NumberFormatException.
        String sd = sdf.format(new Date(Long.parseLong(time) * 1000L)); // 时间戳转换成时间
        holder.tv_time.setText("时间:"+sd);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_orderNo;
        private TextView tv_status;
        private TextView tv_time;
        private TextView tv_money;

        public ViewHolder(View view) {
            super(view);
            tv_orderNo =view.findViewById(R.id.tv_orderNo);
            tv_status = view.findViewById(R.id.tv_status);
            tv_time = view.findViewById(R.id.tv_time);
            tv_money = view.findViewById(R.id.tv_money);
        }
    }

    @Override
    public void onClick(View view) {


        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            // The cast matches the type stored in the tag in onBindViewHolder.
            mOnItemClickListener.onItemClick(view, (TransactionOrdersVo) view.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
