/*
 * Renders each order as a card for a seller's order list and handles three per-order actions:
 * change price, save a remark and close the order. onBindViewHolder fills the card, builds a
 * nested product list and wires the action buttons to the chosen OrderVo. Changing the price is a
 * chain: getOrderMessage fetches the current price details into shared fields,
 * showChangePriceDialog reads them to prefill and validate, and changePrice sends them back with
 * the entered values. Taps on a whole card go through the adapter's own onClick, which reads the
 * order stored as the view's tag and passes it to the registered listener.
 */
package com.android.liqiang365seller.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.MainYgActivity;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.changepricedetail.ChangePriceDetailMsgVo;
import com.android.liqiang365seller.entity.ordermanager.OrderProductsVo;
import com.android.liqiang365seller.entity.ordermanager.OrderVo;
import com.android.liqiang365seller.utils.ListviewHelper;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One adapter instance is the click listener for every card root. That works because each root
 * carries its current order as a tag rather than having the order captured in a closure.
 */
public class OrderTab01Adapter extends RecyclerView.Adapter<OrderTab01Adapter.MyViewHolder> implements
        View.OnClickListener {
    private static final String TAG = "OrderTab01Adapter";
    private Context context;
    private List<OrderVo> orders;
    /**
     * Stays null until setOnItemClickListener is called. Until then, card taps do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Animation animaIn;
    /**
     * These price fields are shared by all rows, not stored per order. getOrderMessage fills them,
     * and the dialog and changePrice read them, so they hold whichever order's details were
     * fetched last.
     */
    private String sub_total;
    private String float_amount;
    private String postage;
    private String status;
    private String is_fx;
    private MyViewHolder viewHolder;

    /**
     * Receives the tapped card view and the OrderVo taken from that view's tag.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , OrderVo data);
    }

    /**
     * Looks up the card's views once per inflated layout so that each rebind of a recycled card
     * can reuse them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_addressTel, tv_addTime, tv_orderId, tv_orderProductName, tv_proNum, tv_totalPrice;
        private ImageView iv_orderProductImg;
        private LinearLayout ll_operation;
        private LinearLayout ll_changePrice, ll_remark, ll_close;
        private ListView list_orderProduct;

        public MyViewHolder(View view) {
            super(view);
            tv_addressTel = (TextView) view.findViewById(R.id.tv_addressTel);
            tv_addTime = (TextView) view.findViewById(R.id.tv_addTime);
            tv_orderId = (TextView) view.findViewById(R.id.tv_orderId);
            iv_orderProductImg = (ImageView) view.findViewById(R.id.iv_orderProductImg);
            tv_orderProductName = (TextView) view.findViewById(R.id.tv_orderProductName);
            tv_proNum = (TextView) view.findViewById(R.id.tv_proNum);
            tv_totalPrice = (TextView) view.findViewById(R.id.tv_totalPrice);
            ll_operation = (LinearLayout) view.findViewById(R.id.ll_operation);
            ll_changePrice = (LinearLayout) view.findViewById(R.id.ll_changePrice);
            ll_remark = (LinearLayout) view.findViewById(R.id.ll_remark);
            ll_close = (LinearLayout) view.findViewById(R.id.ll_close);
            list_orderProduct = (ListView) view.findViewById(R.id.list_orderProduct);
        }
    }

    /**
     * Keeps the caller's list by reference, and getItemCount reads its size. Changes the caller
     * makes to that list appear once the adapter is notified.
     */
    public OrderTab01Adapter(Context context, List<OrderVo> orders) {
        this.context = context;
        this.orders = orders;
        animaIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.dialog_right_enter);
    }

    @Override
    public OrderTab01Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params and the view is not attached. The
        // RecyclerView attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_tab01, parent, false);
        OrderTab01Adapter.MyViewHolder holder = new OrderTab01Adapter.MyViewHolder(view);
        // The listener is set once at creation, not per bind. The data it reports comes from the
        // tag, which onBindViewHolder updates on every rebind.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderTab01Adapter.MyViewHolder viewHolder, final int position) {
        this.viewHolder = viewHolder;
        // The tag is replaced on each bind, so a recycled view always reports the order it
        // currently shows.
        viewHolder.itemView.setTag(orders.get(position));
        final OrderVo orderVo = orders.get(position);
        viewHolder.tv_addressTel.setText(orderVo.getAddress_tel());
        viewHolder.tv_orderId.setText(orderVo.getOrder_no());
        // add_time is a string of seconds since the epoch, so it is multiplied by 1000 for
        // milliseconds; for example "1600000000" becomes 1600000000000 ms. The result is formatted
        // in the device's default time zone. A null or non-numeric add_time makes parseLong throw.
        String addTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long
                .parseLong(orderVo.getAdd_time()) * 1000));
        viewHolder.tv_addTime.setText(addTime);
        // A static flag read at bind time decides whether the operation bar is shown. Rows bound
        // before the flag changes keep their old visibility until they are rebound.
        if (MainYgActivity.isControlOrders) {
            viewHolder.ll_operation.setVisibility(View.GONE);
        } else {
            viewHolder.ll_operation.setVisibility(View.VISIBLE);
        }
        // Only the first product supplies the card's image and name. With no products, these views
        // keep whatever an earlier bind of this recycled holder set.
        if (orderVo.getProducts() != null && orderVo.getProducts().size() > 0) {
            Glide.with(context).load(((OrderProductsVo) orderVo.getProducts().get(0)).getImage()).placeholder(R.drawable
                    .customer_noresult).error(R.drawable.customer_noresult).dontAnimate().into(viewHolder
                    .iv_orderProductImg);
            viewHolder.tv_orderProductName.setText(((OrderProductsVo) orderVo.getProducts().get(0)).getName());
        }
        viewHolder.tv_proNum.setText("共" + orderVo.getPro_num() + "件");
        //获取邮费，如果邮费为0，就显示免运费
        if (orderVo.getPostage() == null || orderVo.getPostage().equals("0.00") || orderVo.getPostage().equals("")) {
            viewHolder.tv_totalPrice.setText("合计：￥" + orderVo.getTotal() + "  （免运费）");
        } else {
            viewHolder.tv_totalPrice.setText("合计：￥" + orderVo.getTotal() + "  含运费：￥" + orderVo.getPostage());
        }
        //获取是否可以改价，如果预售商品就不能改价
        if (orderVo.getProducts() != null && orderVo.getProducts().size() > 0
                && ((OrderProductsVo) orderVo.getProducts().get(0)).getIs_reservation() > 0) {
            viewHolder.ll_changePrice.setVisibility(View.GONE);
        } else {
            viewHolder.ll_changePrice.setVisibility(View.VISIBLE);
        }
        //获取商品列表数据
        OrderProductAdapter productAdapter = new OrderProductAdapter(context, orderVo.getProducts(), orderVo);
        viewHolder.list_orderProduct.setAdapter(productAdapter);
        ListviewHelper.getTotalHeightofListView(viewHolder.list_orderProduct);
        //设置点击事件
        viewHolder.ll_changePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击改价调出改价弹窗
                getOrderMessage(orderVo);
            }
        });
        viewHolder.ll_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemarkDialog(orderVo);
            }
        });
        viewHolder.ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭订单请求
                RequestParams params = APPRestClient.getRequestParams();
                params.addBodyParameter("order_id", orderVo.getOrder_id());
                APPRestClient client = new APPRestClient();
                client.getHttpClient().send(
                        HttpRequest.HttpMethod.POST,
                        RequestUrlConsts.ORDER_CLOSE(), params, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> result) {
                                Logs.e(TAG, "关闭订单Json：" + result.result);
                                // getAsJsonObject throws if the body parses to something other
                                // than a JSON object.
                                JsonElement jsonElement = new JsonParser().parse(result.result);
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                if (jsonObject.has("err_code") && jsonObject.get("err_code")
                                        .getAsString().equals("0") && jsonObject.has("err_msg")) {
                                    JsonElement element = jsonObject.get("err_msg");
                                    String info = element.getAsString();
                                    ToastTools.showShort(context, info);
                                }
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                ToastTools.showShort(context, "网络请求失败");
                            }
                        });
            }
        });
    }

    //获取改价信息，成功后弹出改价弹窗
    private void getOrderMessage(final OrderVo orderVo) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id", orderVo.getOrder_id());
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                RequestUrlConsts.ORDER_CHANGE_PRICE_DESC(), params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> result) {
                        Logs.e(TAG, "改价信息Json：" + result.result);
                        List<ChangePriceDetailMsgVo> changePriceDetailMsgVos = new ResultManager()
                                .resolveEntity(ChangePriceDetailMsgVo.class, result.result, "改价信息");
                        // The list must be non-null and its first entry non-null before the fields
                        // are filled.
                        if (changePriceDetailMsgVos != null && changePriceDetailMsgVos.get(0) != null) {
                            // The fields must be set before showChangePriceDialog runs, because
                            // the dialog reads them directly for prefill and validation.
                            sub_total = changePriceDetailMsgVos.get(0).getSub_total();
                            float_amount = changePriceDetailMsgVos.get(0).getFloat_amount();
                            postage = changePriceDetailMsgVos.get(0).getPostage();
                            is_fx = changePriceDetailMsgVos.get(0).getIs_fx();
                            status = changePriceDetailMsgVos.get(0).getStatus();
                            showChangePriceDialog(orderVo);
                        }
                    }

                    // A failed request is ignored without a message, and no dialog opens.
                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                });
    }

    /**
     * The dialog is shown first and then widened. setContentView then replaces the content with a
     * fresh inflation of the same layout, and the findViewById calls below look up views in that
     * content.
     */
    private void showRemarkDialog(final OrderVo orderVo) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.alert_dialog_remark, null));
        dialog.show();
        //指定dialog的宽度
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        Point size = new Point();
        defaultDisplay.getSize(size);
        // Uses the full display width in pixels; for example, a display 1080 pixels wide gives a
        // dialog width of 1080.
        layoutParams.width = size.x;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setContentView(R.layout.alert_dialog_remark);
        final EditText et_remark = (EditText) dialog.findViewById(R.id.et_remark);
        TextView tvSave = (TextView) dialog.findViewById(R.id.tv_save);
        // Prefills the order's existing remark so saving edits it rather than starting blank.
        if (orderVo.getBak() != null && !"".equals(orderVo.getBak())) {
            et_remark.setText(orderVo.getBak());
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strRemark = et_remark.getText().toString();
                // Only an exactly empty string is rejected. Whitespace-only text passes and is
                // sent.
                if ("".equals(strRemark)) {
                    ToastTools.showShort(context, "请输入备注");
                    return;
                }
                // The dialog closes right after the request is sent, before any reply. The outcome
                // is reported later by a toast.
                remark(orderVo, strRemark);
                dialog.dismiss();
            }
        });
    }

    //保存备注请求
    private void remark(OrderVo orderVo, String strRemark) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id", orderVo.getOrder_id());
        params.addBodyParameter("bak", strRemark);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                RequestUrlConsts.ORDER_REMARK(), params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> result) {
                        Logs.e(TAG, "保存备注Json：" + result.result);
                        JsonElement jsonElement = new JsonParser().parse(result.result);
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        if (jsonObject.has("err_code") && jsonObject.get("err_code")
                                .getAsString().equals("0") && jsonObject.has("err_msg")) {
                            JsonElement element = jsonObject.get("err_msg");
                            String info = element.getAsString();
                            ToastTools.showShort(context, info);
                            // On success, every row is rebound from the orders list. The OrderVo
                            // objects in that list are not updated here with the new remark.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastTools.showShort(context, "网络请求失败");
                    }
                });
    }

    //展示改价弹窗
    private void showChangePriceDialog(final OrderVo orderVo) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.alert_dialog_changeprice, null));
        dialog.show();
        //指定dialog的宽度
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        Point size = new Point();
        defaultDisplay.getSize(size);
        layoutParams.width = size.x;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setContentView(R.layout.alert_dialog_changeprice);
        TextView tvOldPrice = (TextView) dialog.findViewById(R.id.tv_oldPrice);
        final EditText et_floatAmount = (EditText) dialog.findViewById(R.id.et_floatAmount);
        final EditText et_postage = (EditText) dialog.findViewById(R.id.et_postage);
        TextView tvSave = (TextView) dialog.findViewById(R.id.tv_save);
        // Shows the fetched sub_total as the original price.
        tvOldPrice.setText(sub_total + "元");
        // Float.valueOf throws if the value is null or non-numeric. Only positive amounts are
        // prefilled, so 0 or a negative float_amount or postage leaves its field empty.
        if (Float.valueOf(float_amount) > 0) {
            et_floatAmount.setText(float_amount);
        }
        if (Float.valueOf(postage) > 0) {
            et_postage.setText(postage);
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String strFloatAmount = et_floatAmount.getText().toString();
                final String strPostage = et_postage.getText().toString();
                // The amount field is required. An empty postage field is allowed, and
                // stringToFloat treats it as 0.
                if ("".equals(strFloatAmount)) {
                    ToastTools.showShort(context, "请输入操作金额");
                    return;
                }
                // Example: sub_total "100.00", postage "10" and amount "-30" give a total of 110
                // and an adjusted total of 80, which is accepted. An amount of "-120" gives -10,
                // which is rejected.
                Float totalAmount = stringToFloat(sub_total) + stringToFloat(strPostage);
                Float floatTotalAmount = totalAmount + stringToFloat(strFloatAmount);
                if (floatTotalAmount < 0) {
                    ToastTools.showShort(context, "金额不能小于0");
                    return;
                }
                // Adds the entered postage to the order's current postage. For example, "-5" with
                // an order postage of "8.00" gives 3 and passes, while "-10" gives -2 and is
                // rejected.
                Float postAmount = stringToFloat(strPostage) + stringToFloat(orderVo.getPostage());
                if (postAmount < 0) {
                    ToastTools.showShort(context, "运费金额不能小于0");
                    return;
                }
                // As with remarks, the dialog closes right after the request is sent.
                changePrice(orderVo, strFloatAmount, strPostage);
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns 0 for null or empty text. Text that cannot be parsed, such as "abc", prints the
     * stack trace and also returns 0, so the validation above treats bad input as 0.
     */
    private float stringToFloat(String strText) {
        if (TextUtils.isEmpty(strText)) {
            return 0.0f;
        } else {
            float value = 0.0f;
            try {
                value = Float.parseFloat(strText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }
    }

    //保存改价请求
    private void changePrice(OrderVo orderVo, final String strFloatAmount, String strPostage) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id", orderVo.getOrder_id());
        params.addBodyParameter("is_fx", is_fx);
        params.addBodyParameter("status", status);
        params.addBodyParameter("float_amount", strFloatAmount);
        params.addBodyParameter("postage", strPostage);
        params.addBodyParameter("sub_total", sub_total);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                RequestUrlConsts.ORDER_CHANGE_PRICE(), params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> result) {
                        Logs.e(TAG, "保存改价Json：" + result.result);
                        JsonElement jsonElement = new JsonParser().parse(result.result);
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        // Both the success and error codes toast err_msg when it exists, so the
                        // user sees the server's message either way. Nothing is shown without
                        // err_code, and the list is not refreshed.
                        if (jsonObject.has("err_code")) {
                            if (jsonObject.get("err_code")
                                    .getAsString().equals("0")) {
                                if (jsonObject.has("err_msg")) {
                                    JsonElement element = jsonObject.get("err_msg");
                                    String info = element.getAsString();
                                    ToastTools.showShort(context, info);
                                }
                            } else {
                                if (jsonObject.has("err_msg")) {
                                    JsonElement element = jsonObject.get("err_msg");
                                    String info = element.getAsString();
                                    ToastTools.showShort(context, info);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastTools.showShort(context, "网络请求失败");
                    }
                });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Called for card roots only. The buttons inside a card have their own listeners set during
     * bind.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (OrderVo) v.getTag());
        }
    }

    /**
     * Passing null disables card tap handling again.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
