/*
 * Serves as the store home screen after a physical store has been picked. It shows the store's
 * logo, name and figures, then builds a grid of function tiles from the permission flags in the
 * store-info response. It also handles logout, the double-back exit and entry into offline cashier
 * login, and loads live-streaming settings into global Constant fields. The store passed in the
 * "physicalStore" extra is kept in physicalStoreVo and read by most handlers. A receiver is
 * registered and a reload service is bound in onCreate; both are released in onDestroy, and the
 * service is also unbound on the exit path.
 */
package com.android.liqiang365seller.activity;

import Decoder.BASE64Decoder;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.offline.OfflineMainActivity;
import com.android.liqiang365seller.adapter.ShopGridViewAdapter;
import com.android.liqiang365seller.constants.BRDConstant;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.LiveConfigBean;
import com.android.liqiang365seller.entity.offline.Ticket;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreManagerMsgVo;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
import com.android.liqiang365seller.entity.storemessage.StoreMsgVo;
import com.android.liqiang365seller.utils.EventBusUtil;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.SharedPreferenceUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogBlack;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.LoadUrlService;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主界面
 */
public class MainYgActivity extends BABaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

    private static final String TAG = "MainYgActivity";
    /**
     * Set from the store-info "rbac" goods and order flags in accessControl: true when the flag is
     * "0". isControlGoods is handed to the product dialog in onClick. Both are static, so they
     * outlive this screen, and onKeyDown resets them to false before the process exits.
     */
    public static boolean isControlGoods;
    public static boolean isControlOrders;
    /**
     * 标题
     */
    private CircleImageView gathering_history_icon;
    private TextView tv_shopName;
    /**商品数据*/
    private LinearLayout title_shop_right;
    /**本月收入*/
    private RelativeLayout rl_shopIncome;
    private TextView tv_lastMonthIncome;
    /**今日访客*/
    private LinearLayout ll_shopTodayVisitor;
    private TextView tv_shopTodayVisitor;
    /**昨日新客户*/
    private LinearLayout ll_shopYesterdayNewCustomer;
    private TextView tv_shopYesterdayNewCustomer;
    /**七日单数*/
    private LinearLayout ll_shopSevendayOrder;
    private TextView tv_shopSevendayOrder;

    /**GridView*/
    private GridView gv_shopManager;
    /**退出登录*/
    private TextView tv_logout;


    /**
     * Parsed store-info result; only element 0 is used, and it stays null until getStoreMessage
     * succeeds.
     */
    private List<StoreMsgVo> storeMsgVoData;
    /**
     * Stays null until the store-info request succeeds, so onShare checks it before reading store
     * details.
     */
    private StoreMsgVo storeMsgVo;

    private ShopGridViewAdapter adapter;

    /**
     * Parallel lists behind the grid: label i in strList goes with drawable i in draList. Every
     * add in initData and accessControl appends to both, which keeps their indexes aligned for
     * ShopGridViewAdapter.
     */
    List<String> strList = new ArrayList<String>();
    List<Drawable> draList = new ArrayList<Drawable>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main_yg;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBoradcastReceiver();
        bindService();
    }

    @Override
    protected void initGui() {

        /**标题*/
        gathering_history_icon = (CircleImageView) findViewById(R.id.gathering_history_icon);
        tv_shopName = (TextView) findViewById(R.id.tv_shopName);
        /**商品数据*/
        title_shop_right = (LinearLayout) findViewById(R.id.title_shop_right);
        /**本月收入*/
        rl_shopIncome = (RelativeLayout) findViewById(R.id.rl_shopIncome);
        tv_lastMonthIncome = (TextView) findViewById(R.id.tv_lastMonthIncome);
        /**今日访客*/
        ll_shopTodayVisitor = (LinearLayout) findViewById(R.id.ll_shopTodayVisitor);
        tv_shopTodayVisitor = (TextView) findViewById(R.id.tv_shopTodayVisitor);
        /**昨日新客户*/
        ll_shopYesterdayNewCustomer = (LinearLayout) findViewById(R.id.ll_shopYesterdayNewCustomer);
        tv_shopYesterdayNewCustomer = (TextView) findViewById(R.id.tv_shopYesterdayNewCustomer);
        /**七日单数*/
        ll_shopSevendayOrder = (LinearLayout) findViewById(R.id.ll_shopSevendayOrder);
        tv_shopSevendayOrder = (TextView) findViewById(R.id.tv_shopSevendayOrder);
        /**GridView*/
        gv_shopManager = (GridView) findViewById(R.id.gv_shopManager);
        /**退出登录*/
        tv_logout = (TextView) findViewById(R.id.tv_logout);

    }
    @Override
    protected void initAction() {
        /**商品数据*/
        title_shop_right.setOnClickListener(this);
        /**gridview-ItemClick*/
        gv_shopManager.setOnItemClickListener(this);
        /**今日访客*/
        ll_shopTodayVisitor.setOnClickListener(this);
        /**昨日新客户*/
        ll_shopYesterdayNewCustomer.setOnClickListener(this);
        /**七日单数*/
        ll_shopSevendayOrder.setOnClickListener(this);
        /**本月收入*/
        rl_shopIncome.setOnClickListener(this);
        /**退出登录*/
        tv_logout.setOnClickListener(this);
    }
    @Override
    protected void initData() {
        // Cast from the intent's serializable extra. The rest of the screen reads the id,
        // store_id, name and images from this object.
        physicalStoreVo = (PhysicalStoreVo) getIntent().getSerializableExtra("physicalStore");
        // Requires a "physicalStore" extra; with no image the placeholder shows. The store id becomes global
        // through Constant.physical_id.
        Constant.physical_id = physicalStoreVo.getPigcms_id();
        // Loads the first store image into the round icon. An empty image list passes null, so the
        // placeholder drawable stays in place.
        Glide.with(this)
                .load(physicalStoreVo.getImages().isEmpty() ? null : (String) physicalStoreVo.getImages().get(0))
                .placeholder(R.drawable.shopmanager_pig) //图片加载出来前，显示的图片
                .error(R.drawable.shopmanager_pig) //图片加载失败后，显示的图片
                .dontAnimate()
                .into(gathering_history_icon);

        tv_shopName.setText(physicalStoreVo.getName());


        // The real screen size is read once here and published through Constant.screenWidth and
        // Constant.screenHeight.
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        (getWindowManager()).getDefaultDisplay().getMetrics(mDisplayMetrics);
        Constant.screenWidth = mDisplayMetrics.widthPixels;
        Constant.screenHeight = mDisplayMetrics.heightPixels;



        // Starts asynchronously. Its result later appends permission-based tiles to the lists that
        // the adapter below is built on.
        getStoreMessage();

        //直播配置
        getLiveConfig();

        // Because the store-info request finishes asynchronously, this switch-store tile is
        // normally the first grid item, ahead of the permission tiles.
        strList.add("切换门店");
        draList.add(this.getResources().getDrawable(R.drawable.yg_qhmd));
        adapter = new ShopGridViewAdapter(activity, strList, draList);
        gv_shopManager.setAdapter(adapter);
    }

    /**
     * Posts the store id and the login type to the store-message endpoint and shows a progress
     * dialog while it runs. On success it fills the header figures through setDataToView and the
     * grid through accessControl. On failure it only hides the dialog, which leaves the header
     * empty and the grid with its first tile.
     */
    private void getStoreMessage() {
        RequestParams params = APPRestClient.getRequestParams();
        // "0" is sent for a merchant login (Constant.isShanghuLogin) and "1" otherwise.
        params.addBodyParameter("type", Constant.isShanghuLogin ? "0" : "1");
        params.addBodyParameter("physical_id", physicalStoreVo.getPigcms_id());
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.STORE_MESSAGE(), params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e(TAG,"店铺信息:"+responseInfo.result);
                        ResultManager<StoreMsgVo> resultManager = new ResultManager<>();
                        storeMsgVoData = resultManager.resolveEntity(StoreMsgVo.class, responseInfo.result, "店铺信息");
                        // A null parse result skips both view updates; only the first entry of the
                        // list is used.
                        if (storeMsgVoData != null && storeMsgVoData.get(0) != null) {
                            storeMsgVo = storeMsgVoData.get(0);
                            //赋值
                            setDataToView(storeMsgVo);
                            //访问控制
                            accessControl(storeMsgVo);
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
     * Turns the rbac flags into static permission state, Constant edit rights and extra grid
     * tiles, checking each flag in a fixed order so the tiles always appear in that order. For
     * example, goods "1", order "1", shouyintai "0", reservation "1", data_statistics "0" and
     * tencent_live "1" yield the switch-store, goods, order, verification and live tiles. The
     * income, new-customer and seven-day panels are then not clickable, and the income text reads
     * 暂无权限. A null rbac leaves everything unchanged.
     */
    private void accessControl(StoreMsgVo storeMsgVo) {
        if (storeMsgVo != null && storeMsgVo.getRbac() != null) {
            // Goods "0" blocks product management: no goods tile is added, and the Constant edit,
            // quantity, sold-out and delete rights are left as they were. Any other value grants
            // the tile and copies those four rights.
            if ("0".equals(storeMsgVo.getRbac().getGoods())) {
                isControlGoods = true;
            } else {
                isControlGoods = false;

                Constant.edit_content = storeMsgVo.getRbac().getEdit_content();
                Constant.edit_physical_quantity = storeMsgVo.getRbac().getEdit_physical_quantity();

                Constant.goods_soldout = storeMsgVo.getRbac().getGoods_soldout();
                Constant.goods_del = storeMsgVo.getRbac().getGoods_del();

                strList.add(this.getResources().getString(R.string.main_sixbutton_shangpinguanli));
                draList.add(this.getResources().getDrawable(R.drawable.yg_spgl));
            }
            // Only "0" sets isControlOrders. The order tile below needs exactly "1", so another
            // value such as "2" gives neither the restriction nor the tile.
            if ("0".equals(storeMsgVo.getRbac().getOrder())) {
                isControlOrders = true;
            } else {
                isControlOrders = false;
            }

            if ("1".equals(storeMsgVo.getRbac().getOrder())) {
                strList.add(this.getResources().getString(R.string.main_sixbutton_dingdanguanli));
                draList.add(this.getResources().getDrawable(R.drawable.yg_ddgl));
            }
            if ("1".equals(storeMsgVo.getRbac().getShouyintai())) {
                strList.add(this.getResources().getString(R.string.main_sixbutton_shouyintai));
                draList.add(this.getResources().getDrawable(R.drawable.yg_lssy));
            }
            if ("1".equals(storeMsgVo.getRbac().getReservation())) {
                strList.add(this.getResources().getString(R.string.main_sixbutton_hexiao2));
                draList.add(this.getResources().getDrawable(R.drawable.yg_hx));
            }
            // Data statistics controls the statistics tile and whether three header panels are
            // clickable. The today-visitor panel is not touched here and stays clickable in both
            // cases.
            if ("1".equals(storeMsgVo.getRbac().getData_statistics())) {
                strList.add(this.getResources().getString(R.string.main_sixbutton_shujutongji));
                draList.add(this.getResources().getDrawable(R.drawable.yg_sjtj));

                rl_shopIncome.setClickable(true);
                ll_shopYesterdayNewCustomer.setClickable(true);
                ll_shopSevendayOrder.setClickable(true);
            } else {
                rl_shopIncome.setClickable(false);
                tv_lastMonthIncome.setText("暂无权限");
                ll_shopYesterdayNewCustomer.setClickable(false);
                ll_shopSevendayOrder.setClickable(false);
            }
            if ("1".equals(storeMsgVo.getRbac().getTencent_live())) {//直播管理
                strList.add("直播管理");
                draList.add(this.getResources().getDrawable(R.drawable.yg_zb));

            }

            // Required because the tiles were appended to lists that the adapter already holds;
            // without it the grid would keep showing only its first tile.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies this month's income, today's visitors, yesterday's new customers and the seven-day
     * order count into the header text views.
     */
    private void setDataToView(StoreMsgVo storeMsgVo) {
        if (storeMsgVo != null) {
            tv_lastMonthIncome.setText(storeMsgVo.getDays_m_income());

            tv_shopTodayVisitor.setText(storeMsgVo.getStore_uv_today());
            tv_shopYesterdayNewCustomer.setText(storeMsgVo.getStore_uv_yestoday());
            tv_shopSevendayOrder.setText(storeMsgVo.getWeek_orders());
        }
    }

    /**
     * Set in initData from the launching intent. onClick, onItemClick and the requests dereference
     * it without a null check.
     */
    PhysicalStoreVo physicalStoreVo;

    @Override
    public void onResume() {
        super.onResume();
        // Static flag that is true only while this screen is between onResume and onPause.
        isForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public void onClick(View v) {
        // Opens the bottom dialog with "添加商品" and "推广店铺". isControlGoods is passed in, so the
        // dialog reflects the goods restriction.
        if (v.getId() == R.id.title_shop_right) {//商品管理选择
            final AlertDialogBlack mDialog = new AlertDialogBlack(activity, R.style.MyDialogForBlack);
            mDialog.setStatus(true, "添加商品", "推广店铺", isControlGoods);
            mDialog.setOnResultListener(new AlertDialogBlack.OnResultListener() {
                @Override
                public void onAddProduct() {
                    mDialog.dismiss();
                    Intent intent = new Intent(activity, ProductAddActivity.class);
                    intent.putExtra("store_id", physicalStoreVo.getStore_id());
                    startActivity(intent);
                }

                @Override
                public void onShare() {
                    mDialog.dismiss();
                    // Sharing needs the loaded store details, so it is skipped while the
                    // store-info request has not succeeded.
                    if (storeMsgVo == null) {
                        return;
                    }
                    // The share text is the store intro followed directly by the store URL. The
                    // URL is also passed as the link and the image URL arguments, and the logo is
                    // passed last.
                    showShare(activity, physicalStoreVo.getName(), storeMsgVo.getStore().getIntro() + storeMsgVo.getStore().getUrl(), storeMsgVo.getStore().getUrl(), storeMsgVo.getStore().getUrl(), storeMsgVo.getStore().getLogo());
                }

                @Override
                public void close() {
                    mDialog.dismiss();
                }
            });
            mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
            mDialog.show();








        } else if (v.getId() == R.id.ll_shopTodayVisitor) {//今日访客
            // GraphViewActivity picks its chart from TYPE: 3 for today's visitors, 2 for
            // yesterday's new customers, 1 for seven-day orders.
            Intent intent = new Intent(activity, GraphViewActivity.class);
            intent.putExtra("TYPE",3);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_shopYesterdayNewCustomer) {//昨日新客户
            Intent intent = new Intent(activity, GraphViewActivity.class);
            intent.putExtra("TYPE",2);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_shopSevendayOrder) {//七日单数
            Intent intent = new Intent(activity, GraphViewActivity.class);
            intent.putExtra("TYPE",1);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_shopIncome) {//本月收入
            // Reached only while the panel is clickable, which accessControl ties to the
            // data-statistics flag.
            Intent intent = new Intent(activity, StoreIncomeActivity.class);
            intent.putExtra("storeId", physicalStoreVo.getStore_id());
            startActivity(intent);




        } else if (v.getId() == R.id.tv_logout) {//退出登录
            // Logout asks for confirmation first; only Ok runs getTC.
            final MyDialog mDialog = new MyDialog(activity, R.style.MyDialogForBlack);
            mDialog.setTextTitle(getResources().getString(R.string.dialog_wenxintishi));
            mDialog.setTextContent(getResources().getString(R.string.dialog_ninquedingtuichu));
            mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                @Override
                public void Ok() {
                    mDialog.dismiss();
                    getTC();
                }

                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }
    }

    /**
     * Calls the logout endpoint with the default request params. On success it stores "isGetOut" =
     * true, opens LoginActivity and finishes this screen.
     */
    private void getTC() {

        /**请求成功
         *  跳转到登录界面
         */
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.LOGOUT(), params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        // Written before LoginActivity starts, so the login screen can read the
                        // logged-out state.
                        SharedPreferenceUtil.setInfoToShared("isGetOut", true);
                        Intent intent = new Intent(activity, LoginActivity.class);
                        startActivity(intent);
                        finish();
                        hideProgressDialog();
                    }
                    @Override
                    public void onFailure(HttpException e, String s) {
                        
                        // A failed logout only hides the dialog; the user stays signed in on this
                        // screen.
                        hideProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }
                });
    }



    /**
     * 再按一次退出程序
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled as a double press: the first press shows a toast and records the time,
        // and a second press within 2000 ms ends the app.
        long secondtime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms stores firstTime. A second press at 11500 ms gives 1500
            // < 2000 and exits, while one at 12500 ms gives 2500 and just re-arms the toast. Since
            // firstTime starts at 0, the very first press always shows the toast.
            if (secondtime - firstTime < 2000) {//两次按键间隔小于2秒则退出
                isControlGoods = false;
                isControlOrders = false;
                unBind();
                finish();
                // The permission flags are cleared and the service is unbound before the process
                // is killed, because System.exit gives onDestroy no guaranteed chance to run.
                System.exit(0);
            } else {
                ToastTools.showShort(MainYgActivity.this, "再按一次退出程序");
                firstTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**注册广播*/
    public void registerBoradcastReceiver(){
        Logs.e(TAG,"注册广播");
        // Only JUMP_MAIN is added to the filter, so only that action reaches mBroadcastReceiver
        // through this registration.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BRDConstant.JUMP_MAIN);
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
                default:
                    break;
            }
        };
    };
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BRDConstant.JUMP_MAIN)) {
                mHandler.sendEmptyMessage(0);
            } else if (action.equals(BRDConstant.JUMP_MAIN_CUSTOMER)) {
                mHandler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * Once bound, it asks LoadUrlService to start its reload task. serviceBound turns true only in
     * this callback, so unBind does nothing if the connection has not been made yet.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((LoadUrlService.MyBinder)service).getService().startReloadTask();
            serviceBound = true;
        }
    };
    private boolean serviceBound = false;
    /**
     * Uses BIND_AUTO_CREATE, so the service is created if needed and lives at least as long as the
     * binding.
     */
    private void bindService() {
        Logs.e(TAG,"绑定服务");
        Intent bindIntent = new Intent(this,LoadUrlService.class);
        bindService(bindIntent,conn,Context.BIND_AUTO_CREATE);
    }
    private void unBind(){
        // Safe to call twice, from onKeyDown and again from onDestroy, because serviceBound is cleared
        // after the first unbind.
        if(serviceBound){
            unbindService(conn);
            serviceBound = false;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate; the service unbind follows, guarded by
        // serviceBound.
        unregisterReceiver(mBroadcastReceiver);
        unBind();
    }

    /**
     * gridview item-click
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Tiles are told apart by label text, so the string resources added in accessControl must
        // read exactly as these literals for a tap to do anything. An unmatched label is ignored.
        String txt = (String) adapterView.getAdapter().getItem(i);
        if ("切换门店".equals(txt)) {
            Intent intent = new Intent(activity, PhysicalStoreListActivity.class);
            startActivity(intent);
            finish();
        }else if ("商品管理".equals(txt)) {
            Intent intent = new Intent(activity, ProductManageActivity.class);
            intent.putExtra("store_id",physicalStoreVo.getStore_id());
            startActivity(intent);
        } else if ("订单管理".equals(txt)) {
            Intent intent = new Intent(activity, OrderManageActivity.class);
            startActivity(intent);
        } else if ("客户会员".equals(txt)) {
            Intent intent = new Intent(activity, CustomerVipActivity.class);
            startActivity(intent);
        } else if ("零售收银".equals(txt)) {
            //商户登录：先查询门店列表
            if(Constant.isShanghuLogin){
                getPhysicalStore();
            }else{//员工登录
                offlineLogin(physicalStoreVo.getPigcms_id(), physicalStoreVo.getName());
            }
        } else if ("数据统计".equals(txt)) {
            Intent intent = new Intent(activity, DataStatisticsActivity.class);
            startActivity(intent);
        } else if ("订单核销".equals(txt)) {
            Intent intent = new Intent(activity, HexiaoActivity.class);
            startActivity(intent);
        }else if ("直播管理".equals(txt)) {
            Intent intent = new Intent(activity, LiveManagerActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Runs only for a merchant login, before cashier entry. A non-empty store list opens the store
     * picker; an empty list goes straight to offlineLogin with id "0". A null result, or a null
     * store_physical on the first entry, does nothing beyond hiding the dialog.
     */
    private void getPhysicalStore() {

        /**
         *   请求门店列表：有门店时进入门店选择页，无门店时以门店ID "0" 登录线下收银
         */
        RequestParams params = APPRestClient.getRequestParams();
        // Since this method is only called when Constant.isShanghuLogin is true, the type sent
        // here is always "0".
        params.addBodyParameter("type", Constant.isShanghuLogin ? "0" : "1");
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.STORE_PHYSICAL(), params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG,"门店选择列表Json："+responseInfo.result);
                        ResultManager<PhysicalStoreManagerMsgVo> resultManager = new ResultManager<>();
                        List<PhysicalStoreManagerMsgVo> physicalStoreManagerDataList = resultManager.resolveEntity
                                (PhysicalStoreManagerMsgVo.class, responseInfo.result, "门店管理列表");
                        if (physicalStoreManagerDataList != null) {
                            // Only the first entry's store_physical list decides between the
                            // picker and the no-store login.
                            if (physicalStoreManagerDataList.get(0).getStore_physical() != null) {
                                if (physicalStoreManagerDataList.get(0).getStore_physical().size() > 0) {
                                    //门店弹框
                                    Intent intent = new Intent(activity, PhysicalStoreSelectActivity.class);
                                    startActivity(intent);
                                } else if (physicalStoreManagerDataList.get(0).getStore_physical().size() == 0) {
                                    //无门店
                                    offlineLogin("0", "门店");
                                }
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
     * Fetches the live configuration and decodes its data field. Non-empty key and licence URL
     * values are copied into Constant, and then the "tencent_Key" event is posted so listeners can
     * apply them. A request failure is ignored, which leaves the Constant values as they were.
     */
    private void getLiveConfig() {
        LiveController controller = new LiveController();
        controller.getLiveConfig(new IService.ILiveConfig() {
            @Override
            public void onSuccess(LiveConfigBean liveConfigBean) {

                // The data must be longer than 32 characters, since the first 32 are skipped. A
                // null value, or one of exactly 32 characters, returns without changes.
                if(liveConfigBean.getData() == null || liveConfigBean.getData().length() <= 32){
                    return;
                }
                try {
                    // Drops the first 32 characters: a 40-character value leaves 8 for Base64
                    // decoding, and the decoded bytes are read as UTF-8 JSON.
                    String data = liveConfigBean.getData().substring(32);
                    BASE64Decoder decoder = new BASE64Decoder();
                    String decodeTx = new String(decoder.decodeBuffer(data), "UTF-8");

                    // The decoded JSON is parsed into the same LiveConfigBean type to read the key
                    // and licence URL fields.
                    LiveConfigBean tencentConfig = new Gson().fromJson(decodeTx, LiveConfigBean.class);

                    // Empty or missing fields keep the current Constant values instead of clearing
                    // them.
                    if(tencentConfig.getTx_app_key() != null && tencentConfig.getTx_app_key().length() > 0){
                        Constant.tencent_Key = tencentConfig.getTx_app_key();
                    }
                    if(tencentConfig.getTx_app_license_url() != null && tencentConfig.getTx_app_license_url().length() > 0){
                        Constant.tencent_LicenceUrl = tencentConfig.getTx_app_license_url();
                    }

                    Log.e("直播配置tencent_LicenceUrl",Constant.tencent_LicenceUrl);
                    /**
                     * 设置直播配置
                     */
                    EventBusUtil.sendEvent("tencent_Key");

                }catch (Exception e){

                    // Bad Base64 or bad JSON lands here and is only logged, so no event is posted.
                    Log.e("getLiveConfig",e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String failure) {

            }
        });
    }

    /**
     * Requests an offline cashier ticket for the given physical store and opens
     * OfflineMainActivity with the store name once a ticket arrives. physical_id "0" is used when
     * the merchant has no stores.
     */
    private void offlineLogin(String physical_id, final String store_name) {//获取线下收银票据
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_LOGIN();
        HashMap<String, String> param = new HashMap<String, String>();

        // A merchant sends its uid as mid with eid "0"; an employee sends mid "0" with its uid as
        // eid.
        if(Constant.isShanghuLogin){
            param.put("mid", Constant.uid);
            param.put("eid", "0");
        }else{
            param.put("mid", "0");
            param.put("eid", Constant.uid);
        }
        param.put("request_user_type", "2");

        param.put("physical_id", physical_id);//物理门店ID，无门店时为0
        param.put("store_id", Constant.store_id);//商家ID

        // The callback can end through a status-and-message result, a single Ticket, a list or a
        // failure. Each path hides the progress dialog shown above, but only the single-Ticket
        // path moves on.
        HttpUtils.getInstance().Post(activity, url, param, false, new XuRequestCallback<Ticket>(Ticket.class) {
            @Override
            public void OnSuccess(String status, String msg) {

                hideProgressDialog();
            }

            @Override
            public void OnSuccess(Ticket data) {
                hideProgressDialog();
                // Earlier offline state is cleared before the new ticket is stored, even when this
                // response carries no ticket.
                Constant.ClearAllOffline();
                // Without a ticket in the response, the cashier screen is not opened and the user
                // stays here.
                if (data != null && data.getTicket() != null) {
                    Constant.ticket = data.getTicket();

                    Intent intent = new Intent(activity, OfflineMainActivity.class);
                    intent.putExtra("name", store_name);
                    startActivity(intent);
                }
            }

            @Override
            public void OnSuccess(ArrayList<Ticket> list) {

                hideProgressDialog();
            }

            @Override
            public void onFailure(String status, String msg) {
                hideProgressDialog();
                // The server's message is shown as a toast, and the user stays on this screen.
                ToastTools.showShort(activity, msg);
            }
        });
    }
}
