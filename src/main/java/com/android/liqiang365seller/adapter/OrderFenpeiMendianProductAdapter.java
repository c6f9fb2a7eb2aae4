/*
 * Lists an order's products so quantities can be assigned to a store. Each row shows the image,
 * name, purchase count, stock and assigned count, a check icon, and an editable number between
 * minus and plus buttons. Tapping the icon flips the bean's ischeck flag and tells
 * AllCheckListener whether every product is now checked. The field, the buttons and a TextWatcher
 * all write the entered number back into the bean's unassigned value, so the bound list holds the
 * user's choices. Because rows are recycled, every listener is rebound on each getView call to
 * capture the current position.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.OrderDetailFenpeiMendianActivity;
import com.android.liqiang365seller.entity.orderfenpeimendian.OrderFenpeiMendian;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderFenpeiMendianProductAdapter extends BaseAdapter {
    private List<OrderFenpeiMendian.ProductsBean> products;
    private Context context;
    /**
     * The icon click handler calls this directly, so it must be supplied through the constructor.
     */
    private OrderDetailFenpeiMendianActivity.AllCheckListener allCheckListener;
    private boolean isChecked=false;

    public OrderFenpeiMendianProductAdapter(Context context,List<OrderFenpeiMendian.ProductsBean> products,OrderDetailFenpeiMendianActivity.AllCheckListener allCheckListener) {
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
        if (convertView == null) {
            hd = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_fenpeimendian_product, null);
            hd.iv_orderProductImg=(ImageView)convertView.findViewById(R.id.iv_orderProductImg);
            hd.tv_orderProductName=(TextView)convertView.findViewById(R.id.tv_orderProductName);
            hd.tv_orderProductNum=(TextView)convertView.findViewById(R.id.tv_orderProductNum);
            hd.tv_orderProductQuantity=(TextView)convertView.findViewById(R.id.tv_orderProductQuantity);
            hd.tv_yifenpei=(TextView)convertView.findViewById(R.id.tv_yifenpei);
            hd.checkBox=(CheckBox)convertView.findViewById(R.id.ckb);
            hd.icon_select=(ImageView)convertView.findViewById(R.id.icon_select);
            hd.et_productNumber=(EditText)convertView.findViewById(R.id.et_productNumber);
            hd.iv_productRemove=(ImageView)convertView.findViewById(R.id.iv_productRemove);
            hd.iv_productAdd=(ImageView)convertView.findViewById(R.id.iv_productAdd);
            convertView.setTag(hd);
        } else {
            hd = (ViewHolder) convertView.getTag();
        }

        // The icon is refreshed from the bean on every bind because a recycled row may still show
        // another product's check state.
        if (products.get(position).ischeck()) {
            isChecked=true;
            hd.icon_select.setImageResource(R.drawable.icon_checked);
        } else {
            isChecked=false;
            hd.icon_select.setImageResource(R.drawable.icon_default);
        }

        final ViewHolder hdFinal=hd;
        // A new listener replaces the old one on each bind so it captures this call's position
        // rather than the row's previous one.
        hd.icon_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                ImageView icon_select = hdFinal.icon_select;

                // The icon and the bean flag change together, so the list stays the source of
                // truth when rows are recycled.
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
                for (OrderFenpeiMendian.ProductsBean pb:products) {
                    // The loop stops at the first unchecked product. For example, with three
                    // products of which two are checked, it reaches the third and sends false.
                    // Only when all are checked does it fall through and send true.
                    if (!pb.ischeck()) {
                        allCheckListener.onCheckedChanged(false);
                        return;
                    }
                }
                allCheckListener.onCheckedChanged(true);

            }
        });

        // Glide shows customer_noresult while loading and when the load fails. dontAnimate skips
        // the fade on the reused image view.
        Glide.with(context).load(products.get(position).getImage()).placeholder(R.drawable.customer_noresult).error(R.drawable.customer_noresult).dontAnimate().into(hd.iv_orderProductImg);
        hd.tv_orderProductName.setText(products.get(position).getName());
        hd.tv_orderProductNum.setText("购买数量:"+products.get(position).getPro_num());
        hd.tv_orderProductQuantity.setText("库存:"+products.get(position).getQuantity());
        hd.tv_yifenpei.setText("分配（已分配"+products.get(position).getAssigned()+"）");
        // The previous bind's watcher is detached before setText. Otherwise it would fire for the
        // old position and copy this product's unassigned value into the product the row showed
        // before.
        hd.et_productNumber.removeTextChangedListener(hd.watcher);
        // The field starts from the bean's unassigned count, so edits saved there survive
        // scrolling.
        hd.et_productNumber.setText(products.get(position).getUnassigned()+"");

        hd.iv_productAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0, and plus is capped at pro_num. With pro_num "3", a
                // field of 2 becomes 3 and a field of 3 stays as it is.
                int et_number=hdFinal.et_productNumber.length()==0?0:Integer.parseInt(hdFinal.et_productNumber.getText().toString());
                int sum_number=Integer.parseInt(products.get(position).getPro_num());
                if (et_number>=sum_number) {
                    return;
                }
                hdFinal.et_productNumber.setText(String.valueOf(et_number+1));
                // This reads back the text just set. The watcher attached below also fires on that
                // setText, so the bean receives the same value twice.
                products.get(position).setUnassigned(Integer.valueOf(hdFinal.et_productNumber.getText().toString()));
            }
        });

        hd.iv_productRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 0: a field of 1 becomes 0, and a field of 0 or an empty field
                // does nothing.
                int et_number=hdFinal.et_productNumber.length()==0?0:Integer.parseInt(hdFinal.et_productNumber.getText().toString());
                if (et_number<1) {
                    return;
                }
                hdFinal.et_productNumber.setText(String.valueOf(et_number-1));
                products.get(position).setUnassigned(Integer.valueOf(hdFinal.et_productNumber.getText().toString()));
            }
        });

        // Restricting input to digits means the watcher and buttons parse only numeric text.
        hd.et_productNumber.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The watcher is stored in the holder in the same expression that attaches it, so the next
        // bind can detach it.
        hd.et_productNumber.addTextChangedListener(hd.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                    // Clearing the field leaves the bean's previous unassigned value as it was
                    // instead of writing 0.
                    if (s.length() == 0) {
                        return;
                    }
                    products.get(position).setUnassigned(Integer.valueOf(s.toString()));
            }
        });

        return convertView;
    }

    /**
     * The row's views are looked up once at inflation and kept here in the view's tag for reuse.
     */
    public class ViewHolder{
        private ImageView iv_orderProductImg;
        private TextView tv_orderProductName;
        private TextView tv_orderProductNum;
        private TextView tv_orderProductQuantity;
        private TextView tv_yifenpei;
        CheckBox checkBox;
        ImageView icon_select;
        EditText et_productNumber;
        TextWatcher watcher;
        ImageView iv_productRemove;
        ImageView iv_productAdd;

    }
}
