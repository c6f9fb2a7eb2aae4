package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.entity.systemmessage.SystemMessageVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 系统消息列表：每行显示标题和日期（dateline 为秒），点击回调该消息。
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<SystemMessageVo> list;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /** 持有调用方的列表，列表变化后调用 notifyDataSetChanged 刷新 */
    public SystemMessageAdapter(Context context, List<SystemMessageVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (14 * density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextSize(15);
        title.setTextColor(Color.parseColor("#333333"));
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        TextView time = new TextView(context);
        time.setTextSize(12);
        time.setTextColor(Color.parseColor("#999999"));
        row.addView(title);
        row.addView(time);
        row.setOnClickListener(this);
        return new ViewHolder(row, title, time);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SystemMessageVo vo = list.get(position);
        holder.itemView.setTag(vo);
        holder.tv_title.setText(vo.getTitle() == null ? "" : vo.getTitle());
        holder.tv_time.setText(formatDateline(vo.getDateline()));
    }

    /** 秒级时间戳转 yyyy-MM-dd HH:mm，不是数字时原样显示 */
    private static String formatDateline(String dateline) {
        if (dateline == null) {
            return "";
        }
        try {
            long seconds = Long.parseLong(dateline.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000L));
        } catch (NumberFormatException e) {
            return dateline;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (SystemMessageVo) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, SystemMessageVo data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;

        ViewHolder(View view, TextView title, TextView time) {
            super(view);
            tv_title = title;
            tv_time = time;
        }
    }
}
