/*
 * Backs a list in an address-picking dialog with one text row per AreaVo, showing that entry's
 * name and using its position as the item id.
 */
package com.android.liqiang365seller.adapter.offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.address.AreaVo;

import java.util.List;

public class DialogAddressAdapter  extends BaseAdapter {

    private Context context;
    private List<AreaVo> list ;

    public DialogAddressAdapter(Context context, List<AreaVo> list) {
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
        // The id is only the index, so a given id points at a different area if the list order
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no view is offered for reuse. A reused view already holds
        // its ViewHolder as its tag, so only the text is rewritten.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.offline_item_dialog_address, null);
            holder.adapter_aert_dialog_address_text = (TextView) convertView.findViewById(R.id.adapter_aert_dialog_address_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.adapter_aert_dialog_address_text.setText( list.get(position).getName());
        return convertView;
    }

    public class ViewHolder {
        private TextView adapter_aert_dialog_address_text;

    }
}
