/*
 * Shows a list of order cards from a list of OrderVo and connects each card's buttons to POST
 * requests sent through APPRestClient and xUtils HttpUtils. onBindViewHolder fills a card's text,
 * image and nested product list, then attaches listeners for three actions: change price, add a
 * remark and close the order. Changing a price takes two calls in order: getOrderMessage fetches
 * the current price detail into adapter fields, opens the dialog, and changePrice later sends
 * those same fields back with the user's input. The remark flow goes from the dialog to remark(),
 * which redraws every row on success. A tap on a whole card goes through onClick, which reads the
 * card's OrderVo from the view tag and passes it to the listener that was registered.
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
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The adapter acts as the click listener for every inflated card view, so all taps on a card
 * arrive at one onClick.
 */
public class OrderTab00Adapter extends RecyclerView.Adapter<OrderTab00Adapter.MyViewHolder> implements View.OnClickListener {

    private static final String TAG="OrderTab01Adapter";

    private List<OrderVo> orders;
    private Context context;
    /**
     * sub_total, float_amount, postage, is_fx and status are one set of values that all rows
     * share. getOrderMessage writes them, and showChangePriceDialog and changePrice read them, so
     * they always hold the most recent price-detail response, whichever order it was for.
     */
    private String sub_total;
    private String float_amount;
    private String postage;
    private String is_fx;
    private String status;
    private Animation animaIn;
    /**
     * Reassigned on every bind, so it points at whichever holder was bound last.
     */
    private MyViewHolder viewHolder;

    public OrderTab00Adapter(Context context, List<OrderVo> orders) {
        this.context = context;
        this.orders = orders;
        animaIn= AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.dialog_right_enter);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the view to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_tab01, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // One listener is set per inflated view; the order it reports comes from the tag, which is
        // refreshed on each bind.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        this.viewHolder = holder;
        // The tag is reset on every bind because holders are recycled, and onClick casts it back
        // to OrderVo.
        holder.itemView.setTag(orders.get(position));
        final OrderVo orderVo = orders.get(position);
        holder.tv_addressTel.setText(orderVo.getAddress_tel());
        holder.tv_orderId.setText(orderVo.getOrder_no());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // add_time is read as seconds since the epoch and multiplied by 1000 to get milliseconds.
        // For example, "1600000000" becomes 1600000000000L. The value must be a decimal string for
        // Long.parseLong.
        String time = sdf.format(new Date(Long.parseLong(orderVo.getAdd_time()) * 1000L));
        holder.tv_addTime.setText(time);
        // A static flag on MainYgActivity controls whether the operation row appears for every
        // card.
        if (MainYgActivity.isControlOrders) {
            holder.ll_operation.setVisibility(View.GONE);
        } else {
            holder.ll_operation.setVisibility(View.VISIBLE);
        }

        // Only the first product's image and name appear on the card. If the product list is null
        // or empty, neither view is set during this bind.
        if (orderVo.getProducts() != null && orderVo.getProducts().size() > 0) {
            Glide.with(context).load(orderVo.getProducts().get(0).getImage()).placeholder(R.drawable.customer_noresult).error(R.drawable.customer_noresult).dontAnimate().into(holder.iv_orderProductImg);
            holder.tv_orderProductName.setText(orderVo.getProducts().get(0).getName());
        }
        holder.tv_proNum.setText("共" + orderVo.getPro_num() + "件");
        // Only null, the exact string "0.00" and "" count as free postage. For example, total
        // "50.00" with postage "8.00" shows both amounts, while postage "0.00" shows the
        // free-postage text.
        if (orderVo.getPostage() != null && !orderVo.getPostage().equals("0.00") && !orderVo.getPostage().equals("")) {
            holder.tv_totalPrice.setText("合计：￥" + orderVo.getTotal() + "  含运费：￥" + orderVo.getPostage());
        } else {
            holder.tv_totalPrice.setText("合计：￥" + orderVo.getTotal() + "  （免运费）");
        }

        // Only the first product's reservation flag is checked; any value above 0 hides the
        // change-price button.
        if (orderVo.getProducts() != null && orderVo.getProducts().size() > 0 && orderVo.getProducts().get(0).getIs_reservation() > 0) { //如果是预约商品，则隐藏修改金额
            holder.ll_changePrice.setVisibility(View.GONE);
        } else {
            holder.ll_changePrice.setVisibility(View.VISIBLE);
        }
        // A new product adapter is built on each bind. The height helper is called after
        // setAdapter so it receives the list view with this order's rows.
        final OrderProductAdapter adapter = new OrderProductAdapter(context, orderVo.getProducts(), orderVo);
        holder.list_orderProduct.setAdapter(adapter);
        ListviewHelper.getTotalHeightofListView(holder.list_orderProduct);

        // Listeners are recreated on every bind and capture this bind's orderVo, so a recycled
        // holder always acts on the order it currently shows.
        holder.ll_changePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOrderMessage(orderVo);
            }
        });
        holder.ll_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemarkDialog(orderVo);
            }
        });
        holder.ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Posts order_id to the close endpoint. On success a toast appears only when
                // err_code is "0" and err_msg is present; any other response shows nothing, and
                // the list is not redrawn here.
                RequestParams params= APPRestClient.getRequestParams();
                params.addBodyParameter("order_id",orderVo.getOrder_id());
                APPRestClient httpClient = new APPRestClient();
                HttpUtils httpUtils = httpClient.getHttpClient();
                httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_CLOSE(), params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG,"关闭订单Json："+responseInfo.result);
                        // The response body must be a JSON object for getAsJsonObject to succeed.
                        JsonObject jsonObject= new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if(jsonObject.has("err_code")&&jsonObject.get("err_code").getAsString().equals("0")){
                            if(jsonObject.has("err_msg")){
                                JsonElement err_msg=jsonObject.get("err_msg");
                                ToastTools.showShort(context,err_msg.getAsString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastTools.showShort(context, "网络异常，请稍后重试");
                    }
                });

            }
        });
    }

    /**
     * 获取改价信息
     */
    private void getOrderMessage(final OrderVo orderVo) {
        // The change-price dialog opens only from this request's success callback, so the shared
        // price fields are filled before the dialog reads them.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id", orderVo.getOrder_id());
        APPRestClient httpClient = new APPRestClient();
        HttpUtils httpUtils = httpClient.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_CHANGE_PRICE_DESC(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "改价信息Json：" + responseInfo.result);
                ResultManager manager = new ResultManager<ChangePriceDetailMsgVo>();
                // Only the first entry of the resolved list is used; a null result leaves the
                // fields unchanged and opens no dialog.
                List<ChangePriceDetailMsgVo> msgVos = manager.resolveEntity(ChangePriceDetailMsgVo.class, responseInfo.result, "改价信息");
                if (msgVos != null) {
                    if (msgVos.get(0) != null) {
                        // These five fields must be stored before showChangePriceDialog runs,
                        // because the dialog and the later changePrice request read them rather
                        // than the response.
                        sub_total = msgVos.get(0).getSub_total();
                        float_amount = msgVos.get(0).getFloat_amount();
                        postage = msgVos.get(0).getPostage();
                        is_fx = msgVos.get(0).getIs_fx();
                        status = msgVos.get(0).getStatus();
                        showChangePriceDialog(orderVo);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastTools.showShort(context, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * 显示备注弹窗
     */
    private void showRemarkDialog(final OrderVo orderVo) {
        // The dialog is shown first so its window exists and can be widened to the full screen
        // width from the display size. After that, setContentView replaces the window content, and
        // findViewById then looks up views in that layout.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_remark, null);
        alertDialog.setView(view);
        alertDialog.show();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        Point outSize = new Point();
        // 获取屏幕尺寸
        display.getSize(outSize);
        lp.width = outSize.x;
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.getWindow().setContentView(R.layout.alert_dialog_remark);
        final EditText et_remark = (EditText) alertDialog.findViewById(R.id.et_remark);
        TextView tv_save = (TextView) alertDialog.findViewById(R.id.tv_save);
        // An existing remark (bak) is placed in the input so the user edits it rather than
        // retyping it.
        if (orderVo.getBak() != null && !"".equals(orderVo.getBak())) {
            et_remark.setText(orderVo.getBak());
        }
        final AlertDialog finalAlertDialog = alertDialog;
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String remark = et_remark.getText().toString();
                // Only an exactly empty remark is rejected; whitespace-only text is sent.
                if ("".equals(remark)) {
                    ToastTools.showShort(context, "请输入备注");
                    return;
                } else {
                    // The request is started before the dialog closes, and the dialog closes
                    // whether or not the request later succeeds.
                    remark(orderVo, remark);
                    finalAlertDialog.dismiss();
                }
            }
        });
    }


    /**
     * 备注
     */
    private void remark(final OrderVo orderVo, String remark) {
        // Sends order_id and the remark text as bak. When err_code is "0" with an err_msg, it
        // shows the message and redraws all rows.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id", orderVo.getOrder_id());
        params.addBodyParameter("bak", remark);
        APPRestClient httpClient = new APPRestClient();
        HttpUtils httpUtils = httpClient.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_REMARK(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "保存备注Json：" + responseInfo.result);
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.has("err_code") && jsonObject.get("err_code").getAsString().equals("0")) {
                    if (jsonObject.has("err_msg")) {
                        JsonElement err_msg = jsonObject.get("err_msg");
                        ToastTools.showShort(context, err_msg.getAsString());
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastTools.showShort(context, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * 显示改价弹窗
     */
    private void showChangePriceDialog(final OrderVo orderVo) {
        // Uses the same sequence as the remark dialog: show, widen the window to the screen width,
        // then set the content and look up its views.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_changeprice, null);
        alertDialog.setView(view);
        alertDialog.show();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        Point outSize = new Point();
        // 获取屏幕尺寸
        display.getSize(outSize);
        lp.width = outSize.x;
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.getWindow().setContentView(R.layout.alert_dialog_changeprice);
        TextView tv_oldPrice = (TextView) alertDialog.findViewById(R.id.tv_oldPrice);
        final EditText et_floatAmount = (EditText) alertDialog.findViewById(R.id.et_floatAmount);
        final EditText et_postage = (EditText) alertDialog.findViewById(R.id.et_postage);
        TextView tv_save = (TextView) alertDialog.findViewById(R.id.tv_save);
        tv_oldPrice.setText(sub_total+"元");
        // Fields are prefilled only when their value parses above 0. For example, float_amount
        // "3.50" is shown, while "0.00" or "-2.00" leaves the input empty. Both fields need
        // numeric strings here.
        if(Float.valueOf(float_amount)>0){
            et_floatAmount.setText(float_amount);
        }
        if(Float.valueOf(postage)>0){
            et_postage.setText(postage);
        }
        final AlertDialog finalAlertDialog = alertDialog;

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These locals hide the fields of the same names, so the fetched float_amount and
                // postage stay unchanged while the user's input is checked and sent.
                String float_amount = et_floatAmount.getText().toString();
                String postage = et_postage.getText().toString();
                if ("".equals(float_amount)) {
                    ToastTools.showShort(context, "请输入操作金额");
                    return;
                }
                // The new total, sub_total + postage + float_amount, must not be negative; empty
                // or unparseable parts count as 0. For example, 100 + 10 + (-120) = -10 is
                // rejected.
                if ((stringToFloat(sub_total)+stringToFloat(postage)+stringToFloat(float_amount)) < 0) {
                    ToastTools.showShort(context, "金额不能小于0");
                    return;
                }
                // The entered postage plus the order's own postage must not be negative. For
                // example, order postage 8 with input -10 gives -2 and is rejected.
                if ((stringToFloat(postage)+stringToFloat(orderVo.getPostage())) < 0) {
                    ToastTools.showShort(context, "运费金额不能小于0");
                    return;
                }
                // The dialog closes as soon as the request starts, so network errors appear only
                // as a toast afterwards.
                changePrice(orderVo, float_amount, postage);
                finalAlertDialog.dismiss();
            }
        });

    }
    /**
     * Parses a string to float and returns 0 for null, empty or unparseable input. For example,
     * "12.5" gives 12.5 and "abc" gives 0 after printing the stack trace.
     */
    private float stringToFloat(String message) {
        if (TextUtils.isEmpty(message))
            return 0;
        try {
            return Float.parseFloat(message);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    /**
     * 改价
     */
    private void changePrice(final OrderVo orderVo, String float_amount, String postage) {
        // is_fx, status and sub_total come from the most recent getOrderMessage response, while
        // float_amount and postage are the user's entries. The row is not redrawn after this
        // request.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id", orderVo.getOrder_id());
        params.addBodyParameter("is_fx", is_fx);
        params.addBodyParameter("status", status);
        params.addBodyParameter("float_amount", float_amount);
        params.addBodyParameter("postage", postage);
        params.addBodyParameter("sub_total", sub_total);
        APPRestClient httpClient = new APPRestClient();
        HttpUtils httpUtils = httpClient.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_CHANGE_PRICE(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "保存改价Json：" + responseInfo.result);
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // Both branches show err_msg when it exists, so any err_code with a message
                // produces a toast; a response with no err_code shows nothing.
                if (jsonObject.has("err_code")) {
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            JsonElement err_msg = jsonObject.get("err_msg");
                            ToastTools.showShort(context, err_msg.getAsString());
                        }
                    } else {
                        if (jsonObject.has("err_msg")) {
                            JsonElement err_msg = jsonObject.get("err_msg");
                            ToastTools.showShort(context, err_msg.getAsString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastTools.showShort(context, "网络异常，请稍后重试");
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return orders == null ? 0 : orders.size();
    }


    @Override
    public void onClick(View view) {
        // Taps are ignored until a listener is set; the tag holds the OrderVo from the most recent
        // bind of this view.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (OrderVo) view.getTag());
        }
    }

    /**
     * Looks up every card view once per inflated row, so binding does not repeat findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_addressTel, tv_addTime, tv_orderId, tv_orderProductName, tv_proNum, tv_totalPrice;
        private ImageView iv_orderProductImg;
        private LinearLayout ll_operation,ll_changePrice, ll_remark, ll_close;
        private ListView list_orderProduct;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_addressTel = (TextView) itemView.findViewById(R.id.tv_addressTel);
            tv_addTime = (TextView) itemView.findViewById(R.id.tv_addTime);
            tv_orderId = (TextView) itemView.findViewById(R.id.tv_orderId);
            iv_orderProductImg = (ImageView) itemView.findViewById(R.id.iv_orderProductImg);
            tv_orderProductName = (TextView) itemView.findViewById(R.id.tv_orderProductName);
            tv_proNum = (TextView) itemView.findViewById(R.id.tv_proNum);
            tv_totalPrice = (TextView) itemView.findViewById(R.id.tv_totalPrice);
            ll_operation = (LinearLayout) itemView.findViewById(R.id.ll_operation);
            ll_changePrice = (LinearLayout) itemView.findViewById(R.id.ll_changePrice);
            ll_remark = (LinearLayout) itemView.findViewById(R.id.ll_remark);
            ll_close = (LinearLayout) itemView.findViewById(R.id.ll_close);
            list_orderProduct = (ListView) itemView.findViewById(R.id.list_orderProduct);
        }
    }

    /**
     * Callback for a tap on a whole card; it receives the tapped view and the order bound to it.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, OrderVo vo);
    }

    /**
     * Starts as null, and onClick ignores taps until setOnItemClickListener assigns a listener.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
