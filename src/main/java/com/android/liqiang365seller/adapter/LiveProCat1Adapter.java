/*
 * Shows first-level product categories as a list in which one entry is highlighted. selecMap
 * records for each position whether its row is selected, and chooseCat1 holds the selected
 * position. initSelectMap resets both whenever the list is first given or later replaced. A tap
 * moves the selection, redraws all rows and then reports the position through IService.ItemClick.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.entity.LiveProCatBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveProCat1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LiveProCatBean.CategoryListBean> category_list;
    private IService.ItemClick itemClick;
    private int chooseCat1 = 0;
    private Context context;
    /**
     * Keyed by position; the same map is reused across setCategory_list calls and rewritten only
     * for the new list's positions.
     */
    private Map<Integer, Boolean> selecMap;

    public LiveProCat1Adapter(Context context, List<LiveProCatBean.CategoryListBean> category_list) {
        this.context = context;
        this.category_list = category_list;
        initSelectMap();
    }

    private void initSelectMap() {
        if(selecMap==null){
            selecMap = new HashMap<>();
        }
        // The first category starts out selected
        chooseCat1 = 0;
        // For a list of three, the map becomes {0:true, 1:false, 2:false}; a null or empty list
        // leaves the map untouched.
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
    public void setCategory_list(List<LiveProCatBean.CategoryListBean> category_list) {
        this.category_list = category_list;
        initSelectMap();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_pro_cat1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final LiveProCatBean.CategoryListBean pro = category_list.get(position);

        ((ViewHolder) holder).tvCat1Name.setText(pro.getCat_name() != null ? pro.getCat_name() : "");

        // The highlight colour comes from the map, not from chooseCat1, so both must be changed
        // together, as the click handler does.
        if (selecMap != null && selecMap.get(position)) {
            ((ViewHolder) holder).tvCat1Name.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            ((ViewHolder) holder).tvCat1Name.setTextColor(context.getResources().getColor(R.color.deep));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old key is cleared before the new one is set: with chooseCat1 at 0, tapping
                // row 2 yields {0:false, 2:true} and sets chooseCat1 to 2.
                selecMap.put(chooseCat1, false);
                chooseCat1 = position;
                selecMap.put(chooseCat1,true);
                notifyDataSetChanged();

                // The listener runs after the redraw is requested, and gets the position captured
                // at bind time.
                if (itemClick != null) {
                    itemClick.itemClick(view, position);
                }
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
     * Item ids are simply the positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cat1_name)
        TextView tvCat1Name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
