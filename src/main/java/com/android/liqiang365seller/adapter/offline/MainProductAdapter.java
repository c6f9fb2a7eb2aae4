/*
 * Builds the rows of a product list for ordering, one per ProductAllMessage, showing the name, the
 * price after a yuan sign, the current quantity, a discount badge, a bonus-points note and up to
 * three specification labels. The discount badge uses the product's own discount when it is valid
 * and otherwise falls back to the shared Constant.offlineUserDegreediscount. The add and remove
 * buttons of every row share this adapter as their click listener. Each bind tags those buttons
 * with the row's position, and onClick reads that tag to tell the caller's OnItemEvent which
 * product to change. The adapter never changes quantities itself; a new quantity shows only once
 * the list redraws.
 */
package com.android.liqiang365seller.adapter.offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.entity.offline.ProductAllMessage;
import com.android.liqiang365seller.utils.StringTools;

import java.util.List;

public class MainProductAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<ProductAllMessage> dataList;
    private OnItemEvent itemEvent;

    public MainProductAdapter(Context context, List<ProductAllMessage> dataList, OnItemEvent itemEvent) {
        this.context = context;
        this.dataList = dataList;
        this.itemEvent = itemEvent;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder viewholder;
        // Views are looked up by id only when a row is first inflated; recycled rows bring their
        // Viewholder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.offline_item_chart_productlist, null);
            viewholder = new Viewholder();
            viewholder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewholder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            viewholder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            viewholder.iv_remove = (ImageView) convertView.findViewById(R.id.iv_remove);
            viewholder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            viewholder.ll_guige = (LinearLayout) convertView.findViewById(R.id.ll_guige);

            viewholder.tv_guige01 = (TextView) convertView.findViewById(R.id.tv_guige01);
            viewholder.tv_guige02 = (TextView) convertView.findViewById(R.id.tv_guige02);
            viewholder.tv_guige03 = (TextView) convertView.findViewById(R.id.tv_guige03);

            viewholder.tv_discount = (TextView) convertView.findViewById(R.id.tv_discount); //折扣
            viewholder.tv_point = (TextView) convertView.findViewById(R.id.tv_point);  //积分

            convertView.setTag(viewholder);
        } else {
            viewholder = (Viewholder) convertView.getTag();
        }


        StringTools.filtNull(viewholder.tv_name, dataList.get(position).getName());

        StringTools.filtNull(viewholder.tv_price, "¥" + dataList.get(position).getPro_price());

        // The quantity is read again from the data on every draw, so it shows the latest pro_num
        // after a redraw.
        viewholder.tv_count.setText(String.valueOf(dataList.get(position).getPro_num()));

        // Only a product discount strictly between 0 and 10 is shown as its own badge. For
        // example, 8.5 gives "8.5折", while 0 or 10 falls through to the shared discount.
        if (Double.valueOf(dataList.get(position).getDiscount()) > 0 && Double.valueOf(dataList.get(position).getDiscount()) < 10) {
            viewholder.tv_discount.setVisibility(View.VISIBLE);
            viewholder.tv_discount.setText(dataList.get(position).getDiscount() + "折");
        } else {
            // An empty shared discount hides the badge. Any other value is shown with the 折 suffix
            // in place of the product's own discount.
            if("".equals(Constant.offlineUserDegreediscount)){
                viewholder.tv_discount.setVisibility(View.GONE);
            }else{
            viewholder.tv_discount.setVisibility(View.VISIBLE);
            viewholder.tv_discount.setText(Constant.offlineUserDegreediscount + "折");}
        }


        // A positive point value adds a note such as "（赠送5积分）", and zero or less hides it.
        if (Double.valueOf(dataList.get(position).getPoint()) > 0) {
            viewholder.tv_point.setVisibility(View.VISIBLE);
            viewholder.tv_point.setText("（赠送" + dataList.get(position).getPoint() + "积分）");
        } else {
            viewholder.tv_point.setVisibility(View.GONE);
        }

        // The labels follow the list size: 1, 2 or 3 entries show that many labels in order. A
        // null list, an empty list or more than three entries hide the whole area with INVISIBLE,
        // which keeps its space in the row.
        if (dataList.get(position).getSku_data_arr() != null) {
            viewholder.ll_guige.setVisibility(View.VISIBLE);
            if (dataList.get(position).getSku_data_arr().size() == 1) {
                viewholder.tv_guige01.setVisibility(View.VISIBLE);
                viewholder.tv_guige02.setVisibility(View.GONE);
                viewholder.tv_guige03.setVisibility(View.GONE);

                viewholder.tv_guige01.setText(dataList.get(position).getSku_data_arr().get(0).getValue());
            } else if (dataList.get(position).getSku_data_arr().size() == 2) {
                viewholder.tv_guige01.setVisibility(View.VISIBLE);
                viewholder.tv_guige02.setVisibility(View.VISIBLE);
                viewholder.tv_guige03.setVisibility(View.GONE);

                viewholder.tv_guige01.setText(dataList.get(position).getSku_data_arr().get(0).getValue());
                viewholder.tv_guige02.setText(dataList.get(position).getSku_data_arr().get(1).getValue());
            } else if (dataList.get(position).getSku_data_arr().size() == 3) {
                viewholder.tv_guige01.setVisibility(View.VISIBLE);
                viewholder.tv_guige02.setVisibility(View.VISIBLE);
                viewholder.tv_guige03.setVisibility(View.VISIBLE);

                viewholder.tv_guige01.setText(dataList.get(position).getSku_data_arr().get(0).getValue());
                viewholder.tv_guige02.setText(dataList.get(position).getSku_data_arr().get(1).getValue());
                viewholder.tv_guige03.setText(dataList.get(position).getSku_data_arr().get(2).getValue());
            } else {
                viewholder.ll_guige.setVisibility(View.INVISIBLE);
            }
        } else
            viewholder.ll_guige.setVisibility(View.INVISIBLE);


        // The adapter itself is the listener for both buttons in every row.
        viewholder.iv_add.setOnClickListener(this);
        viewholder.iv_remove.setOnClickListener(this);

        // The position tag is rewritten on every bind, because a recycled row would otherwise
        // report the position of the row it showed before.
        viewholder.iv_add.setTag(position);
        viewholder.iv_remove.setTag(position);

        return convertView;
    }

    class Viewholder {
        TextView tv_name;
        TextView tv_price;
        ImageView iv_add;
        ImageView iv_remove;
        TextView tv_count;

        LinearLayout ll_guige;
        TextView tv_guige01;
        TextView tv_guige02;
        TextView tv_guige03;

        TextView tv_discount;
        TextView tv_point;

    }

    @Override
    public void onClick(View v) {
        // The tag holds the Integer boxed from the position set in getView, and this cast unboxes
        // it.
        int position = (int) v.getTag();

        // The button's id picks the callback, and both callbacks receive the clicked view and the
        // row's position.
        switch (v.getId()) {
            case R.id.iv_add:
                itemEvent.OnAddClick(v, position);
                break;
            case R.id.iv_remove:
                itemEvent.OnRemoveClick(v, position);
                break;
        }
    }


    /**
     * The caller implements this to change a product's quantity; the position is the product's
     * index in dataList.
     */
    public static abstract class OnItemEvent {
        public abstract void OnAddClick(View view, int position);

        public abstract void OnRemoveClick(View view, int position);
    }

}
