/*
 * Shows an order's products, shipping address and candidate stores, lets the seller pick a store,
 * then posts the checked products with that store to be assigned. initData builds the adapters
 * over shared lists and fetches the order detail, which fills those lists in place. Picking a
 * store in the bottom dialog saves its id, then reloads the product list for that store. Each
 * row's check state lives on its ProductsBean in the shared products list, which the product
 * adapter, the main checkbox listener, the tv_confirm check and confirm() all read or write.
 * initData uses views looked up in initGui, so initGui must run first.
 */
package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ChangeAddressUserAdapter;
import com.android.liqiang365seller.adapter.OrderFenpeiMendianNearAdapter;
import com.android.liqiang365seller.adapter.OrderFenpeiMendianProductAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.orderfenpeimendian.OrderFenpeiMendian;
import com.android.liqiang365seller.entity.orderfenpeimendian.OrderSelectMendian;
import com.android.liqiang365seller.entity.ordersendgoods.OrderFriendAddressList;
import com.android.liqiang365seller.utils.ListviewHelper;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.PickerScrollViewFenpeiMendian;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;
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
 * Handles the back, store-row, change-user and tv_confirm clicks itself, telling them apart by
 * view id in onClick.
 */
public class OrderDetailFenpeiMendianActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "OrderDetailFenpeiMendianActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private TextView tv_address;
    private TextView tv_addressUser;
    private TextView tv_changeUser;
    private TextView tv_tel;
    private RelativeLayout rl_selectMendian;
    private TextView tv_mendianName;
    private ListView list_orderProduct;
    private TextView tv_confirm;
    private OrderFenpeiMendianProductAdapter orderFenpeiMendianProductAdapter;
    private OrderFenpeiMendianNearAdapter orderFenpeiMendianNearAdapter;
    private ChangeAddressUserAdapter changeUserAdapter;
    /**
     * This one list instance is given to the product adapter, so every update clears and refills
     * it rather than replacing it.
     */
    private List<OrderFenpeiMendian.ProductsBean> products;
    private List<OrderFriendAddressList> order_friend_address_list;
    /**
     * Nearby stores from the detail response, shared with the near adapter the same way products
     * is.
     */
    private List<OrderFenpeiMendian.PhysicalsDescBean> physicals_desc;
    private String order_id;
    private TextView tv_nearName;
    private ListView list_nearPhysical;
    private CheckBox mMainCkb;
    /**
     * Set by the row callback just before it changes the main box, then reset by the main box
     * listener, so it suppresses exactly one listener run.
     */
    public boolean mIsFromItem = false;
    /**
     * Store choices fed to the picker. It is replaced only when a response has a non-empty store
     * list, so an empty or missing list keeps the earlier choices.
     */
    List<OrderFenpeiMendian.PhysicalBean> physical = new ArrayList<>();
    /**
     * physicalId and physicalName hold the store saved in the dialog. They are sent by confirm()
     * and shown in tv_mendianName.
     */
    private String physicalId = "";
    private String physicalName = "";
    /**
     * Pending store while the picker dialog is open; copied into physicalId and physicalName only
     * on save.
     */
    private String pickedPhysicalId;
    private String pickedPhysicalName;
    private Button btn_confirm;


    /**
     * Callback the product adapter uses to report a row's new check state.
     */
    public interface AllCheckListener {
        void onCheckedChanged(boolean isChecked);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_detail_fenpeimendian;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_addressUser = (TextView) findViewById(R.id.tv_addressUser);
        tv_changeUser = (TextView) findViewById(R.id.tv_changeUser);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        rl_selectMendian = (RelativeLayout) findViewById(R.id.rl_selectMendian);
        tv_mendianName = (TextView) findViewById(R.id.tv_mendianName);
        list_orderProduct = (ListView) findViewById(R.id.list_orderProduct);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        mMainCkb = (CheckBox) findViewById(R.id.ckb_main);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        tv_nearName = (TextView) findViewById(R.id.tv_nearName);
        list_nearPhysical = (ListView) findViewById(R.id.list_nearPhysical);
    }

    @Override
    protected void initData() {
        title_second_title.setText("分配门店");
        // Sent as order_id with every request in this screen.
        order_id = getIntent().getStringExtra("order_id");
        products = new ArrayList<>();
        // The adapter reports each product row's new check state here. Any row being checked ticks
        // the main box. A row being unchecked while the main box is ticked clears only the main
        // box, and the other rows keep their state. mIsFromItem is set before each setChecked that
        // changes the main box so its listener does not then push that state onto every row.
        orderFenpeiMendianProductAdapter = new OrderFenpeiMendianProductAdapter(OrderDetailFenpeiMendianActivity.this, products, new AllCheckListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // When a row is unchecked and the main box is already unchecked, the whole block
                // is skipped and nothing changes.
                if (isChecked||mMainCkb.isChecked()) {
                    if (!isChecked&&mMainCkb.isChecked()){
                        mIsFromItem = true;
                        mMainCkb.setChecked(false);
                    }else if (isChecked&&!mMainCkb.isChecked()){
                        mIsFromItem = true;
                        mMainCkb.setChecked(true);
                    }
                }
            }
        });
        list_orderProduct.setAdapter(orderFenpeiMendianProductAdapter);

        physicals_desc = new ArrayList<>();
        orderFenpeiMendianNearAdapter = new OrderFenpeiMendianNearAdapter(OrderDetailFenpeiMendianActivity.this, physicals_desc);
        list_nearPhysical.setAdapter(orderFenpeiMendianNearAdapter);

        order_friend_address_list = new ArrayList<>();
        changeUserAdapter = new ChangeAddressUserAdapter(OrderDetailFenpeiMendianActivity.this, order_friend_address_list);
        // Fetches the order detail to fill the lists and header text.
        getOrderFenpeiMendianDetail();
    }

    /**
     * Posts order_id, then from the first parsed entity fills products, the address views, the
     * store choices and the nearby-store list. The progress dialog is shown in onStart and hidden
     * at the end of onSuccess or in onFailure.
     */
    private void getOrderFenpeiMendianDetail() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("order_id", order_id);
        APPRestClient appRestClient = new APPRestClient();
        appRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_DETAIL_FENPEI_MENDIAN(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "分配门店Json：" + responseInfo.result);
                ResultManager<OrderFenpeiMendian> resultManager = new ResultManager<OrderFenpeiMendian>();
                List<OrderFenpeiMendian> list = resultManager.resolveEntity(OrderFenpeiMendian.class, responseInfo.result, "分配门店");
                if (list != null && list.get(0) != null) {
                    // A missing or empty product list leaves products as it was, which is empty on
                    // first load.
                    if (list.get(0).getProducts() != null && list.get(0).getProducts().size() > 0) {
                        products.clear();
                        products.addAll(list.get(0).getProducts());
                        orderFenpeiMendianProductAdapter.notifyDataSetChanged();
                        // Rerun after each product list change, here and in getMendianProducts.
                        ListviewHelper.getTotalHeightofListView(list_orderProduct);
                    }

                    if (list.get(0).getAddress() != null) {
                        tv_addressUser.setText(list.get(0).getAddress().getName());
                        tv_tel.setText(list.get(0).getAddress().getTel());
                        // Parts are joined with no separator, so province "A", city "B", area "C"
                        // and street "D" show as "ABCD".
                        tv_address.setText(list.get(0).getAddress().getProvince() + list.get(0).getAddress().getCity() + list.get(0).getAddress().getArea() + list.get(0).getAddress().getAddress());
                        // Header for the nearby list, with the recipient's name in quotes.
                        tv_nearName.setText("\"" + list.get(0).getAddress().getName() + "\" 附近门店");
                    }
                    if ((list.get(0).getPhysical() != null) && (list.get(0).getPhysical().size() > 0)) {
                        physical.clear();
                        physical.addAll(list.get(0).getPhysical());
                    }
                    // The nearby section is shown only when the response has at least one nearby
                    // store; otherwise both its header and list are hidden.
                    if (list.get(0).getPhysicals_desc() != null && list.get(0).getPhysicals_desc().size() > 0) {
                        tv_nearName.setVisibility(View.VISIBLE);
                        list_nearPhysical.setVisibility(View.VISIBLE);
                        physicals_desc.clear();
                        physicals_desc.addAll(list.get(0).getPhysicals_desc());
                        orderFenpeiMendianNearAdapter.notifyDataSetChanged();
                        ListviewHelper.getTotalHeightofListView(list_nearPhysical);

                    } else {
                        tv_nearName.setVisibility(View.GONE);
                        list_nearPhysical.setVisibility(View.GONE);
                    }
                }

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
        rl_selectMendian.setOnClickListener(this);
        tv_changeUser.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        // A user tap on the main box sets every product row to its new state and redraws the list.
        mMainCkb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mIsFromItem) {
                    mIsFromItem = false;
                    Log.e("mainCheckBox", "此时我不可以触发");
                    return;
                }
                // Writing the beans directly does not go through the adapter, so
                // notifyDataSetChanged below is what updates the rows.
                for (OrderFenpeiMendian.ProductsBean bean : products
                        ) {
                    bean.setIscheck(isChecked);
                }
                orderFenpeiMendianProductAdapter.notifyDataSetChanged();
            }
        });
        // Joins the checked product names with no separator, so checked "A" and "B" show as "AB".
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = "";
                for (OrderFenpeiMendian.ProductsBean bean : products) {
                    if (bean.ischeck()) {
                        str += bean.getName();
                    }
                }
                Toast.makeText(activity, "选中-->" + str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.rl_selectMendian) {
            // Opening the store picker fetches the detail again instead of reusing physical. The
            // dialog opens only if that response has at least one store.
            RequestParams requestParams = APPRestClient.getRequestParams();
            requestParams.addBodyParameter("order_id", order_id);
            APPRestClient appRestClient = new APPRestClient();
            appRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_DETAIL_FENPEI_MENDIAN(), requestParams, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Logs.e(TAG, "分配门店Json：" + responseInfo.result);
                    ResultManager<OrderFenpeiMendian> resultManager = new ResultManager<OrderFenpeiMendian>();
                    List<OrderFenpeiMendian> list = resultManager.resolveEntity(OrderFenpeiMendian.class, responseInfo.result, "分配门店");
                    if (list != null && list.get(0) != null) {
                        if ((list.get(0).getPhysical() != null) && (list.get(0).getPhysical().size() > 0)) {
                            physical.clear();
                            physical.addAll(list.get(0).getPhysical());
                            // These pending defaults match pickView.setSelected(0), so saving
                            // without scrolling keeps the first store.
                            pickedPhysicalName = physical.get(0).getName();
                            pickedPhysicalId = physical.get(0).getPigcms_id();
                            showMendianDialog();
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
            //查看是否有选择商品
            List<OrderFenpeiMendian.ProductsBean> selectProducts = new ArrayList<>();
            // Collects the checked rows only to test that at least one exists; confirm() finds
            // them again by itself.
            if (products != null && products.size() > 0) {
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).ischeck()) {
                        selectProducts.add(products.get(i));
                    }
                }
            }

            // With nothing checked, a toast is shown and no request is made.
            if (selectProducts.size() <= 0) {
                ToastTools.showShort(activity,"请选择商品");
                return;
            }

            confirm();
        }

    }

    /**
     * Full-width dialog listing candidate recipients. Tapping one sets only the recipient name
     * text; the phone and address views keep their values.
     */
    private void showChangeUserDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_change_user, null);
        alertDialog.setView(view);
        alertDialog.show();

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        // Sets the dialog width to the full display width; this follows show() so the window
        // exists to take the attributes.
        lp.width = size.x;
        alertDialog.getWindow().setAttributes(lp);
        // Replaces the view set before show(), so the views below are looked up through the
        // dialog's own findViewById.
        alertDialog.getWindow().setContentView(R.layout.alert_dialog_change_user);
        final XRecyclerView changeUser_recyclerview = (XRecyclerView) alertDialog.findViewById(R.id.changeUser_recyclerview);
        TextView tv_save = (TextView) alertDialog.findViewById(R.id.tv_save);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        changeUser_recyclerview.setLayoutManager(layoutManager);
        changeUser_recyclerview.setRefreshProgressStyle(22);
        changeUser_recyclerview.setLaodingMoreProgressStyle(7);
        changeUser_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        changeUser_recyclerview.setAdapter(changeUserAdapter);
        changeUserAdapter.setOnItemClickListener(new ChangeAddressUserAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OrderFriendAddressList data) {
                tv_addressUser.setText(data.getName());
                alertDialog.dismiss();
            }
        });
        changeUser_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh only ends its indicator after 1000 ms; the list contents are not changed
                // here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeUser_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Load-more likewise only ends its indicator after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeUser_recyclerview.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        // Save only closes the dialog; the recipient changes only through an item tap.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Posts order_id, the saved store id and one group of fields per checked product. The index in
     * each key is the product's position in products, so if rows 0 and 2 are checked the keys use
     * [0] and [2]. The quantity sent is the product's unassigned count.
     */
    private void confirm() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("order_id", order_id);
        // Holds the empty string until a store has been saved in the picker dialog.
        requestParams.addBodyParameter("assign_items[physical_id]", physicalId);
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).ischeck()) {
                requestParams.addBodyParameter("assign_items[products][" + i + "][pigcms_id]", products.get(i).getPigcms_id());
                requestParams.addBodyParameter("assign_items[products][" + i + "][product_id]", products.get(i).getProduct_id());
                requestParams.addBodyParameter("assign_items[products][" + i + "][sku_id]", products.get(i).getSku_id());
                requestParams.addBodyParameter("assign_items[products][" + i + "][quantity]", String.valueOf(products.get(i).getUnassigned()));
            }
        }

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_DETAIL_CONFIRM_FENPEIMENDIAN(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "保存分配Json：" + responseInfo.result);
                // err_code is read as a string and compared with "0"; err_msg carries the message
                // text for both outcomes.
                JsonObject js = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (js.get("err_code").getAsString().equals("0")) {
                    // On success the screen toasts the message and closes only when err_msg is
                    // present.
                    if (js.has("err_msg")) {
                        JsonElement msg = js.get("err_msg");
                        ToastTools.showShort(activity,msg.getAsString());
                        finish();
                    }
                } else {
                    if (js.has("err_msg")) {
                        ToastTools.showShort(activity,js.get("err_msg").getAsString());
                    }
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
     * Bottom-anchored, full-width picker over the store choices in physical, followed by a save
     * button that commits the pending choice.
     */
    private void showMendianDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_fenpeimendian, null);
        alertDialog.setView(view);
        alertDialog.show();

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        lp.width = size.x;
        // Anchors the dialog to the bottom edge before the width change is applied.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setAttributes(lp);
        // Replaces the inflated view, so the picker and save button are looked up through the
        // dialog itself.
        alertDialog.getWindow().setContentView(R.layout.alert_dialog_fenpeimendian);
        final PickerScrollViewFenpeiMendian pickView = (PickerScrollViewFenpeiMendian) alertDialog.findViewById(R.id.pickerView);
        TextView tv_save = (TextView) alertDialog.findViewById(R.id.tv_save);

        // Data is set before setSelected(0), so index 0 refers to the first store in physical.
        pickView.setData(physical);
        pickView.setSelected(0);
        pickView.setOnSelectListener(new PickerScrollViewFenpeiMendian.onSelectListener() {
            @Override
            public void onSelect(OrderFenpeiMendian.PhysicalBean mendian) {
                // Kept as pending; the chosen store changes only when tv_save is pressed.
                pickedPhysicalName = mendian.getName();
                pickedPhysicalId = mendian.getPigcms_id();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the pending store, shows its name, then reloads the product list for
                // that store.
                alertDialog.dismiss();
                physicalName = pickedPhysicalName;
                physicalId = pickedPhysicalId;
                tv_mendianName.setText(physicalName);
                getMendianProducts();
            }
        });
    }

    /**
     * Posts order_id and the saved store id as id, and on err_code 0 replaces products with the
     * response's err_msg list. Any other code leaves the current list and check states as they
     * were.
     */
    private void getMendianProducts() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("order_id", order_id);
        requestParams.addBodyParameter("id", physicalId);
        APPRestClient appRestClient = new APPRestClient();
        appRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ORDER_DETAIL_SELECT_MENDIAN(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "选择门店Json：" + responseInfo.result);
                // The whole response is parsed straight into OrderSelectMendian with Gson rather
                // than through ResultManager.
                OrderSelectMendian mendian = new Gson().fromJson(responseInfo.result, OrderSelectMendian.class);
                if (mendian.getErr_code() == 0) {
                    products.clear();
                    products.addAll(mendian.getErr_msg());
                    orderFenpeiMendianProductAdapter.notifyDataSetChanged();
                    ListviewHelper.getTotalHeightofListView(list_orderProduct);
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
