/*
 * Supplies a list widget with one row per product group and highlights the row whose index equals
 * selection with a blue left stroke and the deep text colour. As each row is drawn it also
 * refreshes that group's total product quantity, using the group's own product list.
 */
package com.android.liqiang365seller.adapter.offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.offline.ProductAllMessage;
import com.android.liqiang365seller.entity.offline.ProductSearch;

import java.util.List;

public class CatograyAdapter extends BaseAdapter {
    private Context context;
    private List<ProductSearch.ProductGroupListBean> listGroup;


    public CatograyAdapter(Context context, List<ProductSearch.ProductGroupListBean> listGroup) {
        this.context = context;
        this.listGroup = listGroup;
    }

    @Override
    public int getCount() {
        return listGroup.size();
    }

    @Override
    public Object getItem(int position) {
        return listGroup.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Viewholder viewholder;
        // A recycled convertView already carries its Viewholder as its tag, so the lookups by id
        // run only once for each inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.offline_item_category_leftlist, null);
            viewholder = new Viewholder();
            viewholder.tv_categray = (TextView) convertView.findViewById(R.id.tv_categray);
            viewholder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(viewholder);
        } else {
            viewholder = (Viewholder) convertView.getTag();
        }
        viewholder.tv_categray.setText(listGroup.get(position).getGroup_name());

        // The total is getNum summed over this group's own products (none until the group has
        // been loaded); for example, nums 2, 0 and 3 give 5. It is written onto this row's group
        // through setCount every time the row is drawn.
        int total = 0;
        List<ProductAllMessage> products = listGroup.get(position).getProducts();
        for (int i = 0; products != null && i < products.size(); i++) {
            total += products.get(i).getNum();
        }
        listGroup.get(position).setCount(total);

        // Both branches set the background and the text colour, so a recycled row never keeps a
        // highlight from the row it showed before.
        if (position == selection) {
            viewholder.tv_categray.setBackgroundResource(R.drawable.offline_category_blue_left_stroke);
            viewholder.tv_categray.setTextColor(context.getResources().getColor(R.color.deep));
        } else {
            viewholder.tv_categray.setBackgroundResource(R.drawable.offline_category_empty_stroke);
            viewholder.tv_categray.setTextColor(context.getResources().getColor(R.color.medium));
        }
        return convertView;
    }

    class Viewholder {
        TextView tv_categray;
        TextView tv_count;
    }

    /**
     * Starts at 0, so the first group is highlighted until setSelection is called.
     */
    int selection = 0;

    /**
     * Only records the index. The new highlight appears once the adapter is told to redraw, for
     * example through notifyDataSetChanged.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }
}
