/*
 * Adapter for a RecyclerView that lists the products a host has added, each drawn with the same
 * item_plat_pro_add_tohost row. The caller supplies the list and may replace it with setList or
 * drop one row with remove. anchor_team_type is set separately and decides whether the self-price
 * tag and estimated-profit text appear. Delete and set-profit taps go to the IHostPro listener,
 * which receives the holder's position at the moment of the tap.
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
import com.android.liqiang365seller.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows the products chosen for a host, all in one row layout. Row taps are passed to the IHostPro
 * listener with the row's current adapter position.
 */
public class LiveHostProRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<ProLive> list;
    private Context context;

    /**
     * Only rows bound after this call see the new value, because nothing here notifies the
     * adapter.
     */
    public void setAnchor_team_type(int anchor_team_type) {
        this.anchor_team_type = anchor_team_type;
    }

    private int anchor_team_type;


    public LiveHostProRvAdap(List<ProLive> list, Context context) {
        this.list = list;
        this.context = context;
    }

    private IHostPro iHostPro;

    public void setiHostPro(IHostPro iHostPro) {
        this.iHostPro = iHostPro;
    }

    public void setList(List<ProLive> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Removes the item from the list object the adapter holds, which is the caller's own list if
     * it was passed in directly. notifyItemRemoved lets RecyclerView animate just that row instead
     * of rebinding them all.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HostAddProHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plat_pro_add_tohost, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ProLive proLive = list.get(position);
        // Loads the image rounded by GlideRoundTransform with 8. The default drawable shows while
        // loading and when the load fails.
        Glide.with(context).load(proLive.getImage())
                .placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default)
                .transform(new GlideRoundTransform(context, 8))
                .into(((HostAddProHolder) holder).ivHostProImg);
        ((HostAddProHolder) holder).tvHostProName.setText(proLive.getName() == null ? "" : proLive.getName());
        ((HostAddProHolder) holder).tvHostProPrice.setText(proLive.getPrice() == null ? "" : "￥" + proLive.getPrice());
        ((HostAddProHolder) holder).tagHostProPriceSelf.setVisibility(anchor_team_type == 0 ? View.GONE : View.VISIBLE);
        ((HostAddProHolder) holder).tagHostProPriceSelf.setText(proLive.getType_text() == null ? "" : proLive.getType_text() + "");
        ((HostAddProHolder) holder).tv_host_pro_profit.setText(proLive.getProfit() == null ? "" : ("预估收益：￥" + proLive.getProfit()));
        ((HostAddProHolder) holder).tv_host_pro_profit.setVisibility(proLive.getPrice_type().equals("0") ? View.VISIBLE : View.GONE);
        ((HostAddProHolder) holder).tv_host_pro_profit.setVisibility(anchor_team_type == 0 ? View.GONE : View.VISIBLE);
        ((HostAddProHolder) holder).btnHostSetProfit.setVisibility(proLive.getLevel() == 0 || !proLive.getPrice_type().equals("1") ? View.GONE : View.VISIBLE);
        ((HostAddProHolder) holder).btnHostDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the adapter position at tap time rather than the bound position, so after
                // a remove the callback still names the right row. NO_POSITION means the row is
                // pending removal or the adapter has pending changes, and in that case the tap is
                // ignored.
                if (iHostPro != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    iHostPro.onDelete(holder.getAdapterPosition());
                }
            }
        });
        ((HostAddProHolder) holder).btnHostSetProfit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHostPro != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    iHostPro.onSetPrice(holder.getAdapterPosition());
                }
            }
        });
        ((HostAddProHolder) holder).tv_tag_xuni.setVisibility(proLive.getSpecial_product_type().equals("90") ? View.VISIBLE : View.GONE);
    }

    class HostAddProHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_host_pro_img)
        ImageView ivHostProImg;
        @BindView(R.id.tv_host_pro_name)
        TextView tvHostProName;
        @BindView(R.id.tag_host_pro_price_self)
        TextView tagHostProPriceSelf;
        @BindView(R.id.tv_host_pro_price)
        TextView tvHostProPrice;
        @BindView(R.id.btn_host_set_profit)
        TextView btnHostSetProfit;
        @BindView(R.id.btn_host_delete)
        TextView btnHostDelete;
        @BindView(R.id.tv_host_pro_profit)
        TextView tv_host_pro_profit;
        @BindView(R.id.tv_tag_xuni)
        TextView tv_tag_xuni;//是否是虚拟处理商品

        HostAddProHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks receive the row's current adapter position.
     */
    public interface IHostPro {
        void onDelete(int position);

        void onSetPrice(int position);
    }
}
