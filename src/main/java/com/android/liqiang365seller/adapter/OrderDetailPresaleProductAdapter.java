/*
 * Fills an AdapterView from a list of PresaleProducts, sharing the item_order_detail_pre_product
 * layout with the pre-presale adapter. Each row gets a Glide-loaded image, name, order number, a
 * unit-price line, a quantity and the in-package status. Recycled views are reused through the
 * ViewHolder stored in their tag, and each value is read from the constructor's list by position.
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
import com.android.liqiang365seller.entity.orderdetail.PresaleProducts;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderDetailPresaleProductAdapter extends BaseAdapter {
    private Context context;

    private List<PresaleProducts> presale_products;

    public OrderDetailPresaleProductAdapter(Context context, List<PresaleProducts> presale_products) {
        this.context = context;
        this.presale_products = presale_products;
    }

    @Override
    public int getCount() {
        return presale_products.size();
    }

    @Override
    public Object getItem(int i) {
        return presale_products.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id does not follow its element when the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup parent) {
        ViewHolder holder = null;

        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root's XML layout attributes are ignored; the
            // holder is kept in the tag for later calls.
            view = LayoutInflater.from(context).inflate(R.layout.item_order_detail_pre_product, null);
            holder.iv_orderProductImg = view.findViewById(R.id.iv_orderProductImg);
            holder.tv_orderProductName = view.findViewById(R.id.tv_orderProductName);
            holder.tv_orderProductNo = view.findViewById(R.id.tv_orderProductNo);
            holder.tv_orderProductPrice = view.findViewById(R.id.tv_orderProductPrice);
            holder.tv_orderProductNum = view.findViewById(R.id.tv_orderProductNum);
            holder.tv_orderProductStatus = view.findViewById(R.id.tv_orderProductStatus);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // customer_noresult covers both the loading and the failed case, and dontAnimate turns off
        // the fade; a new load into the reused ImageView replaces the request from the row's
        // earlier position.
        Glide.with(context).load(presale_products.get(i).getImage())
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(holder.iv_orderProductImg);

        holder.tv_orderProductName.setText(presale_products.get(i).getName());

        holder.tv_orderProductNo.setText(presale_products.get(i).getOrder_no());

        // Prices are joined as returned with no rounding: a pro_price of 8 gives 单价：8元.
        holder.tv_orderProductPrice.setText("单价：" + presale_products.get(i).getPro_price() + "元");

        // A pro_num of 2 is shown as x2.
        holder.tv_orderProductNum.setText("x" + presale_products.get(i).getPro_num());

        holder.tv_orderProductStatus.setText(presale_products.get(i).getIn_package_status());

        return view;
    }

    public class ViewHolder {

        private ImageView iv_orderProductImg;

        private TextView tv_orderProductName;

        private TextView tv_orderProductNo;

        private TextView tv_orderProductPrice;

        private TextView tv_orderProductNum;

        private TextView tv_orderProductStatus;
    }
}
