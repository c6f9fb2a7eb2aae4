/*
 * Shows tags as a multi-select list. Each row's selected flag lives in selectMap keyed by
 * position, and a tap flips it. The adapter then calls the ItemClick listener set through
 * setLiveProClick and rebinds all rows. Callers read the choices through getSelectMap. Loading a
 * new list with setList marks every tag unselected again.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.util.Log;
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
import com.android.liqiang365seller.entity.live.LiveTag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveTagRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "LiveTagRvAdap";
    private Context context;
    private List<LiveTag.TagidsBean> list;
    /**
     * Maps a row position to whether it is selected. The same map is returned by getSelectMap, so
     * callers see and share the live state.
     */
    private Map<Integer, Boolean> selectMap;
    private IService.ItemClick itemClick;

    public LiveTagRvAdap(Context context, List<LiveTag.TagidsBean> list) {
        this.context = context;
        this.list = list;
        initSelect();
    }


    public void setLiveProClick(IService.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setList(List<LiveTag.TagidsBean> list) {
        this.list = list;
        initSelect();
        notifyDataSetChanged();
    }

    /**
     * Marks every current position false. It never removes entries, so after a shorter list is
     * loaded, keys past its end remain with their old values.
     */
    private void initSelect() {
        if (selectMap == null) {
            selectMap = new HashMap<>();
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                selectMap.put(i, false);
            }
        }
    }

    /**
     * Returns the live map rather than a copy. Changes made by callers show up the next time rows
     * are bound.
     */
    public Map<Integer, Boolean> getSelectMap() {
        return selectMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveTagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_tag, parent, false));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LiveTag.TagidsBean bean = list.get(position);
        // Only a LiveTagHolder is painted. onCreateViewHolder creates only this type, so every row
        // goes through this branch.
        if (holder instanceof LiveTagHolder) {
            LiveTagHolder viewHolder = (LiveTagHolder) holder;
            viewHolder.tv_live_tag_name.setText(bean.getTagname());
            viewHolder.tv_live_tag_name
                    .setTextColor(context.getResources()
                            .getColor(selectMap.get(position) ? R.color.main_color : R.color.black));
            viewHolder.iv_live_tag_check.setVisibility(selectMap.get(position) ? View.VISIBLE : View.GONE);
        }

        // The toggle uses the position captured at bind time. It relies on the full rebind below
        // to keep that position current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中与非选中互转
                if (selectMap.get(position)) {
                    selectMap.put(position, false);
                } else {
                    selectMap.put(position, true);
                }


                // The listener runs after the flag has flipped, so it sees the new selection in
                // getSelectMap.
                if (itemClick != null) {
                    itemClick.itemClick(v, position);
                } else {
                    Log.e(TAG, "适配器444：空");
                }

                notifyDataSetChanged();
            }
        });
    }

    class LiveTagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_live_tag_name)
        TextView tv_live_tag_name;
        @BindView(R.id.iv_live_tag_check)
        ImageView iv_live_tag_check;

        LiveTagHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
