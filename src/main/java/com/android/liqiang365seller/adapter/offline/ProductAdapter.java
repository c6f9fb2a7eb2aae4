/*
 * Lists products as ListView rows with name, price, count and up to three spec values, taken from
 * a List in the order given. The plus and minus buttons pass the product and its row index to
 * ProductCategoryActivity.handlerCarNum, with 1 for add and 0 for remove. After each tap the
 * ProductRightListAdapter is refreshed so that list shows the new count. modifyCartNum form-posts
 * a new quantity for one cart line to the offline cart endpoint and shows the server's message in
 * a toast, with a progress dialog open for the length of the request.
 */
package com.android.liqiang365seller.adapter.offline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.offline.ProductCategoryActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.BaseVo;
import com.android.liqiang365seller.entity.offline.ProductAllMessage;
import com.android.liqiang365seller.utils.StringTools;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductAdapter extends BaseAdapter {

    /**
     * Refreshed after each plus or minus tap so its rows pick up the changed count.
     */
    private final ProductRightListAdapter goodsAdapter;
    /**
     * Kept by reference, so rows show the caller's list as it stands whenever the adapter is
     * notified.
     */
    private List<ProductAllMessage> dataList;
    private ProductCategoryActivity productCategoryActivity;

    public ProductAdapter(ProductCategoryActivity productCategoryActivity
            , ProductRightListAdapter rightListAdapter, List<ProductAllMessage> list) {
        this.goodsAdapter = rightListAdapter;
        this.productCategoryActivity = productCategoryActivity;
        this.dataList = list;
    }

    @Override
    public int getCount() {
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
        // Inflate and look up child views only for a new row; a recycled row brings its holder
        // back through the tag.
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
        StringTools.filtNull(viewholder.tv_name, dataList.get(position).getName());
        // The yuan sign is prefixed to the raw price, so a price of 12.5 shows as ¥12.5.
        StringTools.filtNull(viewholder.tv_price, "¥" + dataList.get(position).getPrice());
        viewholder.tv_count.setText(String.valueOf(dataList.get(position).getNum()));


        // The first one to three spec values go into the three slots in order, and unused slots
        // are set GONE. Each branch sets every slot because recycled rows keep old state. A null
        // list, an empty list or one longer than three leaves the panel INVISIBLE, so the row
        // keeps its height.
        if (dataList.get(position).getSku_data_arr() != null) {
            viewholder.ll_guige.setVisibility(View.VISIBLE);
            if (dataList.get(position).getSku_data_arr().size() == 1) {
                viewholder.tv_guige01.setVisibility(View.VISIBLE);
                viewholder.tv_guige02.setVisibility(View.GONE);
                viewholder.tv_guige03.setVisibility(View.GONE);
                viewholder.tv_guige01.setText(dataList.get(position).getSku_data_arr().get(0).getValue());
            } else if (dataList.get(position).getSku_data_arr().size() == 2) {
                viewholder.tv_guige01.setVisibility(View.VISIBLE);
                viewholder.tv_guige02.setVisibility(View.VISIBLE);
                viewholder.tv_guige03.setVisibility(View.GONE);
                viewholder.tv_guige01.setText(dataList.get(position).getSku_data_arr().get(0).getValue());
                viewholder.tv_guige02.setText(dataList.get(position).getSku_data_arr().get(1).getValue());
            } else if (dataList.get(position).getSku_data_arr().size() == 3) {
                viewholder.tv_guige01.setVisibility(View.VISIBLE);
                viewholder.tv_guige02.setVisibility(View.VISIBLE);
                viewholder.tv_guige03.setVisibility(View.VISIBLE);
                viewholder.tv_guige01.setText(dataList.get(position).getSku_data_arr().get(0).getValue());
                viewholder.tv_guige02.setText(dataList.get(position).getSku_data_arr().get(1).getValue());
                viewholder.tv_guige03.setText(dataList.get(position).getSku_data_arr().get(2).getValue());
            } else {
                viewholder.ll_guige.setVisibility(View.INVISIBLE);
            }
        } else {
            viewholder.ll_guige.setVisibility(View.INVISIBLE);
        }

        // No stock check is made before handlerCarNum here; the captured position is this row's
        // index in dataList.
        viewholder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productCategoryActivity.handlerCarNum(1, dataList.get(position), 1, position);
                // Runs after handlerCarNum returns, so a count that the activity changed
                // synchronously is already in place when the right-hand list redraws.
                goodsAdapter.notifyDataSetChanged();
            }
        });

        viewholder.iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No lower-bound check is made before handlerCarNum, and the right-hand list is
                // refreshed the same way as for add.
                productCategoryActivity.handlerCarNum(0, dataList.get(position), 1, position);
                goodsAdapter.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Holds the looked-up child views so recycled rows skip findViewById.
     */
    class Viewholder {
        TextView tv_name, tv_price, tv_guige01, tv_guige02, tv_guige03, tv_count;
        ImageView iv_add, iv_remove;
        LinearLayout ll_guige;
    }


    /**
     * Sends num as the new quantity for cart line cashierCartId and product cpid. The progress
     * dialog opened here is closed in each of the four callbacks, so each outcome path must keep
     * its hideProgressDialog call.
     */
    private void modifyCartNum(String cashierCartId, String cpid, String num) {
        productCategoryActivity.showProgressDialog();
        String modify_cart_num = RequestUrlConsts.OFFLINE_CART_MODIFY_NUM();
        HashMap<String, String> formdataMap = new HashMap<>();
        // Two fields are fixed values; ticket, openid and physical_id are read from Constant at
        // call time, so they must already hold the current session's values.
        formdataMap.put("request_user_type", "2");
        formdataMap.put("union_id", "33");
        formdataMap.put("ticket", Constant.ticket);
        formdataMap.put("cashier_cart_id", cashierCartId);//开单id
        formdataMap.put("cpid", cpid);
        formdataMap.put("num", num);//数量
        formdataMap.put("openid", Constant.offlineOpenid);
        formdataMap.put("physical_id", Constant.physical_id);
        HttpUtils.getInstance().Post(productCategoryActivity, modify_cart_num, formdataMap, false, new XuRequestCallback<BaseVo>(BaseVo.class, true) {
            @Override
            public void OnSuccess(String response, String msg) {
                productCategoryActivity.hideProgressDialog();
                // The raw body is parsed as JSON. An err_code of "0" counts as success and shows
                // err_msg only if it is present. Any other code shows err_msg, which must then
                // exist.
                JsonObject jb = new JsonParser().parse(response).getAsJsonObject();
                if (jb.get("err_code").getAsString().equals("0")) {
                    if (jb.has("err_msg")) {
                        JsonElement msgresult = jb.get("err_msg");
                        ToastTools.showShort(productCategoryActivity, msgresult.getAsString());
                    }
                } else {
                    ToastTools.showShort(productCategoryActivity, jb.get("err_msg").getAsString());
                }
            }

            @Override
            public void OnSuccess(BaseVo baseVO) {
                productCategoryActivity.hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<BaseVo> baseVos) {
                productCategoryActivity.hideProgressDialog();
            }

            @Override
            public void onFailure(String httpCode, String errorMsg) {
                productCategoryActivity.hideProgressDialog();
                ToastTools.showShort(productCategoryActivity, errorMsg);
            }
        });
    }


}
