/*
 * Shows the lines of a return as a RecyclerView list, each with name, optional spec text, price
 * and a count with plus and minus buttons. Each bind copies the line's pro_num string into its
 * integer num. The buttons write the changed count back into pro_num before calling
 * OfflineReturnActivity.handlerCarNum, so pro_num is the value carried into the next bind. The
 * ViewHolder can also forward taps to an OnEventClick, and isFastDoubleClick offers a 500 ms click
 * throttle.
 */
package com.android.liqiang365seller.adapter.offline;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.offline.OfflineReturnActivity;
import com.android.liqiang365seller.entity.offline.Return;

import java.util.List;

public class ProductReturnListAdapter extends RecyclerView.Adapter<ProductReturnListAdapter.ViewHolder> {
    private static final String TAG = "ProductReturnListAdapter";
    /**
     * Used by reference: each bind writes num into these beans, and each tap writes pro_num.
     */
    private List<Return.ProductListBean> list;
    /**
     * Cast to OfflineReturnActivity on every tap, so it must be that activity.
     */
    private Context context;
    /**
     * Null when the two-argument constructor is used; the ViewHolder then does nothing in its own
     * onClick.
     */
    private OnEventClick onEventClick;

    public ProductReturnListAdapter(Context context, List<Return.ProductListBean> list) {
        this.context = context;
        this.list = list;
    }

    public ProductReturnListAdapter(Context context, List<Return.ProductListBean> list, OnEventClick onEventClick) {
        this.context = context;
        this.list = list;
        this.onEventClick = onEventClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offline_item_return_list, viewGroup, false), onEventClick);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewholder, final int position) {
        if (list.get(position) != null) {
            // Resyncs num from pro_num on every bind; pro_num must hold an integer string, or
            // Integer.valueOf throws.
            list.get(position).setNum(Integer.valueOf(list.get(position).getPro_num()));
            viewholder.tv_name.setText(list.get(position).getName());
            // Spec text is shown only when present, and GONE removes its space when it is absent.
            if (list.get(position).getSku_str() != null) {
                viewholder.tv_sku.setVisibility(View.VISIBLE);
                viewholder.tv_sku.setText(list.get(position).getSku_str());
            } else {
                viewholder.tv_sku.setVisibility(View.GONE);
            }
            viewholder.tv_price.setText("¥" + list.get(position).getPro_price());
            Log.e("********", position + "--" + list.get(position).getNum());
            if (list.get(position) != null) {
                // A count below 1 hides the count and the minus button but keeps their space, so
                // the plus button stays in place.
                if (list.get(position).getNum() < 1) {
                    viewholder.tv_account.setVisibility(View.INVISIBLE);
                    viewholder.iv_remove.setVisibility(View.INVISIBLE);
                } else {
                    viewholder.tv_account.setVisibility(View.VISIBLE);
                    viewholder.iv_remove.setVisibility(View.VISIBLE);
                    viewholder.tv_account.setText(String.valueOf(list.get(position).getNum()));
                }
            } else {
                viewholder.tv_account.setVisibility(View.INVISIBLE);
                viewholder.iv_remove.setVisibility(View.INVISIBLE);
            }

            viewholder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: at count 0 the hidden count and minus button are shown, and pro_num
                    // becomes "1" for the next bind to copy into num.
                    int num = list.get(position).getNum();
                    if (num < 1) {
                        viewholder.iv_remove.setVisibility(View.VISIBLE);
                        viewholder.tv_account.setVisibility(View.VISIBLE);
                    }
                    num++;
                    list.get(position).setPro_num(num + "");
                    ((OfflineReturnActivity) context).handlerCarNum(1, list.get(position), 1, position);
                }
            });

            viewholder.iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At count 1 the minus button and count are hidden before the decrement to 0
                    // is written back into pro_num.
                    int num = list.get(position).getNum();
                    if (num < 2) {
                        viewholder.iv_remove.setVisibility(View.GONE);
                        viewholder.tv_account.setVisibility(View.GONE);
                    }
                    num--;
                    list.get(position).setPro_num(num + "");
                    ((OfflineReturnActivity) context).handlerCarNum(0, list.get(position), 1, position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iv_pic, iv_remove, iv_add;
        public TextView tv_name, tv_sku, tv_price, tv_account, tv_property, tv_afterSubscribeDiscount;
        private OnEventClick onEventClick;

        public ViewHolder(View itemView, OnEventClick onEventClick) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_sku = itemView.findViewById(R.id.tv_sku);
            iv_add = itemView.findViewById(R.id.iv_add);
            iv_remove = itemView.findViewById(R.id.iv_remove);
            tv_account = itemView.findViewById(R.id.tv_account);
            tv_property = itemView.findViewById(R.id.tv_property);
            tv_afterSubscribeDiscount = itemView.findViewById(R.id.tv_afterSubscribeDiscount);
            iv_add.setOnClickListener(this);
            iv_remove.setOnClickListener(this);
            this.onEventClick = onEventClick;
        }

        @Override
        public void onClick(View view) {
            if (onEventClick != null) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        onEventClick.onItemAddClick(view, getAdapterPosition());
                        break;
                    case R.id.iv_remove:
                        onEventClick.onItemRemoveAction(view, getAdapterPosition());
                        break;
                }
            }

        }
    }

    private long lastClickTime;

    /**
     * Returns true when called less than 500 ms after the last call that returned false; only a
     * false result updates lastClickTime. Calls at 1000, 1300 and 1600 ms return false, true and
     * false, because 1300 and 1600 are both measured from 1000. A zero or negative gap counts as
     * not fast.
     */
    public boolean isFastDoubleClick() {

        long time = System.currentTimeMillis();

        long timeD = time - lastClickTime;

        if (0 < timeD && timeD < 500) {

            return true;

        }

        lastClickTime = time;

        return false;
    }

    /**
     * Callbacks the ViewHolder uses for plus and minus taps, each given the tapped view and the
     * item's adapter position.
     */
    public static abstract class OnEventClick {

        public abstract void onItemAddClick(View view, int position);

        public abstract void onItemRemoveAction(View view, int position);

    }

}
