/*
 * Supplies rows for an AdapterView from a list of ReservationBean key/value pairs, each shown as
 * "key:val" in one TextView. getView reuses a recycled row when one is passed in. Views are looked
 * up only once per inflated row and kept in a ViewHolder stored as the row's tag.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.hexiao.HexiaoYuyueMsg;

import java.util.List;

public class YuyueMsgListAdapter extends BaseAdapter {

    private List<HexiaoYuyueMsg.ReservationBean> names;
    private Context context;

    public YuyueMsgListAdapter(Context context, List<HexiaoYuyueMsg.ReservationBean> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // view lookups are cached. Otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout parameters on the layout's root element are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hexiao_yuyuemsg, null);
            holder.adapter_shop_list_item_img = (ImageView) convertView.findViewById(R.id.adapter_shop_list_item_img);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Joins key and value with a colon; for example, key "time" and val "10:00" give
        // "time:10:00".
        holder.tv_name.setText(names.get(position).getKey()+":"+names.get(position).getVal());

        return convertView;
    }


    class ViewHolder {
        private ImageView adapter_shop_list_item_img;
        public TextView tv_name;
    }

}
