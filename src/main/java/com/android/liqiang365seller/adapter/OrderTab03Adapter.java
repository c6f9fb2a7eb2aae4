/*
 * Shows orders in a RecyclerView whose rows carry contact, order number, add time, the first
 * product's image and name, item count, total with postage and a nested ListView of all products,
 * inflated from adapter_order_tab03. Row clicks go through the adapter's own onClick, which reads
 * the OrderVo placed in the row tag during binding and passes it to the registered listener. A
 * remark link on each row opens a full-width dialog whose save action POSTs the new remark and, on
 * an err_code of "0", shows err_msg and rebinds every row.
 */
package com.android.liqiang365seller.adapter;

import android.app.AlertDialog;
import android.content.Context;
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
import com.android.liqiang365seller.entity.ordermanager.OrderProductsVo;
import com.android.liqiang365seller.entity.ordermanager.OrderVo;
import com.android.liqiang365seller.utils.ListviewHelper;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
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

public class OrderTab03Adapter extends RecyclerView.Adapter<OrderTab03Adapter.MyViewHolder> implements View.OnClickListener {
    private static final String TAG = "OrderTab03Adapter";

    /**
     * Source of layout inflation, Glide requests, toasts and the remark dialog.
     */
    private Context context;
    /**
     * Kept by reference from the caller; getItemCount and binding read it directly.
     */
    private List<OrderVo> orders;
    /**
     * Replaced with whichever holder was bound last.
     */
    private MyViewHolder viewHolder;
    private Animation animaIn;

    public OrderTab03Adapter(Context context, List<OrderVo> orders) {
        this.context = context;
        this.orders = orders;
        animaIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.dialog_right_enter); //实例化动画布局
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a row click does nothing.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (OrderVo) v.getTag());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params but the row is not attached here; RecyclerView does
        // that.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_tab03, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        // A single adapter-level listener handles every row; the row's tag says which order was
        // tapped.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        // Set on every bind so a reused row view carries the order currently shown in it.
        viewHolder.itemView.setTag(orders.get(position));
        final OrderVo orderVo = orders.get(position);
        viewHolder.tv_addressTel.setText(orderVo.getAddress_tel());
        viewHolder.tv_orderId.setText(orderVo.getOrder_no());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds are turned into milliseconds for Date, e.g. "1600000000" becomes 1600000000000;
        // a non-numeric or null add_time makes Long.parseLong throw, and output uses the default
        // time zone.
        String time = format.format(new Date(Long.parseLong(orderVo.getAdd_time()) * 1000l));
        viewHolder.tv_addTime.setText(time);

        // Visibility is set in both branches since a reused row would otherwise keep the last
        // order's setting.
        if (MainYgActivity.isControlOrders) {
            viewHolder.ll_operation.setVisibility(View.GONE);
        } else {
            viewHolder.ll_operation.setVisibility(View.VISIBLE);
        }

        // The row summary uses product 0 only; with no products both the image and name are reset
        // below.
        if (orderVo.getProducts() != null && orderVo.getProducts().size() > 0) {
            Glide.with(context).load(((OrderProductsVo) orderVo.getProducts().get(0)).getImage())
                    .placeholder(R.drawable.customer_noresult)
                    .error(R.drawable.customer_noresult)
                    .dontAnimate().into(viewHolder.iv_orderProductImg);
            viewHolder.tv_orderProductName.setText(((OrderProductsVo) orderVo.getProducts().get(0)).getName());
        } else {
            // Loading the placeholder through Glide also replaces any earlier Glide request on
            // this reused ImageView.
            Glide.with(context).load(R.drawable.customer_noresult).dontAnimate().into(viewHolder.iv_orderProductImg);
            viewHolder.tv_orderProductName.setText("");
        }

        // For a pro_num of 5 this reads "共5件".
        viewHolder.tv_proNum.setText("共" + orderVo.getPro_num() + "件");
        // Only null, empty or the exact text "0.00" count as free postage; e.g. a postage of
        // "10.00" is shown next to the total.
        if (orderVo.getPostage() != null && !orderVo.getPostage().equals("0.00") && !orderVo.getPostage().equals("")) {
            viewHolder.tv_totalPrice.setText("合计：￥" + orderVo.getTotal() + "  含运费：￥" + orderVo.getPostage());
        } else {
            viewHolder.tv_totalPrice.setText("合计：￥" + orderVo.getTotal() + "  （免运费）");
        }

        // Each bind creates a fresh OrderProductAdapter holding every product of this order.
        viewHolder.list_orderProduct.setAdapter(new OrderProductAdapter(context, orderVo.getProducts(), orderVo));
        // Called after the adapter is set so it works on this order's product rows.
        ListviewHelper.getTotalHeightofListView(viewHolder.list_orderProduct);

        // Each bind installs a new listener bound to the current orderVo, so recycled rows edit
        // the right order.
        viewHolder.ll_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemarkDialog(orderVo);
            }
        });
    }

    /**
     * The remark is sent only from the save text, and only when the field is not empty.
     */
    private void showRemarkDialog(final OrderVo orderVo) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View localView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_remark, null);
        dialog.setView(localView);
        // The dialog has to be shown before setContentView, since showing it installs the dialog's
        // own content; the alert_dialog_remark layout set later replaces that.
        dialog.show();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Matching the display width stretches the dialog across the full screen.
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);

        dialog.getWindow().setContentView(R.layout.alert_dialog_remark);

        // Looked up after setContentView, so they come from the layout currently in the dialog
        // window.
        final EditText et_remark = (EditText) dialog.findViewById(R.id.et_remark);
        final TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);
        // Prefills the field only when the order already has a non-empty remark.
        if (orderVo.getBak() != null && !"".equals(orderVo.getBak())) {
            et_remark.setText(orderVo.getBak());
        }
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = et_remark.getText().toString();
                // An empty field shows a prompt toast and leaves the dialog open.
                if ("".equals(remark)) {
                    ToastTools.showShort(context, "请输入备注");
                } else {
                    remark(orderVo, remark);
                    // Closes right after sending, before any server reply arrives.
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the order id and new remark text as a POST body; the result comes back on the
     * callback.
     */
    private void remark(OrderVo orderVo, String remark) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id", orderVo.getOrder_id());
        params.addBodyParameter("bak", remark);

        APPRestClient restClient = new APPRestClient();
        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.ORDER_REMARK(),
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "保存备注Json：" + responseInfo.result);
                        JsonParser jsonParser = new JsonParser();
                        // The response must be a JSON object; err_code "0" as text marks success.
                        JsonObject object = jsonParser.parse(responseInfo.result).getAsJsonObject();

                        if (object.has("err_code") && object.get("err_code").getAsString().equals("0")) {
                            if (object.has("err_msg")) {
                                JsonElement jsonElement = object.get("err_msg");
                                ToastTools.showShort(context, jsonElement.getAsString());
                                // Redraws all rows, and only when both err_code "0" and err_msg
                                // are present.
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Any network or HTTP failure just shows this toast.
                        ToastTools.showShort(context, "备注保存失败");
                    }
                }
        );
    }


    @Override
    public int getItemCount() {
        return orders.size();
    }

    //自定义一个回调接口来实现Click事件
    public interface OnRecyclerViewItemClickListener {
        /**
         * Gets the tapped row view and the OrderVo taken from its tag.
         */
        void onItemClick(View view, OrderVo data);

    }

    /**
     * Stays null until setOnItemClickListener is called; only the latest listener is kept.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Finds the row's child views once, when the row is created, for reuse on every bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_addressTel;
        private TextView tv_addTime;
        private TextView tv_orderId;
        private ImageView iv_orderProductImg;
        private TextView tv_orderProductName;
        private TextView tv_proNum;
        private TextView tv_totalPrice;
        private ListView list_orderProduct;
        /**
         * Toggled per bind by MainYgActivity.isControlOrders.
         */
        private LinearLayout ll_operation;
        private LinearLayout ll_remark;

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
            ll_remark = (LinearLayout) itemView.findViewById(R.id.ll_remark);

            list_orderProduct = (ListView) itemView.findViewById(R.id.list_orderProduct);
        }
    }

}
