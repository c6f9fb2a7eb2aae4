/*
 * Fills a classic ListView-style list with product names from a pickup order's entries. Rows are
 * reused through convertView, with their views cached in a tag holder.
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
import com.android.liqiang365seller.entity.hexiao.HexiaoZitiMsg;

import java.util.List;

public class ProductNameListAdapter extends BaseAdapter {
    private Context context;
    private List<HexiaoZitiMsg.OrderList.ProductIdName> names;
    /**
     * @param context    =Context对象
     * @param names 商品名称
     */
    public ProductNameListAdapter(Context context, List<HexiaoZitiMsg.OrderList.ProductIdName> names) {
        this.context = context;
        this.names=names;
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
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given; otherwise the holder stored
        // in its tag is reused, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = (LayoutInflater.from(context)).inflate(
                    R.layout.adapter_hexiao_productname, null);
            holder.adapter_shop_list_item_img = (ImageView) convertView
                    .findViewById(R.id.adapter_shop_list_item_img);
            holder.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is bound; the image view in the holder is looked up but not set here.
        holder.tv_name.setText(names.get(position).getProduct_name());
        return convertView;
    }
    class ViewHolder {
        public TextView tv_name;
        private ImageView adapter_shop_list_item_img;
    }
}
