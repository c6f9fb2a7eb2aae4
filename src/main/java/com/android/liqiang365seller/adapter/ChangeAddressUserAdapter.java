/*
 * RecyclerView adapter listing recipient addresses, each row showing the recipient's name and
 * phone. On each bind the row's item view is tagged with its OrderFriendAddressList. The one click
 * listener, the adapter itself, reads that tag and passes the object to the listener set through
 * setOnItemClickListener.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.ordersendgoods.OrderFriendAddressList;

import java.util.List;

public class ChangeAddressUserAdapter extends RecyclerView.Adapter<ChangeAddressUserAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<OrderFriendAddressList> order_friend_address_list;

    /**
     * Null until setOnItemClickListener is called; clicks before then are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //点击事件
    public static interface OnRecyclerViewItemClickListener {
        /**
         * Receives the clicked row view and the address object taken from its tag.
         */
        void onItemClick(View view, OrderFriendAddressList data);
    }

    public ChangeAddressUserAdapter(Context context, List<OrderFriendAddressList> order_friend_address_list) {
        this.context = context;
        this.order_friend_address_list = order_friend_address_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_user, parent, false);

        ChangeAddressUserAdapter.ViewHolder viewHolder = new ChangeAddressUserAdapter.ViewHolder(view);

        // 将创建的View注册点击事件
        view.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChangeAddressUserAdapter.ViewHolder viewHolder, int position) {

        // The tag is reset on every bind, so a recycled view reports the item it currently shows.
        viewHolder.itemView.setTag(order_friend_address_list.get(position));
        OrderFriendAddressList orderFriendAddressList = order_friend_address_list.get(position);


        // Both lines are built by concatenation with fixed Chinese prefixes; a null name or phone
        // shows as "null".
        viewHolder.tv_addressUser.setText("收货人:" + orderFriendAddressList.getName());
        viewHolder.tv_tel.setText("联系电话:" + orderFriendAddressList.getTel());

    }

    @Override
    public int getItemCount() {
        // Reads the list on every call, so the count follows the list the caller passed in.
        return order_friend_address_list.size();
    }

    // Item点击时把绑定的数据对象交给监听器
    @Override
    public void onClick(View v) {
        // The tag holds the object from the most recent bind of that view.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (OrderFriendAddressList) v.getTag());
        }
    }

    // 设置Item点击监听
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Replaces any earlier listener; passing null turns click delivery off.
        mOnItemClickListener = listener;
    }

    // ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_addressUser, tv_tel;

        /**
         * Child views are looked up once here and reused on every bind of this holder.
         */
        public ViewHolder(View view) {
            super(view);

            tv_addressUser = (TextView) view.findViewById(R.id.tv_addressUser);
            tv_tel = (TextView) view.findViewById(R.id.tv_tel);


        }
    }
}
