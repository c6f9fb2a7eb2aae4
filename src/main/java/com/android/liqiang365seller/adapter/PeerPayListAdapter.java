/*
 * Shows the peer-payment records of an order in a RecyclerView, with a payment serial number,
 * name, amount and formatted time per row. Binding stores each record as its row tag, and the
 * adapter's own onClick passes that record to the listener given to setOnItemClickListener.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.orderdetail.OrderPeerpayList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PeerPayListAdapter extends RecyclerView.Adapter<PeerPayListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * The caller's list, held by reference; its size gives the row count.
     */
    private List<OrderPeerpayList> order_peerpay_list;

    public PeerPayListAdapter(Context context, List<OrderPeerpayList> order_peerpay_list) {
        this.context = context;
        this.order_peerpay_list = order_peerpay_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_peerpaylist, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // The adapter handles clicks for every row and tells them apart by the tag set in binding.
        view.setOnClickListener(this);//关键
        return vh;
    }

    /**
     * Caches the four text views once per row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_thirdId;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_thirdId = (TextView) itemView.findViewById(R.id.tv_thirdId);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Re-tagged on every bind so a recycled row reports the record it now shows.
        holder.itemView.setTag(order_peerpay_list.get(position));
        OrderPeerpayList orderPeerpayList = order_peerpay_list.get(position);
        holder.tv_thirdId.setText("支付流水号:" + orderPeerpayList.getThird_id());
        holder.tv_name.setText(orderPeerpayList.getName());
        // The amount is shown after a yuan sign, e.g. "50.00" becomes "￥50.00".
        holder.tv_money.setText("￥" + orderPeerpayList.getMoney());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // dateline is seconds as text and becomes milliseconds, e.g. "1500000000" gives
        // 1500000000000; non-numeric text makes Long.parseLong throw, and the default time zone is
        // used.
        String time = format.format(new Date(Long.parseLong(orderPeerpayList.getDateline()) * 1000l));
        holder.tv_time.setText(time);
    }

    @Override
    public int getItemCount() {
        return order_peerpay_list.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener has been set.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (OrderPeerpayList) v.getTag());
        }
    }

    //自定义一个回调接口来实现Click事件
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, OrderPeerpayList peerPayList);

    }

    /**
     * Null until setOnItemClickListener is called; a later call replaces the earlier listener.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
