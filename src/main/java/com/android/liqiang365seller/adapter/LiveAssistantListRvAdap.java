/*
 * Backs a RecyclerView of assistants in one of two modes fixed at construction: a pick mode with
 * single selection, or a list mode with role and cancel actions. In pick mode, a map from row
 * index to a selected flag and the index of the last tapped row track the single choice. initMap
 * rebuilds the map with every row false, and getSelect reads the choice back. Taps in both modes
 * reach the ItemClick listener with the row index; in list mode they also carry 0 for the role
 * view or 1 for cancel.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.entity.live.AssistantBean;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.circular.CircularImage;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveAssistantListRvAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passing TYPE_DISASS gives pick rows built from item_assistant. Any other value gives
     * item_assistant_list rows with role and cancel actions.
     */
    public static final int TYPE_ASSTYEP = 0x0;
    public static final int TYPE_DISASS = 0x1;
    private static final String TAG = "LiveAssistantProRvAdap";
    /**
     * Returned for every position, so all rows of one adapter share a single layout.
     */
    private int viewTypee = TYPE_DISASS;
    private List<AssistantBean> list;
    private Context context;
    private IService.ItemClick itemClick;
    /**
     * Keys are row indexes 0..size-1. Because the row listener clears the previous row before
     * setting a new one, at most one entry is true after taps.
     */
    private Map<Integer, Boolean> selectMap;
    /**
     * -1 means no row has been tapped since the list was last set.
     */
    private int selecPosition = -1;
    /**
     * list must be non-null here because initMap reads its size.
     */
    public LiveAssistantListRvAdap(List<AssistantBean> list, Context context, int viewTypee) {
        this.list = list;
        this.context = context;
        this.viewTypee = viewTypee;
        initMap();
    }

    /**
     * Returns the tapped assistant only while its flag is still true. For example, tapping row 2
     * makes this return list.get(2), and tapping row 2 again flips the flag back so this returns
     * null.
     */
    public AssistantBean getSelect() {
        if (list != null && list.size() > 0)
            if (selecPosition != -1)
                if (selectMap != null)
                    if (selectMap.get(selecPosition)) {
                        return list.get(selecPosition);
                    }
        return null;
    }

    private void initMap() {
        // Reuses the existing map when it has entries, otherwise creates a new HashMap, then fills
        // one false entry per row.
        if (selectMap != null && selectMap.size() > 0) selectMap.clear();
        else selectMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            selectMap.put(i, false);
        }
    }

    public void setLiveProClick(IService.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setList(List<AssistantBean> list) {
        this.list = list;
        // the new list starts with nothing selected
        selecPosition = -1;
        initMap();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypee;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any view type other than TYPE_DISASS gets the list layout.
        if (i != TYPE_DISASS)
            return new AssistantListHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_assistant_list, viewGroup, false));
        else return new AssistantHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_assistant, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AssistantBean assistant = list.get(position);
        if (holder instanceof AssistantHolder) {
            Glide.with(context).load(assistant.getU_avatar())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(((AssistantHolder) holder).ivAssistantIcon);
            ((AssistantHolder) holder).tvAssistantName.setText(assistant.getU_nickname() != null ? assistant.getU_nickname() : "");
            ((AssistantHolder) holder).tvAssistantAccount.setText(assistant.getPhone() != null ? assistant.getPhone() : "");
            // An empty map leaves the select button as it was last drawn for that recycled view.
            if (selectMap != null && selectMap.size() > 0) {
                if (selectMap.get(position)) {
                    ((AssistantHolder) holder).btn_assistan_select.setBackgroundResource(R.drawable.circle_bg_live_tag10);
                    ((AssistantHolder) holder).btn_assistan_select.setText("已选择");
                    ((AssistantHolder) holder).btn_assistan_select.setTextColor(context.getResources().getColor(R.color.gray));
                } else {
                    ((AssistantHolder) holder).btn_assistan_select.setBackgroundResource(R.drawable.circle_bg_live_tag9);
                    ((AssistantHolder) holder).btn_assistan_select.setText("选择");
                    ((AssistantHolder) holder).btn_assistan_select.setTextColor(context.getResources().getColor(R.color.main_color));
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Assistants already linked to a live stream cannot be picked: a toast is
                    // shown and the selection is left unchanged, but the listener below still
                    // receives the tap.
                    if (assistant.getIshavelive() == 1) {
                        ToastTools.showShort(context, "小助理已有关联直播啦");
                    } else if (selectMap != null) {
                        // Example: with row 1 selected, tapping row 3 sets row 1 to false, moves
                        // selecPosition to 3 and flips row 3 to true. Tapping row 3 again flips it
                        // back to false while selecPosition stays 3.
                        if (selecPosition != -1 && selecPosition != position) {
                            selectMap.put(selecPosition, false);
                        }
                        selecPosition = position;
                        selectMap.put(selecPosition, !selectMap.get(selecPosition));
                        // A full refresh makes both the previously selected row and the tapped row
                        // redraw their buttons.
                        notifyDataSetChanged();
                    }
                    if (itemClick != null) itemClick.itemClick(view, position);
                }
            });
        } else if (holder instanceof AssistantListHolder) {
            // The role label uses the first text only when getAdrole() equals "0"; any other
            // value, including null, shows the second label.
            try {
                ((AssistantListHolder) holder).tvAssistantListName.setText(assistant.getU_nickname() != null ? assistant.getU_nickname() : "");
                ((AssistantListHolder) holder).tvAssistantListAccount.setText(assistant.getPhone() != null ? assistant.getPhone() : "");
                ((AssistantListHolder) holder).tv_asstype.setText("0".equals(assistant.getAdrole()) ? "普通员工" : "管理员");
                //设置权限
                ((AssistantListHolder) holder).tv_asstype.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The third argument tells the listener which action was tapped: 0 for the
                        // role view, 1 for cancel below.
                        if (itemClick != null) itemClick.itemClick(v, position, 0);
                    }
                });
                //取消授权
                ((AssistantListHolder) holder).tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) itemClick.itemClick(v, position, 1);
                    }
                });
            } catch (Exception e) {
                // Exceptions while binding are only printed, so the row can stay partly filled and
                // the listeners may not be attached.
                e.printStackTrace();
            }

        }
    }

    class AssistantListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_assistant_list_name)
        TextView tvAssistantListName;
        @BindView(R.id.tv_assistant_list_account)
        TextView tvAssistantListAccount;
        @BindView(R.id.tv_asstype)
        TextView tv_asstype;
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;

        AssistantListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class AssistantHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_assistant_icon)
        CircularImage ivAssistantIcon;
        @BindView(R.id.tv_assistant_name)
        TextView tvAssistantName;
        @BindView(R.id.tv_assistant_account)
        TextView tvAssistantAccount;
        @BindView(R.id.btn_assistan_select)
        TextView btn_assistan_select;

        AssistantHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
