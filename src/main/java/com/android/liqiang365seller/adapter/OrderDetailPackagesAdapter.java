/*
 * Fills an AdapterView from a list of Packages, one item_order_detail_packages row per element,
 * showing its express company, express number and status text, plus an info line that is hidden
 * when the info is empty. getView reuses a recycled view through the ViewHolder kept in its tag
 * and reads every field from the list by position.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.orderdetail.Packages;

import java.util.List;

public class OrderDetailPackagesAdapter extends BaseAdapter {
    private Context context;

    private List<Packages> packages;

    public OrderDetailPackagesAdapter(Context context, List<Packages> packages) {
        this.context = context;
        this.packages = packages;
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int i) {
        return packages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids do not stay with an element when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        ViewHolder holder = null;

        if (view == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the root's layout attributes from XML are not
            // applied; the holder goes into the tag so later calls skip findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.item_order_detail_packages, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_no = view.findViewById(R.id.tv_no);
            holder.tv_status = view.findViewById(R.id.tv_status);
            holder.tv_info = view.findViewById(R.id.tv_info);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_name.setText(packages.get(i).getExpress_company());

        holder.tv_no.setText(packages.get(i).getExpress_no());

        holder.tv_status.setText(packages.get(i).getStatus_txt());

        // Only an exactly empty string hides the line, and a null info takes the visible branch.
        // Visibility is set in both branches because a reused view may still be GONE from an
        // earlier row.
        if("".equals(packages.get(i).getInfo())){
            holder.tv_info.setVisibility(View.GONE);
        }else{
            holder.tv_info.setVisibility(View.VISIBLE);
            holder.tv_info.setText(packages.get(i).getInfo());
        }

        return view;
    }

    public class ViewHolder {

        private TextView tv_name;

        private TextView tv_no;

        private TextView tv_status;

        TextView tv_info;
    }
}
