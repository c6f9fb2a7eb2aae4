/*
 * Backs a grid where each cell shows a label from strList with the drawable at the same index in
 * draList. getView inflates a cell only when none is offered for reuse. It keeps the two child
 * views in a ViewHolder stored as the view's tag and then fills them for the requested position.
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

public class MarketingGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> strList;
    private List<Drawable> draList;

    public MarketingGridViewAdapter(Context context, List<String> strList, List<Drawable> draList) {
        this.context = context;
        this.strList = strList;
        this.draList = draList;
    }

    @Override
    public int getCount() {
        // The count comes from strList alone, so draList must have at least as many entries.
        return strList.size();
    }

    @Override
    public Object getItem(int position) {
        return strList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.marketing_gridview_item, null);

            holder.marketing_gridview_item_img = (ImageView) convertView.findViewById(R.id.marketing_gridview_item_img);
            holder.marketing_gridview_item_text = (TextView) convertView.findViewById(R.id.marketing_gridview_item_text);
            convertView.setTag(holder);
        } else {
            // A recycled cell already carries its holder in the tag, which avoids repeated view
            // lookups.
            holder = (ViewHolder) convertView.getTag();

        }
        holder.marketing_gridview_item_text.setText(strList.get(position));
        holder.marketing_gridview_item_img.setImageDrawable(draList.get(position));

        return convertView;
    }

    /**
     * Both lists are held by reference, so callers change their contents and then call this to
     * redraw the grid.
     */
    public void setMenuMode(int num) {
        this.notifyDataSetChanged();    //此方法可动态刷新BaseAdapter
    }

    class ViewHolder {
        public ImageView marketing_gridview_item_img;
        public TextView marketing_gridview_item_text;

    }
}
