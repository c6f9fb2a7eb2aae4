/*
 * Shows a list of strings as dialog rows for the order-search dialog. Each row gets a top, middle
 * or bottom background by position so the rows read as one grouped block. Rows are inflated from
 * this adapter's own layout once and reused through a ViewHolder kept in the tag.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;

import java.util.List;

/**
 * AlertDialog下拉列表的适配器
 */
public class AlertDialogOrderSearchListAdapter extends BaseAdapter {

    private Context context;//上下文
    private List<String> strList;//需要显示的字符串集合

    public AlertDialogOrderSearchListAdapter(Context context, List<String> strList) {
        this.context = context;
        this.strList = strList;
    }

    @Override
    public int getCount() {
        return strList.size();
    }

    @Override
    public Object getItem(int position) {
        return strList.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_alert_dialog_ordersearch_list_item, null);

            holder.adapter_alert_dialog_title = (LinearLayout) convertView.findViewById(R.id.adapter_alert_dialog_title);
            holder.adapter_alert_dialog_list_item_text = (TextView) convertView.findViewById(R.id.adapter_alert_dialog_list_item_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // One row gets the middle background and two rows get top and bottom. For three or more,
        // the first is top, the last (size-1) is bottom and the rest are middle, so with 5 rows
        // positions 1–3 are middle. A background is set on every bind, so recycled rows get the
        // right shape.
        if (strList.size() == 1) {//item只有一项
            holder.adapter_alert_dialog_title.setBackgroundResource(R.drawable.selector_alert_black_middle);
        } else if (strList.size() == 2) {//item只有两项
            if (position == 0) {
                holder.adapter_alert_dialog_title.setBackgroundResource(R.drawable.selector_alert_black_top);
            } else if (position == 1) {
                holder.adapter_alert_dialog_title.setBackgroundResource(R.drawable.selector_alert_black_bottom);
            }
        } else {//item大于两项
            if (position == 0) {//第一项
                holder.adapter_alert_dialog_title.setBackgroundResource(R.drawable.selector_alert_black_top);
            } else if (position == strList.size()-1) {//最后一项
                holder.adapter_alert_dialog_title.setBackgroundResource(R.drawable.selector_alert_black_bottom);
            } else {//中间栏
                holder.adapter_alert_dialog_title.setBackgroundResource(R.drawable.selector_alert_black_middle);
            }
        }
        // The text is bound after the background from the same position, so shape and label always
        // belong to the same string.
        holder.adapter_alert_dialog_list_item_text.setText(strList.get(position));

        return convertView;
    }

    /**
     * Cached child views of one row, stored in the row's tag so later binds skip findViewById.
     */
    class ViewHolder {
        private LinearLayout adapter_alert_dialog_title;
        public TextView adapter_alert_dialog_list_item_text;
    }
}
