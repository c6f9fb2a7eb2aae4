/*
 * Shows a list of sub-store admin records in a RecyclerView, one row per record with nickname,
 * phone and physical store name, each after a fixed label. onCreateViewHolder inflates each row
 * and registers the adapter itself as that row's click listener. onBindViewHolder stores the bound
 * record in the row's tag, so the shared onClick can hand that record to the listener set through
 * setOnItemClickListener. The caller's list is kept by reference, not copied.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.substoreadmin.SubStoreAdminVo;

import java.util.List;

public class SubStoreAdminAdapter extends RecyclerView.Adapter<SubStoreAdminAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<SubStoreAdminVo> store_admin_list;

    /**
     * Callback that receives the clicked row view and the record bound to it.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, SubStoreAdminVo data);
    }

    /**
     * Stays null until setOnItemClickListener is called, and clicks made before then are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;




    public SubStoreAdminAdapter (Context context, List<SubStoreAdminVo> list) {
        this.context = context;
        this.store_admin_list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建出ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_substoreadmin, parent, false);
        ViewHolder holderss = new ViewHolder(view);
        // One listener object serves every row. It finds the row's data through the tag set at
        // bind time, not by position.
        view.setOnClickListener(this);
        return holderss;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 绑定数据
        holder.itemView.setTag(store_admin_list.get(position));
        // The tag set above is replaced on every rebind, so a recycled row reports the record it
        // currently shows.
        SubStoreAdminVo storeAdminVo = store_admin_list.get(position);
        holder.tv_nickName.setText("昵称："+storeAdminVo.getNickname());
        holder.tv_phone.setText("电话："+storeAdminVo.getPhone());
        holder.tv_storeName.setText("门店："+storeAdminVo.getStore_physical_name());
    }

    @Override
    public int getItemCount() {
        return store_admin_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_nickName;
        private TextView tv_phone;
        private TextView tv_storeName;

        public ViewHolder(View view) {
            super(view);
            tv_nickName =view.findViewById(R.id.tv_nickName);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_storeName = view.findViewById(R.id.tv_storeName);
        }
    }

    @Override
    public void onClick(View view) {


        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            // The record comes from the tag, and the cast matches the type stored in
            // onBindViewHolder.
            mOnItemClickListener.onItemClick(view, (SubStoreAdminVo) view.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
