/*
 * Lists ProLive products as selectable rows inflated from item_plat_pro_add, each with an image,
 * name, price, pricing tag and check mark. Selection lives in each ProLive's check flag. A row tap
 * flips that flag, reports the tap through IService.ItemClick, and redraws the whole list so the
 * check icon matches. The caller owns the list, which setList replaces and remove shrinks in
 * place.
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
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.entity.live.ProLive;
import com.android.liqiang365seller.utils.GlideRoundTransform;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.List;

public class LivePlatProAddRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProLive> list;
    private IService.ItemClick itemClick;
    /**
     * Stays 0 until setAnchor_team_type is called; a value of 0 hides the pricing tag on every
     * row.
     */
    private int anchor_team_type;

    public LivePlatProAddRvAdap(List<ProLive> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setAnchor_team_type(int anchor_team_type) {
        this.anchor_team_type = anchor_team_type;
    }

    public void setItemClick(IService.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Stores the given list itself and redraws all rows.
     */
    public void setList(List<ProLive> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Removes the item from the same list object the caller passed in, then animates only that
     * row; position must be in range, or List.remove throws.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PlatformAddProHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_plat_pro_add, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        final ProLive pro = list.get(position);
        // The Glide request is built first and loaded into the image view at the end of binding,
        // using empty_default both while loading and on failure.
        DrawableRequestBuilder<String> requestBuilder = Glide.with(context)
                .load(pro.getImage())
                .placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                .transform(new GlideRoundTransform(context, 8));   //设置圆角度数
        ((PlatformAddProHolder) viewHolder).tvPlatformProName.setText(pro.getName() != null ? pro.getName() : "");
        ((PlatformAddProHolder) viewHolder).tvPlatformProPrice.setText(pro.getPrice() != null ? "￥" + pro.getPrice() : "");
        TextView tag = ((PlatformAddProHolder) viewHolder).tagPlatformProPriceSelf;
        // price_type "0" and "1" choose the first two labels; any other value, such as "2", gets
        // the third.
        tag.setText(pro.getPrice_type().equals("0") ? "平台定价" : (pro.getPrice_type().equals("1") ? "自行定价" : "主播商品"));
        tag.setVisibility(anchor_team_type == 0 ? View.GONE : View.VISIBLE);
        ((PlatformAddProHolder) viewHolder).ivPlatformProCheck.setImageResource(pro.isCheck() ? R.drawable.ssdk_oks_classic_check_checked : R.drawable.ssdk_oks_classic_check_default);
        requestBuilder.into(((PlatformAddProHolder) viewHolder).ivPlatformProImg);


        // The tap changes the model before the callback runs, so the listener already sees the new
        // check state.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pro.isCheck()) {
                    pro.setCheck(false);
                } else {
                    pro.setCheck(true);
                }
                if (itemClick != null) {
                    // The position is read from the holder at click time, not the one captured
                    // when this row was bound.
                    itemClick.itemClick(view, viewHolder.getAdapterPosition());
                }
                // Refreshes all rows rather than one, so every check icon is redrawn from its
                // model.
                notifyDataSetChanged();
            }
        });

        ((PlatformAddProHolder) viewHolder).tv_tag_xuni.setVisibility(pro.getSpecial_product_type().equals("90")?View.VISIBLE:View.GONE);

    }

    class PlatformAddProHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_platform_pro_img)
        ImageView ivPlatformProImg;
        @BindView(R.id.tv_platform_pro_name)
        TextView tvPlatformProName;
        @BindView(R.id.tag_platform_pro_price_self)
        TextView tagPlatformProPriceSelf;
        @BindView(R.id.tv_platform_pro_price)
        TextView tvPlatformProPrice;
        @BindView(R.id.iv_platform_pro_check)
        ImageView ivPlatformProCheck;
        @BindView(R.id.tv_tag_xuni)
        TextView tv_tag_xuni;

        PlatformAddProHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
