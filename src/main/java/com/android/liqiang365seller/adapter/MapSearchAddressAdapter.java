package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.List;

/**
 * 地图搜索的地址联想列表：每行显示地点名称和所在城市、区县，点击回调该地点。
 */
public class MapSearchAddressAdapter extends RecyclerView.Adapter<MapSearchAddressAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<SuggestionResult.SuggestionInfo> list;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /** 持有调用方的列表，列表变化后调用 notifyDataSetChanged 刷新 */
    public MapSearchAddressAdapter(Context context, List<SuggestionResult.SuggestionInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextSize(15);
        name.setTextColor(Color.parseColor("#333333"));
        TextView address = new TextView(context);
        address.setTextSize(13);
        address.setTextColor(Color.parseColor("#999999"));
        row.addView(name);
        row.addView(address);
        row.setOnClickListener(this);
        return new ViewHolder(row, name, address);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SuggestionResult.SuggestionInfo info = list.get(position);
        holder.itemView.setTag(info);
        holder.tv_name.setText(info.key == null ? "" : info.key);
        String city = info.city == null ? "" : info.city;
        String district = info.district == null ? "" : info.district;
        holder.tv_address.setText(city + district);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (SuggestionResult.SuggestionInfo) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, SuggestionResult.SuggestionInfo data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_address;

        ViewHolder(View view, TextView name, TextView address) {
            super(view);
            tv_name = name;
            tv_address = address;
        }
    }
}
