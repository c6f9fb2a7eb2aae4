/*
 * Lists assistant menu entries, each showing an icon resource and a label taken from a
 * LiveAssistantMenu. Tapping a row reports that entry's menu id through IMenuId, not its position.
 * setList swaps the data and redraws all rows.
 */
package com.android.liqiang365seller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.live.LiveAssistantMenu;
import com.android.liqiang365seller.utils.circular.CircularImage;

import java.util.List;

public class LiveAssistantMenuRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "LiveCouponRvAdap";
    private List<LiveAssistantMenu> list;
    /**
     * The click listener is attached at bind time only if this is already set.
     */
    private IMenuId itemClick;

    public LiveAssistantMenuRvAdap(List<LiveAssistantMenu> list) {
        this.list = list;
    }

    public void setItemClick(IMenuId itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Replaces the list outright, so later changes to the old list are not shown.
     */
    public void setList(List<LiveAssistantMenu> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assistant_menu, parent, false));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LiveAssistantMenu menu = list.get(position);
        // Rows bound before setItemClick is called get no click listener until they are bound
        // again.
        if (itemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the entry's own menu id, so the receiver does not depend on row
                    // order.
                    itemClick.getMenuId(menu.getMenu_id());
                }
            });
        }
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // getMenu_resId is used directly as a drawable resource id.
            viewHolder.ivAssistantMenu.setImageResource(menu.getMenu_resId());
            viewHolder.tvAssistantMenuText.setText(menu.getMenu_text());
        }
    }

    /**
     * Receives the menu id of the tapped row.
     */
    public interface IMenuId {
        void getMenuId(int menuId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_assistant_menu)
        CircularImage ivAssistantMenu;
        @BindView(R.id.tv_assistant_menu_text)
        TextView tvAssistantMenuText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
