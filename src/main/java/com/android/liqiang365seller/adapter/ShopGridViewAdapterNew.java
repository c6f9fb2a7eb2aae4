/*
 * Backs a grid of icon-and-label cells built from two parallel lists. Index i of strList gives the
 * text and index i of draList gives the image. getCount uses strList's size only, so draList needs
 * at least that many entries. Cells are inflated from shop_gridview_item_new and recycled through
 * a tagged holder.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.liqiang365seller.R;

import java.util.List;

public class ShopGridViewAdapterNew extends BaseAdapter {

    private Context context;
    private List<String> strList;
    private List<Drawable> draList;

    public ShopGridViewAdapterNew(Context context, List<String> strList, List<Drawable> draList) {
        this.context = context;
        this.strList = strList;
        this.draList = draList;
    }

    @Override
    public int getCount() {
        return strList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the label, not the drawable, for the position.
        return strList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled cell already carries its holder as a tag, so only a new cell needs lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            // A null parent means the root layout's own layout params are not applied against the
            // grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_gridview_item_new, null);
            holder.shop_gridview_item_img = (ImageView) convertView.findViewById(R.id.shop_gridview_item_img);
            holder.shop_gridview_item_text = (TextView) convertView.findViewById(R.id.shop_gridview_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.shop_gridview_item_text.setText(strList.get(position));
        holder.shop_gridview_item_img.setImageDrawable(draList.get(position));
        return convertView;
    }

    /**
     * mode is unused; this only redraws every cell from the lists as they now stand.
     */
    public void setMenuMode(int mode) {
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        public ImageView shop_gridview_item_img;
        public TextView shop_gridview_item_text;
    }
}
