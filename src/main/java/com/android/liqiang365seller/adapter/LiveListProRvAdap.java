/*
 * Adapter that lists the products of a live session in one of two row styles, chosen for the whole
 * list at once by setList's itemType. Every row reports the same view type. onCreateViewHolder
 * therefore inflates either HideHolder rows, which carry show and biu buttons, or ShowHolder rows,
 * which carry a sort number and an explanation start/stop button. Before the list is shown,
 * setList moves the first product marked is_top "1" to the front. Button taps are forwarded to the
 * LiveProClick listener together with a row position.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.live.ProLive;
import com.android.liqiang365seller.utils.CenterCropRoundCornerTransform;
import com.android.liqiang365seller.utils.TextViewUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class LiveListProRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the values getItemViewType returns and onCreateViewHolder switches on. setList
     * callers pass one of them.
     */
    public final static int itemHide = 1;
    public final static int itemshow = 2;


    /**
     * Applies to every row, and stays itemHide until setList picks another type.
     */
    private int itemType = itemHide;
    private List<ProLive> list;
    private Context context;
    private LiveProClick proClick;

    public LiveListProRvAdap(List<ProLive> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setLiveProClick(LiveProClick proClick) {
        this.proClick = proClick;
    }

    /**
     * A null or empty list leaves the previously held list in place. Even then, the new itemType
     * still applies and all rows are redrawn.
     */
    public void setList(List<ProLive> list, int itemType) {
        this.itemType = itemType;
        if (list != null && list.size() > 0)
            this.list = goTop(list);
        notifyDataSetChanged();

    }

    /**
     * Moves the first item whose is_top is "1" to index 0 and keeps the rest in order. For
     * example, [A, B(top), C] becomes [B, A, C]. The passed list itself is changed and then
     * returned. With no top item, position stays 0, so the first item is taken out and put back
     * and the order is unchanged. setList only calls this with a non-empty list, as list.get(0)
     * would otherwise fail.
     */
    private List<ProLive> goTop(List<ProLive> list) {
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIs_top().equals("1")) {
                position = i;
                break;
            }
        }
        ProLive proLive = list.get(position);
        list.remove(position);
        list.add(0, proLive);
        return list;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ProLive proLive = list.get(position);
        // The holder type follows itemType, so for a given list only one of these branches runs.
        if (holder instanceof HideHolder) {

            ((HideHolder) holder).btnLiveProBiu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    proClick.biu(v, position);
                }
            });
            ((HideHolder) holder).btnLiveProShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    proClick.show(v, position);
                }
            });

            // Loads the image with a center-crop rounded transform of 8. The default drawable
            // covers both loading and failure.
            Glide.with(context).load(proLive.getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new CenterCropRoundCornerTransform(context, 8))
                    .into(((HideHolder) holder).ivLivePro);

            ((HideHolder) holder).tvLiveProName.setText(proLive.getName() == null ? "" : proLive.getName());
            ((HideHolder) holder).tvLiveProPrice.setText(proLive.getPrice() == null ? "" : "￥" + proLive.getPrice());
            ((HideHolder) holder).tvLiveProPriceOld.setText(proLive.getOriginal_price() == null || proLive.getOriginal_price().equals("0.00") ? "" : "￥" + proLive.getOriginal_price());
            TextViewUtil.addLine(((HideHolder) holder).tvLiveProPriceOld);
            ((HideHolder) holder).tvIstop.setVisibility(proLive.getIs_top().equals("1") ? View.VISIBLE : View.GONE);
            ((HideHolder) holder).btnLiveProBiu.setEnabled(proLive.getIs_top().equals("0"));
            ((HideHolder) holder).btnLiveProBiu.setBackgroundResource(proLive.getIs_top().equals("1") ? R.drawable.circle_bg_live_tag3 : R.drawable.circle_bg_live_tag2);
            ((HideHolder) holder).btnLiveProShow.setBackgroundResource(proLive.getIs_show().equals("1") ?
                    R.drawable.circle_bg_live_tag2 : R.drawable.circle_bg_live_tag);
            ((HideHolder) holder).btnLiveProShow.setText(proLive.getIs_show().equals("1") ? "已展示" : "展示");
        } else if (holder instanceof ShowHolder) {
            Glide.with(context).load(proLive.getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .transform(new CenterCropRoundCornerTransform(context, 8))
                    .into(((ShowHolder) holder).ivShowPro);
            ((ShowHolder) holder).tvShowProName.setText(proLive.getName() == null ? "" : proLive.getName());
            ((ShowHolder) holder).tvShowProPrice.setText(proLive.getPrice() == null ? "" : "￥" + proLive.getPrice());
            ((ShowHolder) holder).tvShowProPriceOld.setText(proLive.getOriginal_price() == null || proLive.getOriginal_price().equals("0.00") ? "" : "￥" + proLive.getOriginal_price());
            TextViewUtil.addLine(((ShowHolder) holder).tvShowProPriceOld);
            ((ShowHolder) holder).tvShowIstop.setVisibility(proLive.getIs_top().equals("1") ? View.VISIBLE : View.GONE);
            ((ShowHolder) holder).tvShowProNumber.setText(proLive.getSort());
            // When ended, the button is hidden and only the status text shows. When in progress,
            // both show, with the stop icon. Any other status hides the text and shows the start
            // icon.
            if (proLive.getTeach_status() == -1) {//结束了
                ((ShowHolder) holder).btnShowProIntro.setVisibility(View.GONE);
                ((ShowHolder) holder).tvShowProIntroStatus.setVisibility(View.VISIBLE);
                ((ShowHolder) holder).tvShowProIntroStatus.setText("讲解结束");
            } else if (proLive.getTeach_status() == 1) {//开始了
                ((ShowHolder) holder).tvShowProIntroStatus.setVisibility(View.VISIBLE);
                ((ShowHolder) holder).tvShowProIntroStatus.setText("正在讲解");
                ((ShowHolder) holder).btnShowProIntro.setVisibility(View.VISIBLE);
                ((ShowHolder) holder).btnShowProIntro.setImageResource(R.drawable.icon_stop);
            } else {//未开始讲解
                ((ShowHolder) holder).tvShowProIntroStatus.setVisibility(View.GONE);
                ((ShowHolder) holder).btnShowProIntro.setVisibility(View.VISIBLE);
                ((ShowHolder) holder).btnShowProIntro.setImageResource(R.drawable.icon_start);
            }

            ((ShowHolder) holder).btnShowProIntro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setLiveProClick has supplied a listener.
                    if (proClick != null) {
                        proClick.startIntro(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so RecyclerView never mixes HideHolder and ShowHolder
        // rows. A change of itemType takes effect through setList's notifyDataSetChanged.
        return itemType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case itemHide:
                return new HideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_pro_hide, parent, false));
            case itemshow:
                return new ShowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_pro_show, parent, false));
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be shown before setList is called.
        return list == null ? 0 : list.size();
    }

    class HideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_live_pro)
        ImageView ivLivePro;
        @BindView(R.id.tv_live_pro_name)
        TextView tvLiveProName;
        @BindView(R.id.tv_istop)
        TextView tvIstop;
        @BindView(R.id.tv_live_pro_price)
        TextView tvLiveProPrice;
        @BindView(R.id.tv_live_pro_price_old)
        TextView tvLiveProPriceOld;
        @BindView(R.id.btn_live_pro_biu)
        ImageView btnLiveProBiu;
        @BindView(R.id.btn_live_pro_show)
        TextView btnLiveProShow;

        HideHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ShowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_show_pro)
        ImageView ivShowPro;
        @BindView(R.id.tv_show_pro_number)
        TextView tvShowProNumber;
        @BindView(R.id.tv_show_pro_intro_status)
        TextView tvShowProIntroStatus;
        @BindView(R.id.tv_show_pro_name)
        TextView tvShowProName;
        @BindView(R.id.tv_show_istop)
        TextView tvShowIstop;
        @BindView(R.id.tv_show_pro_price)
        TextView tvShowProPrice;
        @BindView(R.id.tv_show_pro_price_old)
        TextView tvShowProPriceOld;
        @BindView(R.id.btn_show_pro_intro)
        ImageView btnShowProIntro;

        ShowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * biu and show also receive the tapped view; startIntro receives only the position.
     */
    public interface LiveProClick {
        void biu(View v, int position);

        void show(View v, int position);

        void startIntro(int position);
    }
}
