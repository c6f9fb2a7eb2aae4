/*
 * Shows second-level categories as a single-choice list. Each row paints its name in the highlight
 * colour and shows a check icon when selecMap maps its position to true. A tap moves that flag
 * from chooseCat2 to the tapped row, calls the optional ItemClick listener and rebinds every row.
 * Replacing the list through setCategory_list runs initSelectMap again, which moves the selection
 * back to the first row.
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
import com.android.liqiang365seller.entity.LiveProCatBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single-choice list of second-level categories. Exactly one position is meant to map to true in
 * selecMap, and chooseCat2 holds that position.
 */
public class LiveProCat2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Maps a row position to whether it is selected. It is created once and reused across list
     * replacements, so indexes past a shorter new list keep their old entries but are never bound.
     */
    private Map<Integer, Boolean> selecMap;
    private List<LiveProCatBean.CategoryListBean.SonListBean> category_list;
    /**
     * Position of the currently selected row. A click reads it to find the one entry it must
     * clear.
     */
    private int chooseCat2 = 0;
    private IService.ItemClick itemClick;

    public LiveProCat2Adapter(Context context, List<LiveProCatBean.CategoryListBean.SonListBean> sonList2) {
        this.context = context;
        this.category_list = sonList2;
        initSelectMap();
    }

    private void initSelectMap() {
        if (selecMap == null) {
            selecMap = new HashMap<>();
        }
        // This must match the row set to true below, because a click clears whichever position
        // chooseCat2 names.
        chooseCat2 = 0;
        // A null or empty list adds no entries, so the map stays as it was and getItemCount
        // returns 0.
        if (category_list != null && category_list.size() > 0) {
            for (int i = 0; i < category_list.size(); i++) {
                if (i == 0) {
                    selecMap.put(i, true);
                } else {
                    selecMap.put(i, false);
                }
            }
        }
    }

    public void setCategory_list(List<LiveProCatBean.CategoryListBean.SonListBean> category_list) {
        this.category_list = category_list;
        initSelectMap();
        notifyDataSetChanged();
    }

    public List<LiveProCatBean.CategoryListBean.SonListBean> getCategory_list() {
        return category_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_pro_cat2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LiveProCatBean.CategoryListBean.SonListBean bean = category_list.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvCat2Name.setText(bean.getCat_name() != null ? bean.getCat_name() : "");

        // Every bound position must have an entry, because unboxing a missing value would fail.
        if (selecMap != null && selecMap.get(position)) {
            viewHolder.tvCat2Name.setTextColor(context.getResources().getColor(R.color.main_color));
            viewHolder.ivCat2Check.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCat2Name.setTextColor(context.getResources().getColor(R.color.deep));
            viewHolder.ivCat2Check.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: the old flag is cleared before chooseCat2 is overwritten. For
                // example, with chooseCat2 = 0, tapping row 3 leaves {0:false, 3:true} and
                // chooseCat2 = 3. Rebinding everything redraws both the old row and the new row.
                selecMap.put(chooseCat2, false);
                chooseCat2 = position;
                selecMap.put(chooseCat2, true);
                if (itemClick != null) {
                    // position is the index captured when this row was last bound, and
                    // notifyDataSetChanged refreshes it on the next bind.
                    itemClick.itemClick(view, position);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setItemClick(IService.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        return category_list == null ? 0 : category_list.size();
    }

    /**
     * The id is the position itself, so an item's id changes whenever the rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cat2_name)
        TextView tvCat2Name;
        @BindView(R.id.iv_cat2_check)
        ImageView ivCat2Check;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
