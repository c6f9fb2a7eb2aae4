/*
 * Shows logistics options as rows with a title, a description, an extra text and a check icon
 * chosen by the item's status. The adapter itself is the click listener for every row. Each bind
 * stores the row's LogisticsVo as the view tag, and a tap passes that object to the registered
 * OnRecyclerViewItemClickListener.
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
import com.android.liqiang365seller.entity.logistics.LogisticsVo;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> implements View.OnClickListener {

    private static final String TAG = "LogisticsAdapter";
    private Context context;
    private List<LogisticsVo> list;
    private String status;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public LogisticsAdapter(Context context, List<LogisticsVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public LogisticsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        // This is set once per created view; the tag set on each bind tells onClick which item the
        // recycled view currently holds.
        inflate.setOnClickListener(this);
        return holder;

    }

    @Override
    public void onBindViewHolder(final LogisticsAdapter.ViewHolder holder, int position) {
        // The tag must be refreshed on every bind because views are recycled across positions.
        holder.itemView.setTag(list.get(position));
        LogisticsVo logisticsVo = list.get(position);
        holder.tv_title.setText(logisticsVo.getTitle());
        holder.tv_desc.setText(logisticsVo.getDesc());
        holder.tv_extra.setText(logisticsVo.getExtra());

        // Status "0" shows the default icon and "1" shows the checked icon. Any other value leaves
        // the image the view had before, possibly from a recycled row.
        if ("0".equals(logisticsVo.getStatus())) {
            status = "0";
            holder.iv_check.setImageResource(R.drawable.icon_default);
        } else if ("1".equals(logisticsVo.getStatus())) {
            status = "1";
            holder.iv_check.setImageResource(R.drawable.icon_checked);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, unlike in the adapters that guard with a zero count.
        return list.size();
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {

            // The listener receives the data object from the tag instead of a position, so it
            // stays correct after rows move.
            mOnItemClickListener.onItemClick(v, (LogisticsVo) v.getTag());
        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Item点击事件回调接口
     */
    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, LogisticsVo data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_check;
        private TextView tv_title;
        private TextView tv_desc;
        private TextView tv_extra;


        public ViewHolder(View view) {
            super(view);
            iv_check = (ImageView) view.findViewById(R.id.iv_check);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            tv_extra = (TextView) view.findViewById(R.id.tv_extra);
        }
    }
}
