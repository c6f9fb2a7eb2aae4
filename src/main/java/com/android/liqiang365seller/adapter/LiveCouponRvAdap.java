/*
 * Shows a list of LiveCoupon entries in a RecyclerView using one of two row layouts, and passes
 * button taps to a LiveCouponClick listener. The layout comes from the viewTypee field, which
 * setList sets. It does not come from a per-item view type, so all rows share one layout at a
 * time: 3 picks the time-limit row and any other value picks the subscribe row. onBindViewHolder
 * fills a row from the coupon at that position and wires its buttons. Each click handler reads
 * couponClick when the tap happens, so the listener can be set after rows are bound.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.live.LiveCoupon;

import java.util.List;

public class LiveCouponRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "LiveCouponRvAdap";

    private List<LiveCoupon> list;
    private Context context;
    /**
     * Chooses the row layout for the whole list. It starts at 1, which gives the subscribe row.
     */
    private int viewTypee = 1;

    public LiveCouponRvAdap(List<LiveCoupon> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * The listener may stay null. Every click handler checks for null and does nothing in that
     * case.
     */
    public void setLiveProClick(LiveCouponClick couponClick) {
        this.couponClick = couponClick;
    }

    private LiveCouponClick couponClick;

    /**
     * Each callback gets the position that was captured when the row was bound.
     */
    public interface LiveCouponClick {
        void useCoupon(int position);

        void diliverCoupon(int position);

        void modifyCoupon(int position);

        void finishCoupon(int position);

    }

    /**
     * Replaces the data and the layout mode together, then redraws every row. Passing 3 switches
     * to time-limit rows, and any other value switches to subscribe rows.
     */
    public void setList(List<LiveCoupon> list, int viewType) {
        this.list = list;
        this.viewTypee = viewType;
        notifyDataSetChanged();
    }

    public int getViewType() {
        return viewTypee;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is not consulted. getItemViewType is not overridden, so that
        // argument would be 0 for every item anyway.
        if (viewTypee == 3) {
            return new CouponTimeLimiteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_coupon_time_limite, parent, false));
        } else {
            return new CouponSubscribeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_coupon_subscribe, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setList(null, n) shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder2, int position) {
        // Marking the holder non-recyclable stops RecyclerView from reusing this row's views for
        // another position.
        holder2.setIsRecyclable(false);
        LiveCoupon coupon = list.get(position);
        if (holder2 instanceof CouponSubscribeHolder) {
            CouponSubscribeHolder holder = (CouponSubscribeHolder) holder2;
            // Face money is shown as text after the yuan sign. A null value shows ￥0.00.
            holder.tvCouponSubscribeFaceMoney.setText("￥" + (coupon.getFace_money() == null ? "0.00" : coupon.getFace_money()));
            // A limit of 0 shows 无门槛. Any other value v shows 满v元; for example, 100 gives 满100元.
            holder.tvCouponSubscribeLimit.setText(coupon.getLimit_money() == 0 ? "无门槛" : ("满" + coupon.getLimit_money() + "元"));
            // is_all_product equal to 1 gives 限商品. Any other value gives 不限商品.
            holder.tvCouponSubscribeType.setText(coupon.getIs_all_product() == 1 ? "限商品" : "不限商品");
            holder.tvCouponSubscribeFaceName.setText(coupon.getName() == null ? "" : coupon.getName());
            // The count reads number/total, for example 5/100. Only a null total falls back to
            // 0/0.
            holder.tvCouponSubscribeCount.setText(coupon.getTotal_amount() == null ? "0/0" : (coupon.getNumber() + "/" + coupon.getTotal_amount()));
            holder.tvCouponSubscribeDate.setText(coupon.getEffectivedec() == null ? "" : coupon.getEffectivedec());

            // A cfrom of exactly "0" picks 店铺创建 with the first tag background. A null value or any
            // other string picks 主播创建 with the second.
            if (coupon.getCfrom() != null && coupon.getCfrom().equals("0")) {
                holder.tvCouponSubscribeTag.setText("店铺创建");
                holder.tvCouponSubscribeTag.setBackground(context.getDrawable(R.drawable.bg_live_coupon_tag1));
            } else {
                holder.tvCouponSubscribeTag.setText("主播创建");
                holder.tvCouponSubscribeTag.setBackground(context.getDrawable(R.drawable.bg_live_coupon_tag2));
            }

            // is_grounding 0 shows 启用 and 1 shows 启用中. Any other value shows 已结束.
            if (coupon.getIs_grounding() == 0) {
                holder.btnCouponSubscribeDeliver.setText("启用");
                holder.btnCouponSubscribeDeliver.setBackground(context.getDrawable(R.drawable.bg_live_coupon_tag3));
            } else if (coupon.getIs_grounding() == 1) {
                holder.btnCouponSubscribeDeliver.setText("启用中");
                holder.btnCouponSubscribeDeliver.setBackground(context.getDrawable(R.drawable.bg_live_coupon_tag4));
            } else {
                holder.btnCouponSubscribeDeliver.setText("已结束");
                holder.btnCouponSubscribeDeliver.setBackground(context.getDrawable(R.drawable.bg_live_coupon_tag5));
            }

            // The click listener captures this bind's coupon object and position.
            holder.btnCouponSubscribeDeliver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponClick != null) {
                        // A tap is ignored only when is_grounding is 2. Any other value calls
                        // useCoupon with the bound position.
                        if (coupon.getIs_grounding() != 2) {
                            couponClick.useCoupon(position);
                        }
                    }
                }
            });
        } else if (holder2 instanceof CouponTimeLimiteHolder) {
            CouponTimeLimiteHolder holder = (CouponTimeLimiteHolder) holder2;
            holder.tvCouponTimelimiteFaceMoney.setText("￥" + (coupon.getFace_money() == null ? "0.00" : coupon.getFace_money()));
            holder.tvCouponTimelimiteLimit.setText(coupon.getLimit_money() == 0 ? "无门槛" : ("满" + coupon.getLimit_money() + "元"));
            holder.tvCouponTimelimiteType.setText(coupon.getIs_all_product() == 1 ? "限商品" : "不限商品");
            holder.tvCouponTimelimiteName.setText(coupon.getName() == null ? "" : coupon.getName());
            holder.tvCouponTimelimiteCount.setText(coupon.getTotal_amount() == null ? "0/0" : (coupon.getNumber() + "/" + coupon.getTotal_amount()));
            holder.tvCouponTimelimiteDate.setText(coupon.getEffectivedec() == null ? "" : coupon.getEffectivedec());

            // The same cfrom rule as the subscribe row picks the tag, and it also toggles the
            // modify button.
            if (coupon.getCfrom() != null && coupon.getCfrom().equals("0")) {
                holder.tvCouponTimelimiteTag.setText("店铺创建");
                holder.tvCouponTimelimiteTag.setBackground(context.getDrawable(R.drawable.bg_live_coupon_tag1));
                holder.btnCouponTimelimiteModify.setVisibility(View.GONE);
            } else {
                holder.tvCouponTimelimiteTag.setText("主播创建");
                holder.tvCouponTimelimiteTag.setBackground(context.getDrawable(R.drawable.bg_live_coupon_tag2));
                holder.btnCouponTimelimiteModify.setVisibility(View.VISIBLE);
            }
            // is_mdfy equal to 1 shows the modify button, and any other value hides it. This is
            // the visibility the row keeps.
            holder.btnCouponTimelimiteModify.setVisibility(coupon.getIs_mdfy() == 1 ? View.VISIBLE : View.GONE);

            // grant_status 0 shows 发券 and 1 shows 发放中. Any other value shows 已结束 with the same
            // background as the subscribe row's ended state.
            if (coupon.getGrant_status() == 0) {
                holder.btnCouponTimelimiteDeliver.setText("发券");
                holder.btnCouponTimelimiteDeliver.setBackground(context.getDrawable(R.drawable.bg_live_coupon_tag3));
            } else if (coupon.getGrant_status() == 1) {
                holder.btnCouponTimelimiteDeliver.setText("发放中");
                holder.btnCouponTimelimiteDeliver.setBackground(context.getDrawable(R.drawable.bg_live_coupon_tag6));
            } else {
                holder.btnCouponTimelimiteDeliver.setText("已结束");
                holder.btnCouponTimelimiteDeliver.setBackground(context.getDrawable(R.drawable.bg_live_coupon_tag5));
            }

            holder.btnCouponTimelimiteModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponClick != null) {
                        // Modify taps are reported with no status check. They can only happen
                        // while is_mdfy made the button visible.
                        couponClick.modifyCoupon(position);
                    }
                }
            });

            holder.btnCouponTimelimiteDeliver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is read from the captured coupon when the tap happens. A value of
                    // 0 calls diliverCoupon, 1 calls finishCoupon, and any other value does
                    // nothing.
                    if (coupon.getGrant_status() == 0) {
                        if (couponClick != null) {
                            couponClick.diliverCoupon(position);
                        }
                    } else if (coupon.getGrant_status() == 1) {
                        if (couponClick != null) {
                            couponClick.finishCoupon(position);
                        }
                    }

                }
            });
        }
    }

    class CouponSubscribeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_subscribe_face_money)
        TextView tvCouponSubscribeFaceMoney;
        @BindView(R.id.tv_coupon_subscribe_limit)
        TextView tvCouponSubscribeLimit;
        @BindView(R.id.tv_coupon_subscribe_type)
        TextView tvCouponSubscribeType;
        @BindView(R.id.tv_coupon_subscribe_face_name)
        TextView tvCouponSubscribeFaceName;
        @BindView(R.id.tv_coupon_subscribe_count)
        TextView tvCouponSubscribeCount;
        @BindView(R.id.tv_coupon_subscribe_date)
        TextView tvCouponSubscribeDate;
        @BindView(R.id.tv_coupon_subscribe_tag)
        TextView tvCouponSubscribeTag;
        @BindView(R.id.btn_coupon_subscribe_deliver)
        TextView btnCouponSubscribeDeliver;

        CouponSubscribeHolder(@NonNull View itemView) {
            super(itemView);
            // The Unbinder returned by bind is not kept, so these fields stay set for as long as
            // the holder exists.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views of a time-limit row, including the modify and deliver buttons that
     * onBindViewHolder wires to the listener.
     */
    class CouponTimeLimiteHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_timelimite_face_money)
        TextView tvCouponTimelimiteFaceMoney;
        @BindView(R.id.tv_coupon_timelimite_limit)
        TextView tvCouponTimelimiteLimit;
        @BindView(R.id.tv_coupon_timelimite_type)
        TextView tvCouponTimelimiteType;
        @BindView(R.id.tv_coupon_timelimite_name)
        TextView tvCouponTimelimiteName;
        @BindView(R.id.tv_coupon_timelimite_count)
        TextView tvCouponTimelimiteCount;
        @BindView(R.id.tv_coupon_timelimite_date)
        TextView tvCouponTimelimiteDate;
        @BindView(R.id.tv_coupon_timelimite_tag)
        TextView tvCouponTimelimiteTag;
        @BindView(R.id.btn_coupon_timelimite_modify)
        TextView btnCouponTimelimiteModify;
        @BindView(R.id.btn_coupon_timelimite_deliver)
        TextView btnCouponTimelimiteDeliver;

        CouponTimeLimiteHolder(@NonNull View itemView) {
            super(itemView);
            // Every @BindView id must exist in item_live_coupon_time_limite, or bind throws while
            // the holder is being created.
            ButterKnife.bind(this, itemView);
        }
    }

}
