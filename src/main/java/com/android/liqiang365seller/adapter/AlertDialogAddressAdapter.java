/*
 * Adapter for a dialog list that shows one text row per AreaVo, using the area's name as the text.
 * getView reuses recycled rows through a ViewHolder kept in the view's tag, so each row is
 * inflated and looked up only once.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.address.AreaVo;

import java.util.List;

public class AlertDialogAddressAdapter extends BaseAdapter {

    private List<AreaVo> list;
    private Context context;

    public AlertDialogAddressAdapter(Context context, List<AreaVo> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_aert_dialog_address, null);

            holder.adapter_aert_dialog_address_text = (TextView) convertView.findViewById(R.id.adapter_aert_dialog_address_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The text is set on every bind, so a recycled row never shows the previous area's name.
        holder.adapter_aert_dialog_address_text.setText(list.get(position).getName());

        return convertView;
    }

    public class ViewHolder {
        private TextView adapter_aert_dialog_address_text;
    }
}
