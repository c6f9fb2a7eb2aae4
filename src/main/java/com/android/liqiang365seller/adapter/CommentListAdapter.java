/*
 * Lists comments in a RecyclerView, one row per Comments item, with the text "name : value". Each
 * item view gets the adapter as its click listener and carries its row's Comments as the view tag.
 * A click reaches the listener registered through setOnItemClickListener. The SetStatue callback
 * is only stored by the three-argument constructor.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.orderdetail.Comments;
import com.android.liqiang365seller.entity.substoreadminadd.PhysicalVo;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> implements
        View.OnClickListener {


    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context context;
    private List<Comments> comments;
    private SetStatue setStatue;

    public CommentListAdapter(Context context, List<Comments> datas) {
        this.context = context;
        this.comments = datas;
    }

    public CommentListAdapter(Context context, List<Comments> datas, SetStatue setStatue) {
        this.context = context;
        this.comments = datas;
        this.setStatue = setStatue;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One listener, the adapter, is shared by every row; the row is found later through the
        // view tag rather than the holder position.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The tag is reset on every bind, so a recycled view always carries its current row's
        // Comments.
        holder.itemView.setTag(comments.get(position));
        Comments comment = comments.get(position);
        holder.tv_name.setText(comment.getName() + " : " + comment.getValue());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onClick(View view) {
        if(mOnItemClickListener != null) {
            Object tag = view.getTag();
            // The listener gets the tag only when it is a PhysicalVo and null otherwise; the tags
            // set in this adapter are Comments objects.
            mOnItemClickListener.onItemClick(view, tag instanceof PhysicalVo ? (PhysicalVo) tag : null);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_check;
        private TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            iv_check = (ImageView) view.findViewById(R.id.iv_check);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, PhysicalVo mProduct);
    }

    public interface SetStatue {
        public void setStatueFun();
    }
}
