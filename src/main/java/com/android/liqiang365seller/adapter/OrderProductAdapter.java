/*
 * Adapts one order's product list to a plain ListView, showing each product's name and its image,
 * which Glide loads with a placeholder and error fallback. The constructor copies the given
 * products into a private list. getCount, getItem and getView all read that copy, so the rows
 * reflect the list as it was at construction.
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
import com.android.liqiang365seller.entity.ordermanager.OrderProductsVo;
import com.android.liqiang365seller.entity.ordermanager.OrderVo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OrderProductAdapter extends BaseAdapter {

    private Context context;
    private List<OrderProductsVo> products;
    private OrderVo orderVo;

    public OrderProductAdapter(Context context, List<OrderProductsVo> products,OrderVo orderVo) {
        this.context = context;
        // Element-by-element copy: adding to or removing from the caller's list afterwards does
        // not change these rows, though the product objects themselves are shared.
        this.products = new ArrayList<>();
        for (int i =0;i<products.size();i++){
            this.products.add(products.get(i));
        }
        this.orderVo = orderVo;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids do not stay attached to a product if the list
        // changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; a recycled view carries its
        // ViewHolder as its tag, so the child lookups happen once per row view.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_order_product, null);
            viewHolder.iv_orderProductImg = (ImageView) view.findViewById(R.id.iv_orderProductImg);
            viewHolder.tv_orderProductName = (TextView) view.findViewById(R.id.tv_orderProductName);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Glide.with(context).load(products.get(position).getImage())
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(viewHolder.iv_orderProductImg);
        viewHolder.tv_orderProductName.setText(products.get(position).getName());
        return view;
    }

    public class ViewHolder {
        private ImageView iv_orderProductImg;
        private TextView tv_orderProductName;
    }

}
