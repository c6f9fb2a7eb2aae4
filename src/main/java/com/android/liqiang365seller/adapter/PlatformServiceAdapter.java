/*
 * Lists platform customer-service contacts in a RecyclerView, each row showing a nickname and a QQ
 * number. The contact object is stored in each row's tag on bind. The adapter's own onClick reads
 * it back and passes it to the listener registered with setOnItemClickListener, if there is one.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.platformservice.PlatformServiceVo;

import java.util.List;

/**
 * 平台客服适配器
 */
public class PlatformServiceAdapter extends RecyclerView.Adapter<PlatformServiceAdapter.ViewHolder> implements View.OnClickListener {

    private List<PlatformServiceVo> list;
    private Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public PlatformServiceAdapter(Context context, List<PlatformServiceVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_platformservice,parent,false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter is the click listener for every row, and the clicked contact is found
        // through the view tag rather than the holder.
        view.setOnClickListener(this);
        return holder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The tag is set again on each bind because a recycled holder may now show a different
        // contact.
        holder.itemView.setTag(list.get(position));

        PlatformServiceVo vo = list.get(position);

        holder.tv_nickname.setText(vo.getNickname());
        // The QQ value is wrapped in parentheses, so "123" shows as "(123)". A null value shows as
        // "(null)" because of string concatenation.
        holder.tv_qq.setText("("+vo.getQq()+")");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast relies on onBindViewHolder having stored a PlatformServiceVo in the tag.
            mOnItemClickListener.onItemClick(v, (PlatformServiceVo) v.getTag());
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_nickname;
        private TextView tv_qq;

        public ViewHolder(View view) {
            super(view);

            tv_nickname = view.findViewById(R.id.tv_nickname);
            tv_qq = view.findViewById(R.id.tv_qq);
        }

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View view, PlatformServiceVo vo);
    }
}
