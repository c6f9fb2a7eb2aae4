/*
 * Binds the right-hand product list: each row shows name, stock, price, follow discount, picture
 * and how many units are already in the cart, with add and remove buttons. The row count is the
 * sum of the selectedList entries that share the row's product_id, and every cart change goes to
 * the hosting ProductCategoryActivity through handlerCarNum, so the adapter's context must be that
 * activity. Products flagged has_property "1" go through getProductSku, which fetches their SKUs
 * and opens an OfflineSkuDialog; the chosen SKU becomes cart data either inline or through setSku
 * before handlerCarNum runs. addCart posts one item to the cart service and stores the returned
 * cashier_cart_id in Constant.
 */
package com.android.liqiang365seller.adapter.offline;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.BABaseActivity;
import com.android.liqiang365seller.activity.MainActivity;
import com.android.liqiang365seller.activity.offline.ProductCategoryActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.BaseVo;
import com.android.liqiang365seller.entity.PropertyListBean;
import com.android.liqiang365seller.entity.offline.ProductAllMessage;
import com.android.liqiang365seller.entity.offline.ProductSku;
import com.android.liqiang365seller.entity.productedit.SkuDataVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.views.OfflineSkuDialog;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 商品列表右侧RecyclerView适配器
 */

public class ProductRightListAdapter extends RecyclerView.Adapter<ProductRightListAdapter.ViewHolder> {
    private static final String TAG = "ProductRightListAdapter";
    /**
     * Callback pair handed to every ViewHolder. Only the second constructor supplies it; with the
     * first constructor each holder receives null.
     */
    public abstract static class OnEventClick {
        public abstract void onItemAddClick(View v, int layoutPosition);
        public abstract void onItemRemoveAction(View v, int layoutPosition);
    }
    private OnEventClick onEventClick;
    /**
     * Rows shown by the adapter. The adapter writes into these shared entries (setNum, setSku_id,
     * setSku_data_arr), so the list's owner sees those changes too.
     */
    private List<ProductAllMessage> list;
    /**
     * Cart items built by setSku for multi-property SKUs. The dialog callback passes the newest
     * element to handlerCarNum.
     */
    private List<ProductAllMessage> skuCartItems = new ArrayList<>();
    /**
     * Current cart contents. onBindViewHolder only reads the values, matched by product_id and
     * summed; the keys are never looked at here.
     */
    private SparseArray<ProductAllMessage> selectedList;
    /**
     * Category list adapter. It is refreshed on every bind and on every remove so its display
     * follows the row counts.
     */
    private CatograyAdapter catograyAdapter;
    private Context context;
    /**
     * These three fields are overwritten by each onBindViewHolder call, so they point at the most
     * recently bound row. The asynchronous dialog and addCart callbacks act on them, not on the
     * clicked row's holder.
     */
    private TextView tv_account;
    private ImageView iv_remove;
    private ImageView iv_add;
    /**
     * Time of the last click that isFastDoubleClick accepted; 0 until the first click.
     */
    private long lastClickTime;

    /**
     * Context is later cast to ProductCategoryActivity and BABaseActivity, so it must be an
     * instance of both. list and selectedList are kept by reference and not copied.
     */
    public ProductRightListAdapter(Context context, List<ProductAllMessage> list, CatograyAdapter catograyAdapter, SparseArray<ProductAllMessage> selectedList) {
        this.context = context;
        this.list = list;
        this.catograyAdapter = catograyAdapter;
        this.selectedList = selectedList;
    }

    /**
     * Leaves context and selectedList unassigned; only onEventClick is added compared with the
     * other constructor.
     */
    public ProductRightListAdapter(Context context, List<ProductAllMessage> list, CatograyAdapter catograyAdapter, OnEventClick onEventClick) {
        this.list = list;
        this.catograyAdapter = catograyAdapter;
        this.onEventClick = onEventClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_item_category_rightlist, parent, false), onEventClick);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewholder, final int position) {
        // A null row returns before any view is touched, so a recycled holder keeps whatever the
        // previous item bound into it.
        if (list.get(position) == null)
            return;
         // Caches this row's views in adapter fields for the later SKU dialog and addCart
         // callbacks.
         iv_add = viewholder.iv_add;
         iv_remove = viewholder.iv_remove;
         tv_account = viewholder.tv_account;
        viewholder.tv_name.setText(list.get(position).getName());
        // Stock is compared as trimmed text: " 0 " shows the sold-out label, while "00" fails the
        // match and shows "库存:00".
        if (list.get(position).getQuantity().trim().equals("0")) {
            viewholder.tv_quantity.setText("已售罄");
        } else {
            viewholder.tv_quantity.setText("库存:" + list.get(position).getQuantity());
        }
        viewholder.tv_price.setText("¥"+list.get(position).getPrice());
        // The discount is parsed as a float, so a value that is not a number throws
        // NumberFormatException. "8.5" shows "关注后8.5折"; "0" or a negative value hides the label.
        if (Float.valueOf(list.get(position).getAfter_subscribe_discount())>0){
            viewholder.tv_afterSubscribeDiscount.setVisibility(View.VISIBLE);
            viewholder.tv_afterSubscribeDiscount.setText("关注后"+list.get(position).getAfter_subscribe_discount()+"折");
        }else {
            viewholder.tv_afterSubscribeDiscount.setVisibility(View.GONE);
        }
        //数量显示
        int account;
        // Different SKUs of one product are separate entries, so their counts add up: entries with
        // the same product_id and nums 2 and 3 give the row 5. When selectedList is empty the
        // row's num is left unchanged rather than reset to 0.
        if (selectedList.size()>0){
            account=0;
            for (int i = 0; i<selectedList.size(); i++){
                if (list.get(position).getProduct_id().equals(selectedList.valueAt(i).getProduct_id())){
                    account=account+selectedList.valueAt(i).getNum();
                }
            }
            list.get(position).setNum(account);
        }
        // Logs the position, the count and the count view's text from the earlier bind.
        Log.e("********",position+"--"+list.get(position).getNum()+"--"+viewholder.tv_account.getText().toString());
        if (list.get(position)!=null) {
            // A count below 1 hides the count and remove button with INVISIBLE, so they keep their
            // layout space and the add button does not move.
            if (list.get(position).getNum() < 1) {
                viewholder.tv_account.setVisibility(View.INVISIBLE);
                viewholder.iv_remove.setVisibility(View.INVISIBLE);
                // Notifying the category adapter from inside the bind keeps its display in step
                // with the count just computed.
                catograyAdapter.notifyDataSetChanged();
            } else {

                viewholder.tv_account.setVisibility(View.VISIBLE);
                viewholder.iv_remove.setVisibility(View.VISIBLE);
            viewholder.tv_account.setText(String.valueOf(list.get(position).getNum()));
            catograyAdapter.notifyDataSetChanged();
            }
        }else {
            viewholder.tv_account.setVisibility(View.INVISIBLE);
            viewholder.iv_remove.setVisibility(View.INVISIBLE);
        }
        // The same drawable serves as placeholder and error image. dontAnimate turns off Glide's
        // transition so a recycled row does not fade between images.
        Glide.with(context)
                .load(list.get(position).getImage())
                .placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult)
                .dontAnimate()
                .into(viewholder.iv_pic);
        // The same has_property "1" flag chooses the SKU dialog path in the add listener below.
        if ("1".equals(list.get(position).getHas_property())){
            viewholder.tv_property.setVisibility(View.VISIBLE);
        }else {
            viewholder.tv_property.setVisibility(View.GONE);
        }
        // The listener captures the position from this bind and reads list by that index when
        // clicked.
        viewholder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is parsed with Integer.valueOf, so text that is not an integer throws.
                // With stock "5" and num 5 the click only shows the out-of-stock toast; with num 4
                // it adds.
                if (Integer.valueOf(list.get(position).getQuantity())>0&&list.get(position).getNum()<Integer.valueOf(list.get(position).getQuantity())){
                    if ("1".equals(list.get(position).getHas_property())){
                        // Only the SKU path is debounced, because it sends a request and opens a
                        // dialog for each accepted click.
                        if (!isFastDoubleClick()) {
                            getProductSku(list.get(position).getProduct_id(),v,position);
                        }
                    }else {
                        // The first unit reveals the count and remove button right away; a later
                        // bind then sets the real count from selectedList.
                        if (list.get(position).getNum()<1){
                            viewholder.iv_remove.setVisibility(View.VISIBLE);
                            viewholder.tv_account.setVisibility(View.VISIBLE);
                        }
                        // Products without properties go to the cart with sku_id "0". The first
                        // handlerCarNum argument is 1 on every add path and 0 on the remove path;
                        // the third is the unit count.
                        list.get(position).setSku_id("0");
                        ((ProductCategoryActivity) context).handlerCarNum(1,list.get(position),1,position);
                        addCountAnimation(v);
                    }
                }else {
                    ToastTools.showShort(context,"库存不足");
                }
            }
        });
        viewholder.iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A property product's row count may sum several SKU entries from selectedList,
                // and this handler has no SKU to target, so it only shows a toast.
                if ("1".equals(list.get(position).getHas_property())){
                    ToastTools.showShort(context,"多规格商品请在购物车删除");
                }else {
                    int  num = list.get(position).getNum();
                    Log.i(TAG,"iv_remove"+String.valueOf(num));
                    // num below 2 means this removal takes the row to zero. The views are hidden
                    // with GONE here, unlike the INVISIBLE used during binding.
                    if (num<2){
                        viewholder.iv_remove.setVisibility(View.GONE);
                        viewholder.tv_account.setVisibility(View.GONE);
                    }
                    ((ProductCategoryActivity) context).handlerCarNum(0,list.get(position),1,position);
                    // Refreshes the category list after the activity has been told about the
                    // removal.
                    catograyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows the progress dialog and posts uid, product_id, openid and physical_id taken from
     * Constant. Every callback below hides the dialog first, whatever the outcome.
     */
    private void getProductSku(String product_id, View v, int position) {
        ((BABaseActivity)context).showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_PRODUCT_SKU();
        HashMap params = HttpUtils.getParams();
        params.put("uid", Constant.offlineUserUid);
        params.put("product_id", product_id);
        params.put("openid", Constant.offlineOpenid);
        params.put("physical_id", Constant.physical_id);
        // Of the four callbacks, only the one receiving a single ProductSku opens the SKU dialog;
        // the others just close the progress dialog.
        HttpUtils.getInstance().Post((ProductCategoryActivity) context, url, params, false, new XuRequestCallback<ProductSku>(ProductSku.class) {
            @Override
            public void OnSuccess(String errcode, String msg) {
                ((BABaseActivity)context).hideProgressDialog();
            }
            @Override
            public void OnSuccess(ProductSku productSku) {
                ((BABaseActivity)context).hideProgressDialog();
                // Price label: equal min and max give one value, otherwise a range, so min "10"
                // and max "25" give "10-25".
                String price = productSku.getProduct().getMin_price().equals(productSku.getProduct().getMax_price())?
                        productSku.getProduct().getMin_price():(productSku.getProduct().getMin_price() + "-" + productSku.getProduct().getMax_price());
                // The dialog receives the property and SKU lists plus total stock, and reports the
                // user's choice through the listener set below.
                OfflineSkuDialog mDialog = new OfflineSkuDialog(context, R.style.MyDialogForBlack, productSku.getProduct().getImage(), productSku.getProduct().getName(), price, productSku.getProperty_list(), productSku.getSku_list(), productSku.getProduct().getQuantity(),productSku.getProduct().getProduct_id());
                mDialog.setOnResultListener(new OfflineSkuDialog.OnResultListener() {
                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }

                    @Override
                    public void addShoppingCart(String skuid, String num, String price, String quantity) {
                        // Uses the cached row views, which belong to the most recently bound row.
                        if (list.get(position).getNum()<1){
                            iv_remove.setVisibility(View.VISIBLE);
                            tv_account.setVisibility(View.VISIBLE);
                        }
                        // With one property that has one value, the SKU data is written onto the
                        // row's own item instead of a new skuCartItems entry.
                        if (productSku.getProperty_list().size()==1 && productSku.getProperty_list().get(0).getValues().size()==1){//只有一种规格一个属性
                            //直接加购物车
                            list.get(position).setSku_id(skuid);
                            String propStr = "";
                            // Finds the SKU's properties string, which has the form "pid:vid"; for
                            // example "12:34" gives pid "12" and vid "34".
                            for (int i = 0; i < productSku.getSku_list().size(); i++) {
                                if (skuid.equals(productSku.getSku_list().get(i).getSku_id())) {
                                    propStr = productSku.getSku_list().get(i).getProperties();
                                    break;
                                }
                            }
                            String[] props = propStr.split(":");
                            String pid = props[0];
                            String vid = props[1];
                            List<ProductAllMessage.SkuDataArrBean> skuDataArrBeen = new ArrayList<>();
                            ProductAllMessage.SkuDataArrBean skuDataArrBean = new ProductAllMessage.SkuDataArrBean();
                            skuDataArrBean.setPid(pid);
                            skuDataArrBean.setVid(vid);
                            skuDataArrBean.setName(productSku.getProperty_list().get(0).getName());
                            // Looks up the value text for vid; when no value matches, the bean's
                            // value stays unset.
                            for (int j = 0; j < productSku.getProperty_list().get(0).getValues().size(); j++) {
                                if (vid.equals(productSku.getProperty_list().get(0).getValues().get(j).getVid())) {
                                    skuDataArrBean.setValue(productSku.getProperty_list().get(0).getValues().get(j).getValue());
                                    break;
                                }
                            }
                            skuDataArrBeen.add(skuDataArrBean);
                            list.get(position).setSku_data_arr(skuDataArrBeen);
                            ((ProductCategoryActivity) context).handlerCarNum(1,list.get(position),Integer.valueOf(num),position);
                        }else {
                            // setSku must run first, because the next call sends the entry it just
                            // appended to skuCartItems.
                            setSku(position, skuid, productSku, price, quantity);
                            ((ProductCategoryActivity) context).handlerCarNum(1,skuCartItems.get(skuCartItems.size()-1),Integer.valueOf(num),position);
                        }
                        // The fly-to-cart animation starts from the dialog's clicked view v.
                        addCountAnimation(v);
                    }
                });
                // The window animation must be set before show() for it to apply to the opening.
                mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                mDialog.show();
            }
            @Override
            public void OnSuccess(ArrayList<ProductSku> productSkuArrayList) {
                ((BABaseActivity)context).hideProgressDialog();
            }

            // Error code "20000" sends the user to MainActivity and finishes this activity. The
            // error toast is shown for every failure, including that one.
            @Override
            public void onFailure(String errorNo, String strMsg) {
                ((BABaseActivity)context).hideProgressDialog();
                if ("20000".equals(errorNo)){
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                    ((ProductCategoryActivity)context).finish();
                }
                ToastTools.showShort(context, strMsg);
            }
        });
    }

    /**
     * Builds a cart item for a multi-spec SKU and appends it to skuCartItems. Entries are only ever
     * appended, never removed. Only 1, 2 or 3 properties produce an entry. Any other count leaves
     * skuCartItems unchanged, and the caller still reads its last element.
     */
    private void setSku(int position, String skuid, ProductSku productSku, String price, String quantity) {
        // New cart item built from the fetched product; price is the label passed in, which can be
        // a "min-max" range.
        ProductAllMessage info = new ProductAllMessage();
        info.setSku_id(skuid);
        info.setPrice(price);
        info.setName(productSku.getProduct().getName());
        info.setQuantity(quantity);
        info.setProduct_id(productSku.getProduct().getProduct_id());
        info.setHas_property("1");
        // One property: the SKU's properties string is a single "pid:vid" pair.
        if (productSku.getProperty_list().size()==1){
            String propStr = "";
            for (int i = 0; i < productSku.getSku_list().size(); i++) {
                if (skuid.equals(productSku.getSku_list().get(i).getSku_id())) {
                    propStr = productSku.getSku_list().get(i).getProperties();
                    break;
                }
            }
            String[] props = propStr.split(":");
            String pid = props[0];
            String vid = props[1];
            List<ProductAllMessage.SkuDataArrBean> skuDataArrBeen = new ArrayList<>();
            ProductAllMessage.SkuDataArrBean skuDataArrBean = new ProductAllMessage.SkuDataArrBean();
            skuDataArrBean.setPid(pid);
            skuDataArrBean.setVid(vid);
            skuDataArrBean.setName(productSku.getProperty_list().get(0).getName());
            for (int j = 0; j < productSku.getProperty_list().get(0).getValues().size(); j++) {
                if (vid.equals(productSku.getProperty_list().get(0).getValues().get(j).getVid())) {
                    skuDataArrBean.setValue(productSku.getProperty_list().get(0).getValues().get(j).getValue());
                    break;
                }
            }
            skuDataArrBeen.add(skuDataArrBean);
            info.setSku_data_arr(skuDataArrBeen);
            skuCartItems.add(info);
        }else if(productSku.getProperty_list().size()==2){
            String propStr = "";
            for (int i = 0; i < productSku.getSku_list().size(); i++) {
                if (skuid.equals(productSku.getSku_list().get(i).getSku_id())) {
                    propStr = productSku.getSku_list().get(i).getProperties();
                    break;
                }
            }
            // The k-th pair is named and resolved using property_list.get(k), so the pairs must
            // come in property_list order.
            String[] strs = propStr.split(";");
            String[] pid_vid = strs[0].split(":");
            String[] pid_vid2 = strs[1].split(":");
            String pid = pid_vid[0];
            String vid = pid_vid[1];
            String pid2 = pid_vid2[0];
            String vid2 = pid_vid2[1];

            List<ProductAllMessage.SkuDataArrBean> skuDataArrBeen = new ArrayList<>();

            ProductAllMessage.SkuDataArrBean skuDataArrBean = new ProductAllMessage.SkuDataArrBean();
            skuDataArrBean.setPid(pid);
            skuDataArrBean.setVid(vid);
            skuDataArrBean.setName(productSku.getProperty_list().get(0).getName());
            for (int j = 0; j < productSku.getProperty_list().get(0).getValues().size(); j++) {
                if (vid.equals(productSku.getProperty_list().get(0).getValues().get(j).getVid())) {
                    skuDataArrBean.setValue(productSku.getProperty_list().get(0).getValues().get(j).getValue());
                    break;
                }
            }
            skuDataArrBeen.add(skuDataArrBean);
            ProductAllMessage.SkuDataArrBean skuDataArrBean2 = new ProductAllMessage.SkuDataArrBean();
            skuDataArrBean2.setPid(pid2);
            skuDataArrBean2.setVid(vid2);
            skuDataArrBean2.setName(productSku.getProperty_list().get(1).getName());
            for (int j = 0; j < productSku.getProperty_list().get(1).getValues().size(); j++) {
                if (vid2.equals(productSku.getProperty_list().get(1).getValues().get(j).getVid())) {
                    skuDataArrBean2.setValue(productSku.getProperty_list().get(1).getValues().get(j).getValue());
                    break;
                }
            }
            skuDataArrBeen.add(skuDataArrBean2);
            info.setSku_data_arr(skuDataArrBeen);
            skuCartItems.add(info);
        }else if (productSku.getProperty_list().size()==3){
            String propStr = "";
            for (int i = 0; i < productSku.getSku_list().size(); i++) {
                if (skuid.equals(productSku.getSku_list().get(i).getSku_id())) {
                    propStr = productSku.getSku_list().get(i).getProperties();
                    break;
                }
            }
            String[] strs = propStr.split(";");
            String[] pid_vid = strs[0].split(":");
            String[] pid_vid2 = strs[1].split(":");
            String[] pid_vid3 = strs[2].split(":");
            String pid = pid_vid[0];
            String vid = pid_vid[1];
            String pid2 = pid_vid2[0];
            String vid2 = pid_vid2[1];
            String pid3 = pid_vid3[0];
            String vid3 = pid_vid3[1];

            List<ProductAllMessage.SkuDataArrBean> skuDataArrBeen = new ArrayList<>();

            ProductAllMessage.SkuDataArrBean skuDataArrBean = new ProductAllMessage.SkuDataArrBean();
            skuDataArrBean.setPid(pid);
            skuDataArrBean.setVid(vid);
            skuDataArrBean.setName(productSku.getProperty_list().get(0).getName());
            for (int j = 0; j < productSku.getProperty_list().get(0).getValues().size(); j++) {
                if (vid.equals(productSku.getProperty_list().get(0).getValues().get(j).getVid())) {
                    skuDataArrBean.setValue(productSku.getProperty_list().get(0).getValues().get(j).getValue());
                    break;
                }
            }
            skuDataArrBeen.add(skuDataArrBean);
            ProductAllMessage.SkuDataArrBean skuDataArrBean1 = new ProductAllMessage.SkuDataArrBean();
            skuDataArrBean1.setPid(pid2);
            skuDataArrBean1.setVid(vid2);
            skuDataArrBean1.setName(productSku.getProperty_list().get(1).getName());
            for (int j = 0; j < productSku.getProperty_list().get(1).getValues().size(); j++) {
                if (vid2.equals(productSku.getProperty_list().get(1).getValues().get(j).getVid())) {
                    skuDataArrBean1.setValue(productSku.getProperty_list().get(1).getValues().get(j).getValue());
                    break;
                }
            }
            skuDataArrBeen.add(skuDataArrBean1);
            ProductAllMessage.SkuDataArrBean skuDataArrBean2 = new ProductAllMessage.SkuDataArrBean();
            skuDataArrBean2.setPid(pid3);
            skuDataArrBean2.setVid(vid3);
            skuDataArrBean2.setName(productSku.getProperty_list().get(2).getName());
            for (int j = 0; j < productSku.getProperty_list().get(2).getValues().size(); j++) {
                if (vid3.equals(productSku.getProperty_list().get(2).getValues().get(j).getVid())) {
                    skuDataArrBean2.setValue(productSku.getProperty_list().get(2).getValues().get(j).getValue());
                    break;
                }
            }
            skuDataArrBeen.add(skuDataArrBean2);
            info.setSku_data_arr(skuDataArrBeen);
            skuCartItems.add(info);
        }

    }

    //商品加购物车
    public void addCart(String product_id, String skuid, String num, View v, int position) {
        ((BABaseActivity)context).showProgressDialog();
        // Sends a single product_arr[0] entry of the form "product_id,skuid,num", for example
        // "88,0,2", along with the cart id saved from the previous add.
        String url = RequestUrlConsts.OFFLINE_ADD_CART();
        HashMap params = new HashMap<>();
        params.put("request_user_type", "2");
        params.put("union_id", "33");
        params.put("ticket", Constant.ticket);
        params.put("openid", Constant.offlineOpenid);
        params.put("cashier_cart_id", Constant.cashier_cart_id);
        params.put("product_arr[0]", product_id + "," + skuid + "," + num);
        HttpUtils.getInstance().Post((BABaseActivity) context, url, params, false, new XuRequestCallback<BaseVo>(BaseVo.class, true) {
            @Override
            public void OnSuccess(String s, String s1) {
                ((BABaseActivity)context).hideProgressDialog();
                // Parses the raw response text itself, because err_code and err_msg are read
                // directly as JSON.
                JsonObject resultObj = new JsonParser().parse(s).getAsJsonObject();
                // Only err_code "0" counts as success. Any other code hides the progress dialog
                // and shows the returned message.
                if (resultObj.get("err_code").getAsString().equals("0")) {
                    // On success err_msg is an object carrying cashier_cart_id. If its JSON text
                    // contains "null" anywhere, a toast is shown and the method returns before any
                    // count update or animation.
                    if (resultObj.has("err_msg")) {
                        JsonElement err_msg = resultObj.get("err_msg");
                        if (err_msg.toString().contains("null")) {
                            ToastTools.showShort(context, "返回的cashier_cart_id为空");
                            return;
                        }
                        JsonObject obj = new JsonParser().parse(String.valueOf(err_msg)).getAsJsonObject();
                        // Stored globally, so the next addCart call sends this cart id.
                        Constant.cashier_cart_id = obj.get("cashier_cart_id").getAsString();
                    }
                    ToastTools.showShort(context, "添加成功");
                    // On the first unit the remove button slides and spins into view through
                    // getShowAnimation.
                    if (list.get(position).getNum()<1){
                        iv_remove.setAnimation(getShowAnimation());
                        iv_remove.setVisibility(View.VISIBLE);
                        tv_account.setVisibility(View.VISIBLE);
                    }
                    ((ProductCategoryActivity) context).handlerCarNum(1,list.get(position),Integer.valueOf(num),position);
                    addCountAnimation(v);
                } else {
                    JsonElement err_msg = resultObj.get("err_msg");
                    ToastTools.showShort(context, err_msg != null && err_msg.isJsonPrimitive() ? err_msg.getAsString() : "添加失败");
                }
            }

            @Override
            public void OnSuccess(BaseVo baseVo) {
                ((BABaseActivity)context).hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<BaseVo> arrayList) {
                ((BABaseActivity)context).hideProgressDialog();
            }

            @Override
            public void onFailure(String s, String s1) {
                ((BABaseActivity)context).hideProgressDialog();
                ToastTools.showShort(context, s1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    //add 加入购物车动画
    private void addCountAnimation(View v) {
        // Reads the add button's window coordinates into pointPosition, which are then only
        // logged.
        int[] pointPosition=new int[2];
        iv_add.getLocationInWindow(pointPosition);
        for (int i = 0; i<2 ; i++) {
            Log.i("fyg",String.valueOf(pointPosition[i]));
        }
        // The animation starts at the clicked view's window position; the activity's setAnim moves
        // buyImg from there.
        int[] start_location = new int[2];
        v.getLocationInWindow(start_location);

        // A new image view is created for each click and handed to the activity, which owns and
        // animates it.
        final ImageView buyImg = new ImageView(context);
        buyImg.setImageResource(R.drawable.offline_number);
        ((ProductCategoryActivity) context).setAnim(buyImg, start_location);
    }

    /**
     * 动画
     */
    private Animation getShowAnimation(){
        // Show animation: a 720-degree spin about the view's centre, a slide in from two
        // view-widths to the right and a fade in, all over 500 ms. The true argument makes them
        // share one interpolator.
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotate = new RotateAnimation(0,720, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        set.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF,2f,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0f);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(0,1);
        set.addAnimation(alpha);

        set.setDuration(500);

        return set;
    }

    /**
     * Hide animation, the reverse of getShowAnimation: a spin, a slide out two view-widths to the
     * right and a fade out over 500 ms.
     */
    private Animation getHiddenAnimation(){
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotate = new RotateAnimation(0,720,Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F);
        set.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,2f,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(1,0);
        set.addAnimation(alpha);

        set.setDuration(500);

        return set;
    }

    /**
     * Returns true for a click less than 500 ms after the last accepted one. lastClickTime only
     * moves on accepted clicks, so with an accepted click at 1000 ms, one at 1300 is rejected and
     * one at 1600 is accepted. A zero or negative gap, such as after the clock moves back, counts
     * as accepted.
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
     * Looks up the row views once per inflated row. The fields are public so the adapter can bind
     * them and cache them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private OnEventClick onEventClick;
        public ImageView iv_pic;
        public TextView tv_name;
        public TextView tv_price;
        public TextView tv_quantity;
        public ImageView iv_add;
        public ImageView iv_remove;
        public TextView tv_account;
        public TextView tv_property;
        public TextView tv_afterSubscribeDiscount;

        public ViewHolder(View v, OnEventClick onEventClick) {
            super(v);
            iv_pic = (ImageView) v.findViewById(R.id.iv_pic);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_price = (TextView) v.findViewById(R.id.tv_price);
            tv_quantity = (TextView) v.findViewById(R.id.tv_quantity);
            iv_add = (ImageView) v.findViewById(R.id.iv_add);
            iv_remove = (ImageView) v.findViewById(R.id.iv_remove);
            tv_account = (TextView) v.findViewById(R.id.tv_account);
            tv_property=(TextView) v.findViewById(R.id.tv_property);
            tv_afterSubscribeDiscount = (TextView) v.findViewById(R.id.tv_afterSubscribeDiscount);
            this.onEventClick = onEventClick;
        }
    }
}
