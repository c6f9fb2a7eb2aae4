/*
 * Shows one row per day with two progress bars and their figures, read at the same index from
 * three parallel string lists. onBindViewHolder parses the pv and uv strings as integers for the
 * bars and shows the raw strings beside them. The day string is shown with its first and last
 * characters cut off. Each row view has the adapter as its click listener, which forwards taps to
 * an optional OnRecyclerViewItemClickListener.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.customervip.CustomerVipVo;

import java.util.List;

public class RankingLiuliangAdapter extends RecyclerView.Adapter<RankingLiuliangAdapter.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    private List<String> dayList;
    private List<String> pvList;
    private List<String> uvList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    /**
     * The lists are kept by reference, so later changes to them show after the next bind.
     * dayList's size is the row count, so pvList and uvList must be at least as long.
     */
    public RankingLiuliangAdapter(Context context, List<String> dayList, List<String> pvList, List<String> uvList) {
        this.context = context;
        this.dayList = dayList;
        this.pvList = pvList;
        this.uvList = uvList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_liuliang, parent, false);
        ViewHolder vh = new ViewHolder(view);

        view.setOnClickListener(this);
        return vh;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.itemView.setTag(dayList.get(position));
        holder.itemView.setTag(pvList.get(position));
        holder.itemView.setTag(uvList.get(position));

        String day = dayList.get(position);
        String pv = pvList.get(position);
        String uv = uvList.get(position);

        // Integer.parseInt throws NumberFormatException for anything but a plain whole number,
        // such as "" or "12.5".
        Integer pv2 = Integer.parseInt(pv);
        Integer uv2 = Integer.parseInt(uv);

        // The parsed value is used directly as progress, and ProgressBar clamps it to its own
        // range. For a max of 100, a pv of 250 draws a full bar while the text still reads 250.
        holder.progress_pv.setProgress(pv2 * 1);
        holder.progress_uv.setProgress(uv2 * 1);

        // Drops the first and last character, so "[abc]" shows as "abc"; a day string shorter than
        // two characters makes substring throw.
        holder.tv_time.setText(day.substring(1, day.length() - 1));
        holder.tv_pvTxt.setText(String.valueOf(pv));
        holder.tv_uvTxt.setText(String.valueOf(uv));
    }


    @Override
    public int getItemCount() {
        return dayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ProgressBar progress_pv;
        private ProgressBar progress_uv;
        private TextView tv_time;
        private TextView tv_pvTxt;
        private TextView tv_uvTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            progress_pv = (ProgressBar)itemView.findViewById(R.id.progress_pv);
            progress_uv = (ProgressBar)itemView.findViewById(R.id.progress_uv);
            tv_time = (TextView)itemView.findViewById(R.id.tv_time);
            tv_pvTxt = (TextView)itemView.findViewById(R.id.tv_pvTxt);
            tv_uvTxt = (TextView)itemView.findViewById(R.id.tv_uvTxt);
        }
    }


    /**
    * 设置Item点击监听
    * @param listener
    */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            // The row's tag is its uv text (see onBindViewHolder), not a CustomerVipVo.
            mOnItemClickListener.onItemClick(v, v.getTag() instanceof CustomerVipVo ? (CustomerVipVo) v.getTag() : null);
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CustomerVipVo data);
    }


}
