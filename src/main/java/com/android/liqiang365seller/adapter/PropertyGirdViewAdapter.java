/*
 * Shows each Property on the add-property page as a grid cell with an image, a caption and a
 * delete button, reusing cells through a ViewHolder kept as the view's tag. Deleting removes the
 * entry from the caller's own list and refreshes the grid, so the caller sees the change in that
 * list.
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
import com.android.liqiang365seller.entity.property.Property;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 添加属性页面gridview  adapter
 */
public class PropertyGirdViewAdapter extends BaseAdapter {

    /**
     * 当前上下文
     */
    private Context context;
    /**
     * 属性信息
     */
    private List<Property> properties;

    public PropertyGirdViewAdapter(Context context, List<Property> properties) {
        this.context = context;
        this.properties = properties;
    }

    @Override
    public int getCount() {
        return properties.size();
    }

    @Override
    public Object getItem(int position) {
        return properties.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift after a delete.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            // A new cell's child views are looked up once and stored as its tag; a recycled cell
            // reads them back instead of searching again.
            viewHolder = new ViewHolder();
            //加载item布局，不指定父容器
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property,null);

            viewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.tv_txt = (TextView) convertView.findViewById(R.id.tv_txt);
            viewHolder.iv_del = (ImageView) convertView.findViewById(R.id.iv_del);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // When txt is null the TextView is cleared, so a recycled view does not keep its earlier text.
        if(null != properties.get(position).getTxt()){
            viewHolder.tv_txt.setText(properties.get(position).getTxt());
        }else{
            viewHolder.tv_txt.setText("");
        }
        // add_product_img is shown while the image loads and when it fails to load.
        Glide.with(context).load(properties.get(position).getImg()).placeholder(R.drawable.add_product_img).error(R.drawable.add_product_img).dontAnimate().into(viewHolder.iv_image);

        viewHolder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops the first element equal to the one at this position, which
                // is that element unless an earlier one is equal to it; notifyDataSetChanged then
                // rebinds every cell, so each listener gets its new position.
                properties.remove(properties.get(position));
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public class ViewHolder{
        /**
         * 商品属性图标
         */
        private ImageView iv_image;
        /**
         * 商品属性名称
         */
        private TextView tv_txt;
        /**
         * 删除属性按钮
         */
        private ImageView iv_del;
    }
}
