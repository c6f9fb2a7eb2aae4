/*
 * Shows a seller's store dashboard. The StoresVo passed in the "shop" argument sets the header
 * logo and name. A POST to the store-message endpoint fills the income, today-visitor,
 * yesterday-new-customer and seven-day-order figures. Two grids route to management and marketing
 * screens. The first parsed StoreMsgVo is kept in storeMsgVo, which the title-bar share and
 * ShopDialogResultListener read; until it arrives, the title-bar share only shows a toast. The
 * 零售收银 entry chains two requests: the physical-store list decides between the store picker and an
 * offline login whose ticket is stored in Constant.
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
import android.widget.Toast;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.CouponActivity;
import com.android.liqiang365seller.activity.CustomerVipActivity;
import com.android.liqiang365seller.activity.DataStatisticsActivity;
import com.android.liqiang365seller.activity.GraphViewActivity;
import com.android.liqiang365seller.activity.HexiaoActivity;
import com.android.liqiang365seller.activity.OrderManageActivity;
import com.android.liqiang365seller.activity.PhysicalStoreSelectActivity;
import com.android.liqiang365seller.activity.PresentActivity;
import com.android.liqiang365seller.activity.ProductManageActivity;
import com.android.liqiang365seller.activity.RewardActivity;
import com.android.liqiang365seller.activity.ShopListActivity;
import com.android.liqiang365seller.activity.ShopManagerActivity;
import com.android.liqiang365seller.activity.StoreIncomeActivity;
import com.android.liqiang365seller.activity.offline.OfflineMainActivity;
import com.android.liqiang365seller.adapter.ShopGridViewAdapter;
import com.android.liqiang365seller.adapter.ShopGridViewAdapterNew;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.offline.Ticket;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreManagerMsgVo;
import com.android.liqiang365seller.entity.storelist.StoresVo;
import com.android.liqiang365seller.entity.storemessage.StoreMsgVo;
import com.android.liqiang365seller.fragment.base.BaseFragment;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.nostra13.universalimageloader.core.ImageLoader;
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

public class ShopFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = "ShopFragment";
    private CircleImageView gathering_history_icon;
    private TextView tv_shopName;
    private LinearLayout title_shop_right;

    private RelativeLayout rl_shopIncome;
    private TextView tv_lastMonthIncome;//上月总收益

    private LinearLayout ll_shopTodayVisitor;
    private TextView tv_shopTodayVisitor;

    private LinearLayout ll_shopYesterdayNewCustomer;
    private TextView tv_shopYesterdayNewCustomer;

    private LinearLayout ll_shopSevendayOrder;
    private TextView tv_shopSevendayOrder;

    private GridView gv_shopManager;
    private GridView gv_dpys;

    /**
     * Set from the "shop" argument and left null when none is given. In that case getStoreMessage
     * does nothing, and product and offline-login requests fall back to Constant.store_id.
     * Package-private so ShopDialogResultListener can read it.
     */
    StoresVo storesVo;
    private List<StoreMsgVo> storeMsgVoData;
    /**
     * Null until a store-message response parses successfully; a later failed or empty parse
     * leaves the previous value in place.
     */
    StoreMsgVo storeMsgVo ;

    @Override
    public void initView() {
        // initAction and initData dereference these fields, so both depend on this lookup having
        // run first against the inflated mainView.
        gathering_history_icon = (CircleImageView) mainView.findViewById(R.id.gathering_history_icon);
        tv_shopName = (TextView) mainView.findViewById(R.id.tv_shopName);
        title_shop_right = (LinearLayout) mainView.findViewById(R.id.title_shop_right);

        rl_shopIncome = (RelativeLayout) mainView.findViewById(R.id.rl_shopIncome);
        tv_lastMonthIncome = (TextView) mainView.findViewById(R.id.tv_lastMonthIncome);

        ll_shopTodayVisitor = (LinearLayout) mainView.findViewById(R.id.ll_shopTodayVisitor);
        tv_shopTodayVisitor = (TextView) mainView.findViewById(R.id.tv_shopTodayVisitor);

        ll_shopYesterdayNewCustomer = (LinearLayout) mainView.findViewById(R.id.ll_shopYesterdayNewCustomer);
        tv_shopYesterdayNewCustomer = (TextView) mainView.findViewById(R.id.tv_shopYesterdayNewCustomer);

        ll_shopSevendayOrder= (LinearLayout) mainView.findViewById(R.id.ll_shopSevendayOrder);
        tv_shopSevendayOrder = (TextView) mainView.findViewById(R.id.tv_shopSevendayOrder);

        gv_shopManager = (GridView) mainView.findViewById(R.id.gv_shopManager);
        gv_dpys = (GridView)mainView.findViewById(R.id.gv_dpys);
    }

    @Override
    public void initAction() {
        //分享
        title_shop_right.setOnClickListener(this);
        // The back button's listener is not set here; initData registers it only for merchant
        // login.
        rl_shopIncome.setOnClickListener(this);
        gv_shopManager.setOnItemClickListener(this);
        ll_shopTodayVisitor.setOnClickListener(this);
        ll_shopYesterdayNewCustomer.setOnClickListener(this);
        //七日营业单量
        ll_shopSevendayOrder.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // The assignment sits inside the condition. With no bundle, storesVo keeps its current
        // value; with a bundle but no "shop" entry, it becomes null. In both cases the header is
        // left untouched.
        if(bundle != null && (storesVo = (StoresVo) bundle.getSerializable("shop")) != null) {
            if (Constant.isShanghuLogin) {   //商户  显示返回键必须区分是否商户登陆
                mainView.findViewById(R.id.title_shop_lin_back).setVisibility(View.VISIBLE);
                mainView.findViewById(R.id.title_shop_lin_back).setOnClickListener(this);
            }else{
                mainView.findViewById(R.id.title_shop_lin_back).setVisibility(View.GONE);
            }
            //门店头像
            if (storesVo.getLogo() != null && !"".equals(storesVo.getLogo())) {
                ImageLoader.getInstance().displayImage(storesVo.getLogo(), gathering_history_icon);
            } else {
                ImageLoader.getInstance().displayImage("drawable://2131231377", gathering_history_icon);
            }
            // Glide then loads the same logo into the same view, using shopmanager_pig both while
            // loading and when the load fails, without a fade-in.
            Glide.with(getContext())
                    .load(storesVo.getLogo())
                    .placeholder(R.drawable.shopmanager_pig)
                    .error(R.drawable.shopmanager_pig)
                    .dontAnimate()
                    .into(gathering_history_icon);
            Log.e(TAG, "店铺logo地址-->" + storesVo.getLogo());
            //门店名称
            tv_shopName.setText(storesVo.getName() + "的店铺");
        }
        // Called regardless of the bundle; it returns immediately when storesVo is null.
        getStoreMessage();

        // The name and drawable lists are parallel: entry i of each forms grid cell i. onItemClick
        // matches the label text rather than the position, so these string resources must equal
        // the literals tested there.
        List<String> nameList = new ArrayList<>();
        List<Drawable> drawableList = new ArrayList<>();
        nameList.add(getResources().getString(R.string.main_sixbutton_shangpinguanli));
        nameList.add(getResources().getString(R.string.main_sixbutton_dingdanguanli));
        nameList.add(getResources().getString(R.string.main_sixbutton_hexiao2));
        nameList.add(getResources().getString(R.string.main_sixbutton_dianpuguanli));

        drawableList.add(getResources().getDrawable(R.drawable.spgl_new));
        drawableList.add(getResources().getDrawable(R.drawable.ddgl_new));
        drawableList.add(getResources().getDrawable(R.drawable.hxgl_new));
        drawableList.add(getResources().getDrawable(R.drawable.dpgl_new));

        ShopGridViewAdapter shopAdapter = new ShopGridViewAdapter(activity, nameList, drawableList);
        gv_shopManager.setAdapter(shopAdapter);


        // Unlike the management grid, this handler dispatches on position, so the order here must
        // match switch cases 0 to 2.
        List<String> nameList2 = new ArrayList<>();
        List<Drawable> drawableList2 = new ArrayList<>();
        nameList2.add("优惠券");
        nameList2.add("满减送");
        nameList2.add("赠品");
        drawableList2.add(getResources().getDrawable(R.drawable.yhj_new));
        drawableList2.add(getResources().getDrawable(R.drawable.mjj_new));
        drawableList2.add(getResources().getDrawable(R.drawable.zp_new));
        //店铺营销
        ShopGridViewAdapterNew shopAdapterNew = new ShopGridViewAdapterNew(activity, nameList2, drawableList2);
        gv_dpys.setAdapter(shopAdapterNew);
        gv_dpys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside 0 to 2 fall through and do nothing.
                switch (position){
                    case 0:
                        //优惠券
                        Intent intent = new Intent(activity, CouponActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        //满减送
                        Intent intent1 = new Intent(activity, RewardActivity.class);
                        startActivity(intent1);
                        break;
                    case 2:
                        //赠品
                        Intent intent2 = new Intent(activity, PresentActivity.class);
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    private void getStoreMessage() {
        if (storesVo == null) {
            return;
        }
        RequestParams params = APPRestClient.getRequestParams();
        // "0" is sent for merchant login and "1" otherwise; getPhysicalStore uses the same rule.
        params.addBodyParameter("type", Constant.isShanghuLogin ? "0" : "1");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_MESSAGE(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The progress dialog opens when the request starts, and both onSuccess
                        // and onFailure close it.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String storeMessageJsonresult = responseInfo.result;
                        Logs.d(TAG, "storeMessageJsonresult:" + storeMessageJsonresult);
                        ResultManager<StoreMsgVo> rm = new ResultManager<>();
                        // resolveEntity parses the JSON into a list, and only element 0 is used.
                        // When it returns null, storeMsgVo and the figures keep their earlier
                        // values.
                        storeMsgVoData = rm.resolveEntity(StoreMsgVo.class, storeMessageJsonresult, "店铺信息");
                        if(storeMsgVoData != null && storeMsgVoData.get(0) != null) {
                            storeMsgVo = storeMsgVoData.get(0);
                            setDataToView(storeMsgVo);
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                });
    }
    //填充数据
    private void setDataToView(StoreMsgVo storeMessageVo){
        // Each getter's value is shown as returned, with no formatting.
        if(storeMessageVo != null){
            tv_lastMonthIncome.setText(storeMessageVo.getDays_m_income());
            tv_shopTodayVisitor.setText(storeMessageVo.getStore_uv_today());
            tv_shopYesterdayNewCustomer.setText(storeMessageVo.getStore_uv_yestoday());
            tv_shopSevendayOrder.setText(storeMessageVo.getWeek_orders());
        }
    }


    @Override
    public void onClick(View v) {
        //分享信息
        if (v.getId() == R.id.title_shop_right) {
            // Sharing needs the store intro and URL from the message response. Before that
            // response arrives, or after it fails, the user gets a toast instead.
            if(storeMsgVo == null){
                Toast.makeText(activity, "分享数据获取失败！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Same arguments as ShopDialogResultListener.onShare: store name as title, intro plus
            // URL as text, the URL twice, and the logo.
            showShare(activity,storesVo.getName(),storeMsgVo.getStore().getIntro()+storeMsgVo.getStore().getUrl(),storeMsgVo.getStore().getUrl(),storeMsgVo.getStore().getUrl(),storesVo.getLogo());
        }else if (v.getId() == R.id.ll_shopTodayVisitor) {
            // TYPE selects the graph: 3 for today's visitors, 2 for yesterday's new customers, 1
            // for seven-day orders.
            Intent intent = new Intent(activity, GraphViewActivity.class);
            intent.putExtra("TYPE",3);
            startActivity(intent);
        }else if (v.getId() == R.id.ll_shopYesterdayNewCustomer) {
            Intent intent = new Intent(activity, GraphViewActivity.class);
            intent.putExtra("TYPE",2);
            startActivity(intent);
        }else if (v.getId() == R.id.ll_shopSevendayOrder) {
            Intent intent = new Intent(activity, GraphViewActivity.class);
            intent.putExtra("TYPE",1);
            startActivity(intent);
        }else if (v.getId() == R.id.rl_shopIncome) {
            Intent intent = new Intent(activity, StoreIncomeActivity.class);
            // Uses the global Constant.store_id, not storesVo.
            intent.putExtra("storeId",Constant.store_id);
            startActivity(intent);
        }else if (v.getId() == R.id.title_shop_lin_back){
            // Back returns to the store list with TYPE 2. It finishes the hosting activity and
            // resets Constant.currBigPosition to 0.
            Intent intent = new Intent(activity, ShopListActivity.class);
            intent.putExtra("TYPE",2);
            startActivity(intent);
            getActivity().finish();
            Constant.currBigPosition = 0;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is cast to String and compared with fixed labels; a label with no match
        // does nothing.
        final String name = (String) parent.getAdapter().getItem(position);
        if ("店铺管理".equals(name)) {
            startActivity(new Intent(activity, ShopManagerActivity.class));
        }else if ("商品管理".equals(name)) {
            Intent intent = new Intent(activity, ProductManageActivity.class);
            // Falls back to Constant.store_id when no StoresVo was passed in.
            intent.putExtra("store_id",storesVo != null ? storesVo.getStore_id() : Constant.store_id);
            startActivity(intent);
        }else if ("订单管理".equals(name)) {
            startActivity(new Intent(activity, OrderManageActivity.class));
        }else if ("客户会员".equals(name)) {
            startActivity(new Intent(activity, CustomerVipActivity.class));
        }else if ("零售收银".equals(name)) {
            // This entry opens no screen directly; getPhysicalStore chooses the next one from the
            // server's physical-store list.
            getPhysicalStore();
        }else if ("数据统计".equals(name)) {
            startActivity(new Intent(activity, DataStatisticsActivity.class));
        }else if ("订单核销".equals(name)) {
            startActivity(new Intent(activity, HexiaoActivity.class));
        }
    }

    private void getPhysicalStore() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("type", Constant.isShanghuLogin ? "0" : "1");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_PHYSICAL(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        Logs.e(TAG, "门店选择列表Json：" + info.result);
                        ResultManager<PhysicalStoreManagerMsgVo> rm = new ResultManager<>();
                        List<PhysicalStoreManagerMsgVo> physicalStoreList = rm.resolveEntity(PhysicalStoreManagerMsgVo.class, info.result, "门店管理列表");
                        // A non-empty store_physical opens the picker. An empty one goes straight
                        // to offlineLogin with physical id "0" and name "门店". A null list or null
                        // store_physical only closes the dialog.
                        if (physicalStoreList != null) {
                            if (physicalStoreList.get(0).getStore_physical() != null) {
                                if (physicalStoreList.get(0).getStore_physical().size() > 0) {
                                    Intent intent = new Intent(activity, PhysicalStoreSelectActivity.class);
                                    startActivity(intent);
                                } else if (physicalStoreList.get(0).getStore_physical().size() == 0) {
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

    private void offlineLogin(String physical_id, final String name) {
        // The dialog is shown here rather than in a start callback, so each of the four callbacks
        // below must close it.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_LOGIN();
        HashMap<String, String> map = new HashMap<String, String>();
        // mid is the logged-in Constant.uid, and eid is always "0".
        map.put("mid", Constant.uid);
        map.put("eid", "0");
        map.put("physical_id", physical_id);
        map.put("store_id",storesVo != null ? storesVo.getStore_id() : Constant.store_id);
        HttpUtils.getInstance().Post(activity, url, map, false, new XuRequestCallback<Ticket>(Ticket.class) {
            @Override
            public void OnSuccess(String code, String msg) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(Ticket obj) {
                hideProgressDialog();
                // Offline state is cleared on every Ticket success, even if the ticket turns out
                // to be null. No stale state survives a new login.
                Constant.ClearAllOffline();
                if (obj != null && obj.getTicket() != null) {
                    // The ticket is kept in Constant.ticket before OfflineMainActivity opens. The
                    // name extra carries the physical-store label passed in.
                    Constant.ticket = obj.getTicket();
                    Intent mIntent = new Intent(activity, OfflineMainActivity.class);
                    mIntent.putExtra("name", name);
                    startActivity(mIntent);
                }
            }

            @Override
            public void OnSuccess(ArrayList<Ticket> obj) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String StatusCode, String errorMsg) {
                // On failure, the dialog closes and the server's error message is shown as a short
                // toast.
                hideProgressDialog();
                ToastTools.showShort(activity, errorMsg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returning request code 1 closes any open progress dialog; other codes only reach the
        // superclass.
        if (requestCode == 1) {
            hideProgressDialog();
        }
    }

    @Override
    public void clear() {

    }

    @Override
    public int getMianLayout() {
        return R.layout.fragment_shop_new;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false means this fragment never consumes the back press.
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // clear the child fragment manager through reflection; failures are ignored
        try {
            Field declaredField = ShopFragment.class.getDeclaredField("mChildFragmentManager");
            declaredField.setAccessible(true);
            declaredField.set(this, null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }
}
