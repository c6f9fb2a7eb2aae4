/*
 * Shows a list of LiveDetailBean rows in one of three layouts chosen by the status given to the
 * constructor: getItemViewType returns that status for every position, and onCreateViewHolder maps
 * 1 to a countdown row, 2 to a history row and any other value to an assistant row with a
 * five-column menu grid. The menu entries are built once in the constructor from
 * Constant.user_type and shared by every assistant row. Row, button and menu taps are forwarded to
 * the ILiveListClick listener with the position captured when the row was bound, which is why list
 * changes trigger a full refresh.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.entity.live.LiveAssistantMenu;
import com.android.liqiang365seller.entity.live.LiveDetailBean;
import com.android.liqiang365seller.utils.CenterCropRoundCornerTransform;
import com.android.liqiang365seller.utils.TimeCountdown;
import com.android.liqiang365seller.utils.circular.CircularImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class LiveListRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LiveDetailBean> list;
    private List<LiveAssistantMenu> menuList;
    private GridLayoutManager gridLayoutManager;

    //1主播直播预告 2历史直播 其他助理直播预告
    private int status;

    /**
     * May stay null; every click handler checks it and then does nothing.
     */
    private ILiveListClick iLiveListClick;

    /**
     * Can be set after rows are bound, because the click handlers read this field when the tap
     * happens, not when they are created.
     */
    public void setiLiveListClick(ILiveListClick iLiveListClick) {
        this.iLiveListClick = iLiveListClick;
    }

    /**
     * context must be set before initMenu, which reads a string resource from it.
     */
    public LiveListRvAdap(List<LiveDetailBean> list, Context context, int status) {
        // The caller's list is kept by reference, so remove() also shortens the caller's list.
        this.list = list;
        this.context = context;
        this.status = status;
        initMenu();
        gridLayoutManager = new GridLayoutManager(context, 5);
    }

    /**
     * Menu entries take a drawable, a label and a number that comes back through the menu
     * adapter's callback; both branches add seven entries, but the user_type "2" branch includes
     * number 8 and omits number 5. Entries are appended to any existing list, so a second call
     * would duplicate them.
     */
    private void initMenu(){
        if (menuList == null) {
            menuList = new ArrayList<>();
        }
         // A null user_type falls to the else branch rather than throwing.
         if(Constant.user_type!=null&&Constant.user_type.equals("2")){
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_pro_manager, "商品管理", 1));
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_beauty, "美颜", 8));
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_coupon_unable, "优惠券", 2));
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_draw_unable, context.getString(R.string.msg_plcj), 3));
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_notice, "通知", 7));
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_pendant, "直播挂件", 6));
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_data, "实时数据", 4));
         }else {
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_pro_manager, "商品管理", 1));
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_coupon_unable, "优惠券", 2));
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_draw_unable, context.getString(R.string.msg_plcj), 3));
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_data, "实时数据", 4));
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_into_room, "进入直播间", 5));
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_pendant, "直播挂件", 6));
             menuList.add(new LiveAssistantMenu(R.drawable.assistant_notice, "通知", 7));
         }

    }
    @Override
    public int getItemViewType(int position) {
        return status;
    }

    /**
     * Replacing the reference and redrawing everything is enough; passing null shows an empty list
     * because getItemCount treats null as zero.
     */
    public void setList(List<LiveDetailBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. The full refresh rebinds
     * every row, which also replaces the click handlers whose captured positions would otherwise
     * point one past the removed item.
     */
    public void remove(int postion) {
        list.remove(postion);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
            default:
                holder=new AssistantHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_list_assistant, parent, false));
                break;
            case 1:
                holder = new AnchorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_list_anchor, parent, false));
                break;
            case 2:
                holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_list, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The same bean feeds whichever holder branch matches below; holders of other classes are
        // left untouched.
        final LiveDetailBean bean = list.get(position);
        if (holder instanceof ViewHolder) {
            //历史列表  //主播直播 2
            Glide.with(context).load(bean
                    .getCover_img())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new CenterCropRoundCornerTransform(context, 8))
                    .into(((ViewHolder) holder).ivLiveBg);
            Glide.with(context).load(bean.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(((ViewHolder) holder).ivAnchorIcon);
            //0直播未开始 1直播中 其他已结束
            ((ViewHolder) holder).tvStatus.setText(bean.getStatus()==0?"未开始":bean.getStatus()==1?"直播中":"已结束");
            ((ViewHolder) holder).tvStatus.setBackgroundResource(bean.getStatus()==0?R.drawable.circle_bg_live_tag:bean.getStatus()==1?R.drawable.circle_bg_live_tag19:R.drawable.circle_bg_live_tag2);
            ((ViewHolder) holder).btnLiveList.setText("查看数据");
            ((ViewHolder) holder).tvLiveTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
            ((ViewHolder) holder).tvAnchorName.setText(bean.getNickname() != null ? bean.getNickname() : "");
            ((ViewHolder) holder).tvLiveTime.setText(bean.getStart_time() != null ? "开播时间:" + bean.getStart_time() : "");
            //查看数据 直播历史 2
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iLiveListClick != null) {
                        Log.e("直播历史", "onClick: 点击"+position );
                        iLiveListClick.clickHistory(position);
                    }
                }
            });
        } else if (holder instanceof AssistantHolder) {
            Glide.with(context).load(bean
                    .getCover_img())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new CenterCropRoundCornerTransform(context, 8))
                    .into(((AssistantHolder) holder).ivAssistantLiveBg);
            Glide.with(context).load(bean.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(((AssistantHolder) holder).ivAssistantAnchorIcon);
            //0直播未开始 1直播中 其他已结束
            ((AssistantHolder) holder).tvAssistantStatus.setText(bean.getStatus()==0?"未开始":bean.getStatus()==1?"直播中":"已结束");
            ((AssistantHolder) holder).tvAssistantStatus.setBackgroundResource(bean.getStatus()==0?R.drawable.circle_bg_live_tag:bean.getStatus()==1?R.drawable.circle_bg_live_tag19:R.drawable.circle_bg_live_tag2);
            ((AssistantHolder) holder).tvAssistantLiveTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
            ((AssistantHolder) holder).tvAssistantAnchorName.setText(bean.getNickname() != null ? bean.getNickname() : "");
            ((AssistantHolder) holder).tvAssistantLiveTime.setText(bean.getStart_time() != null ? "开播时间:" + bean.getStart_time() : "");
            ((AssistantHolder) holder).rvAssistantMenu.setLayoutManager(new GridLayoutManager(context, 5));
            LiveAssistantMenuRvAdap assistantMenuRvAdap = new LiveAssistantMenuRvAdap(menuList);
            ((AssistantHolder) holder).rvAssistantMenu.setAdapter(assistantMenuRvAdap);
            // Constant-first equals keeps a null user_type from throwing.
            if("2".equals(Constant.user_type)){
                //权限 主播显示助理名称
                List<LiveDetailBean.AssistantBean> assistant = bean.getAssistant();
                // Only the first assistant's nickname is shown, and the label is hidden when the
                // list is null or empty.
                if(assistant!=null&&assistant.size()>0){
                    ((AssistantHolder) holder).tv_assistant_name.setVisibility(View.VISIBLE);
                    ((AssistantHolder) holder).tv_assistant_name.setText("助理: "+assistant.get(0).getNickname());
                }else{
                    ((AssistantHolder) holder).tv_assistant_name.setVisibility(View.GONE);
                }
                ((AssistantHolder) holder).tv_golive.setVisibility(View.VISIBLE);
                ((AssistantHolder) holder).tv_golive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iLiveListClick != null) {
                            iLiveListClick.clickAnchor(position);
                        }
                    }
                });
            }else{
                ((AssistantHolder) holder).tv_assistant_name.setVisibility(View.GONE);
            }
            // Menu taps report the row position together with the number the menu adapter passes
            // back from the tapped entry.
            assistantMenuRvAdap.setItemClick(new LiveAssistantMenuRvAdap.IMenuId() {
                @Override
                public void getMenuId(int menuId) {
                    if (iLiveListClick != null) {
                        Log.e("助理直播预告", "onClick: 点击" + position);
                        iLiveListClick.clickAssistant(position, menuId);
                    }
                }
            });
        } else if (holder instanceof AnchorHolder) {
            // The countdown callback below closes over this holder, so keeping the holder out of
            // reuse stops another row from being bound into a view that callback still writes to.
            holder.setIsRecyclable(false);
            //直播预告
            Glide.with(context).load(bean.getCover_img()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(((AnchorHolder) holder).ivAnchorLiveBg);
            ((AnchorHolder) holder).tvAnchorLiveTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
            // Fallback passed to the countdown when the bean has no start time.
            String dateOld = "1970-01-01 08:00:00";
            if (bean.getStart_time() != null) {
                // 不带秒的时间补全秒
                if(bean.getStart_time().length()<=16){
                    dateOld=bean.getStart_time()+":00";
                }else {
                    dateOld = bean.getStart_time();
                }
            }
            // Logs 0 when there is no start time.
            Log.e("开播时间长度", ">>>" + (bean.getStart_time() != null ? bean.getStart_time().length() : 0));
            TimeCountdown timeCountdown = new TimeCountdown();
            // The four parts are joined with colons, so "01", "02", "03", "04" show as
            // "01:02:03:04".
            timeCountdown.getLivedown(dateOld, new TimeCountdown.ILiveCount() {
                @Override
                public void getCountDown(String day, String hor, String min, String sec) {
                    ((AnchorHolder) holder).tvAnchorLiveCountdown.setText(day + ":" + hor + ":" + min + ":" + sec);
                }
            });
            ((AnchorHolder) holder).btnAnchorGoLiveroom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iLiveListClick != null) {
                        Log.e("主播直播预告", "onClick: 点击" + position);
                        iLiveListClick.clickAnchor(position);//进入直播间
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty so RecyclerView never calls onBindViewHolder against it.
        return list == null ? 0 : list.size();
    }

    /**
     * Static nested class, unlike the two holders below, which are inner classes and each keep a
     * reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_live_bg)
        ImageView ivLiveBg;
        @BindView(R.id.tv_live_title)
        TextView tvLiveTitle;
        @BindView(R.id.iv_anchor_icon)
        CircularImage ivAnchorIcon;
        @BindView(R.id.tv_anchor_name)
        TextView tvAnchorName;
        @BindView(R.id.tv_live_time)
        TextView tvLiveTime;
        @BindView(R.id.btn_live_list)
        TextView btnLiveList;

        ViewHolder(View view) {
            super(view);
            // Must run in the constructor: it fills every @BindView field and throws if the layout
            // lacks one of the ids.
            ButterKnife.bind(this, view);
        }
    }

    class AnchorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_anchor_live_bg)
        ImageView ivAnchorLiveBg;
        @BindView(R.id.tv_anchor_live_title)
        TextView tvAnchorLiveTitle;
        @BindView(R.id.tv_anchor_live_time)
        TextView tvAnchorLiveTime;
        @BindView(R.id.tv_anchor_live_countdown)
        TextView tvAnchorLiveCountdown;
        @BindView(R.id.btn_anchor_go_liveroom)
        TextView btnAnchorGoLiveroom;

        AnchorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class AssistantHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_assistant_live_bg)
        ImageView ivAssistantLiveBg;
        @BindView(R.id.tv_assistant_status)
        TextView tvAssistantStatus;
        @BindView(R.id.tv_assistant_live_title)
        TextView tvAssistantLiveTitle;
        @BindView(R.id.iv_assistant_anchor_icon)
        CircularImage ivAssistantAnchorIcon;
        @BindView(R.id.tv_assistant_anchor_name)
        TextView tvAssistantAnchorName;
        @BindView(R.id.tv_assistant_live_time)
        TextView tvAssistantLiveTime;
        @BindView(R.id.rv_assistant_menu)
        RecyclerView rvAssistantMenu;
        @BindView(R.id.tv_assistant_name)
        TextView tv_assistant_name;
        @BindView(R.id.tv_golive)
        TextView tv_golive;

        AssistantHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every position passed here is the adapter position captured when the row was last bound.
     */
    public interface ILiveListClick {
        public void clickHistory(int position);

        public void clickAnchor(int position);

        /**
         * id is the menu number reported by the assistant menu adapter for the tapped entry.
         */
        public void clickAssistant(int position, int id);
    }
}
