/*
 * Feeds a GridView with image sources from a list of strings, one cell per entry, each cell with a
 * delete control. getView reuses recycled cells through a ViewHolder kept in the view tag, loads
 * the image with Glide and binds the delete click to that cell's position. The adapter never
 * removes entries itself. A tap is only forwarded to the InterDeleteItem set through
 * setDeleteItem, so the owner must change the list and refresh the grid.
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
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体店店铺图片GridView适配器
 */
public class PhysicalStoreImageGirdViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> images = new ArrayList<>();
    InterDeleteItem deleteItem;

    public PhysicalStoreImageGirdViewAdapter(Context context, List<String> images) {
        this.context = context;
        // The given list replaces the empty default list, so passing null makes getCount throw.
        this.images = images;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        // Swaps the backing list without calling notifyDataSetChanged, so the caller must refresh
        // the grid for the change to show.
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
        // Item ids are just positions, so they shift when an entry before them is removed.
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root's layout width and height attributes are
            // not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productimg, null);
            holder.iv_image = convertView.findViewById(R.id.iv_image);
            holder.tv_del = convertView.findViewById(R.id.tv_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry replaces any earlier load with an empty one, so a recycled cell shows no old image.
        if(images.get(position) != null){
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.drawable.customer_noresult)
                    .error(R.drawable.customer_noresult)
                    .dontAnimate()
                    .into(holder.iv_image);
        } else {
            Glide.with(context).load((String) null).into(holder.iv_image);
        }

        // A new listener is set on every bind, so the captured position always matches the entry
        // this recycled cell now shows.
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteItem != null) {
                    // A tap does nothing until a listener has been set with setDeleteItem.
                    deleteItem.delete(position);
                }
            }
        });

        return convertView;
    }

    public class ViewHolder {
        private ImageView iv_image;
        private TextView tv_del;
    }

    public void setDeleteItem(InterDeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public interface InterDeleteItem{
        public void delete(int position);
    }
}
