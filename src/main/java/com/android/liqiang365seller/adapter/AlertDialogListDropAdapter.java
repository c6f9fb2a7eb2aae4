/*
 * Drop-down dialog list adapter that marks one row as selected. The selection comes from the
 * static field AlertDialogListDrop.listCurrPosition, which is shared with that class rather than
 * held here. Each bind compares the row position with that field. The selected row gets the
 * highlight colour and shows its second text and image; other rows get the deep text colour with
 * both hidden. Rows are reused through a ViewHolder kept in the tag.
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
import com.android.liqiang365seller.utils.alert.AlertDialogListDrop;

import java.util.List;

/**
 * AlertDialogList下拉列表的适配器
 */
public class AlertDialogListDropAdapter extends BaseAdapter {

    private Context context;//上下文
    private List<String> strList;//需要显示的字符串集合

    public AlertDialogListDropAdapter(Context context, List<String> strList) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_alert_dialog_list_drop_item, null);

            holder.adapter_alert_dialog_list_drop_item_text01 = (TextView) convertView.findViewById(R.id.adapter_alert_dialog_list_drop_item_text01);
            holder.adapter_alert_dialog_list_drop_item_text02 = (TextView) convertView.findViewById(R.id.adapter_alert_dialog_list_drop_item_text02);
            holder.adapter_alert_dialog_list_drop_item_img = (ImageView) convertView.findViewById(R.id.adapter_alert_dialog_list_drop_item_img);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.adapter_alert_dialog_list_drop_item_text01.setText(strList.get(position));
        // The static selection is read on each bind, so a change to it shows only on rows that are
        // bound again. Both branches set colour and visibility, so recycled rows do not keep a
        // stale highlight.
        if (AlertDialogListDrop.listCurrPosition == position) {
            holder.adapter_alert_dialog_list_drop_item_text01.setTextColor(context.getResources().getColor(R.color.main_bottom_text_down));
            holder.adapter_alert_dialog_list_drop_item_text02.setVisibility(View.VISIBLE);
            holder.adapter_alert_dialog_list_drop_item_img.setVisibility(View.VISIBLE);
        } else {
            holder.adapter_alert_dialog_list_drop_item_text01.setTextColor(context.getResources().getColor(R.color.second_textColor_deep));
            holder.adapter_alert_dialog_list_drop_item_text02.setVisibility(View.GONE);
            holder.adapter_alert_dialog_list_drop_item_img.setVisibility(View.GONE);
        }

        //选中第一项时清空附加文字
        if(AlertDialogListDrop.listCurrPosition==0){
            holder.adapter_alert_dialog_list_drop_item_text02.setText("");
        }

        return convertView;
    }

    class ViewHolder {
        public TextView adapter_alert_dialog_list_drop_item_text01, adapter_alert_dialog_list_drop_item_text02;
        public ImageView adapter_alert_dialog_list_drop_item_img;
    }
}
