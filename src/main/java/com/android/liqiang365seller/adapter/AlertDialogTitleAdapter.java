/*
 * Lists filter titles for a dialog and colours the currently chosen one. The chosen index lives in
 * the static field AlertDialogTitle.titleCurrPosition, shared with that class. Each bind reads it,
 * and rows are reused through a ViewHolder kept in the tag.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.alert.AlertDialogTitle;

import java.util.List;

/**
 * AlertDialog牵制筛选标题的适配器
 */
public class AlertDialogTitleAdapter extends BaseAdapter {

    private Context context;
    private List<String> strList;

    public AlertDialogTitleAdapter(Context context, List<String> strList) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_alert_dialog_title, null);

            holder.adapter_alert_dialog_title_text = (TextView) convertView.findViewById(R.id.adapter_alert_dialog_title_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.adapter_alert_dialog_title_text.setText(strList.get(position));
        // Both branches set a colour, so a recycled row drops an earlier highlight. A change to
        // the static index appears only after rows are bound again.
        if(AlertDialogTitle.titleCurrPosition==position){
            holder.adapter_alert_dialog_title_text.setTextColor(context.getResources().getColor(R.color.main_bottom_text_down));
        }else{
            holder.adapter_alert_dialog_title_text.setTextColor(context.getResources().getColor(R.color.second_textColor_deep));
        }

        return convertView;
    }

    class ViewHolder {
        public TextView adapter_alert_dialog_title_text;
    }
}
