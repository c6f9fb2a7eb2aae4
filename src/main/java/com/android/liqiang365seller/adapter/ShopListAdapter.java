/*
 * Lists the user's stores, one row each, showing the logo, name, role label and, when the store is
 * not approved, an error note. The logo is loaded through Glide with a fixed fallback image. A tap
 * on the row or on its bt_in button calls the same IService.ItemClick with the clicked view and
 * the bound position. The caller tells the two apart by the view it receives.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.entity.storelist.StoresVo;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<StoresVo> stores;
    private Context context;

    public ShopListAdapter(Context context, List<StoresVo> stores) {
        this.context = context;
        this.stores = stores;
    }

    /**
     * Optional; while null, taps on the row and the button do nothing.
     */
    private IService.ItemClick itemClick;

    public void setItemClick(IService.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_shop_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only makes this ViewHolder type, so the check holds for every row.
        if (holder instanceof ViewHolder) {
            // The same drawable serves as placeholder and error image, so a slow or failed load
            // still shows a logo. dontAnimate avoids a fade on recycled rows.
            Glide.with(context)
                    .load(stores.get(position).getLogo())
                    .placeholder(R.drawable.shopmanager_pig)
                    .error(R.drawable.shopmanager_pig)
                    .dontAnimate()
                    .into(((ViewHolder) holder).adapter_shop_list_item_img);
            ((ViewHolder) holder).adapter_shop_list_item_text.setText(stores.get(position).getName());
            // Maps type to a role label: "0", "1", "2" and "3" each have one. Any other value, or
            // null, leaves the text cleared by the line below it.
            String type = stores.get(position).getType();
            // A null or unknown type leaves tv_user_type empty.
            ((ViewHolder) holder).tv_user_type.setText("");
            if (type != null) {
                switch (type){
                    case "0":
                        ((ViewHolder) holder).tv_user_type.setText("商户");
                        break;
                    case "1":
                        ((ViewHolder) holder).tv_user_type.setText("员工");
                        break;
                    case "2":
                        ((ViewHolder) holder).tv_user_type.setText("主播");
                        break;
                    case "3":
                        ((ViewHolder) holder).tv_user_type.setText("助理");
                        break;
                }
            }

            // Only the exact string "1" hides the status line. Any other value, including null,
            // shows error_txt in parentheses. A null error_txt prints as "(null)".
            if ("1".equals(stores.get(position).getApp_store_ok())) {
                ((ViewHolder) holder).adapter_shop_list_item_status.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).adapter_shop_list_item_status.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).adapter_shop_list_item_status.setText("(" + stores.get(position).getError_txt() + ")");
            }
        }
        // The position is captured at bind time. If rows are moved without a rebind, the callback
        // gets the old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.itemClick(v, position);
                }
            }
        });
        ((ViewHolder) holder).btIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same callback and position as the row tap; v is the button, not the row.
                if (itemClick != null) {
                    itemClick.itemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return stores == null ? 0 : stores.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_type)
        TextView tv_user_type;
        @BindView(R.id.adapter_shop_list_item_text)
        TextView adapter_shop_list_item_text;
        @BindView(R.id.adapter_shop_list_item_img)
        ImageView adapter_shop_list_item_img;
        @BindView(R.id.adapter_shop_list_item_status)
        TextView adapter_shop_list_item_status;
        @BindView(R.id.bt_in)
        Button btIn;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
