/*
 * Loads one order's products, recipient address, alternate recipients and courier list from a
 * server endpoint using the intent's order_id, then lets the seller check products, pick a courier
 * and submit them to a save endpoint. The shared products list is the selection state: the product
 * adapter and the select-all checkbox both write each product's check flag, and both the confirm
 * check and confirmSend read it. Courier choice is two-step: the picker dialog updates pending
 * fields, and only its save button commits courierId, which confirm requires. A successful save
 * opens OrderManageActivity and finishes this screen.
 */
package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ChangeAddressUserAdapter;
import com.android.liqiang365seller.adapter.OrderFenpeiPeisongProductAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.ordersendgoods.OrderFriendAddressList;
import com.android.liqiang365seller.entity.ordersendgoods.OrderSendGoodsMsgVo;
import com.android.liqiang365seller.entity.ordersendgoods.Product;
import com.android.liqiang365seller.utils.ListviewHelper;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.PickerScrollViewFenpeiPeisongyuan;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the back, courier-row, change-recipient and confirm views,
 * and uses the base class's activity field, progress dialog helpers and layout hooks.
 */
public class OrderDetailFenpeiPeisongActivity extends BABaseActivity implements View.OnClickListener {

    /**
     * Log tag shared by the request and save callbacks.
     */
    private static final String TAG = "订单详情分配配送";

    private TextView title_second_back;
    private TextView title_second_title;
    private TextView tv_addressUser;
    private TextView tv_changeUser;
    private TextView tv_address;
    private TextView tv_tel;

    private RelativeLayout rl_selectExpress;
    private TextView tv_expressName;
    private ListView list_orderProduct;
    private TextView tv_confirm;

    /**
     * Same list instance is handed to changeUserAdapter in initData, so adding to it and notifying
     * the adapter is enough to update the recipient dialog.
     */
    private List<OrderFriendAddressList> order_friend_address_list;
    /**
     * Passed by reference to the product adapter, so every refill is done in place with
     * clear/addAll rather than by reassigning the field.
     */
    private List<Product> products;
    private OrderFenpeiPeisongProductAdapter orderSendGoodsProductAdapter;
    private ChangeAddressUserAdapter changeUserAdapter;
    private String order_id;
    /**
     * Committed courier, set only by the picker's save button; confirmSend sends this id.
     */
    private String courierId;
    private String courierName;
    /**
     * Pending courier chosen in the picker but not yet saved; the courier-row request seeds it
     * with the first courier.
     */
    private String pickedCourierId;
    private String pickedCourierName;

    /**
     * Select-all box; its listener pushes its state to every product unless mIsFromItem says the
     * change came from a row.
     */
    private CheckBox mMainCkb;
    // 标记是否从子条目执行的check
    public boolean mIsFromItem = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_detail_fenpeipeisong;
    }

    private Button btn_confirm;

    /**
     * Looks up every view the later hooks use, so it has to run before initData and initAction
     * touch those fields.
     */
    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);

        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_addressUser = (TextView) findViewById(R.id.tv_addressUser);
        tv_changeUser = (TextView) findViewById(R.id.tv_changeUser);
        tv_tel = (TextView) findViewById(R.id.tv_tel);

        rl_selectExpress = (RelativeLayout) findViewById(R.id.rl_selectExpress);
        tv_expressName = (TextView) findViewById(R.id.tv_expressName);
        list_orderProduct = (ListView) findViewById(R.id.list_orderProduct);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        //checkbox 全选
        mMainCkb = (CheckBox) findViewById(R.id.ckb_main);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
    }

    @Override
    protected void initData() {
        title_second_title.setText("分配配送");
        // Order key for both the detail and save requests; if the extra is absent this stays null.
        order_id = getIntent().getStringExtra("order_id");
        products = new ArrayList<>();
        // Keeps the select-all box in step with the rows without cascading. Example: three rows
        // all checked and the box checked; unchecking one sends false, so mIsFromItem is set and
        // the box is unchecked, and its listener consumes the flag and returns, leaving the other
        // two checked. Checking the last unchecked row sends true, isAllChecked passes, and the
        // box turns on the same way. setChecked is only called when the state really changes, so
        // the flag is always consumed.
        orderSendGoodsProductAdapter = new OrderFenpeiPeisongProductAdapter(OrderDetailFenpeiPeisongActivity.this, products, (isCheck) -> {
            // 子条目取消选中时取消全选，子条目全部选中时设置全选
            if (!isCheck && mMainCkb.isChecked()) {
                mIsFromItem = true;
                mMainCkb.setChecked(false);
            } else if (isCheck && !mMainCkb.isChecked() && isAllChecked()) {
                mIsFromItem = true;
                mMainCkb.setChecked(true);
            }

        });
        list_orderProduct.setAdapter(orderSendGoodsProductAdapter);

        order_friend_address_list = new ArrayList<>();
        changeUserAdapter = new ChangeAddressUserAdapter(this, order_friend_address_list);

        // Starts the detail request once the lists and adapters exist, because its callback fills
        // them.
        getOrderFenpeiPeisongDetail();

    }

    /**
     * Fetches the order detail and fills the product rows, the address views, the alternate
     * recipient list and the courier list from the first element of the parsed response.
     */
    private void getOrderFenpeiPeisongDetail() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id", order_id);
        // physical_id is sent as a query parameter only when Constant.isShanghuLogin is false.
        if (!Constant.isShanghuLogin) {
            params.addQueryStringParameter("physical_id", Constant.physical_id);
        }
        // Logs a URL-style string built by hand; the order id actually travels as a POST body
        // parameter.
        Log.e("分配配送员", RequestUrlConsts.ORDER_DETAIL_FENPEI_PEISONGYUAN() + "&order_id=" + order_id
                + "&store_id=" + Constant.store_id + "&physical_id=" + Constant.physical_id);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_DETAIL_FENPEI_PEISONGYUAN()
                , params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e(TAG, "分配配送员Json：" + responseInfo.result);
                        ResultManager manager = new ResultManager<>();
                        // Only element 0 of the resolved list is read in the rest of this
                        // callback.
                        List<OrderSendGoodsMsgVo> list = manager.resolveEntity(OrderSendGoodsMsgVo.class, responseInfo.result, "常规发货");
                        if (list != null && list.get(0) != null) {
                            if (list.get(0).getProducts() != null && list.get(0).getProducts().size() > 0) {
                                // Rows are replaced only when the response has at least one
                                // product; an empty or missing list leaves the previous rows on
                                // screen.
                                products.clear();
                                products.addAll(list.get(0).getProducts());
                                orderSendGoodsProductAdapter.notifyDataSetChanged();
                                ListviewHelper.getTotalHeightofListView(list_orderProduct);
                            }
                            if (list.get(0).getAddress() != null) {
                                tv_addressUser.setText(list.get(0).getAddress().getName());
                                tv_tel.setText(list.get(0).getAddress().getTel());
                                // Address parts are joined with no separator, for example
                                // province, city, area and street run together into one string.
                                tv_address.setText(list.get(0).getAddress().getProvince()
                                        + list.get(0).getAddress().getCity() + list.get(0).getAddress().getArea()
                                        + list.get(0).getAddress().getAddress());
                            }
                            // The change-recipient link is shown only when alternates exist;
                            // entries are appended to the shared list.
                            if (list.get(0).getOrder_friend_address_list() != null && list.get(0).getOrder_friend_address_list().size() > 0) {
                                tv_changeUser.setVisibility(View.VISIBLE);
                                order_friend_address_list.addAll(list.get(0).getOrder_friend_address_list());
                                changeUserAdapter.notifyDataSetChanged();
                            }
                            // Couriers are stored here without choosing one; the picker is only
                            // opened from the courier row, which fetches the list again.
                            if (list.get(0).getCourier() != null && list.get(0).getCourier().size() > 0) {
                                courier.clear();
                                courier.addAll(list.get(0).getCourier());
                            }
                        }
                        // Both success and failure end by hiding the dialog shown in onStart.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        rl_selectExpress.setOnClickListener(this);
        tv_changeUser.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        // Row callbacks set mIsFromItem before changing this box, so such changes return early
        // here; only a user tap copies isChecked into every product and redraws the list.
        mMainCkb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mIsFromItem) {
                mIsFromItem = false;
                Log.e("mainCheckBox", "此时我不可以触发");
                return;
            }
            // 点击全选按钮时,遍历每个订单product的是否选中状态，和当前的mainCheckBox选中状态一致
            for (Product product : products) {
                product.setIscheck(isChecked);
            }
            orderSendGoodsProductAdapter.notifyDataSetChanged();

        });
        // Only builds a toast listing the names of checked products, joined with no separator; it
        // sends no request.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = "";

                for (Product product : products) {
                    if (product.ischeck()) {
                        s += product.getName();
                    }
                }
                Toast.makeText(activity, "选中-->" + s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.rl_selectExpress) {
            // Calls the same detail endpoint again so the picker opens with the current courier
            // list.
            RequestParams params = APPRestClient.getRequestParams();
            params.addBodyParameter("order_id", order_id);
            if (!Constant.isShanghuLogin) {
                params.addQueryStringParameter("physical_id", Constant.physical_id);
            }
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_DETAIL_FENPEI_PEISONGYUAN()
                    , params, new RequestCallBack<String>() {
                        @Override
                        public void onStart() {
                            showProgressDialog();
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            Logs.e(TAG, "分配配送员Json：" + responseInfo.result);
                            ResultManager manager = new ResultManager<>();
                            List<OrderSendGoodsMsgVo> list = manager.resolveEntity(OrderSendGoodsMsgVo.class, responseInfo.result, "常规发货");
                            if (list != null && list.get(0) != null) {
                                if (list.get(0).getCourier() != null && list.get(0).getCourier().size() > 0) {
                                    courier.clear();
                                    courier.addAll(list.get(0).getCourier());
                                    // Seeds the pending pick with the first courier, matching
                                    // setSelected(0) in the dialog, so pressing save without
                                    // scrolling commits that courier.
                                    pickedCourierName = courier.get(0).getName();
                                    pickedCourierId = courier.get(0).getCourier_id();
                                    // The dialog opens only when the response has at least one
                                    // courier; otherwise nothing visible happens beyond the
                                    // progress dialog.
                                    showPeisongyuanDialog();
                                }
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            hideProgressDialog();
                        }
                    });
        } else if (view.getId() == R.id.tv_changeUser) {
            showChangeUserDialog();
        } else if (view.getId() == R.id.tv_confirm) {
            // Collects checked products only to check that at least one exists; confirmSend scans
            // products again itself.
            List<Product> productList = new ArrayList<>();
            if (products != null && products.size() > 0) {
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).ischeck()) {
                        productList.add(products.get(i));
                    }
                }
            }
            if (productList.size() <= 0) {
                ToastTools.showShort(activity, "请选择商品");
                return;
            }
            // courierId is set only once the courier list has loaded and the picker has been
            // saved, so a send cannot go out without a courier.
            if (courierId == null || "".equals(courierId)) {
                ToastTools.showShort(activity, "请选择配送员");
                return;
            }
            Logs.e(TAG, "size-->" + productList.size());
            // Reached only with at least one checked product and a non-empty courierId, which
            // confirmSend relies on when trimming its id strings.
            confirmSend();
        }
    }

    /**
     * Full-width dialog listing alternate recipients; picking one replaces only the displayed
     * name, not the phone or address text.
     */
    private void showChangeUserDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // get the dialog layout view
        View v = inflater.inflate(R.layout.alert_dialog_change_user, null);
        dialog.setView(v);
        // show dialog
        dialog.show();

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);

        params.width = size.x; //设置弹窗宽度为全屏
        dialog.getWindow().setAttributes(params);
        // The content is replaced after show(), and the lookups below run on the dialog, so the
        // views found belong to this second inflation.
        dialog.getWindow().setContentView(R.layout.alert_dialog_change_user);

        XRecyclerView changeUser_recyclerview = (XRecyclerView) dialog.findViewById(R.id.changeUser_recyclerview);
        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        changeUser_recyclerview.setLayoutManager(linearLayoutManager);
        // 设置刷新样式
        changeUser_recyclerview.setRefreshProgressStyle(22);
        changeUser_recyclerview.setLaodingMoreProgressStyle(7);
        changeUser_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        changeUser_recyclerview.setAdapter(changeUserAdapter);

        // Re-registered on the shared adapter each time the dialog opens, so the listener always
        // refers to the current dialog.
        changeUserAdapter.setOnItemClickListener(new ChangeAddressUserAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderFriendAddressList data) {
                tv_addressUser.setText(data.getName());
                dialog.dismiss();
            }
        });
        // Pull-to-refresh and load-more fetch nothing; each just ends its spinner after a 1000 ms
        // delay.
        changeUser_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeUser_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeUser_recyclerview.loadMoreComplete();
                    }
                }, 1000);
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the order id, committed courier and the checked products to the save endpoint.
     */
    private void confirmSend() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id", order_id);
        params.addBodyParameter("courier", courierId);
        if (products != null && products.size() > 0) {
            String productsId = "";
            String orderProductsId = "";
            // Indexes come from the full product list, so gaps stay: if products 0 and 2 are
            // checked, the keys sent are sku_data[0] and sku_data[2].
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).ischeck()) {
                    productsId = productsId + products.get(i).getProduct_id() + ",";
                    orderProductsId = orderProductsId + products.get(i).getOrder_product_id() + ",";
                    params.addBodyParameter("sku_data[" + i + "]", products.get(i).getSku_data());
                }
            }
            // Drops the trailing comma, for example "12,15," becomes "12,15"; this needs at least
            // one checked product, which the confirm click checks first.
            params.addBodyParameter("products", productsId.substring(0, productsId.length() - 1));
            params.addBodyParameter("order_products", orderProductsId.substring(0, orderProductsId.length() - 1));

        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_DETAIL_SEND_GOODS_SAVE(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "常规发货保存Json：" + responseInfo.result);

                        // The reply is read as a JSON object whose err_code string "0" means
                        // success.
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        //返回数据正确
                        if (jsonObject.get("err_code").getAsString().equals("0")) {
                            // On success the screen moves to OrderManageActivity and finishes only
                            // when err_msg is present, and that message is shown as a toast.
                            if (jsonObject.has("err_msg")) {
                                JsonElement err_msg = jsonObject.get("err_msg");
                                ToastTools.showShort(activity, err_msg.getAsString());
                                startActivity(new Intent(activity, OrderManageActivity.class));
                                finish();
                            }
                        } else if (jsonObject.has("err_msg")) {
                            // Any other err_code only shows err_msg, if present, and the screen
                            // stays open.
                            ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Filled by both courier requests and handed to the picker; the list is cleared and refilled
     * in place on each response.
     */
    private List<OrderSendGoodsMsgVo.CourierListBean> courier = new ArrayList<>();

    /**
     * Bottom-anchored, full-width courier picker; scrolling only changes the pending pick, and
     * save commits it.
     */
    private void showPeisongyuanDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // get the dialog layout view
        View v = inflater.inflate(R.layout.alert_dialog_fenpeipeisongyuan, null);
        dialog.setView(v);
        // show dialog
        dialog.show();

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);

        // Width comes from the default display's size in pixels, so the dialog spans the screen.
        params.width = size.x; //设置弹窗宽度为全屏
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(R.layout.alert_dialog_fenpeipeisongyuan);

        PickerScrollViewFenpeiPeisongyuan pickerView = (PickerScrollViewFenpeiPeisongyuan) dialog.findViewById(R.id.pickerView);
        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);

        // The picker starts at index 0, which matches the pending values set just before this
        // dialog was opened.
        pickerView.setData(courier);
        pickerView.setSelected(0);
        pickerView.setOnSelectListener(new PickerScrollViewFenpeiPeisongyuan.onSelectListener() {
            @Override
            public void onSelect(OrderSendGoodsMsgVo.CourierListBean peisongyuan) {
                // Each scroll selection is kept as pending; the current courier and
                // tv_expressName change only when tv_save is pressed.
                pickedCourierName = peisongyuan.getName();
                pickedCourierId = peisongyuan.getCourier_id();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commits the pending pick to courierId and courierName and shows the name in the
                // courier row.
                dialog.dismiss();
                courierName = pickedCourierName;
                courierId = pickedCourierId;
                tv_expressName.setText(courierName);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Returns true for an empty product list, since no row is unchecked.
     */
    private boolean isAllChecked() {
        for (Product product : products) {
            if (!product.ischeck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Single-boolean callback whose shape matches the row-check lambda that initData passes to the
     * product adapter.
     */
    public interface AllCheckListener {
        void onCheckedChanged(boolean isCheck);
    }

}
