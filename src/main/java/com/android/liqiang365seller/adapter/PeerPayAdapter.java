/*
 * Feeds a ListView with PeerPayVo items, showing each item's content in one TextView and reusing
 * row views through a holder kept in the row tag.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.peerpay.PeerPayVo;

import java.util.List;

public class PeerPayAdapter extends BaseAdapter {
    private Context context;
    private List<PeerPayVo> list;

    public PeerPayAdapter(Context context, List<PeerPayVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row to reuse, so one is inflated and its holder stored;
        // otherwise the stored holder is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_peerpay, null);
            holder.tv_qiuzhu = (TextView) convertView.findViewById(R.id.tv_qiuzhu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, whether the row is new or reused.
        holder.tv_qiuzhu.setText(list.get(position).getContent());
        return convertView;
    }

    public class ViewHolder {
        private TextView tv_qiuzhu;
    }
}
