/*
 * Renders coupons with name, person and use counts, issued number, spending threshold and face
 * value. A tap on a row's container rewrites the selection and rebinds every visible row. Each
 * bind copies its row's state into the coupon and calls SetStatue, so the host can read the choice
 * from coupon_list itself. Taps on the row view reach an optional listener with the tagged coupon
 * and leave the selection as it is.
 */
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
import com.android.liqiang365seller.entity.rewardselectcoupon.CouponListVo;

import java.util.HashMap;
import java.util.List;

/**
 * Single-choice coupon list. The choice is kept in states and copied into each CouponListVo's
 * select field ("1" or "0") on bind; a tap first clears every coupon's.
 */
public class RewardSelectCouponAdapter extends RecyclerView.Adapter<RewardSelectCouponAdapter.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    private List<CouponListVo> coupon_list;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private SetStatue setStatue;

    /**
     * Keys are positions as strings, such as "0" or "3", not coupon ids, so an entry follows a
     * position rather than a coupon.
     */
    HashMap<String , Boolean> states = new HashMap<String, Boolean>();

    public RewardSelectCouponAdapter(Context context, List<CouponListVo> coupon_list, SetStatue setStatue) {
        this.context = context;
        this.coupon_list = coupon_list;
        this.setStatue = setStatue;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_selectcoupon, parent, false);
        ViewHolder vh = new ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(coupon_list.get(position));
        final CouponListVo couponListVo = coupon_list.get(position);
        holder.tv_selectCouponName.setText(couponListVo.getName());
        // For example, person_num 5 and have_count 2 show as "5人/2次".
        holder.tv_numAndCount.setText(couponListVo.getPerson_num()+"人/"+couponListVo.getHave_count()+"次");
        holder.tv_usedNumber.setText(couponListVo.getUsed_number()+"张");
        holder.tv_limitMoney.setText("满"+couponListVo.getLimit_money()+"可用");
        holder.tv_faceMoney.setText(couponListVo.getFace_money()+"元");
        // A tap selects the row; a scroll that starts on it doesn't.
        holder.rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重置，确保最多只有一项被选中
                for (String key : states.keySet()) {
                    // Only keys already in the map are reset, which works because each bind stores
                    // an entry for its row.
                    states.put(key, false);

                }
                // A row out of sight is bound again only when it shows, so its coupon is cleared here.
                for (CouponListVo coupon : coupon_list) {
                    coupon.setSelect("0");
                }
                // Example: with "0" true, tapping row 2 sets every key to false and every coupon
                // to "0", then sets "2" to true, so the rebind marks row 2 only. The position is
                // the one captured when this row was bound.
                states.put(String.valueOf(position), true);
                // A full rebind is needed because the old selection may sit in any visible row.
                RewardSelectCouponAdapter.this.notifyDataSetChanged();
            }
        });

        // selectTrue is 1 only for a row whose entry is true. The null check comes first because
        // comparing a missing Boolean with false would unbox null and throw.
        int selectTrue = 0;
        // A row with no entry is stored as false, so the reset loop covers it on the next tap.
        if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
            Log.e("&&&&&&&", "false&&&&&&&");
            states.put(String.valueOf(position), false);
            selectTrue = 0;
        } else {
            Log.e("&&&&&&&", "true&&&&&&&");
            selectTrue = 1;
        }

        if (selectTrue == 1) {
            holder.tv_select.setVisibility(View.VISIBLE);
            // The select field mirrors the map on every bind, so a coupon holds "1" only while its
            // row's entry is true.
            couponListVo.setSelect("1");
        }
        else {
            holder.tv_select.setVisibility(View.GONE);
            couponListVo.setSelect("0");
        }
        // Runs on every bind, not only after taps, so after notifyDataSetChanged the host is
        // called once for each row bound.
        setStatue.setStatueFun();
    }


    @Override
    public int getItemCount() {
        return coupon_list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_selectCouponName;
        private TextView tv_usedNumber;
        private TextView tv_numAndCount;
        private TextView tv_limitMoney;
        private TextView tv_faceMoney;
        private TextView tv_select;
        private RelativeLayout rl_all;

        public ViewHolder(View view) {
            super(view);
            tv_selectCouponName = (TextView)view.findViewById(R.id.tv_selectCouponName);
            tv_usedNumber = (TextView)view.findViewById(R.id.tv_usedNumber);
            tv_numAndCount = (TextView)view.findViewById(R.id.tv_numAndCount);
            tv_limitMoney = (TextView)view.findViewById(R.id.tv_limitMoney);
            tv_faceMoney = (TextView)view.findViewById(R.id.tv_faceMoney);
            tv_select = (TextView)view.findViewById(R.id.tv_select);
            rl_all = (RelativeLayout)view.findViewById(R.id.rl_all);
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
        // This path only passes the tagged coupon to the listener; the selection changes only
        // through the rl_all listener.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (CouponListVo) v.getTag());
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CouponListVo data);
    }


    public interface SetStatue {
        void setStatueFun();
    }
}
