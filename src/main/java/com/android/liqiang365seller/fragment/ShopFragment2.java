/*
 * Drives a seller's shop home screen. initData reads the StoresVo passed under "shop", shows its
 * logo and name, and builds a six-cell grid of management shortcuts. It also posts a
 * store-statistics request whose first result fills the income, visitor, new-customer and
 * weekly-order texts. Stat panels open GraphViewActivity with a TYPE code or StoreIncomeActivity,
 * the top-right icon opens a dialog for adding a product or sharing the shop, and grid taps are
 * routed by cell title. The retail-cashier cell first fetches physical stores, then either opens
 * store selection or runs an offline login that saves a ticket in Constant before opening
 * OfflineMainActivity.
 */
package com.android.liqiang365seller.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.CustomerVipActivity;
import com.android.liqiang365seller.activity.DataStatisticsActivity;
import com.android.liqiang365seller.activity.GraphViewActivity;
import com.android.liqiang365seller.activity.HexiaoActivity;
import com.android.liqiang365seller.activity.OrderManageActivity;
import com.android.liqiang365seller.activity.PhysicalStoreSelectActivity;
import com.android.liqiang365seller.activity.ProductAddActivity;
import com.android.liqiang365seller.activity.ProductManageActivity;
import com.android.liqiang365seller.activity.ShopManagerActivity;
import com.android.liqiang365seller.activity.StoreIncomeActivity;
import com.android.liqiang365seller.activity.offline.OfflineMainActivity;
import com.android.liqiang365seller.adapter.ShopGridViewAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.offline.Ticket;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreManagerMsgVo;
import com.android.liqiang365seller.entity.storelist.StoresVo;
import com.android.liqiang365seller.entity.storemessage.StoreMsgVo;
import com.android.liqiang365seller.fragment.base.BaseFragment;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogBlack;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:商家
 */
public class ShopFragment2 extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = "ShopFragment";
    //---店铺
    private CircleImageView gathering_history_icon;
    /**
     * Value texts for the four statistics; setDataToView is the only method that writes them.
     */
    private TextView tv_shopName, tv_shopTodayVisitor, tv_lastMonthIncome, tv_shopYesterdayNewCustomer, tv_shopSevendayOrder;
    /**
     * The three stat panels are the tap targets, and their value texts sit inside them.
     */
    private LinearLayout title_shop_right, ll_shopTodayVisitor, ll_shopYesterdayNewCustomer, ll_shopSevendayOrder;
    private RelativeLayout rl_shopIncome;
    private GridView gv_shopManager;


    /**
     * Parsed result of the store-message request; only element 0 is ever read.
     */
    private List<StoreMsgVo> storeMsgVoData;
    /**
     * Set from the arguments in initData and null when there are none; the add-product, income,
     * product-management and offline-login paths all read its store id.
     */
    private StoresVo storesVo;
    /**
     * Stays null until the store-message request succeeds, which is why onShare checks it before
     * building the share text.
     */
    private StoreMsgVo storeMsgVo;

    @Override
    public int getMianLayout() {
        // Layout whose views initView looks up through mainView.
        return R.layout.fragment_shop;
    }


    @Override
    public void initView() {
        // Every view is taken from mainView, so this has to run before initAction, which registers
        // listeners on these fields.
        gathering_history_icon = (CircleImageView) mainView.findViewById(R.id.gathering_history_icon);
        tv_shopName = (TextView) mainView.findViewById(R.id.tv_shopName);
        title_shop_right = (LinearLayout) mainView.findViewById(R.id.title_shop_right);
        rl_shopIncome = (RelativeLayout) mainView.findViewById(R.id.rl_shopIncome);
        tv_lastMonthIncome = (TextView) mainView.findViewById(R.id.tv_lastMonthIncome);
        ll_shopTodayVisitor = (LinearLayout) mainView.findViewById(R.id.ll_shopTodayVisitor);
        tv_shopTodayVisitor = (TextView) mainView.findViewById(R.id.tv_shopTodayVisitor);
        ll_shopYesterdayNewCustomer = (LinearLayout) mainView.findViewById(R.id.ll_shopYesterdayNewCustomer);
        tv_shopYesterdayNewCustomer = (TextView) mainView.findViewById(R.id.tv_shopYesterdayNewCustomer);
        ll_shopSevendayOrder = (LinearLayout) mainView.findViewById(R.id.ll_shopSevendayOrder);
        tv_shopSevendayOrder = (TextView) mainView.findViewById(R.id.tv_shopSevendayOrder);
        gv_shopManager = (GridView) mainView.findViewById(R.id.gv_shopManager);
    }

    @Override
    public void initAction() {
        // The fragment is the listener for both kinds of tap: onClick branches on the view id and
        // onItemClick on the grid cell's title.
        title_shop_right.setOnClickListener(this);
        gv_shopManager.setOnItemClickListener(this);
        ll_shopTodayVisitor.setOnClickListener(this);
        ll_shopYesterdayNewCustomer.setOnClickListener(this);
        ll_shopSevendayOrder.setOnClickListener(this);
        rl_shopIncome.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast needs a StoresVo stored under the key "shop".
            storesVo = (StoresVo) bundle.getSerializable("shop");
            // The pig drawable serves as both placeholder and error image. dontAnimate sets the
            // result directly, without a transition.
            Glide.with(getContext()).load(storesVo.getLogo()).placeholder(R.drawable.shopmanager_pig).error(R.drawable.shopmanager_pig).dontAnimate().into(gathering_history_icon);

            Log.e(TAG, "店铺logo地址-->" + storesVo.getLogo());
            // A shop named "Foo" is shown as "Foo的店铺".
            tv_shopName.setText(storesVo.getName() + "的店铺");
        }
        //--店铺信息接口
        getStoreMessage();

        // Both lists are filled in the same order, so title i and drawable i describe the same
        // grid cell.
        List<String> title = new ArrayList<String>();
        List<Drawable> drawables = new ArrayList<>();

        title.add(getResources().getString(R.string.main_sixbutton_dianpuguanli));
        title.add(getResources().getString(R.string.main_sixbutton_shangpinguanli));
        title.add(getResources().getString(R.string.main_sixbutton_dingdanguanli));
        title.add(getResources().getString(R.string.main_sixbutton_shujutongji));
        title.add(getResources().getString(R.string.main_sixbutton_shouyintai));
        title.add(getResources().getString(R.string.main_sixbutton_hexiao));


        drawables.add(getResources().getDrawable(R.drawable.main_icon_shop_manager));
        drawables.add(getResources().getDrawable(R.drawable.main_icon_product_manage));
        drawables.add(getResources().getDrawable(R.drawable.main_icon_order_manage));
        drawables.add(getResources().getDrawable(R.drawable.main_icon_statistic));
        drawables.add(getResources().getDrawable(R.drawable.main_icon_receive_money));
        drawables.add(getResources().getDrawable(R.drawable.main_icon_hexiao));

        // The titles come from string resources, but onItemClick compares them against literal
        // strings, so a cell reacts only when its resource text equals one of those literals.
        gv_shopManager.setAdapter(new ShopGridViewAdapter(activity, title, drawables));

    }


    /**
     * 店铺信息
     */
    private void getStoreMessage() {
        // The request goes through xUtils. onStart shows the progress dialog, and both onSuccess
        // and onFailure hide it, so every outcome closes it.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("type", Constant.isShanghuLogin ? "0" : "1");//判断是否是商户
        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                RequestUrlConsts.STORE_MESSAGE(),
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.d(TAG, "storeMessageJsonresult:" + responseInfo.result);
                        ResultManager<StoreMsgVo> resultManager = new ResultManager<StoreMsgVo>();
                        // If resolveEntity returns null, storeMsgVo and the views keep their
                        // previous state.
                        storeMsgVoData = resultManager.resolveEntity(StoreMsgVo.class, responseInfo.result, "店铺信息");
                        if (storeMsgVoData != null)
                            if (storeMsgVoData.get(0) != null) {
                                // Only the first entry is kept and shown. It is also the source of
                                // the share data used in onShare.
                                storeMsgVo = storeMsgVoData.get(0);
                                setDataToView(storeMsgVo);
                            }

                        // Runs after the view update, so the dialog also closes when parsing
                        // yields nothing.
                        hideProgressDialog();

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                        hideProgressDialog();

                    }
                });

    }

    /**
     * A null argument leaves the previous texts in place. The four getters are shown exactly as
     * the server returned them.
     */
    private void setDataToView(StoreMsgVo storeMsgVo) {
        if (storeMsgVo != null) {
            tv_lastMonthIncome.setText(storeMsgVo.getDays_m_income());
            tv_shopTodayVisitor.setText(storeMsgVo.getStore_uv_today());
            tv_shopYesterdayNewCustomer.setText(storeMsgVo.getStore_uv_yestoday());
            tv_shopSevendayOrder.setText(storeMsgVo.getWeek_orders());
        }
    }


    @Override
    public void clear() {

    }

    @Override
    public boolean onBackPressed() {

        return false;
    }

    /**
     * Branches on the clicked view's id. An id that matches no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_shop_right) {//店铺-->右上角图标-->
            // The listener callbacks use the final copy to dismiss the dialog, and each one
            // dismisses it before doing its own work.
            AlertDialogBlack dialogForBlack = new AlertDialogBlack(activity, R.style.MyDialogForBlack);
            final AlertDialogBlack finalDialogForBlack1 = dialogForBlack;
            dialogForBlack.setStatus(true, "添加商品", "推广店铺", false);
            dialogForBlack.setOnResultListener(new AlertDialogBlack.OnResultListener() {
                @Override
                public void onShare() {//推广店铺
                    finalDialogForBlack1.dismiss();
                    // Tapping share before the statistics request has succeeded only shows a
                    // toast.
                    if (storeMsgVo == null) {
                        ToastTools.showShort(activity, "分享数据获取失败！");
                        return;
                    }

                    // The share body is the store intro followed directly by the store URL, with
                    // no separator: intro "Hi" and URL "u" give "Hiu". The URL also fills the next
                    // two arguments, and the title and image come from storesVo.
                    showShare(activity, storesVo.getName(), storeMsgVo.getStore().getIntro() + storeMsgVo.getStore().getUrl(), storeMsgVo.getStore().getUrl(), storeMsgVo.getStore().getUrl(), storesVo.getLogo());
                }

                @Override
                public void onAddProduct() {//添加商品跳转到产品添加页面
                    finalDialogForBlack1.dismiss();
                    // Passes the current store's id and "isfrom" "2" to the add screen.
                    Intent addIntent = new Intent(activity, ProductAddActivity.class);
                    addIntent.putExtra("store_id", storesVo.getStore_id());
                    addIntent.putExtra("isfrom", "2");
                    startActivity(addIntent);
                }

                @Override
                public void close() {
                    finalDialogForBlack1.dismiss();

                }
            });
            // The enter and exit animation style is applied to the dialog window before show, so
            // the first appearance uses it.
            dialogForBlack.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
            dialogForBlack.show();
        } else if (v.getId() == R.id.ll_shopTodayVisitor) {//今日访客
            // All three stat panels open the same GraphViewActivity and differ only in TYPE: 3 for
            // today's visitors, 2 for yesterday's new customers, 1 for this week's orders.
            Intent todayIntent = new Intent(activity, GraphViewActivity.class);
            todayIntent.putExtra("TYPE", 3);
            startActivity(todayIntent);
        } else if (v.getId() == R.id.ll_shopYesterdayNewCustomer) {//昨日新客
            Intent intent = new Intent(activity, GraphViewActivity.class);
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_shopSevendayOrder) {//本周订单
            Intent intent = new Intent(activity, GraphViewActivity.class);
            intent.putExtra("TYPE", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_shopIncome) {//上月收入
            Intent intent = new Intent(activity, StoreIncomeActivity.class);
            // The income screen gets the store id under "storeId", while the product screens use
            // "store_id".
            intent.putExtra("storeId", storesVo.getStore_id());
            startActivity(intent);
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is cast to String, so getItem has to return the title text. A title
        // that matches no branch does nothing.
        String title = (String) parent.getAdapter().getItem(position);//点击传过去的值
        if ("店铺管理".equals(title)) {
            startActivity(new Intent(activity, ShopManagerActivity.class));
        } else if ("商品管理".equals(title)) {
            Intent intent = new Intent(activity, ProductManageActivity.class);
            // Product management is scoped to the current store through "store_id". The other grid
            // targets are started without extras.
            intent.putExtra("store_id", storesVo.getStore_id());
            startActivity(intent);
        } else if ("订单管理".equals(title)) {
            startActivity(new Intent(activity, OrderManageActivity.class));
        } else if ("客户会员".equals(title)) {
            startActivity(new Intent(activity, CustomerVipActivity.class));
        } else if ("零售收银".equals(title)) {
            // The retail-cashier cell does not open a screen directly. It first asks the server
            // for the shop's physical stores.
            getPhysicalStore();
        } else if ("数据统计".equals(title)) {
            startActivity(new Intent(activity, DataStatisticsActivity.class));
        } else if ("核销".equals(title)) {
            startActivity(new Intent(activity, HexiaoActivity.class));
        }

    }


    /**
     * Sends the same merchant-type body parameter as getStoreMessage, but to the physical-store
     * endpoint. Its outcome decides whether the user picks a store or is logged straight into
     * offline mode.
     */
    private void getPhysicalStore() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("type", Constant.isShanghuLogin ? "0" : "1");//判断是否是商户
        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                RequestUrlConsts.STORE_PHYSICAL(),
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "门店选择列表Json：" + responseInfo.result);
                        ResultManager<PhysicalStoreManagerMsgVo> resultManager = new ResultManager<PhysicalStoreManagerMsgVo>();
                        List<PhysicalStoreManagerMsgVo> physicalStoreManagerMsgVos = resultManager.resolveEntity(PhysicalStoreManagerMsgVo.class, responseInfo.result, "门店管理列表");
                        // physicalStoreManagerMsgVos不为空，但数组长度为0的情况下，直接登录
                        if (physicalStoreManagerMsgVos != null &&
                                physicalStoreManagerMsgVos.get(0).getStore_physical() != null) {
                            // With at least one physical store the user chooses in
                            // PhysicalStoreSelectActivity. With none, offlineLogin runs with
                            // physical id "0" and name "门店". If the list or its store_physical
                            // field is null, nothing opens and only the dialog is hidden.
                            if (physicalStoreManagerMsgVos.get(0).getStore_physical().size() > 0) {
                                Intent intent = new Intent(activity, PhysicalStoreSelectActivity.class);
                                startActivity(intent);
                            } else if (physicalStoreManagerMsgVos.get(0).getStore_physical().size() == 0) {
                                offlineLogin("0", "门店");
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
     * Posts the offline login form through HttpUtils. The form holds request_user_type "2", mid
     * from Constant.uid, eid "0", the given physical id and the current store id. Of the three
     * OnSuccess overloads, only the single-entity one can open a screen; the other two and
     * onFailure just hide the dialog.
     */
    private void offlineLogin(final String id, final String name) {
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_LOGIN();

        HashMap<String, String> map = new HashMap<>();
        map.put("request_user_type", "2");
        map.put("mid", Constant.uid);
        map.put("eid", "0");
        map.put("physical_id", id);
        map.put("store_id", storesVo.getStore_id());
        HttpUtils.getInstance().Post(activity, url, map, false,
                new XuRequestCallback<Ticket>(Ticket.class) {
                    @Override
                    public void OnSuccess(String code, String message) {
                        hideProgressDialog();
                    }

                    @Override
                    public void OnSuccess(Ticket entity) {
                        hideProgressDialog();
                        // Offline state is cleared before the ticket is checked. A response
                        // without a ticket therefore still clears it and opens nothing.
                        Constant.ClearAllOffline();
                        if (entity != null && entity.getTicket() != null) {
                            // The ticket is stored globally in Constant before OfflineMainActivity
                            // starts. The name passed in ("门店" from getPhysicalStore) travels as
                            // the "name" extra.
                            Constant.ticket = entity.getTicket();
                            Intent intent;
                            intent = new Intent(activity, OfflineMainActivity.class);
                            intent.putExtra("name", name);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void OnSuccess(ArrayList<Ticket> entitys) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        hideProgressDialog();
                        // The server's failure message is shown to the user as a short toast.
                        ToastTools.showShort(activity, message);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here: returning from it hides the progress dialog. Any
        // other code goes only to the superclass.
        if (requestCode == 1) {
            hideProgressDialog();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Tries to set the field named mChildFragmentManager to null by reflection, after
        // super.onDetach has run. Lookup and access errors are swallowed, so detaching goes on
        // either way.
        try {
            Field childFragmentManager = ShopFragment2.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // ignored
        }
    }
}
