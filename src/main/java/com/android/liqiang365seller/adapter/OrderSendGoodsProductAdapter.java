/*
 * Lists the products of an order being shipped, each row showing the image, the name, the purchase
 * quantity and a tick icon for selection. Selection lives in each Product's ischeck flag, on the
 * list passed in by the caller, so the caller sees each toggle directly. Tapping a row's icon
 * flips that flag and the icon, then scans the whole list. When an AllCheckListener was given, it
 * then reports whether every product is now selected.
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
import com.android.liqiang365seller.activity.OrderDetailSendGoodsActivity;
import com.android.liqiang365seller.entity.ordersendgoods.Product;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderSendGoodsProductAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so toggles write setIscheck onto the caller's Product
     * objects.
     */
    private List<Product> products;
    private boolean isChecked;
    /**
     * After each icon tap it receives true only when every product is checked, and false
     * otherwise.
     */
    private OrderDetailSendGoodsActivity.AllCheckListener allCheckListener;

    /**
     * Rows built with this constructor have no AllCheckListener, so the icon click handler skips
     * the all-selected report.
     */
    public OrderSendGoodsProductAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    public OrderSendGoodsProductAdapter(Context context, List<Product> products,
                                        OrderDetailSendGoodsActivity.AllCheckListener allCheckListener) {
        this.context = context;
        this.products = products;
        this.allCheckListener = allCheckListener;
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
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_order_sendgoods_product, null);
            viewHolder.iv_orderProductImg = (ImageView) view.findViewById(R.id.iv_orderProductImg);
            viewHolder.tv_orderProductName = (TextView) view.findViewById(R.id.tv_orderProductName);
            viewHolder.tv_orderProductNum = (TextView) view.findViewById(R.id.tv_orderProductNum);
            viewHolder.icon_select = (ImageView) view.findViewById(R.id.icon_select);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The icon is set from the stored flag on every bind, because a recycled row view may
        // still show the previous product's state.
        if (products.get(position).ischeck()) {
            isChecked = true;
            viewHolder.icon_select.setImageResource(R.drawable.icon_checked);
        } else {
            isChecked = false;
            viewHolder.icon_select.setImageResource(R.drawable.icon_default);
        }

        final ViewHolder hdFinal = viewHolder;
        // Re-attached on each getView so the handler captures this call's position; a recycled row
        // keeping an old listener would toggle the wrong product.
        hdFinal.icon_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView selectIcon = hdFinal.icon_select;
                // Flips the flag on the model and swaps this row's icon directly, without
                // notifyDataSetChanged, so no other row is rebound.
                if (products.get(position).ischeck()) {
                    isChecked = false;
                    selectIcon.setImageResource(R.drawable.icon_default);
                    products.get(position).setIscheck(false);
                } else {
                    isChecked = true;
                    selectIcon.setImageResource(R.drawable.icon_checked);
                    products.get(position).setIscheck(true);
                }

                // 判断是否全部产品条目都被选中
                boolean isAllCheck = true;
                for (Product pro : products) {
                    if (pro.ischeck() == false) {
                        isAllCheck = false;
                        break;
                    }
                }
                if (allCheckListener == null) {
                    return;
                }
                // 当有一条未选中时，不能选中全选
                if (!isAllCheck) {
                    allCheckListener.onCheckedChanged(false);
                } else {
                    allCheckListener.onCheckedChanged(true);
                }
            }
        });

        Glide.with(context).load(products.get(position).getImage())
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(viewHolder.iv_orderProductImg);
        viewHolder.tv_orderProductName.setText(products.get(position).getName());
        // Shown as "购买数量:N" (purchase quantity), e.g. pro_num 2 gives "购买数量:2".
        viewHolder.tv_orderProductNum.setText("购买数量:" + products.get(position).getPro_num());
        return view;
    }

    public class ViewHolder {
        private ImageView iv_orderProductImg;
        private TextView tv_orderProductName;
        private TextView tv_orderProductNum;
        ImageView icon_select;
    }

}
