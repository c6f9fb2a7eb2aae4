/*
 * Shows product images in a grid-style AdapterView; each cell loads its image URL with Glide and
 * has a delete view. getView reuses cells through a ViewHolder kept in the view tag. The delete
 * handler removes the item from the images list and calls notifyDataSetChanged so the grid redraws
 * from the shorter list. The list is the caller's own, so the caller sees each removal too.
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
import com.android.liqiang365seller.entity.productedit.ImagesVo;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImageGirdViewAdapter extends BaseAdapter {

    private Context context;
    private List<ImagesVo> images;

    public ImageGirdViewAdapter(Context context,List<ImagesVo> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_productimg, null);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tv_del = (TextView) convertView.findViewById(R.id.tv_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImagesVo imagesVo = images.get(position);
        // The placeholder is shown while loading and also when the load fails.
        Glide.with(context).load(imagesVo.getImage())
                .placeholder(R.drawable.customer_noresult).error(R.drawable.customer_noresult)
                .crossFade().dontAnimate().into(holder.iv_image);
        // A new listener is set on every getView, so a reused cell removes the position it now
        // shows; for example, deleting cell 2 of 4 removes images[2] and the grid redraws with 3
        // cells.
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                images.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Holds the two views found at inflation so reused cells skip findViewById.
     */
    public class ViewHolder {
        private ImageView iv_image;
        private TextView tv_del;
    }

}
