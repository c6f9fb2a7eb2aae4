/*
 * Shows lottery entries in one of three states, and setList chooses the state for the whole list
 * at once. Type 1 gives a sending row, type 2 a finished row, and any other value a
 * not-yet-started row. onCreateViewHolder turns that type into one of three holder classes, all of
 * which inflate the same layout. onBindViewHolder tells the holders apart with instanceof, fills
 * the same four views with state-specific text, and sends the button tap to the matching
 * LiveLotteryClick method with the row position. With no listener set, taps do nothing.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.live.LiveLotteryListBean;
import com.android.liqiang365seller.utils.TimeCountdown;

import java.util.List;

public class LiveAssistantLotteryRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 and no row is bound.
     */
    private List<LiveLotteryListBean.ListBean> list;
    private Context context;
    /**
     * Optional; each click handler checks it for null when the tap happens, so it can be set after
     * binding.
     */
    private LiveLotteryClick proClick;
    /**
     * A single type shared by every row; the default 0 produces NotYetHolder rows until setList
     * supplies another value.
     */
    private int itemType=0;

    public LiveAssistantLotteryRvAdap(List<LiveLotteryListBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setLiveProClick(LiveLotteryClick proClick) {
        this.proClick = proClick;
    }

    /**
     * Replaces the list and the row type together, then redraws everything; for example,
     * setList(entries, 2) turns every row into a finished row.
     */
    public void setList(List<LiveLotteryListBean.ListBean> list,int itemType) {
        this.itemType=itemType;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so one list never mixes states.
        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 1 and 2 are matched; 0 and any unknown value fall through to NotYetHolder.
        switch (viewType){
            case 1:
                return new SendingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_notyet, parent, false));
            case 2:
                return new FinishHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_notyet, parent, false));
            default:
                return new NotYetHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_notyet, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Marks this holder as not to be reused for other positions; the countdown callback
        // started below keeps writing into this holder's duration view.
        holder.setIsRecyclable(false);
        LiveLotteryListBean.ListBean bean = list.get(position);
        if (holder instanceof NotYetHolder) {
            NotYetHolder notYetHolder = (NotYetHolder) holder;
            notYetHolder.tvNotyetLotteryName.setText(bean.getName() != null ? bean.getName() : "");
            // A non-zero duration is divided by 60 and shown with the minutes suffix; a zero value
            // prints the zero-minute text directly.
            notYetHolder.tvNotyetLotteryDuration.setText(bean.getDuration() != 0 ? "活动时长："+bean.getDuration()/60+"分钟" : "活动时长：0分钟");
            notYetHolder.tvNotyetLotteryCount.setText(bean.getNumber() != null ? "名额："+bean.getNumber() : "名额：0");
            notYetHolder.btnNotyetLotterySending.setText("开始推送");
            notYetHolder.btnNotyetLotterySending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proClick != null) {
                        // Passes the position captured at bind time, not one looked up again at
                        // tap time.
                        proClick.startSend(position);
                    }
                }
            });
        } else if (holder instanceof SendingHolder) {
            SendingHolder sendingHolder = (SendingHolder) holder;
            sendingHolder.tvNotyetLotteryName.setText(bean.getName() != null ? bean.getName() : "");
            // Starts a TimeCountdown toward the entry's end time; each callback gives day, hour,
            // minute and second as strings.
            new TimeCountdown().getLivedown(bean.getEnd_time(), new TimeCountdown.ILiveCount() {
                @Override
                public void getCountDown(String day, String hour, String minute, String second) {
                    // Shows the ended text only when all four parts equal "0"; otherwise only
                    // minute and second are shown, joined by a colon, and day and hour are
                    // dropped.
                    if(day.equals("0")&&hour.equals("0")&&minute.equals("0")&&second.equals("0"))
                        ((SendingHolder) holder).tvNotyetLotteryDuration.setText("已结束");
                    else
                        ((SendingHolder) holder).tvNotyetLotteryDuration.setText(minute + ":" + second );
                }
            });

            sendingHolder.tvNotyetLotteryCount.setText(bean.getNumber() != null ? "名额："+bean.getNumber() : "名额：0");
            sendingHolder.btnNotyetLotterySending.setText("推送中");
            sendingHolder.btnNotyetLotterySending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proClick != null) {
                        proClick.finishSend(position);
                    }
                }
            });
        } else if (holder instanceof FinishHolder) {
            FinishHolder finishHolder = (FinishHolder) holder;
            finishHolder.tvNotyetLotteryName.setText(bean.getName() != null ? bean.getName() : "");
            // A missing start or end time is shown as "0" so that the range text is always built.
            String s1=bean.getStart_time()!=null?bean.getStart_time():"0";
            String s2=bean.getEnd_time()!=null?bean.getEnd_time():"0";
            // Both times are shown exactly as the bean holds them, joined by a dash.
            finishHolder.tvNotyetLotteryDuration.setText("活动时间："+s1+"-"+s2);
            finishHolder.tvNotyetLotteryCount.setText(bean.getNumber() != null ? "名额："+bean.getNumber() : "名额：0");
            finishHolder.btnNotyetLotterySending.setText("中奖明细");
            finishHolder.btnNotyetLotterySending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proClick != null) {
                        proClick.goWinningDetail(position);
                    }
                }
            });
        }
    }

    /**
     * The three holder classes declare the same fields; only the class matters, because
     * onBindViewHolder picks the state branch with instanceof.
     */
    class NotYetHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notyet_lottery_name)
        TextView tvNotyetLotteryName;
        @BindView(R.id.tv_notyet_lottery_duration)
        TextView tvNotyetLotteryDuration;
        @BindView(R.id.tv_notyet_lottery_count)
        TextView tvNotyetLotteryCount;
        @BindView(R.id.btn_notyet_lottery_sending)
        TextView btnNotyetLotterySending;

        NotYetHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching _ViewBinding class; this must run
            // before onBindViewHolder touches any view.
            ButterKnife.bind(this,view);
        }
    }

    class SendingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notyet_lottery_name)
        TextView tvNotyetLotteryName;
        @BindView(R.id.tv_notyet_lottery_duration)
        TextView tvNotyetLotteryDuration;
        @BindView(R.id.tv_notyet_lottery_count)
        TextView tvNotyetLotteryCount;
        @BindView(R.id.btn_notyet_lottery_sending)
        TextView btnNotyetLotterySending;

        SendingHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    class FinishHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notyet_lottery_name)
        TextView tvNotyetLotteryName;
        @BindView(R.id.tv_notyet_lottery_duration)
        TextView tvNotyetLotteryDuration;
        @BindView(R.id.tv_notyet_lottery_count)
        TextView tvNotyetLotteryCount;
        @BindView(R.id.btn_notyet_lottery_sending)
        TextView btnNotyetLotterySending;

        FinishHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Each method gets the adapter position that was current when the row was bound.
     */
    public interface LiveLotteryClick {
        void startSend(int position);//开始推送

        void finishSend(int position);//结束推送

        void goWinningDetail(int position);//中奖明细
    }

}
