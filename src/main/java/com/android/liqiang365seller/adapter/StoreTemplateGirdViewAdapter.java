/*
 * Grid adapter for store page templates that shows each template's cover image, page name,
 * description and a check icon. The icon reflects home_use. Cover images load through the shared
 * ImageLoader instance, and each cell's views are cached in a ViewHolder tag for reuse.
 */
package com.android.liqiang365seller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.storetemplate.OfficalListVo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StoreTemplateGirdViewAdapter extends BaseAdapter {

    private List<OfficalListVo> offical_list;

    public StoreTemplateGirdViewAdapter(List<OfficalListVo> offical_list) {
        this.offical_list = offical_list;
    }

    @Override
    public int getCount() {
        return offical_list.size();
    }

    @Override
    public Object getItem(int i) {
        return offical_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            // Passing a null root means the item layout's own root layout parameters are not
            // applied by the grid.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_storetemplate, null);

            holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            holder.iv_check = (ImageView) view.findViewById(R.id.iv_check);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null cover skips loading and clears the image view.
        if (offical_list.get(i).getCover_img() != null) {
            ImageLoader.getInstance().displayImage(offical_list.get(i).getCover_img(), holder.iv_image);
        } else {
            // Cancelling first stops a load still pending from this recycled view's earlier item
            // from landing after the image is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.iv_image);
            holder.iv_image.setImageDrawable(null);
        }
        holder.tv_name.setText(offical_list.get(i).getPage_name());
        holder.tv_desc.setText(offical_list.get(i).getPage_desc());

        // A home_use of 0 shows the default icon and 1 shows the checked icon; any other value
        // changes nothing, so the cell keeps the icon of the item it showed before.
        if (offical_list.get(i).getHome_use() == 0) {
            holder.iv_check.setImageResource(R.drawable.icon_default);
        } else if (offical_list.get(i).getHome_use() == 1) {
            holder.iv_check.setImageResource(R.drawable.icon_checked);
        }

        return view;
    }

    public class ViewHolder {
        private ImageView iv_image;

        private TextView tv_name;
        private TextView tv_desc;

        private ImageView iv_check;
    }
}
