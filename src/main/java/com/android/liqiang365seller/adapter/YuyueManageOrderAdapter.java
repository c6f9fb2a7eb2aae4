/*
 * Shows the order list of a HexiaoSearchMsg result in a RecyclerView, with order number, amount,
 * add time and operator name in each row. Each bound row is tagged with its OrderListBean. The
 * adapter acts as the click listener of every row it creates and forwards the tagged bean to the
 * listener set with setOnItemClickListener. When no listener is set, it does nothing.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.hexiao.HexiaoSearchMsg;

import java.util.List;

public class YuyueManageOrderAdapter extends RecyclerView.Adapter<YuyueManageOrderAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<HexiaoSearchMsg.OrderListBean> list;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, HexiaoSearchMsg.OrderListBean data);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;




    public YuyueManageOrderAdapter(Context context, List<HexiaoSearchMsg.OrderListBean> orders) {
        this.context = context;
        this.list = orders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建出ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yuyuemanage_order, parent, false);
        ViewHolder holderss = new ViewHolder(view);
        // Using the adapter itself as the listener means no per-row listener objects are created.
        // The clicked row is identified later through its tag.
        view.setOnClickListener(this);
        return holderss;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 绑定数据
        holder.itemView.setTag(list.get(position));
        HexiaoSearchMsg.OrderListBean order = list.get(position);
        holder.tv_orderNo.setText(order.getOrder_no());
        // The amount is appended as given after a fixed label, so a null amount appears as the
        // text "null" through string concatenation.
        holder.tv_price.setText("预约核销金额: ¥"+order.getAmount());
        // Add time and operator name are displayed as received, with no formatting.
        holder.tv_time.setText(order.getAdd_time());
        holder.tv_name.setText(order.getOperator_name());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_orderNo;
        private TextView tv_price;
        private TextView tv_time;
        private TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_orderNo = view.findViewById(R.id.tv_orderNo);
            tv_price = view.findViewById(R.id.tv_price);
            tv_time = view.findViewById(R.id.tv_time);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    @Override
    public void onClick(View view) {


        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            // The cast matches the type stored in the tag in onBindViewHolder.
            mOnItemClickListener.onItemClick(view, (HexiaoSearchMsg.OrderListBean) view.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
