package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.rewardselectcoupon.PresentListVo;

import java.util.HashMap;
import java.util.List;

/**
 * Single-choice present list. The tapped row shows tv_select and its item gets select "1". Every
 * other item gets "0".
 */
public class RewardSelectPresentAdapter extends RecyclerView.Adapter<RewardSelectPresentAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Selection is keyed by position as a string. After a tap, at most one key is true. Keys are
     * added as rows bind.
     */
    HashMap<String, Boolean> states = new HashMap<>();
    private Context context;
    private List<PresentListVo> present_list;

    public interface SetStatue {
        void setStatueFun();
    }

    private SetStatue setStatue;

    public RewardSelectPresentAdapter(Context context, List<PresentListVo> present_list, SetStatue setStatue) {
        this.context = context;
        this.present_list = present_list;
        this.setStatue = setStatue;
    }

    @Override
    public RewardSelectPresentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_reward_selectpresent, parent, false);

        RewardSelectPresentAdapter.ViewHolder viewHolder = new RewardSelectPresentAdapter.ViewHolder(view);

        view.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RewardSelectPresentAdapter.ViewHolder holder, final int position) {
        // The bound item is stored as the tag so onClick can pass that PresentListVo to the
        // listener.
        holder.itemView.setTag(present_list.get(position));
        final PresentListVo item = present_list.get(position);
        holder.tv_presentName.setText(item.getName());
        holder.tv_status.setText(item.getStatus());
        holder.tv_startTime.setText("起始时间："+item.getStart_time());
        holder.tv_endTime.setText("结束时间"+item.getEnd_time());
        // A tap selects the row; a scroll that starts on it doesn't.
        holder.rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every known key before marking this row keeps the selection single.
                for(String key:states.keySet()){
                    states.put(key,false);
                }
                // A row out of sight is bound again only when it shows, so its present is cleared here.
                for (PresentListVo present : present_list) {
                    present.setSelect("0");
                }
                states.put(String.valueOf(position),true);
                notifyDataSetChanged();
            }
        });
        // A missing key counts as unselected and is stored as false, so the next tap's reset
        // loop also covers this row.
        int select = 0;
        if (states.get(String.valueOf(position)) == null || states.get(String
                .valueOf(position)) == false) {
            Log.e("&&&&&&&", "false&&&&&&&");
            states.put(String.valueOf(position), false);
            select = 0;
        } else {
            Log.e("&&&&&&&", "true&&&&&&&");
            select = 1;

        }
        if(select==1){
            holder.tv_select.setVisibility(View.VISIBLE);
            item.setSelect("1");
        }else{
            holder.tv_select.setVisibility(View.GONE);
            item.setSelect("0");
        }
        // This runs on every bind, so after one notifyDataSetChanged the callback fires once per
        // rebound row, not once per change.
        setStatue.setStatueFun();
    }

    @Override
    public int getItemCount() {
        return present_list.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (PresentListVo) view.getTag());
        }
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, PresentListVo data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_presentName,tv_status,tv_startTime,tv_endTime,tv_select;
        private RelativeLayout rl_all;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_presentName = (TextView) itemView.findViewById(R.id.tv_presentName);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_startTime = (TextView) itemView.findViewById(R.id.tv_startTime);
            tv_endTime = (TextView) itemView.findViewById(R.id.tv_endTime);
            tv_select = (TextView) itemView.findViewById(R.id.tv_select);
            rl_all = (RelativeLayout) itemView.findViewById(R.id.rl_all);
        }
    }
}
