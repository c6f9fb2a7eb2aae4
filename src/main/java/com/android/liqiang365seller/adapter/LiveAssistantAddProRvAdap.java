/*
 * Shows live products as rows with an image, name, price, stock and a check icon, and toggles a
 * product's check state when its row is tapped. setList swaps the backing list and decides whether
 * every row shows the check icon. remove drops one row with an animation. The check state is
 * written onto each ProLive object, so the list handed to the adapter carries the selections. Each
 * tap is forwarded to the ItemClick listener after the state flips.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.entity.live.ProLive;
import com.android.liqiang365seller.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class LiveAssistantAddProRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProLive> list;
    private Context context;
    private IService.ItemClick itemClick;
    /**
     * Applies to all rows at once. It stays false until setList is called with true, so rows shown
     * from the constructor's list hide the check icon.
     */
    private boolean showCheck;

    public LiveAssistantAddProRvAdap(List<ProLive> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setItemClick(IService.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setList(List<ProLive> list, boolean showCheck) {
        this.list = list;
        this.showCheck = showCheck;
        notifyDataSetChanged();
    }

    /**
     * The row is also removed from the shared backing list, and position must be in 0..size-1 or
     * List.remove throws.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AssistantAddProHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_assistant_add_pro, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ProLive pro = list.get(position);
        // Rounds the image corners with a radius argument of 8, and shows the default drawable
        // while loading and when the load fails.
        Glide.with(context).load(pro.getImage())
                .placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default)
                .transform(new GlideRoundTransform(context, 8))
                .into(((AssistantAddProHolder) holder).ivAssistantAddProImg);
        ((AssistantAddProHolder) holder).tvAssistantAddProName.setText(pro.getName() != null ? pro.getName() : "");
        ((AssistantAddProHolder) holder).tvAssistantAddProPrice.setText(pro.getPrice() != null ? "￥" + (pro.getPrice()) : "");
        ((AssistantAddProHolder) holder).tvAssistantAddProQuantity.setText(pro.getQuantity() != null ? "总库存：" + pro.getQuantity() : "");
        ((AssistantAddProHolder) holder).tv_assistant_add_pro_check.setImageResource(pro.isCheck() ? R.drawable.ssdk_oks_classic_check_checked : R.drawable.ssdk_oks_classic_check_default);
        ((AssistantAddProHolder) holder).tv_assistant_add_pro_check.setVisibility(showCheck?View.VISIBLE:View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flip is written to the ProLive object itself, so it survives view recycling
                // and the next bind draws the matching icon.
                if (pro.isCheck())
                    pro.setCheck(false);
                else pro.setCheck(true);
                // The position captured at bind time may be stale after remove, so the holder's
                // current adapter position is read instead. NO_POSITION skips the listener, but
                // the toggle and the redraw still happen.
                int current = holder.getAdapterPosition();
                if (itemClick != null && current != RecyclerView.NO_POSITION) itemClick.itemClick(view, current);
                // Rebinding every row redraws the check icon of the tapped product.
                notifyDataSetChanged();
            }
        });
    }

    class AssistantAddProHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_assistant_add_pro_img)
        ImageView ivAssistantAddProImg;
        @BindView(R.id.tv_assistant_add_pro_name)
        TextView tvAssistantAddProName;
        @BindView(R.id.tv_assistant_add_pro_price)
        TextView tvAssistantAddProPrice;
        @BindView(R.id.tv_assistant_add_pro_quantity)
        TextView tvAssistantAddProQuantity;
        @BindView(R.id.tv_assistant_add_pro_check)
        ImageView tv_assistant_add_pro_check;

        AssistantAddProHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
