/*
 * Lists an order's products so they can be picked for delivery assignment. Each row shows the
 * image, name, purchase count and a check icon. Tapping the icon flips the product's ischeck flag
 * and reports to AllCheckListener whether every product is now checked. The check state lives in
 * the bound Product list, not in the views, so it survives row recycling and the caller can read
 * the selection from the same list.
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
import com.android.liqiang365seller.activity.OrderDetailFenpeiPeisongActivity;
import com.android.liqiang365seller.entity.ordersendgoods.Product;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderFenpeiPeisongProductAdapter extends BaseAdapter {
    private List<Product> products;
    private Context context;
    /**
     * Only the three-argument constructor sets this, and the icon click handler calls it directly.
     * Rows whose icon can be tapped therefore need the adapter built with a listener.
     */
    private OrderDetailFenpeiPeisongActivity.AllCheckListener allCheckListener;
    private boolean isChecked=false;

    /**
     * This constructor sets only the context and the list and leaves the listener unset.
     */
    public OrderFenpeiPeisongProductAdapter(Context ctx,List<Product> pros){
        this.context=ctx;
        this.products=pros;
    }
    public OrderFenpeiPeisongProductAdapter(Context context, List<Product> products, OrderDetailFenpeiPeisongActivity.AllCheckListener allCheckListener) {
        this.products = products;
        this.context=context;
        this.allCheckListener=allCheckListener;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder hd;
        // A new row is inflated and its views looked up once. A recycled row takes its holder back
        // from the tag.
        if (convertView == null) {
            hd = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_sendgoods_product, null);
            hd.iv_orderProductImg=(ImageView)convertView.findViewById(R.id.iv_orderProductImg);
            hd.tv_orderProductName=(TextView)convertView.findViewById(R.id.tv_orderProductName);
            hd.tv_orderProductNum=(TextView)convertView.findViewById(R.id.tv_orderProductNum);
            hd.icon_select=(ImageView)convertView.findViewById(R.id.icon_select);
            convertView.setTag(hd);
        } else {
            hd = (ViewHolder) convertView.getTag();
        }

        // The icon is set from the product's flag on every bind, since a recycled row keeps the
        // icon of whatever it showed before.
        if (products.get(position).ischeck()) {
            isChecked=true;
            hd.icon_select.setImageResource(R.drawable.icon_checked);
        } else {
            isChecked=false;
            hd.icon_select.setImageResource(R.drawable.icon_default);
        }

        final ViewHolder hdFinal=hd;
        // The listener is replaced on each bind so a tap toggles the product at this call's
        // position, not the row's earlier one.
        hd.icon_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImageView icon_select = hdFinal.icon_select;

                // The bean flag is flipped together with the icon, so the selection persists when
                // the row scrolls away and is rebound.
                if (products.get(position).ischeck()) {
                    isChecked=false;
                    icon_select.setImageResource(R.drawable.icon_default);
                    products.get(position).setIscheck(false);
                } else {
                    isChecked=true;
                    icon_select.setImageResource(R.drawable.icon_checked);
                    products.get(position).setIscheck(true);
                }

                // tell the listener whether every product is now checked
                for (Product pb:products) {
                    // The loop returns on the first unchecked product. For example, with products
                    // A checked and B unchecked, it reaches B and reports false. It reports true
                    // only after passing every product.
                    if (!pb.ischeck()) {
                        allCheckListener.onCheckedChanged(false);
                        return;
                    }
                }
                allCheckListener.onCheckedChanged(true);

            }
        });

        // Glide uses customer_noresult both while loading and when the load fails. dontAnimate
        // avoids a fade on the reused image view.
        Glide.with(context).load(products.get(position).getImage()).placeholder(R.drawable.customer_noresult).error(R.drawable.customer_noresult).dontAnimate().into(hd.iv_orderProductImg);
        hd.tv_orderProductName.setText(products.get(position).getName());
        // The purchase count is shown with a fixed label prefix. The text is reset on each bind so
        // recycled rows never keep another product's count.
        hd.tv_orderProductNum.setText("购买数量:"+products.get(position).getPro_num());

        return convertView;
    }

    public class ViewHolder{
        private ImageView iv_orderProductImg;
        private TextView tv_orderProductName;
        private TextView tv_orderProductNum;
        ImageView icon_select;

    }
}
