/*
 * Fills a grid with one image per entry of a string list, loading each through Glide into a reused
 * cell. Each cell's ImageView is cached in a ViewHolder kept as the cell's tag.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.liqiang365seller.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class ReturnDetailImageGirdViewAdapter extends BaseAdapter{
    
    private Context context;
    private List<String> images;

    public ReturnDetailImageGirdViewAdapter(Context context, List<String> images) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated and its holder stored as the tag only when the grid offers no view to
        // reuse; a reused cell gets its holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null root means the grid supplies the layout params rather than the
            // layout's root element.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productimg,null);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips the load and shows the placeholder instead of a recycled image.
        if(images.get(position) != null){
            // Glide shows the placeholder while loading and the same drawable on failure;
            // dontAnimate skips the fade so a reused cell switches images at once.
            Glide
                    .with(context)
                    .load(images.get(position))
                    .placeholder(R.drawable.customer_noresult)
                    .error(R.drawable.customer_noresult)
                    .dontAnimate()
                    .into(holder.iv_image);
        } else {
            // Clearing cancels any load still pending on this reused view, so a late result can't
            // replace the placeholder set next.
            Glide.clear(holder.iv_image);
            holder.iv_image.setImageResource(R.drawable.customer_noresult);
        }
        return convertView;
    }

    public class ViewHolder{
        private ImageView iv_image;
    }

}
