/*
 * Lists daily page-view statistics as ranked rows, each with a 1-based rank, a day label trimmed
 * of its outer characters, and the PV count shown as text and as a progress bar. The three lists
 * are read at the same index while the count comes from dayList, so pvList and uvList must be at
 * least as long. Row taps are forwarded to OnRecyclerViewItemClickListener.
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

/**
 * 流览明细RecyclerView的适配器
 */
public class RankingLiulanAdapter extends RecyclerView.Adapter<RankingLiulanAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * 当前上下文
     */
    private Context context;
    /**
     * 流览明细日期列表
     */
    private List<String> dayList;
    /**
     * 流览明细PV列表
     */
    private List<String> pvList;
    /**
     * 流览明细UV列表
     */
    private List<String> uvList;

    public RankingLiulanAdapter(Context context, List<String> dayList, List<String> pvList, List<String> uvList) {
        this.context = context;
        this.dayList = dayList;
        this.pvList = pvList;
        this.uvList = uvList;
    }

    /**
     * ViewHolder持有的子项类 与普通的Adapter一样
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progress_pv;
        private TextView tv_time, tv_pvTxt, tv_text;

        public ViewHolder(View itemView) {
            super(itemView);

            progress_pv = (ProgressBar) itemView.findViewById(R.id.progress_pv);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_pvTxt = (TextView) itemView.findViewById(R.id.tv_pvTxt);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

    @Override
    public RankingLiulanAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_liulan, parent, false);
        RankingLiulanAdapter.ViewHolder holder = new RankingLiulanAdapter.ViewHolder(view);
        //注意下面这个代码是实现点击监听的一行代码
        //如果涉及到item子项里面还有其它的点击事件的话需要做其它处理（在外面定义ViewHolder的时候），不然可能只会执行一个事件
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RankingLiulanAdapter.ViewHolder holder, int position) {
        //建议用itemView.setTag()这个方法
        holder.itemView.setTag(dayList.get(position));
        holder.itemView.setTag(pvList.get(position));
        // Each setTag replaces the one before, so the row ends up tagged with only the UV string.
        holder.itemView.setTag(uvList.get(position));
        // day must have at least two characters; substring(1, length-1) then drops the first and
        // last, so "[abc]" is shown as abc, and a shorter string throws.
        final String day = dayList.get(position);
        final String pv = pvList.get(position);

        // pv must be a decimal integer or parseInt throws; ProgressBar clamps the value to its
        // range, so 250 on a bar with max 100 shows full.
        holder.progress_pv.setProgress(Integer.parseInt(pv)*1);
        // 去掉日期两端的首尾字符
        holder.tv_time.setText(day.substring(1,day.length()-1));
        holder.tv_pvTxt.setText("PV:"+pv);

        // The rank is position plus one, so the first row shows 1.
        holder.tv_text.setText((position+1)+"");
    }

    @Override
    public int getItemCount() {
        // Only dayList sets the count; a shorter pvList or uvList makes binding throw at the first
        // missing index.
        return dayList.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            Object tag = view.getTag();
            // The tags set in onBindViewHolder are strings, so the instanceof test fails and the
            // listener receives null as data.
            mOnItemClickListener.onItemClick(view, tag instanceof CustomerVipVo ? (CustomerVipVo) tag : null);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CustomerVipVo data);
    }

    private RankingLiulanAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(RankingLiulanAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
