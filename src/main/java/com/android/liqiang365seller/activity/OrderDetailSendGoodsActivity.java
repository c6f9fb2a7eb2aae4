/*
 * Runs the regular ship-goods screen for one order: it loads the order's products, shipping
 * address, courier list and alternative recipients, lets the seller choose courier or no-logistics
 * shipping, and posts the shipment. initData builds the adapters and starts the GET request, and
 * the request's success callback fills the shared lists that the dialogs and confirmSend later
 * read. Ticks on product rows and the main checkbox are kept in step through the mIsFromItem flag.
 * The tracking number can be typed or filled from the scanner activity through onActivityResult. A
 * successful save opens the order list and closes this screen.
 */
package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ChangeAddressUserAdapter;
import com.android.liqiang365seller.adapter.OrderSendGoodsProductAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.ordersendgoods.Express;
import com.android.liqiang365seller.entity.ordersendgoods.OrderFriendAddressList;
import com.android.liqiang365seller.entity.ordersendgoods.OrderSendGoodsMsgVo;
import com.android.liqiang365seller.entity.ordersendgoods.Product;
import com.android.liqiang365seller.utils.ListviewHelper;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.PickerScrollViewExpress;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.android.liqiang365seller.zxing.android.CaptureActivity;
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
 * 常规发货界面
 */

public class OrderDetailSendGoodsActivity extends BABaseActivity implements View.OnClickListener {
    private TextView title_second_back, title_second_title;
    private TextView tv_address, tv_addressUser, tv_checkExpress, tv_tel, tv_changeUser, tv_checkFree,
            tv_expressName, tv_scanCode, tv_confirm;
    private ImageView iv_checkExpress, iv_checkFree;
    private RelativeLayout rl_selectExpress, rl_expressNo;
    private ListView  list_orderProduct;
    private EditText et_expressNo;
    private Button btn_confirm;
    /**
     * Candidate recipients from the detail reply; the same list instance backs changeUserAdapter,
     * so it is only appended to, never replaced.
     */
    private List<OrderFriendAddressList> order_friend_address_list;
    private ChangeAddressUserAdapter changeUserAdapter;
    private static final String TAG = "OrderDetailSendGoodsActivity";
    /**
     * Product rows shown in list_orderProduct; each item's ischeck flag is the selection read by
     * the confirm checks and by confirmSend.
     */
    private List<Product> products;
    private OrderSendGoodsProductAdapter orderSendGoodsProductAdapter;
    /**
     * Taken from the launching intent's "order_id" extra and sent with both the detail request and
     * the save request.
     */
    private String order_id;
    /**
     * Both stay null until 保存 is pressed in the courier dialog with a company picked; expressCode
     * being empty blocks confirming in courier mode.
     */
    private String expressCode, expressName;
    /**
     * Left null unless the detail reply carries a non-empty courier list; the picker and the
     * dialog's initial pick both read it.
     */
    private List<Express> express;
    /**
     * Set just before the code changes mMainCkb for an item's sake, so the main checkbox listener
     * consumes it and skips re-ticking every product.
     */
    public boolean mIsFromItem = false;
    /**
     * 1.  默认是快递 2.  默认是无需物流
     */
    private int isExpressOrFree = 1;
    private CheckBox mMainCkb;

    /**
     * Must run before initData, which writes to title_second_title and hands list_orderProduct to
     * the adapter.
     */
    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_addressUser = (TextView) findViewById(R.id.tv_addressUser);
        tv_changeUser = (TextView) findViewById(R.id.tv_changeUser);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        iv_checkExpress = (ImageView) findViewById(R.id.iv_checkExpress);
        tv_checkExpress = (TextView) findViewById(R.id.tv_checkExpress);
        iv_checkFree = (ImageView) findViewById(R.id.iv_checkFree);
        tv_checkFree = (TextView) findViewById(R.id.tv_checkFree);
        rl_selectExpress = (RelativeLayout) findViewById(R.id.rl_selectExpress);
        tv_expressName = (TextView) findViewById(R.id.tv_expressName);
        list_orderProduct = (ListView) findViewById(R.id.list_orderProduct);
        rl_expressNo = (RelativeLayout) findViewById(R.id.rl_expressNo);
        et_expressNo = (EditText) findViewById(R.id.et_expressNo);
        tv_scanCode = (TextView) findViewById(R.id.tv_scanCode);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        mMainCkb = (CheckBox) findViewById(R.id.ckb_main);
        btn_confirm = findViewById(R.id.btn_confirm);
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_detail_sendgoods;
    }

    /**
     * Reads the order id, wires the product adapter with a callback that keeps the main checkbox
     * in step, and starts the detail request whose reply fills the lists created here.
     */
    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_sendGoods));
        order_id = getIntent().getStringExtra("order_id");
        products = new ArrayList<>();
        orderSendGoodsProductAdapter = new OrderSendGoodsProductAdapter(OrderDetailSendGoodsActivity.this,
                products,new AllCheckListener() {
            // Treats isCheck as one row's new state. If the row is cleared while the main box is
            // already clear, nothing changes.
            @Override
            public void onCheckedChanged(boolean isCheck) {
                //如果存在一个未选中 ---》全选按钮肯定去掉
                if (!isCheck && !mMainCkb.isChecked()) {
                    //此时全为未选择
                    return;
                }

                // Clearing one row while the main box is ticked only unticks the main box; the
                // flag stops its listener from clearing the other rows.
                if (!isCheck && mMainCkb.isChecked()) {
                    //此时不能出发全选中的事件
                    mIsFromItem = true;
                    mMainCkb.setChecked(false);
                    return;
                }

                // If the main box is clear, the flag is set and setChecked(true) fires the
                // listener, which clears the flag and returns. If the main box is already ticked,
                // no change event fires, so the flag is left false. Either way, ticking one row
                // ticks the main box without ticking the others.
                if (isCheck) {
                    //暂时选中的 -->而这个要告诉 handler 我优先出发选中事件
                    mIsFromItem = !mMainCkb.isChecked();
                    mMainCkb.setChecked(true);
                    return;
                }
            }
        });
        list_orderProduct.setAdapter(orderSendGoodsProductAdapter);
        order_friend_address_list = new ArrayList<>();
        changeUserAdapter = new ChangeAddressUserAdapter(OrderDetailSendGoodsActivity.this, order_friend_address_list);
        getOrderSendGoodsDetail();
    }

    /**
     * GETs the send-goods detail with order_id in the query and uid/openid as body parameters,
     * then reads only the first element of the resolved list. The progress dialog opens in onStart
     * and closes on both success and failure.
     */
    private void getOrderSendGoodsDetail() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addQueryStringParameter("order_id", order_id);
        requestParams.addBodyParameter("uid", Constant.uid);
        requestParams.addBodyParameter("openid", Constant.openid);
        Logs.e(TAG, "UID" + Constant.uid + "OPENID" + Constant.openid);

        HttpRequest.HttpMethod httpMethod = HttpRequest.HttpMethod.GET;
        String url = RequestUrlConsts.ORDER_DETAIL_SEND_GOODS();
        APPRestClient httpClient = new APPRestClient();
        httpClient.getHttpClient().send(httpMethod, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "常规发货Json：" + responseInfo.result);
                ResultManager resultManager = new ResultManager<OrderSendGoodsMsgVo>();
                List<OrderSendGoodsMsgVo> orderSendGoodsMsgVo =
                        resultManager.resolveEntity(OrderSendGoodsMsgVo.class, responseInfo.result, "常规发货");
                if (orderSendGoodsMsgVo != null) {
                    if (orderSendGoodsMsgVo.get(0) != null) {
                        if (orderSendGoodsMsgVo.get(0).getProducts() != null && orderSendGoodsMsgVo.get(0).getProducts().size() > 0) {
                            // Appends rather than replaces; this is safe because initData calls
                            // the request once, on a list it just created.
                            products.addAll(orderSendGoodsMsgVo.get(0).getProducts());
                            orderSendGoodsProductAdapter.notifyDataSetChanged();
                            // Called after notifyDataSetChanged, which updates the adapter's data
                            // first; the helper then measures the list height from the new rows.
                            ListviewHelper.getTotalHeightofListView(list_orderProduct);
                        }
                        if (orderSendGoodsMsgVo.get(0).getAddress() != null) {
                            tv_addressUser.setText(orderSendGoodsMsgVo.get(0).getAddress().getName());
                            tv_tel.setText(orderSendGoodsMsgVo.get(0).getAddress().getTel());
                            // The four parts are joined with no separator, e.g. province "A", city
                            // "B", area "C", street "D" display as "ABCD".
                            tv_address.setText(orderSendGoodsMsgVo.get(0).getAddress().getProvince() +
                                    orderSendGoodsMsgVo.get(0).getAddress().getCity() +
                                    orderSendGoodsMsgVo.get(0).getAddress().getArea() +
                                    orderSendGoodsMsgVo.get(0).getAddress().getAddress());
                        }

                        if (orderSendGoodsMsgVo.get(0).getExpress() != null && orderSendGoodsMsgVo.get(0).getExpress().size() > 0) {
                            // Kept for showExpressDialog; an empty or missing list leaves express
                            // as it was.
                            express = orderSendGoodsMsgVo.get(0).getExpress();
                        }

                        if (orderSendGoodsMsgVo.get(0).getOrder_friend_address_list() != null && orderSendGoodsMsgVo.get(0).getOrder_friend_address_list().size() > 0) {
                            // The change-recipient link is shown only when there is at least one
                            // alternative recipient to pick.
                            tv_changeUser.setVisibility(View.VISIBLE);
                            order_friend_address_list.addAll(orderSendGoodsMsgVo.get(0).getOrder_friend_address_list());
                            changeUserAdapter.notifyDataSetChanged();
                        }

                    }

                }

                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Routes the fixed buttons to onClick and installs the listeners for the main checkbox and
     * btn_confirm.
     */
    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        iv_checkExpress.setOnClickListener(this);
        tv_checkExpress.setOnClickListener(this);
        iv_checkFree.setOnClickListener(this);
        tv_checkFree.setOnClickListener(this);
        rl_selectExpress.setOnClickListener(this);
        tv_changeUser.setOnClickListener(this);
        tv_scanCode.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        mMainCkb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Changes caused by a row callback are consumed here, so a single row's tick or
                // untick doesn't spread to every product.
                if (mIsFromItem) {
                    mIsFromItem = false;
                    Log.e("mainCheckBox", "此时我不可以触发");
                    return;
                }

                // A user toggle of the main box sets every product to the same state and redraws
                // the rows.
                for (Product product : products) {
                    product.setIscheck(isCheck);
                }
                orderSendGoodsProductAdapter.notifyDataSetChanged();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a toast of the checked product names joined with no separator, e.g. "A"
                // and "B" give "选中-->AB".
                String value = "";
                for (Product product : products) {
                    if (product.ischeck()) {
                        value += product.getName();
                    }
                }
                Toast.makeText(activity, "选中-->" + value, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dispatches by view id: back, the courier / no-logistics mode switch, the courier picker, the
     * recipient picker, the scanner, and confirm.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_checkExpress || view.getId() == R.id.tv_checkExpress) {
            // Courier mode shows the company and tracking-number rows again; values entered
            // earlier are kept.
            isExpressOrFree = 1;
            iv_checkExpress.setImageResource(R.drawable.icon_checked);
            iv_checkFree.setImageResource(R.drawable.icon_default);
            rl_selectExpress.setVisibility(View.VISIBLE);
            rl_expressNo.setVisibility(View.VISIBLE);

        } else if (view.getId() == R.id.iv_checkFree || view.getId() == R.id.tv_checkFree) {
            // No-logistics mode hides both rows, and confirmSend then sends no express fields.
            isExpressOrFree = 2;
            iv_checkExpress.setImageResource(R.drawable.icon_default);
            iv_checkFree.setImageResource(R.drawable.icon_checked);
            rl_selectExpress.setVisibility(View.GONE);
            rl_expressNo.setVisibility(View.GONE);

        } else if (view.getId() == R.id.rl_selectExpress) {
            showExpressDialog();

        } else if (view.getId() == R.id.tv_changeUser) {
            showChangeUserDialog();

        } else if (view.getId() == R.id.tv_scanCode) {
            // The decoded code comes back through onActivityResult under REQUEST_CODE_SCAN.
            startActivityForResult(new Intent(OrderDetailSendGoodsActivity.this, CaptureActivity.class), REQUEST_CODE_SCAN);


        } else if (view.getId() == R.id.tv_confirm){
            // Checks run in a fixed order: courier company, then tracking number (both only in
            // courier mode), then at least one checked product. Each failure shows a toast and
            // returns before anything is sent.
            if (isExpressOrFree == 1 && TextUtils.isEmpty(expressCode)) {
                ToastTools.showShort(activity, "请选择物流公司");
                return;
            }

            if (isExpressOrFree == 1 && "".equals(et_expressNo.getText().toString())) {
                ToastTools.showShort(activity, "请输入快递单号");
                return;
            }

            // Collected only to count the selection; confirmSend walks products again itself.
            List<Product> checkProducts = new ArrayList<>();

            if (products != null && products.size() > 0) {
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).ischeck()) {
                        checkProducts.add(products.get(i));
                    }
                }
            }

            if (checkProducts.size() <= 0)  {
                ToastTools.showShort(activity, "请选择商品");
                return;
            }
            Logs.e(TAG, "size-->" + checkProducts.size());
            // Reached only with at least one checked product, which confirmSend relies on when
            // trimming its id strings.
            confirmSend();
        }
    }

    /**
     * Shows a full-width dialog listing changeUserAdapter's recipients; picking one replaces the
     * shown name and phone and closes the dialog.
     */
    private void showChangeUserDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.alert_dialog_change_user, null);
        dialog.setView(view);
        dialog.show();
        //手动设置大小
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The window attributes are changed after show(), and the width is set to the screen width
        // in pixels taken from the default display.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Point outSize = new Point();
        display.getSize(outSize);
        params.width = outSize.x;
        dialog.getWindow().setAttributes(params);
        // Replaces the window's content with the layout, so the findViewById calls below look up
        // views in that content.
        dialog.getWindow().setContentView(R.layout.alert_dialog_change_user);
        final XRecyclerView changeUser_recyclerview = (XRecyclerView) dialog.findViewById(R.id.changeUser_recyclerview);
        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        changeUser_recyclerview.setLayoutManager(layoutManager);
        changeUser_recyclerview.setRefreshProgressStyle(22);
        changeUser_recyclerview.setLaodingMoreProgressStyle(7);
        changeUser_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        changeUser_recyclerview.setAdapter(changeUserAdapter);
        // Re-registered each time the dialog opens, so the listener always dismisses the dialog
        // currently shown.
        changeUserAdapter.setOnItemClickListener(new ChangeAddressUserAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderFriendAddressList orderFriendAddressList) {
                // The recipient's name and phone are shown; a friend entry carries no address,
                // so that label keeps the order's.
                tv_addressUser.setText(orderFriendAddressList.getName());
                tv_tel.setText(orderFriendAddressList.getTel());
                dialog.dismiss();
            }
        });
        changeUser_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and load-more only end their animations after 1000 ms; the list
                // data is not reloaded.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        changeUser_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        changeUser_recyclerview.loadMoreComplete();
                    }
                }, 1000);
            }

        });
        // Closes the dialog without changing the displayed recipient.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });



    }



    //确认发货
    private void confirmSend() {
        // POSTs order_id and, in courier mode, the company code, name and typed tracking number,
        // followed by the selection of checked products.
        RequestParams param = APPRestClient.getRequestParams();
        param.addBodyParameter("order_id", order_id);
        //1.快递
        if (isExpressOrFree == 1) {
            param.addBodyParameter("express_id", expressCode);
            param.addBodyParameter("express_company", expressName);
            param.addBodyParameter("express_no", et_expressNo.getText().toString());
        }

        // 选中商品的 product_id 与 order_product_id，逗号分隔
        String product_ids = "";
        String order_product_ids = "";
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).ischeck()) {
                    // Each checked id is followed by a comma, e.g. checked ids 5 and 9 build
                    // "5,9,".
                    product_ids += products.get(i).getProduct_id() + ",";
                    order_product_ids += products.get(i).getOrder_product_id() + ",";

                    // The index is the row's position in the full products list, not among the
                    // checked rows, e.g. checked rows 0 and 2 send sku_data[0] and sku_data[2].
                    param.addBodyParameter("sku_data[" + i + "]", products.get(i).getSku_data());
                }
            }
            // Removes the trailing comma, so "5,9," is sent as "5,9"; this assumes at least one
            // product is checked.
            param.addBodyParameter("products", product_ids.substring(0, product_ids.length() - 1));
            param.addBodyParameter("order_products", order_product_ids.substring(0, order_product_ids.length() - 1));
        }




        HttpRequest.HttpMethod httpMethod = HttpRequest.HttpMethod.POST;
        String url = RequestUrlConsts.ORDER_DETAIL_SEND_GOODS_SAVE();
        APPRestClient httpClient = new APPRestClient();
        httpClient.getHttpClient().send(httpMethod, url, param, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "常规发货保存Json：" + responseInfo.result);
                JsonParser parser = new JsonParser();
                // The reply is parsed as a JSON object and err_code is read as a string, so a
                // numeric 0 and the string "0" compare the same.
                JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
                JsonElement elementErrCode = object.get("err_code");
                String err_code = elementErrCode.getAsString();
                // Only err_code "0" together with an err_msg shows the message and opens the order
                // list; any other reply shows its err_msg, if present, and stays on this screen.
                if (err_code.equals("0")) {
                    if (object.has("err_msg")) {
                        JsonElement elementErrMsg = object.get("err_msg");
                        ToastTools.showShort(activity, elementErrMsg.getAsString());
                        Intent intent = new Intent(activity, OrderManageActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else if (object.has("err_msg")) {
                    ToastTools.showShort(activity, object.get("err_msg").getAsString());
                }

                // The progress dialog is hidden on every parsed reply, including when the activity
                // is finishing.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });

    }

    /**
     * Shows a full-width courier picker filled from express and starting on its first entry; 保存
     * copies the shown company into expressName and expressCode.
     */
    private void showExpressDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.alert_dialog_express, null);
        dialog.setView(view);
        dialog.show();
        //手动设置大小
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Point outSize = new Point();
        display.getSize(outSize);
        params.width = outSize.x;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(R.layout.alert_dialog_express);
        PickerScrollViewExpress express_picker = (PickerScrollViewExpress) dialog.findViewById(R.id.pickerView);
        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);
        express_picker.setData(express);
        express_picker.setSelected(0);
        // A one-element array lets the anonymous listeners change the pick. It stays null when
        // there is no courier list, and then 保存 keeps the earlier courier.
        final Express[] picked = {express != null && express.size() > 0 ? express.get(0) : null};
        express_picker.setOnSelectListener(new PickerScrollViewExpress.onSelectListener() {
            @Override
            public void onSelect(Express pickers) {
                // The shown company is held until 保存, which makes it expressName and
                // expressCode; the dialog opens on the first company.
                picked[0] = pickers;

            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (picked[0] != null) {
                    expressName = picked[0].getName();
                    expressCode = picked[0].getCode();
                }
                // Runs whether or not a company was picked, so the label always shows the current
                // expressName.
                tv_expressName.setText(expressName);

            }
        });

    }


    /**
     * Request code that matches the scanner's result in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0x0000;
    /**
     * Extra keys read from the scanner's result intent.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (RESULT_OK == resultCode) {
            // Only a successful scan with a result intent fills the tracking-number field,
            // replacing any typed text; cancelled or other results leave the field unchanged.
            if (requestCode == REQUEST_CODE_SCAN) {
                if (data != null) {
                    String content = data.getStringExtra(DECODED_CONTENT_KEY);
                    Bitmap bitmap = data.getParcelableExtra(DECODED_BITMAP_KEY);
                    et_expressNo.setText(content);
                }
            }
        }
    }

    /**
     * finish() runs after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Implemented in initData and passed to OrderSendGoodsProductAdapter; isCheck is handled as
     * one row's new tick state.
     */
    public interface AllCheckListener {
        void onCheckedChanged(boolean isCheck);
    }


}
