/*
 * Backs a list of PhysicalsDescBean entries with one row each, showing the entry's physical name
 * followed by a colon and, beside it, its getJuli text. The list is held by reference, so the
 * caller's changes appear after notifyDataSetChanged. Rows are recycled through a ViewHolder kept
 * in each view's tag.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.orderfenpeimendian.OrderFenpeiMendian;

import java.util.List;

public class OrderFenpeiMendianNearAdapter extends BaseAdapter {
    private List<OrderFenpeiMendian.PhysicalsDescBean> nearPhysical;
    private Context context;

    public OrderFenpeiMendianNearAdapter(Context context, List<OrderFenpeiMendian.PhysicalsDescBean> nearP) {
        this.context = context;
        this.nearPhysical = nearP;
    }

    @Override
    public int getCount() {
        return nearPhysical.size();
    }

    @Override
    public Object getItem(int position) {
        return nearPhysical.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder hd;
        // A new row is inflated and its two TextViews looked up once. A recycled row reuses the
        // holder from its tag, so both branches must yield a holder that matches this layout.
        if (convertView==null){
            hd=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_order_fenpeimendian_near,null);
            hd.tv_physical=(TextView)convertView.findViewById(R.id.tv_physical);
            hd.tv_juli=(TextView)convertView.findViewById(R.id.tv_juli);
            convertView.setTag(hd);
        }else{
            hd=(ViewHolder)convertView.getTag();
        }
        // Both texts are set on every call because a recycled row still shows the previous entry's
        // values.
        hd.tv_physical.setText(nearPhysical.get(position).getPhysical_name()+":");
        hd.tv_juli.setText(nearPhysical.get(position).getJuli());
        return convertView;
    }

    public class ViewHolder{
        private TextView tv_physical;
        private TextView tv_juli;

    }
}
