/*
 * Shows a list of ProLive products in a RecyclerView in one of three row styles, store, on-show
 * and sold-out, chosen for the whole list at once by itemType. setList stores a new list and
 * style, moves the first product flagged is_top "1" to the front, and redraws everything.
 * getItemViewType hands the same itemType to every row, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills that holder's views from the product. Each row's buttons call
 * back into the LiveAssistantClick listener with the row position, and clicks are ignored while no
 * listener is set.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.live.ProLive;
import com.android.liqiang365seller.utils.CenterCropRoundCornerTransform;
import com.android.liqiang365seller.utils.TextViewUtil;
import com.android.liqiang365seller.utils.UtilsMethod;
import com.bumptech.glide.Glide;

import java.util.List;

public class LiveAssistantProRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes passed to setList and returned by getItemViewType; onCreateViewHolder maps
     * itemShow and itemSoldOut to their layouts and treats any other value, including itemStore,
     * as the store layout.
     */
    public static final int itemStore = 0;
    public static final int itemShow = 1;
    public static final int itemSoldOut = 2;

    /**
     * Applies to every row; it starts as itemStore, so a list given only through the constructor
     * is drawn with store rows.
     */
    private int itemType = itemStore;

    /**
     * May be null, in which case getItemCount reports no rows and onBindViewHolder is never asked
     * for a position.
     */
    private List<ProLive> list;
    /**
     * Optional listener; every click handler checks it for null, so clicks before setLiveProClick
     * do nothing.
     */
    private LiveAssistantClick proClick;
    private Context context;

    private static final String TAG = "LiveAssistantProRvAdap";

    public LiveAssistantProRvAdap(List<ProLive> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Handlers read proClick when clicked rather than when bound, so rows that are already on
     * screen use the new listener without a rebind.
     */
    public void setLiveProClick(LiveAssistantClick proClick) {
        this.proClick = proClick;
    }

    /**
     * itemType is stored and notifyDataSetChanged runs on every call, which is needed because a
     * new itemType changes every row's view type. A non-empty list is reordered in place by goTop
     * and kept, so the caller's list object becomes the adapter's list, and later changes to it
     * show on the next refresh.
     */
    public void setList(List<ProLive> list, int itemType) {
        this.itemType = itemType;
        if (list != null && list.size() > 0) {
            this.list = goTop(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Moves the first product whose is_top equals "1" to index 0 and returns the same list. For
     * flags ["0","1","0","1"], the item at index 1 moves to the front and the rest keep their
     * order, giving original indexes 1,0,2,3; the later "1" stays where it is. With no match toTop
     * stays 0, so the first item is removed and reinserted and the order is unchanged. The list
     * must be non-empty, which setList checks.
     */
    private List<ProLive> goTop(List<ProLive> prolive) {
        int toTop = 0;
        for (int i = 0; i < prolive.size(); i++) {
            if (prolive.get(i).getIs_top().equals("1")) {
                toTop = i;
                break;
            }
        }
        ProLive tProlive = prolive.get(toTop);
        prolive.remove(toTop);
        prolive.add(0, tProlive);
        return prolive;
    }

    /**
     * Row callbacks, each given the position bound to the row. changePrice comes from the store
     * set-price and show change-price buttons. changeCanSale comes from the store set-quantity,
     * show change-can-sale and sold-out set-quantity buttons. show comes only from store rows, and
     * startIntro, goTop, goHide and startRecord come only from show rows.
     */
    public interface LiveAssistantClick {
        void changePrice(int position);

        void changeCanSale(int position);

        void startIntro(int position);

        void show(int position);

        void goTop(int position);

        void goHide(int position);

        void startRecord(int position);
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * 重写 onCreateViewHolder 布置样式
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder's constructor binds its views, so a layout missing any bound id fails here
        // rather than in onBindViewHolder.
        switch (viewType) {
            case itemShow:
                return new AssistantShowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assistant_pro_show, parent, false));
            case itemSoldOut:
                return new AssistantSoldOutHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assistant_pro_sold_out, parent, false));
        }
        return new AssistantStoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assistant_pro_store, parent, false));
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder class picks the branch, and it matches itemType because the holder was
        // created from it. Listeners are set again on each bind and capture this bind's position,
        // so a recycled holder never keeps an older row's handlers.
        ProLive proLive = list.get(position);
        if (holder instanceof AssistantStoreHolder) {
            AssistantStoreHolder vh = (AssistantStoreHolder) holder;
            vh.btnTvAssistantStoreSetQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proClick != null) {
                        proClick.changeCanSale(position);
                    }
                }
            });
            vh.btnTvAssistantStoreSetPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proClick != null) {
                        proClick.changePrice(position);
                    }
                }
            });
            vh.btnTvAssistantStoreShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proClick != null) {
                        proClick.show(position);
                    }
                }
            });
            (Glide.with(context).load(proLive.getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new CenterCropRoundCornerTransform(context, 8))
            ).into(vh.ivAssistantStoreProImg);

            vh.tv_assistant_store_pro_sort.setText(proLive.getSort());
            vh.tvAssistantStoreProName.setText(proLive.getName() != null ? proLive.getName() : "");
            vh.tvAssistantStoreProPrice.setText(proLive.getPrice() != null ? "￥" + proLive.getPrice() : "");
            // The old price is blank when missing or equal to the string "0.00"; otherwise it gets
            // a ￥ prefix, so "12.50" shows as ￥12.50.
            vh.tvAssistantStoreProPriceOld.setText(
                    proLive.getOriginal_price() != null && !proLive.getOriginal_price().equals("0.00") ? ("￥" + proLive.getOriginal_price()) : "");
            TextViewUtil.addLine(vh.tvAssistantStoreProPriceOld);
            vh.tvAssistantStoreProQuantity.setText("总库存：" + proLive.getQuantity());
            // The show button is enabled only while is_show is "0" and is then labelled 展示
            // ("show"); once shown it reads 已展示 ("shown") and cannot be clicked.
            vh.btnTvAssistantStoreShow.setEnabled(proLive.getIs_show().equals("0"));
            vh.btnTvAssistantStoreShow.setText(proLive.getIs_show().equals("0") ? "展示" : "已展示");
        } else if (holder instanceof AssistantShowHolder) {
            // This branch converts 8 dp to pixels with UtilsMethod.dip2px for the corner radius;
            // the placeholder and the error image are the same default drawable.
            Glide.with(context).load(proLive.getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new CenterCropRoundCornerTransform(context, UtilsMethod.dip2px(context, 8)))
                    .into(((AssistantShowHolder) holder).ivAssistantShowProImg);
            ((AssistantShowHolder) holder).tvAssistantShowProSort.setText(proLive.getSort());
            ((AssistantShowHolder) holder).tvAssistantShowProName.setText(proLive.getName() != null ? proLive.getName() : "");
            ((AssistantShowHolder) holder).tvAssistantShowProPrice.setText(proLive.getPrice() != null ? "￥" + proLive.getPrice() : "");
            ((AssistantShowHolder) holder).tvAssistantShowProPriceOld.setText(
                    proLive.getOriginal_price() != null && !proLive.getOriginal_price().equals("0.00") ? ("￥" + proLive.getOriginal_price()) : "");
            // On the lines below, a null quantity or sale quantity is shown as 0 after its label.
            TextViewUtil.addLine(((AssistantShowHolder) holder).tvAssistantShowProPriceOld);
            ((AssistantShowHolder) holder).tvAssistantShowProQuantity.setText(proLive.getQuantity() != null ? ("总库存：" + proLive.getQuantity()) : "总库存：0");
            ((AssistantShowHolder) holder).tvAssistantShowProCanSale.setText(proLive.getSaleqty() != null ? ("可售量：" + proLive.getSaleqty()) : "可售量：0");
            ((AssistantShowHolder) holder).btn_assistant_show_pro_top.setText(proLive.getIs_top().equals("1") ? "置顶中" : "置顶");
            //显示当前讲解
            ((AssistantShowHolder) holder).btnAssistantShowProStartIntro.setEnabled(true);
            ((AssistantShowHolder) holder).btnAssistantShowProStartIntro.setBackgroundDrawable(((AssistantShowHolder) holder).introDefaultBg);
            ((AssistantShowHolder) holder).btnAssistantShowProStartIntro.setTextColor(((AssistantShowHolder) holder).introDefaultColors);
            // The intro button was just reset to enabled, with the default background and colors
            // saved in the holder, because the -1 branch greys it out and a recycled holder would
            // keep that look. teach_status 1 shows the intro tag and offers 讲解结束 ("end intro"), -1
            // shows 已讲解 ("introduced") and disables the button, and any other value offers 开始讲解
            // ("start intro"). Next, price_status 1 puts 秒杀中 ("flash sale on") in the status
            // label; otherwise that label shows 置顶中 ("pinned") for a top item and is GONE for the
            // rest.
            if (proLive.getTeach_status() == 1) {
                ((AssistantShowHolder) holder).tvAssistantShowProIntroTag.setVisibility(View.VISIBLE);
                ((AssistantShowHolder) holder).btnAssistantShowProStartIntro.setText("讲解结束");
            } else if (proLive.getTeach_status() == -1) {
                ((AssistantShowHolder) holder).tvAssistantShowProIntroTag.setVisibility(View.INVISIBLE);
                ((AssistantShowHolder) holder).btnAssistantShowProStartIntro.setText("已讲解");
                ((AssistantShowHolder) holder).btnAssistantShowProStartIntro.setEnabled(false);
                ((AssistantShowHolder) holder).btnAssistantShowProStartIntro.setBackgroundResource(R.drawable.circle_bg_live_tag11);
                ((AssistantShowHolder) holder).btnAssistantShowProStartIntro.setTextColor(Color.parseColor("#474747"));
            } else {
                ((AssistantShowHolder) holder).tvAssistantShowProIntroTag.setVisibility(View.INVISIBLE);
                ((AssistantShowHolder) holder).btnAssistantShowProStartIntro.setText("开始讲解");
            }
            //显示当前秒杀
            if (proLive.getPrice_status() == 1) {
                ((AssistantShowHolder) holder).btnAssistantShowProChangePrice.setText("结束秒杀");
                ((AssistantShowHolder) holder).tvAssistantShowProStatus.setVisibility(View.VISIBLE);
                ((AssistantShowHolder) holder).tvAssistantShowProStatus.setText("秒杀中");
            } else {
                ((AssistantShowHolder) holder).btnAssistantShowProChangePrice.setText("开始秒杀");
                ((AssistantShowHolder) holder).tvAssistantShowProStatus.setVisibility(proLive.getIs_top().equals("1") ? View.VISIBLE : View.GONE);
                ((AssistantShowHolder) holder).tvAssistantShowProStatus.setText(proLive.getIs_top().equals("1") ? "置顶中" : "");
            }

            // The record status comes from the first recordvideo entry when the list is non-empty
            // and that entry and its status are non-null, and from record_status otherwise.
            String recordStatus = (proLive.getRecordvideo() != null && proLive.getRecordvideo().size() > 0 &&
                    proLive.getRecordvideo().get(0) != null && proLive.getRecordvideo().get(0).getStatus() != null) ?
                    proLive.getRecordvideo().get(0).getStatus() : proLive.getRecord_status();

            // "0" shows the recording icon and tag with 结束录制 ("end recording"); "1" shows only the
            // recorded icon with 已录制 ("recorded"); any other value hides both and offers 开始录制
            // ("start recording"). Each branch sets the visibility of both views, so a recycled
            // row never carries over the previous state.
            if (recordStatus.equals("0")) {
                ((AssistantShowHolder) holder).iv_assistant_show_pro_tag_record.setVisibility(View.VISIBLE);
                ((AssistantShowHolder) holder).tv_assistant_show_pro_record_tag.setVisibility(View.VISIBLE);
                ((AssistantShowHolder) holder).iv_assistant_show_pro_tag_record.setImageResource(R.drawable.icon_recording);
                ((AssistantShowHolder) holder).btn_assistant_show_pro_record.setText("结束录制");
            } else if (recordStatus.equals("1")) {
                ((AssistantShowHolder) holder).iv_assistant_show_pro_tag_record.setVisibility(View.VISIBLE);
                ((AssistantShowHolder) holder).tv_assistant_show_pro_record_tag.setVisibility(View.GONE);
                ((AssistantShowHolder) holder).iv_assistant_show_pro_tag_record.setImageResource(R.drawable.icon_recorded);
                ((AssistantShowHolder) holder).btn_assistant_show_pro_record.setText("已录制");
            } else {
                ((AssistantShowHolder) holder).iv_assistant_show_pro_tag_record.setVisibility(View.GONE);
                ((AssistantShowHolder) holder).tv_assistant_show_pro_record_tag.setVisibility(View.GONE);
                ((AssistantShowHolder) holder).btn_assistant_show_pro_record.setText("开始录制");
            }
            ((AssistantShowHolder) holder).btn_assistant_show_pro_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proClick != null) {
                        proClick.goTop(position);
                    }
                }
            });
            ((AssistantShowHolder) holder).btn_assistant_show_pro_hide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proClick != null) {
                        proClick.goHide(position);
                    }
                }
            });
            ((AssistantShowHolder) holder).btn_assistant_show_pro_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proClick != null) {
                        proClick.startRecord(position);
                    }
                }
            });
            ((AssistantShowHolder) holder).btnAssistantShowProStartIntro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proClick != null) {
                        proClick.startIntro(position);
                    }
                }
            });
            ((AssistantShowHolder) holder).btnAssistantShowProChangePrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proClick != null) {
                        proClick.changePrice(position);
                    }
                }
            });
            ((AssistantShowHolder) holder).btnAssistantShowProChangeCanSale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proClick != null) {
                        proClick.changeCanSale(position);
                    }
                }
            });

        } else if (holder instanceof AssistantSoldOutHolder) {
            (Glide.with(context).load(proLive.getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new CenterCropRoundCornerTransform(context, 8))
            ).into(((AssistantSoldOutHolder) holder).ivAssistantOutProImg);
            ((AssistantSoldOutHolder) holder).tvAssistantOutProName.setText(proLive.getName() != null ? proLive.getName() : "");
            ((AssistantSoldOutHolder) holder).tvAssistantOutProPrice.setText(proLive.getPrice() != null ? "￥" + proLive.getPrice() : "");
            ((AssistantSoldOutHolder) holder).btn_tv_assistant_soldout_set_quantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sold-out rows offer only this action, and it goes to changeCanSale just as
                    // the store set-quantity button does.
                    if (proClick != null) {
                        proClick.changeCanSale(position);
                    }
                }
            });
        }
    }

    /**
     * 自定义 店铺 直播助手商品 ViewHolder
     */
    class AssistantStoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_assistant_store_pro_img)
        ImageView ivAssistantStoreProImg;
        @BindView(R.id.tv_assistant_store_pro_sort)
        TextView tv_assistant_store_pro_sort;
        @BindView(R.id.tv_assistant_store_pro_name)
        TextView tvAssistantStoreProName;
        @BindView(R.id.tv_assistant_store_pro_price)
        TextView tvAssistantStoreProPrice;
        @BindView(R.id.tv_assistant_store_pro_price_old)
        TextView tvAssistantStoreProPriceOld;
        @BindView(R.id.tv_assistant_store_pro_quantity)
        TextView tvAssistantStoreProQuantity;
        @BindView(R.id.btn_tv_assistant_store_show)
        TextView btnTvAssistantStoreShow;
        @BindView(R.id.btn_tv_assistant_store_set_price)
        TextView btnTvAssistantStoreSetPrice;
        @BindView(R.id.btn_tv_assistant_store_set_quantity)
        TextView btnTvAssistantStoreSetQuantity;

        AssistantStoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 自定义 展示 直播助手商品 ViewHolder
     */
    class AssistantShowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_assistant_show_pro_img)
        ImageView ivAssistantShowProImg;
        @BindView(R.id.tv_assistant_show_pro_sort)
        TextView tvAssistantShowProSort;
        @BindView(R.id.tv_assistant_show_pro_status)
        TextView tvAssistantShowProStatus;
        @BindView(R.id.tv_assistant_show_pro_name)
        TextView tvAssistantShowProName;
        @BindView(R.id.tv_assistant_show_pro_intro_tag)
        TextView tvAssistantShowProIntroTag;
        @BindView(R.id.tv_assistant_show_pro_price)
        TextView tvAssistantShowProPrice;
        @BindView(R.id.tv_assistant_show_pro_price_old)
        TextView tvAssistantShowProPriceOld;
        @BindView(R.id.tv_assistant_show_pro_quantity)
        TextView tvAssistantShowProQuantity;
        @BindView(R.id.tv_assistant_show_pro_can_sale)
        TextView tvAssistantShowProCanSale;
        @BindView(R.id.btn_assistant_show_pro_change_price)
        TextView btnAssistantShowProChangePrice;
        @BindView(R.id.btn_assistant_show_pro_change_can_sale)
        TextView btnAssistantShowProChangeCanSale;
        @BindView(R.id.btn_assistant_show_pro_start_intro)
        TextView btnAssistantShowProStartIntro;
        @BindView(R.id.btn_assistant_show_pro_record)
        TextView btn_assistant_show_pro_record;
        @BindView(R.id.btn_assistant_show_pro_top)
        TextView btn_assistant_show_pro_top;
        @BindView(R.id.btn_assistant_show_pro_hide)
        TextView btn_assistant_show_pro_hide;
        @BindView(R.id.iv_assistant_show_pro_tag_record)
        ImageView iv_assistant_show_pro_tag_record;
        @BindView(R.id.tv_assistant_show_pro_record_tag)
        TextView tv_assistant_show_pro_record_tag;
        /**
         * Captured once from the intro button's layout-defined look, before any bind changes it,
         * so that onBindViewHolder can restore it on every bind.
         */
        Drawable introDefaultBg;
        ColorStateList introDefaultColors;

        AssistantShowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, because the button field is null until then.
            introDefaultBg = btnAssistantShowProStartIntro.getBackground();
            introDefaultColors = btnAssistantShowProStartIntro.getTextColors();
        }
    }

    class AssistantSoldOutHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_assistant_out_pro_img)
        ImageView ivAssistantOutProImg;
        @BindView(R.id.tv_assistant_out_pro_name)
        TextView tvAssistantOutProName;
        @BindView(R.id.tv_assistant_out_pro_price)
        TextView tvAssistantOutProPrice;
        @BindView(R.id.tv_assistant_out_pro_price_old)
        TextView tvAssistantOutProPriceOld;
        @BindView(R.id.btn_tv_assistant_soldout_set_quantity)
        TextView btn_tv_assistant_soldout_set_quantity;

        AssistantSoldOutHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
