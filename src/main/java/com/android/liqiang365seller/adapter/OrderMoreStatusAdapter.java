/*
 * Binds a list of OrderVo orders into RecyclerView rows. Each row shows the address and phone, the
 * order number, the formatted add time, the first product's thumbnail, the product count, the
 * total with postage, a nested product list and a status label. The adapter itself is the click
 * listener for every row. Its onClick hands the OrderVo stored as the item view's tag to the
 * registered OnRecyclerViewItemClickListener. Tapping the remark area opens a full-width dialog
 * prefilled with the existing bak, and saving non-empty text posts it with the order_id to the
 * remark endpoint, dismissing the dialog without waiting for the reply.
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

public class OrderMoreStatusAdapter extends RecyclerView.Adapter<OrderMoreStatusAdapter.MyViewHolder>
        implements View.OnClickListener {

    private Context context;
    private List<OrderVo> orders;

    /**
     * Null until setOnItemClickListener is called; onClick checks it, so row taps do nothing
     * before then.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private static final String TAG = "OrderMoreStatusAdapter";

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_status;
        private TextView tv_addressTel;
        private TextView tv_addTime;
        private TextView tv_orderId;
        private ImageView iv_orderProductImg;
        private TextView tv_orderProductName;
        private TextView tv_proNum;
        private TextView tv_totalPrice;
        private LinearLayout ll_operation;
        private LinearLayout ll_remark;
        private ListView list_orderProduct;

        public MyViewHolder(View view) {
            super(view);

            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_addressTel = (TextView) view.findViewById(R.id.tv_addressTel);
            tv_addTime = (TextView) view.findViewById(R.id.tv_addTime);
            tv_orderId = (TextView) view.findViewById(R.id.tv_orderId);
            iv_orderProductImg = (ImageView) view.findViewById(R.id.iv_orderProductImg);
            tv_orderProductName = (TextView) view.findViewById(R.id.tv_orderProductName);
            tv_proNum = (TextView) view.findViewById(R.id.tv_proNum);
            tv_totalPrice = (TextView) view.findViewById(R.id.tv_totalPrice);
            ll_operation = (LinearLayout) view.findViewById(R.id.ll_operation);
            ll_remark = (LinearLayout) view.findViewById(R.id.ll_remark);
            list_orderProduct = (ListView) view.findViewById(R.id.list_orderProduct);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, OrderVo data);
    }

    private MyViewHolder viewHolder;
    private Animation animaIn;

    public OrderMoreStatusAdapter(Context context, List<OrderVo> data) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so changes the caller makes to it appear
        // once the caller notifies this adapter.
        this.orders = data;
        animaIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.dialog_right_enter);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_order_morestatus, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // This adapter is the single listener for every row; it tells rows apart by the tag set in
        // onBindViewHolder rather than by position.
        view.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        viewHolder = holder;
        // The tag is what onClick later passes to the item listener, so it is reset on every bind
        // because holders are reused for other positions.
        holder.itemView.setTag(orders.get(position));
        final OrderVo orderVo = orders.get(position);
        holder.tv_addressTel.setText(orderVo.getAddress_tel());
        holder.tv_orderId.setText(orderVo.getOrder_no());
        // 格式化时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // add_time must be a decimal count of seconds; it is scaled to milliseconds for Date, e.g.
        // "1500" becomes 1500000 ms. A null or non-numeric value makes Long.parseLong throw
        // NumberFormatException during binding. The result is formatted in the device's default
        // time zone.
        String d = sdf.format(new Date(Long.parseLong(orderVo.getAdd_time()) * 1000));
        holder.tv_addTime.setText(d);
        // isControlOrders is a static flag on MainYgActivity read at bind time; when true the
        // operation row is hidden for every order, and a change reaches only rows bound
        // afterwards.
        if (MainYgActivity.isControlOrders) {
            holder.ll_operation.setVisibility(View.GONE);
        } else {
            holder.ll_operation.setVisibility(View.VISIBLE);
        }
        // The row header uses only the first product. With no products, the image and name views
        // are reset to the placeholder and an empty name.
        if (orderVo.getProducts() != null && orderVo.getProducts().size() > 0) {
            Glide.with(context).load(orderVo.getProducts().get(0).getImage())
                    .placeholder(R.drawable.customer_noresult)
                    .error(R.drawable.customer_noresult)
                    .dontAnimate()
                    .into(holder.iv_orderProductImg);
            holder.tv_orderProductName.setText(orderVo.getProducts().get(0).getName());
        } else {
            holder.iv_orderProductImg.setImageResource(R.drawable.customer_noresult);
            holder.tv_orderProductName.setText("");
        }
        // Shows the count as "共N件" (N items in total), e.g. pro_num "3" gives "共3件".
        holder.tv_proNum.setText("共" + orderVo.getPro_num() + "件");
        // Postage counts as free only when it is null, empty or exactly "0.00"; any other text
        // takes the charge branch. Example: total "58.00" with postage "10.00" gives "合计：￥58.00
        // 含运费：￥10.00".
        if (orderVo.getPostage() == null || orderVo.getPostage().equals("0.00") || orderVo.getPostage().equals("")) {
            holder.tv_totalPrice.setText("合计：￥" + orderVo.getTotal()+ "  （免运费）");
        } else {
            holder.tv_totalPrice.setText("合计：￥" + orderVo.getTotal()
                    + "  含运费：￥" + orderVo.getPostage());
        }

        // 订单中的产品列表
        holder.list_orderProduct.setAdapter(new OrderProductAdapter(context, orderVo.getProducts(), orderVo));
        // Called after setAdapter so it works on this order's product rows rather than those of
        // the adapter the reused holder had before.
        ListviewHelper.getTotalHeightofListView(holder.list_orderProduct);

        // Status codes map to labels: 1 awaiting payment, 2 awaiting shipment, 6 refund in
        // progress, 3 shipped, 4 completed, 7 received, 5 closed, "tmp" or 0 temporary order. Any
        // other value leaves tv_status with whatever text the reused holder last showed.
        if ("1".equals(orderVo.getStatus())) {
            holder.tv_status.setText("待付款");
        } else if ("2".equals(orderVo.getStatus())) {
            holder.tv_status.setText("待发货");
        } else if ("6".equals(orderVo.getStatus())) {
            holder.tv_status.setText("退款中");
        } else if ("3".equals(orderVo.getStatus())) {
            holder.tv_status.setText("已发货");
        } else if ("4".equals(orderVo.getStatus())) {
            holder.tv_status.setText("已完成");
        } else if ("7".equals(orderVo.getStatus())) {
            holder.tv_status.setText("已收货");
        } else if ("5".equals(orderVo.getStatus())) {
            holder.tv_status.setText("已关闭");
        } else if ("tmp".equals(orderVo.getStatus()) ||"0".equals(orderVo.getStatus())) {
            holder.tv_status.setText("临时单");
        }
        // A new listener is attached on each bind so the dialog edits the order now bound to this
        // row, not one from an earlier position.
        holder.ll_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemarkDialog(orderVo);
            }
        });
    }

    /**
     * 展示备注操作框
     *
     * @param orderVo
     */
    private void showRemarkDialog(final OrderVo orderVo) {
        // The dialog is shown before its window is resized and filled: AlertDialog installs its
        // own content when first shown, so the setContentView below, made after show(), replaces
        // it with the remark layout.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.alert_dialog_remark, null));
        dialog.show();

        //获取屏幕信息
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        //获取对话框当前的参数值
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        //宽度为屏幕宽度
        params.width = display.getWidth();

        // Applies the default display's full width, in pixels, to the dialog window.
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(R.layout.alert_dialog_remark);

        // Looked up only after setContentView, so these views belong to the layout actually
        // displayed.
        final EditText et_remark = (EditText) dialog.findViewById(R.id.et_remark);
        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);

        // A non-empty bak is loaded into the field so that saving edits the previous remark
        // instead of starting blank.
        if (orderVo.getBak() != null && !"".equals(orderVo.getBak())) {
            //说明已经填写过备注，显示回来
            et_remark.setText(orderVo.getBak());
        }

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = et_remark.getText().toString();
                // Only the exact empty string is refused, with a toast and the dialog left open;
                // whitespace-only text is sent as a remark.
                if ("".equals(remark)) {
                    ToastTools.showShort(context, "请输入备注");
                } else {
                    // The dialog closes as soon as the request is queued; the outcome is reported
                    // later by toast from remark()'s callbacks.
                    remark(orderVo, remark);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 给该订单添加备注
     *
     * @param orderVo
     * @param remark
     */
    private void remark(final OrderVo orderVo, String remark) {
        RequestParams params = APPRestClient.getRequestParams();
        // The body carries order_id and the remark as bak, on top of the common parameters from
        // APPRestClient.getRequestParams().
        params.addBodyParameter("order_id", orderVo.getOrder_id());
        params.addBodyParameter("bak", remark);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_REMARK(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "保存备注Json：" + responseInfo.result);
                        JsonParser parser = new JsonParser();
                        JsonObject json = parser.parse(responseInfo.result)
                                .getAsJsonObject();
                        // The toast and the list refresh happen only when err_code is "0" and
                        // err_msg is present. Other responses produce no feedback; network
                        // failures show a toast.
                        if (json.has("err_code")) {
                            if (json.get("err_code").getAsString().equals("0")) {
                                if (json.has("err_msg")) {
                                    JsonElement msgJson = json.get("err_msg");
                                    ToastTools.showShort(context, msgJson.getAsString());
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastTools.showShort(context, "保存备注失败");
                    }
                });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onClick(View v) {
        // Casts the item view's tag back to the OrderVo stored in onBindViewHolder and forwards it
        // together with the clicked view.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (OrderVo) v.getTag());
        }
    }
}
