/*
 * Shows the prize-draw records of a live session as a list of cards, one per ListBean, each
 * inflated from item_lottery_detail. onBindViewHolder writes the shared title and each record's
 * fields into the holder. It hides any line whose value is null or empty, and styles the status
 * view by the record's prizestatus. Tapping the status of an active record passes that record to
 * the OnBtClickListener given to the constructor. Tapping copy hands the tracking number to
 * CopyButtonLibrary. setList swaps the whole list and redraws it; setTitle only stores the title
 * for later binds.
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
import com.android.liqiang365seller.entity.live.LiveLotteryDetailListBean;
import com.android.liqiang365seller.utils.CopyButtonLibrary;

import java.util.List;

public class LiveLotteryDetailRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; null is allowed and counts as zero rows.
     */
    private List<LiveLotteryDetailListBean.ListBean> list;
    private Context context;
    /**
     * One title shown on every row; it is not stored per record.
     */
    private String mTitle;
    /**
     * Receives the record whose status button is tapped; it may be null, in which case those taps
     * do nothing.
     */
    private OnBtClickListener onBtClickListener;

    public LiveLotteryDetailRvAdap(List<LiveLotteryDetailListBean.ListBean> list, Context context, OnBtClickListener onBtClickListener) {
        this.list = list;
        this.context = context;
        this.onBtClickListener = onBtClickListener;
    }

    public void setList(List<LiveLotteryDetailListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LiveLotteryDetailRvAdap.LotteryDetailHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lottery_detail, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // All binding runs inside a catch-all, so an exception from any getter stops the rest of
        // this row's binding without reaching RecyclerView; views set before the throw keep their
        // values.
        try {
            if (viewHolder instanceof LiveLotteryDetailRvAdap.LotteryDetailHolder) {
                final LotteryDetailHolder holder = (LotteryDetailHolder) viewHolder;
                final LiveLotteryDetailListBean.ListBean pro = list.get(i);
                // setTitle does not call notify, so a title set after rows are bound appears only
                // when each row is rebound.
                holder.tv_live_title.setText("" + mTitle);
                holder.tv_activity_name.setText("" + pro.getName());
                holder.tv_date.setText(context.getString(R.string.msg_zjsj) + ": " + pro.getAdd_time_str());
                holder.tv_user_key.setText(context.getString(R.string.msg_djm) + ": " + pro.getCode());
                holder.tv_gift.setText(context.getString(R.string.gift) + ": " + pro.getDraw_name());
                // The tv_ps note is shown only when the record has no address; the inactive branch
                // below hides it again, so it appears only for records whose prizestatus is "1".
                if (pro.getAddress() == null || pro.getAddress().isEmpty()) {
                    holder.tv_ps.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_ps.setVisibility(View.GONE);
                }
                // On every bind, each optional line below is either filled and made visible or
                // hidden, because a recycled holder still carries the previous record's
                // visibility.
                if (pro.getLxname() != null && !pro.getLxname().isEmpty()) {
                    holder.tv_user_name.setText(context.getString(R.string.msg_shname) + ": " + pro.getLxname());
                    holder.tv_user_name.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_user_name.setVisibility(View.GONE);
                }

                if (pro.getPhone() != null && !pro.getPhone().isEmpty()) {
                    holder.tv_user_phone.setVisibility(View.VISIBLE);
                    holder.tv_user_phone.setText(context.getString(R.string.msg_shphone) + ": " + pro.getPhone());
                } else {
                    holder.tv_user_phone.setVisibility(View.GONE);
                }

                if (pro.getAddress() != null && !pro.getAddress().isEmpty()) {
                    holder.tv_user_address.setVisibility(View.VISIBLE);
                    holder.tv_user_address.setText(context.getString(R.string.msg_address) + ": " + pro.getAddress());
                } else {
                    holder.tv_user_address.setVisibility(View.GONE);
                }
                if (pro.getPostal_code() != null && !pro.getPostal_code().isEmpty()) {
                    holder.tv_user_code.setVisibility(View.VISIBLE);
                    holder.tv_user_code.setText(context.getString(R.string.msg_address_code) + ": " + pro.getPostal_code());
                } else {
                    holder.tv_user_code.setVisibility(View.GONE);
                }

                // Hidden unless this item has a tracking number, so recycled views don't keep the previous one
                holder.tv_user_wuliu_code.setVisibility(View.GONE);
                holder.tv_copy.setVisibility(View.GONE);
                List<LiveLotteryDetailListBean.ListBean.ExpressInfoBean> express_info = pro.getExpress_info();
                if (express_info != null && express_info.size() > 0) {
                    // Only the first express entry is used; any further entries are ignored.
                    final LiveLotteryDetailListBean.ListBean.ExpressInfoBean expressInfoBean = express_info.get(0);
                    if (expressInfoBean.getExp_no() != null && !expressInfoBean.getExp_no().isEmpty()) {
                        holder.tv_user_wuliu_code.setVisibility(View.VISIBLE);
                        holder.tv_copy.setVisibility(View.VISIBLE);
                        holder.tv_user_wuliu_code.setText(context.getString(R.string.msg_wuliu_code) + ": " + expressInfoBean.getExp_no());
                        // The listener captures this record's tracking number, and rebinding the
                        // holder replaces it; the copy view stays hidden when there is no number.
                        holder.tv_copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new CopyButtonLibrary(context, "" + expressInfoBean.getExp_no()).init();

                            }
                        });
                    }
                }

                // Active records ("1") get the highlighted style and a clickable status whose text
                // comes from status "0" or "1"; any other prizestatus gets the grey expired style
                // with no click handler.
                if (pro.getPrizestatus().equals("1")) {
                    holder.tv_status.setBackgroundResource(R.drawable.search_bg);
                    holder.tv_status.setTextColor(context.getColor(R.color.main_color));
                    switch (pro.getStatus()) {
                        case "0":
                            holder.tv_status.setText(R.string.msg_daifahuo);
                            break;
                        case "1":
                            holder.tv_status.setText(R.string.msg_alrefashuo);
                            break;
                    }
                    // Because pro is final, the listener sends the record bound at this moment,
                    // not whatever row the holder shows at click time.
                    holder.tv_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onBtClickListener != null) {
                                onBtClickListener.onClick(pro);
                            }
                        }
                    });
                } else {
                    holder.tv_status.setBackgroundResource(R.drawable.search_bg_g);
                    holder.tv_status.setTextColor(context.getColor(R.color.main_textColor));
                    holder.tv_status.setText(R.string.msg_shixiao);
                    // Removing the listener keeps a recycled view from reporting an earlier active
                    // record.
                    holder.tv_status.setOnClickListener(null);
                    holder.tv_ps.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }

    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Callback for taps on the status of an active record; it receives the record itself rather
     * than its position.
     */
    public interface OnBtClickListener {
        void onClick(LiveLotteryDetailListBean.ListBean pro);
    }

    /**
     * ButterKnife binds the views in the constructor, through the generated binding that looks up
     * each id, so every field is set before onBindViewHolder runs.
     */
    class LotteryDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_live_title)
        TextView tv_live_title;
        @BindView(R.id.tv_activity_name)
        TextView tv_activity_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_user_key)
        TextView tv_user_key;
        @BindView(R.id.tv_gift)
        TextView tv_gift;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_user_phone)
        TextView tv_user_phone;
        @BindView(R.id.tv_user_address)
        TextView tv_user_address;
        @BindView(R.id.tv_user_code)
        TextView tv_user_code;
        @BindView(R.id.tv_user_wuliu_code)
        TextView tv_user_wuliu_code;
        @BindView(R.id.tv_copy)
        TextView tv_copy;
        @BindView(R.id.tv_ps)
        TextView tv_ps;
        @BindView(R.id.tv_status)
        TextView tv_status;

        LotteryDetailHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
