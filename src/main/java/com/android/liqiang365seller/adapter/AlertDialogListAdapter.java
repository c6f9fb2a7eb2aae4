/*
 * Shows a list of strings as dialog rows and gives each row a top, middle or bottom background so
 * the list looks like one grouped block. Each row is inflated once and reused through a ViewHolder
 * stored in its tag. The background is chosen from the list size and the row position on every
 * bind.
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
public class AlertDialogListAdapter extends BaseAdapter {

    private Context context;//上下文
    private List<String> strList;//需要显示的字符串集合

    public AlertDialogListAdapter(Context context, List<String> strList) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_alert_dialog_list_item, null);

            holder.adapter_alert_dialog_title = (LinearLayout) convertView.findViewById(R.id.adapter_alert_dialog_title);
            holder.adapter_alert_dialog_list_item_text = (TextView) convertView.findViewById(R.id.adapter_alert_dialog_list_item_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A single row gets the middle background and two rows get top then bottom. For larger
        // lists, with size 4 as the example, position 0 is top, 1 and 2 are middle and 3 is
        // bottom. Every case sets a background, so a recycled row never keeps the previous shape.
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
        // The text is set after the background on each bind, from the same position.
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
