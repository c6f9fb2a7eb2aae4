/*
 * Shows the cart's entries, held in a SparseArray shared with ProductCategoryActivity, as ListView
 * rows with name, price, count and up to three spec values. getView reads each entry by its index
 * in key order through valueAt, so a row position is not the entry's SparseArray key. The plus and
 * minus buttons pass the entry and its row index to the activity's handlerCarNum, with 1 for add
 * and 0 for remove; the plus button checks stock first. An entry whose count has reached zero is
 * deleted from the array after layout and the list is redrawn, so the cart shrinks without the
 * activity removing the entry itself.
 */
package com.android.liqiang365seller.adapter.offline;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.offline.ProductCategoryActivity;
import com.android.liqiang365seller.entity.offline.ProductAllMessage;
import com.android.liqiang365seller.utils.StringTools;
import com.android.liqiang365seller.utils.ToastTools;

public class MyProductCartAdapter extends BaseAdapter {
    private final ProductRightListAdapter goodsAdapter;
    /**
     * The same SparseArray object the caller passed in, so a deletion made in getView also removes
     * the entry from the caller's cart.
     */
    private SparseArray<ProductAllMessage> dataList;
    /**
     * Supplies the inflater context and receives every count change through handlerCarNum.
     */
    private ProductCategoryActivity productCategoryActivity;


    public MyProductCartAdapter(ProductCategoryActivity productCategoryActivity
            , ProductRightListAdapter rightListAdapter, SparseArray<ProductAllMessage> list) {
        this.goodsAdapter = rightListAdapter;
        this.productCategoryActivity = productCategoryActivity;
        this.dataList = list;
    }

    @Override
    public int getCount() {
        // One row per stored entry, including zero-count entries until their posted deletion has
        // run.
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Viewholder viewholder;
        // Inflate and look up the child views only for a new row; a recycled row brings its holder
        // back through the view tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(productCategoryActivity).inflate(R.layout.offline_item_chart_productlist, null);
            viewholder = new Viewholder();
            viewholder.tv_name = convertView.findViewById(R.id.tv_name);
            viewholder.tv_price = convertView.findViewById(R.id.tv_price);
            viewholder.iv_add = convertView.findViewById(R.id.iv_add);
            viewholder.iv_remove = convertView.findViewById(R.id.iv_remove);
            viewholder.tv_count = convertView.findViewById(R.id.tv_count);
            viewholder.ll_guige = convertView.findViewById(R.id.ll_guige);
            viewholder.tv_guige01 = convertView.findViewById(R.id.tv_guige01);
            viewholder.tv_guige02 = convertView.findViewById(R.id.tv_guige02);
            viewholder.tv_guige03 = convertView.findViewById(R.id.tv_guige03);
            convertView.setTag(viewholder);
        } else {
            viewholder = (Viewholder) convertView.getTag();
        }
        StringTools.filtNull(viewholder.tv_name, dataList.valueAt(position).getName());
        // The yuan sign is prefixed to the raw price, so a price of 12.5 shows as ¥12.5.
        StringTools.filtNull(viewholder.tv_price, "¥" + dataList.valueAt(position).getPrice());
        viewholder.tv_count.setText(String.valueOf(dataList.valueAt(position).getNum()));

        // An entry whose count is zero is removed from the shared SparseArray once the list has
        // laid out its rows (not while it is reading them), and the list is refreshed. This row
        // returns before the spec and button setup.
        if (dataList.valueAt(position).getNum()==0){
            // Capture the key rather than the index, because other rows may have been deleted and
            // shifted by the time the Runnable runs, while the key still names this entry.
            final int key = dataList.keyAt(position);
            viewGroup.post(new Runnable() {
                @Override
                public void run() {
                    dataList.delete(key);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        // Spec values fill tv_guige01 to tv_guige03 in order, and the unused slots are set GONE.
        // Every branch sets the visibility of every slot because a recycled row keeps the previous
        // row's state. A null list, an empty list or one longer than three hides the whole panel
        // as INVISIBLE, which keeps its space.
        if (dataList.valueAt(position).getSku_data_arr() != null) {
            viewholder.ll_guige.setVisibility(View.VISIBLE);
            if (dataList.valueAt(position).getSku_data_arr().size() == 1) {
                viewholder.tv_guige01.setVisibility(View.VISIBLE);
                viewholder.tv_guige02.setVisibility(View.GONE);
                viewholder.tv_guige03.setVisibility(View.GONE);
                viewholder.tv_guige01.setText(dataList.valueAt(position).getSku_data_arr().get(0).getValue());
            } else if (dataList.valueAt(position).getSku_data_arr().size() == 2) {
                viewholder.tv_guige01.setVisibility(View.VISIBLE);
                viewholder.tv_guige02.setVisibility(View.VISIBLE);
                viewholder.tv_guige03.setVisibility(View.GONE);
                viewholder.tv_guige01.setText(dataList.valueAt(position).getSku_data_arr().get(0).getValue());
                viewholder.tv_guige02.setText(dataList.valueAt(position).getSku_data_arr().get(1).getValue());
            } else if (dataList.valueAt(position).getSku_data_arr().size() == 3) {
                viewholder.tv_guige01.setVisibility(View.VISIBLE);
                viewholder.tv_guige02.setVisibility(View.VISIBLE);
                viewholder.tv_guige03.setVisibility(View.VISIBLE);
                viewholder.tv_guige01.setText(dataList.valueAt(position).getSku_data_arr().get(0).getValue());
                viewholder.tv_guige02.setText(dataList.valueAt(position).getSku_data_arr().get(1).getValue());
                viewholder.tv_guige03.setText(dataList.valueAt(position).getSku_data_arr().get(2).getValue());
            } else {
                viewholder.ll_guige.setVisibility(View.INVISIBLE);
            }
        } else {
            viewholder.ll_guige.setVisibility(View.INVISIBLE);
        }

        // The listener is set again on every getView so that it uses this row's index, and it
        // looks up the entry by that index at tap time, not by key.
        viewholder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stock value the tap does nothing. Otherwise the stock string is parsed
                // and must be positive and above the current count: stock "5" with count 4 adds
                // one, stock "5" with count 5 shows the out-of-stock toast, and stock "0" always
                // shows the toast. A non-numeric string makes Integer.valueOf throw.
                if (dataList.valueAt(position).getQuantity() != null) {
                    if (Integer.valueOf(dataList.valueAt(position).getQuantity())>0&&Integer.valueOf(dataList.valueAt(position).getQuantity()) > dataList.valueAt(position).getNum()) {
                        productCategoryActivity.handlerCarNum(1, dataList.valueAt(position), 1, position);
                    } else
                        ToastTools.showShort(productCategoryActivity, "库存不足");
                }
            }
        });

        viewholder.iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No check is made here; an entry that reaches zero is dropped by the next
                // getView.
                productCategoryActivity.handlerCarNum(0, dataList.valueAt(position), 1, position);
            }
        });
        return convertView;
    }

    /**
     * Holds the looked-up child views so recycled rows skip findViewById.
     */
    class Viewholder {
        TextView tv_name, tv_price,tv_guige01, tv_guige02, tv_guige03, tv_count;
        ImageView iv_add, iv_remove;
        LinearLayout ll_guige;
    }
}
