/*
 * Renders one order per list row: contact line, time, order number, the first product's image and
 * name, item count, total and a status label. getView reuses recycled rows through a ViewHolder
 * kept in the tag. On each bind it fills every field from the OrderVo at that position, loading
 * the image with Glide.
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

import java.util.List;

public class AllOrderAdapter extends BaseAdapter {

    private Context context;
    private List<OrderVo> list;
    private String status;//订单的状态

    public AllOrderAdapter(Context context, List<OrderVo> list, String status) {
        this.context = context;
        this.list = list;
        this.status = status;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root's layout_ attributes from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_all, null);

            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_addressTel = (TextView) convertView.findViewById(R.id.tv_addressTel);
            holder.tv_addTime = (TextView) convertView.findViewById(R.id.tv_addTime);
            holder.tv_orderId = (TextView) convertView.findViewById(R.id.tv_orderId);
            holder.iv_orderProductImg = (ImageView) convertView.findViewById(R.id.iv_orderProductImg);
            holder.tv_orderProductName = (TextView) convertView.findViewById(R.id.tv_orderProductName);
            holder.tv_proNum = (TextView) convertView.findViewById(R.id.tv_proNum);
            holder.tv_totalPrice = (TextView) convertView.findViewById(R.id.tv_totalPrice);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_addressTel.setText(list.get(position).getAddress_tel());
        holder.tv_addTime.setText(list.get(position).getAdd_time());
        holder.tv_orderId.setText(list.get(position).getOrder_no());
        // Reads product 0, so each order needs at least one product; only the first product's
        // image and name are shown. Glide shows customer_noresult while loading and if the load
        // fails, and dontAnimate skips the fade when the image is placed.
        Glide.with(context).load(((OrderProductsVo) list.get(position).getProducts().get(0)).getImage()).placeholder(R.drawable.customer_noresult).error(R.drawable.customer_noresult).dontAnimate().into(holder.iv_orderProductImg);
        holder.tv_orderProductName.setText(((OrderProductsVo) list.get(position).getProducts().get(0)).getName());

        // Built by string concatenation: pro_num "3" gives "共3件", and total "99.00" gives
        // "合计：￥99.00（免运费）".
        holder.tv_proNum.setText("共" + list.get(position).getPro_num() + "件");
        holder.tv_totalPrice.setText("合计：￥" + list.get(position).getTotal() + "（免运费）");

        // Status is read from the order itself and must be non-null, since equals is called on it.
        String status = list.get(position).getStatus();

        // Codes "1", "2" and "6" get a label; any other code sets empty text so a recycled row
        // does not keep an earlier order's label.
        if (status.equals("1")) {
            holder.tv_status.setText("待付款");
        } else if (status.equals("2")) {
            holder.tv_status.setText("待发货");
        } else if (status.equals("6")) {
            holder.tv_status.setText("退款中");
        } else {
            holder.tv_status.setText("");
        }

        return convertView;
    }

    public class ViewHolder {
        private TextView tv_status;
        private TextView tv_addressTel;
        private TextView tv_addTime;
        private TextView tv_orderId;
        private ImageView iv_orderProductImg;
        private TextView tv_orderProductName;
        private TextView tv_proNum;
        private TextView tv_totalPrice;
    }
}
