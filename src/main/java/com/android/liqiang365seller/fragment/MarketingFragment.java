package com.android.liqiang365seller.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.MainActivity;
import com.android.liqiang365seller.activity.MapViewActivity;
import com.android.liqiang365seller.activity.PhysicalStoreSelectActivity;
import com.android.liqiang365seller.activity.offline.OfflineMainActivity;
import com.android.liqiang365seller.activity.offline.OfflineResultActivity;
import com.android.liqiang365seller.activity.offline.OfflineReturnActivity;
import com.android.liqiang365seller.activity.offline.PrintPsdActivity;
import com.android.liqiang365seller.activity.offline.ProductCategoryActivity;
import com.android.liqiang365seller.adapter.PhysicalStoreSelectAdapter;
import com.android.liqiang365seller.adapter.offline.MainProductAdapter;
import com.android.liqiang365seller.bafgview.Badge;
import com.android.liqiang365seller.bafgview.QBadgeView;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.BaseVo;
import com.android.liqiang365seller.entity.offline.ProductAllMessage;
import com.android.liqiang365seller.entity.offline.ProductBarcode;
import com.android.liqiang365seller.entity.offline.ProductCart;
import com.android.liqiang365seller.entity.offline.ScanPay;
import com.android.liqiang365seller.entity.offline.StoreInfo;
import com.android.liqiang365seller.entity.offline.Ticket;
import com.android.liqiang365seller.entity.offline.UserInfo;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreManagerMsgVo;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
import com.android.liqiang365seller.entity.storelist.StoresVo;
import com.android.liqiang365seller.fragment.base.BaseFragment;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.NoSpecialCodeListener;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.UtilsMethod;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.views.MyListView;
import com.android.liqiang365seller.views.OfflineCouponDialog;
import com.android.liqiang365seller.views.OfflinePayWaitDialog;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.android.liqiang365seller.zxing.android.CaptureActivity;
import com.bumptech.glide.Glide;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every clickable view registered in initAction is routed to the single onClick switch below,
 * which branches on the view id.
 */
public class MarketingFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "MarketingFragment";
    /**
     * Shared two-decimal formatter used for every price label and to round lastPrice, via
     * Float.valueOf(df.format(lastPrice)), before an order is sent. For example 58.5f formats as
     * "58.50". Because it is static, all instances of the fragment share the same formatter.
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    /*当前是否存在未完成的扫码支付订单*/
    public static boolean openOrClose = false;

    private EditText title_main_editText;
    private TextView title_second_title;
    private View ll_store;
    private LinearLayout ll_tip;
    /**
     * Pull-to-refresh list of physical stores. Its loading listener in initAction reloads the list
     * through getPhysicalStore.
     */
    private XRecyclerView XRecyclerView_storemanager;
    /**
     * Adapter over store_physical. A tap on an item calls offlineLogin with that store's pigcms_id
     * and name.
     */
    private PhysicalStoreSelectAdapter storeMangerAdapter;
    private Animation showAnimation;
    /**
     * The adapter is built over this same list instance in initData. For that reason
     * getPhysicalStore clears and refills the list in place instead of assigning a new list, which
     * would leave the adapter showing stale data.
     */
    private List<PhysicalStoreVo> store_physical;
    /**
     * Read from the "shop" argument in initData. offlineLogin uses its uid when Constant.uid is
     * still empty.
     */
    private StoresVo storesVo;
    /**
     * Name of the store last logged into. It is passed as the "name" extra to OfflineMainActivity
     * and to every OfflineResultActivity launch.
     */
    private String name;
    /**
     * Set to "1" by both search paths (IME action and search icon). Nothing in this class sets it
     * back, so it keeps its value for the rest of the fragment's life.
     */
    private String isSearch;
    TextView title_select_physical;
    private LinearLayout li_choose_md;
    private View re_offmain;
    private final int Retrytime = 15;
    private ImageView title_main_search;
    LinearLayout llSmlr;
    LinearLayout llSgsx;
    ImageView ivGouwuche;
    /**
     * tvNum and tvTotalPrice belong to the bottom-sheet layout and are bound only in
     * createBottomSheetView. They stay null until the sheet has been built once.
     */
    private TextView tvNum;
    private TextView tvTotalPrice;
    TextView tvTotalMoney;
    TextView tvYhq;
    TextView tvQiehuan;
    TextView tvSaoquan;
    TextView tvMj;
    TextView tvDxjf;
    TextView tvJiesuanPrice;
    TextView tvYunfei;
    TextView tvZengjifen;
    Button btnXianjin;
    Button btnYue;
    Button btnSaoma;
    Button btnJiesuan;
    LinearLayout llJiesuanMsg;
    LinearLayout llXianjinJiesuan;
    EditText etShifukuan;
    TextView tvZhaoling;
    LinearLayout llYueJiesuan;
    TextView tvYueNow;
    TextView tvXiaofeiLocal;
    /**
     * Hosts the cart sheet. showBottomSheet toggles it, and clearCart and getCartMsg dismiss it.
     */
    BottomSheetLayout bottomSheetLayout;
    /**
     * Replaced with a freshly inflated view on each showBottomSheet call.
     */
    private View bottomSheet;
    EditText etMember;
    ImageView ivClear;
    ImageView ivMermberSearch;
    ImageView ivMerberScan;
    LinearLayout llMemberInfo;
    CircleImageView civMemberAvtar;
    TextView tvMemberName;
    TextView tvMemberBirthday;
    TextView tvMemberDegree;
    TextView tvMemberDiscount;
    TextView tvMemberBalance;
    TextView tvMemberPoint;
    SwitchButton sbSwitch;
    Button btnCancelJiesuan;
    TextView tvChangePrice;
    TextView tv_return;
    private EditText tv_order_remark;
    /**
     * Badge on the cart icon. getCartMsg sets it to the summed item quantities, and resetCartViews
     * sets it back to 0.
     */
    private QBadgeView qBadgeView;
    /**
     * Created together with the sheet view. getCartMsg checks it for null to know whether the
     * sheet's list and total label exist yet.
     */
    private MainProductAdapter productAdapter;

    /**
     * Points cash-out rules of the current member, set by getMemberMsg and cleared by clearMember.
     * While it is null, getCartMsg and getPostage apply no cash-out.
     */
    private UserInfo.PointsDataBean points_data;
    /**
     * Local copy of the server cart. getCartMsg clears and refills it in place because
     * MainProductAdapter holds this same list. Its size decides whether checkout, the cart sheet
     * and recomputation are allowed.
     */
    private List<ProductAllMessage> cartList = new ArrayList<>();
    /**
     * Coupons returned with the last cart response. The tv_qiehuan dialog shows them, and
     * couponPosition indexes into them.
     */
    private List<ProductCart.UserCouponListBean> user_coupon_list;

    /**
     * 赠送积分
     */
    float sendPoint = 0;
    /**
     * 设置消费积分规则
     */
    int order_consume = 0;
    /**
     * 消费满多少金额
     */
    float consume_money = 0;
    /**
     * 赠送多少个积分
     */
    int consume_point = 0;
    /**
     * 按消费比例*赠送多少比例的积分
     */
    float proport_money = 0;
    /**
     * 最多赠送多少个积分
     */
    int consume_point_max = 0;
    /**
     * Set back to 1 on refresh and incremented on load-more.
     */
    private int currentPage = 1;//当前页码
    /**
     * Decides whether a drag-state listener is attached to the badge in initView.
     */
    private boolean isDraggable = true; //角标是否可以拖动

    /**
     * cartPrice holds the server's cart total as text and is parsed again for every price
     * calculation. While addressId is empty, getCartMsg skips the postage request.
     */
    private String addressId = "", cartPrice = "";//购物车
    /**
     * Final amount after every deduction: jiesuanPrice minus dixianPrice. It can go negative. The
     * labels then show ¥0.00, and btn_jiesuan and submitOrder clamp it to 0.
     */
    private float lastPrice = 0;//最终结算价格
    /**
     * Equals cartPrice - discountMoney + postage - mjPrice - couponPrice. For example 100 - 5 + 0
     * - 10 - 20 = 65.
     */
    private float jiesuanPrice = 0;//抵现前结算价格
    /**
     * Face value of the chosen coupon, parsed from getFace_money. It is 0 when no coupon is in
     * use.
     */
    private float couponPrice = 0;//优惠券价格
    /**
     * Full-reduction amount taken from reward_money in the cart response.
     */
    private float mjPrice = 0;//满减金额
    /**
     * Points spent for the cash-out, computed in pointRule as dixianPrice * price. It is sent as
     * "point" only while the switch is on.
     */
    private float usePoint = 0;//需要积分
    /**
     * Cash value of the points used, set by pointRule or forced to 0 when the cash-out does not
     * apply. For example, with jiesuanPrice 65 and dixianPrice 5, lastPrice is 60.
     */
    private float dixianPrice = 0;//积分抵现金额
    /**
     * Postage from getPostage. It stays 0 unless an address id is set.
     */
    private float postage = 0;//邮费
    /**
     * An empty string means no coupon is sent with the order.
     */
    private String couponId = "";//优惠券id
    /**
     * Sent as physical_id by submitOrder and scanPay. This instance field is separate from
     * Constant.physical_id, which the cart, member and postage requests send.
     */
    private String physical_id = "";//门店id
    private String shipping_method = "dangmian";//配送方式
    /**
     * One of "cash", "balance" or "scan". The three payment buttons set it and clearPaymethod
     * resets it to "cash".
     */
    private String paymethod = "cash";//支付方式
    private String postage_list = "";
    /**
     * Order number returned in err_dom by submitOrder. scanPay, checkPay and the wait dialog reuse
     * it, and it is set back to "" once an order completes, is backed out or the checkout is
     * cancelled.
     */
    private String orderNo = "";
    private int Currenttime = 0;
    /**
     * Member identity sent with orders. "0" or "" means no member is loaded. getMemberMsg fills
     * these fields and clearMember resets them.
     */
    private String member_id = "0", openid = "", uc_id = "0", uid = "0", offline_member = "0";
    /**
     * When true, a successful submitOrder opens the scanner for the customer's pay code (request
     * 3) instead of showing the result screen.
     */
    private boolean isScan = false;//判断是否为扫码支付
    /**
     * True when any cart line has type "2". btn_jiesuan then refuses express shipping.
     */
    private boolean isServieceProduct = false;//判断是否为服务类产品
    /**
     * Mirrors sbSwitch. When false, getCartMsg and getPostage force dixianPrice to 0 and the order
     * sends 0 points.
     */
    private boolean isDixian = true;//判断是否使用积分抵现
    /**
     * Discount amount from the cart response's discount_money, subtracted in both price formulas.
     */
    private float discountMoney = 0;//折扣减少的金额
    /**
     * Index of the chosen coupon. It survives cart refreshes and falls back to 0 when the new
     * coupon list is shorter.
     */
    private int couponPosition = 0;//保存已选择位置
    /**
     * Manual price difference entered in the change-price dialog. getCartMsg resets it to 0
     * because a fresh total replaces any manual change.
     */
    private float floatAmount = 0;//保存改价金额差额
    /**
     * Payment password returned from PrintPsdActivity (request 600). It stays set and is sent with
     * every later submitOrder call.
     */
    private String pwd = "";
    @Override
    public void initView() {
        // Binds every view from mainView. initAction and initData both use these fields, so this
        // must run before them.
        li_choose_md = (LinearLayout) mainView.findViewById(R.id.li_choose_md);
        title_second_title = (TextView) mainView.findViewById(R.id.title_second_title);
        ll_store = mainView.findViewById(R.id.ll_store);
        re_offmain = mainView.findViewById(R.id.re_offmain);
        XRecyclerView_storemanager = (XRecyclerView) mainView.findViewById(R.id.XRecyclerView_storemanager);
        title_main_search = (ImageView) mainView.findViewById(R.id.title_main_search);
        title_main_editText = (EditText) mainView.findViewById(R.id.title_main_editText);
        ll_tip = (LinearLayout) mainView.findViewById(R.id.ll_tip);
        // A vertical LinearLayoutManager makes the store list a plain top-to-bottom list.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_storemanager.setLayoutManager(manager);
        XRecyclerView_storemanager.setRefreshProgressStyle(22);
        XRecyclerView_storemanager.setLaodingMoreProgressStyle(7);
        XRecyclerView_storemanager.setArrowImageView(R.drawable.iconfont_downgrey);
        title_select_physical = (TextView) mainView.findViewById(R.id.title_select_physical);

        llSmlr = (LinearLayout) mainView.findViewById(R.id.ll_smlr);
        llSgsx = (LinearLayout) mainView.findViewById(R.id.ll_sgsx);
        tvTotalMoney = (TextView) mainView.findViewById(R.id.tv_totalMoney);
        ivGouwuche = (ImageView) mainView.findViewById(R.id.iv_gouwuche);
        tvYhq = (TextView) mainView.findViewById(R.id.tv_yhq);
        tvQiehuan = (TextView) mainView.findViewById(R.id.tv_qiehuan);
        tvSaoquan = (TextView) mainView.findViewById(R.id.tv_saoquan);
        tvMj = (TextView) mainView.findViewById(R.id.tv_mj);
        tvDxjf = (TextView) mainView.findViewById(R.id.tv_dxjf);
        tvJiesuanPrice = (TextView) mainView.findViewById(R.id.tv_jiesuanPrice);
        tvYunfei = (TextView) mainView.findViewById(R.id.tv_yunfei);
        tvZengjifen = (TextView) mainView.findViewById(R.id.tv_zengjifen);
        btnXianjin = (Button) mainView.findViewById(R.id.btn_xianjin);
        btnYue = (Button) mainView.findViewById(R.id.btn_yue);
        btnSaoma = (Button) mainView.findViewById(R.id.btn_saoma);
        btnJiesuan = (Button) mainView.findViewById(R.id.btn_jiesuan);
        llJiesuanMsg = (LinearLayout) mainView.findViewById(R.id.ll_jiesuanMsg);
        llXianjinJiesuan = (LinearLayout) mainView.findViewById(R.id.ll_xianjinJiesuan);
        etShifukuan = (EditText) mainView.findViewById(R.id.et_shifukuan);
        tvZhaoling = (TextView) mainView.findViewById(R.id.tv_zhaoling);
        llYueJiesuan = (LinearLayout) mainView.findViewById(R.id.ll_yueJiesuan);
        tvYueNow = (TextView) mainView.findViewById(R.id.tv_yueNow);
        tvXiaofeiLocal = (TextView) mainView.findViewById(R.id.tv_xiaofeiLocal);
        bottomSheetLayout = (BottomSheetLayout) mainView.findViewById(R.id.bottomSheetLayout);
        etMember = (EditText) mainView.findViewById(R.id.et_member);
        ivClear = (ImageView) mainView.findViewById(R.id.iv_clear);
        ivMermberSearch = (ImageView) mainView.findViewById(R.id.iv_mermberSearch);
        ivMerberScan = (ImageView) mainView.findViewById(R.id.iv_merberScan);
        llMemberInfo = (LinearLayout) mainView.findViewById(R.id.ll_memberInfo);
        civMemberAvtar = (CircleImageView) mainView.findViewById(R.id.civ_memberAvtar);
        tvMemberName = (TextView) mainView.findViewById(R.id.tv_memberName);
        tvMemberBirthday = (TextView) mainView.findViewById(R.id.tv_memberBirthday);
        tvMemberDegree = (TextView) mainView.findViewById(R.id.tv_memberDegree);
        tvMemberDiscount = (TextView) mainView.findViewById(R.id.tv_memberDiscount);
        tvMemberBalance = (TextView) mainView.findViewById(R.id.tv_memberBalance);
        tvMemberPoint = (TextView) mainView.findViewById(R.id.tv_memberPoint);
        sbSwitch = (SwitchButton) mainView.findViewById(R.id.sb_switch);
        btnCancelJiesuan = (Button) mainView.findViewById(R.id.btn_cancelJiesuan);
        tvChangePrice = (TextView) mainView.findViewById(R.id.tv_changePrice);
        tv_return = (TextView) mainView.findViewById(R.id.tv_return);
        tv_order_remark = (EditText) mainView.findViewById(R.id.tv_order_remark);
        // The badge attaches itself to the cart icon and starts at 0 until the first cart load.
        qBadgeView = new QBadgeView(activity);
        qBadgeView.bindTarget(ivGouwuche)
                .setBadgeTextSize(10, true)//文本大小单位为sp
                .setBadgeBackgroundColor(0xffff0000)//设置Badge背景颜色
                .setBadgeTextColor(0xffffffff)
                .setBadgeNumber(0);
        qBadgeView.setGravityOffset(0, 0, true);
        qBadgeView.setExactMode(false);
        qBadgeView.setShowShadow(true);
        // A listener is passed only when isDraggable is true, and its callback does nothing.
        qBadgeView.setOnDragStateChangedListener(isDraggable ? new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
            }
        } : null);
    }

    /*
    * 获取门店列表
    * */

    private void getPhysicalStore() {
        // Sends an xUtils POST to the store-list endpoint with a progress dialog shown from
        // onStart. The dialog is hidden on both success and failure.
        RequestParams requestParams = APPRestClient.getRequestParams();
        // After a search every request, refresh included, filters by the box's text, as the store
        // lists do.
        if ("1".equals(isSearch)) {
            requestParams.addBodyParameter("name", title_main_editText.getText().toString());
        }
        // The type parameter is "0" while Constant.isShanghuLogin is set and "1" otherwise.
        requestParams.addBodyParameter("type", Constant.isShanghuLogin ? "0" : "1");
        final APPRestClient appRestClient = new APPRestClient();
        appRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_PHYSICAL(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // ResultManager turns the raw JSON into a list of PhysicalStoreManagerMsgVo. Only
                // the first element's store list is used.
                ResultManager resultManager = new ResultManager();
                List<PhysicalStoreManagerMsgVo> phys = resultManager.resolveEntity(PhysicalStoreManagerMsgVo.class, responseInfo.result, "门店管理列表");
                // Stores are replaced only when the response holds at least one. An empty list
                // leaves the stores already shown untouched.
                if (phys != null && phys.get(0).getStore_physical() != null) {
                    if (phys.get(0).getStore_physical().size() > 0) {
                        // The list is cleared before addAll, so a refresh replaces the stores
                        // instead of appending to them.
                        store_physical.clear();
                        li_choose_md.setVisibility(View.VISIBLE);
                        store_physical.addAll(phys.get(0).getStore_physical());
                        storeMangerAdapter.notifyDataSetChanged();
                    } else {
                        phys.get(0).getStore_physical().size();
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

    /*
    * 门店登录
    * */
    private void offlineLogin(String pigcms_id, String physName) {
        // Requests a login ticket for the chosen store, sending mid (the merchant uid), eid "0"
        // and the store id.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_LOGIN();
        HashMap params = HttpUtils.getParams();
        // When no uid is set yet, it falls back to the one carried in the "shop" argument.
        if (TextUtils.isEmpty(Constant.uid)) {
            Constant.uid = storesVo.getUid();
        }
        params.put("mid", Constant.uid);
        params.put("eid", "0");
        params.put("physical_id", pigcms_id);
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<Ticket>(Ticket.class) {

            @Override
            public void OnSuccess(String result, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(Ticket entity) {
                hideProgressDialog();
                // Called before the ticket is stored, so whatever it resets cannot undo the
                // assignment below.
                Constant.ClearAllOffline();
                if (entity != null && entity.getTicket() != null) {
                    Constant.ticket = entity.getTicket();

                    // OfflineMainActivity opens only when a ticket came back. Otherwise the dialog
                    // simply closes.
                    name = physName;
                    Intent intent = new Intent(activity, OfflineMainActivity.class);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            }

            @Override
            public void OnSuccess(ArrayList<Ticket> entities) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both a missing field and an access failure are caught, so detaching never throws from
        // this block.
        try {
            Field childFragmentManager = MarketingFragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // 字段不可用时忽略
        }
    }

    @Override
    public void initAction() {
        title_main_search.setOnClickListener(this);
        ll_store.setOnClickListener(this);
        // Both callbacks post their work 1000 ms later on a Handler created on the calling thread.
        // They then reload and immediately mark the refresh or load-more as complete, without
        // waiting for the request to return.
        XRecyclerView_storemanager.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        getPhysicalStore();
                        XRecyclerView_storemanager.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page counter advances before the reload.
                        currentPage++;
                        getPhysicalStore();
                        XRecyclerView_storemanager.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        // Reacts to the keyboard's send action or a hardware Enter key. Both cases are consumed
        // (true) even when the box is empty, and any other action passes through (false).
        title_main_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    if ("".equals(title_main_editText.getText().toString())) {
                        ToastTools.showShort(activity, "请输入搜索内容");
                    } else {
                        isSearch = "1";
                        getPhysicalStore();
                    }
                    return true;
                }
                return false;
            }
        });
        llSmlr.setOnClickListener(this);
        llSgsx.setOnClickListener(this);
        ivGouwuche.setOnClickListener(this);
        tvQiehuan.setOnClickListener(this);
        tvSaoquan.setOnClickListener(this);
        btnXianjin.setOnClickListener(this);
        btnYue.setOnClickListener(this);
        btnJiesuan.setOnClickListener(this);
        btnSaoma.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        ivMermberSearch.setOnClickListener(this);
        ivMerberScan.setOnClickListener(this);
        btnCancelJiesuan.setOnClickListener(this);
        title_select_physical.setOnClickListener(this);
        tvChangePrice.setOnClickListener(this);
        tv_return.setOnClickListener(this);
        etShifukuan.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//只能输入数字
        // Keeps the paid-amount input in valid money form and shows the change due as the
        // customer's payment is typed.
        etShifukuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the change line before every edit, so a stale amount is never shown while
                // the new value is checked.
                tvZhaoling.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    //小数点后两位数字
                    String string = s.toString();
                    int i = string.indexOf(".");
                    // A value starting with "." is wiped. The setText call re-enters this watcher
                    // with "", which the outer check skips.
                    if (string.startsWith(".")) {
                        etShifukuan.setText("");
                        return;
                    }
                    //判断第一位输入的是不是零
                    if (string.startsWith("00")) {
                        // "00" collapses to "0", while "05" is left as it is.
                        etShifukuan.setText("0");
                        return;
                    }
                    //判断是否有包含点
                    if (i > 0) {
                        //判断包含点后的长度
                        if ((string.length() - i - 1) > 2) {
                            // Cuts a third decimal digit. For example "12.345" has the dot at 2,
                            // three digits follow it, and delete(5, 6) leaves "12.34". The edit
                            // re-triggers this watcher with the shortened text.
                            s.delete(i + 3, i + 4);
                        }
                    }
                    if (lastPrice < 0) {
                        lastPrice = 0;
                    }

                    df.format(lastPrice);
                    // The change is computed against the label's price, not lastPrice, so a manual
                    // price set by the change-price dialog is respected. For example, label ¥58.50
                    // and 100 typed gives "¥ 41.50". An amount below the price shows nothing.
                    Float shifukuan = Float.valueOf(s.toString());
                    Float jiesuanPrice = Float.valueOf(tvJiesuanPrice.getText().toString().replace("¥", ""));
                    Float zhaoling = shifukuan - jiesuanPrice;
                    if (zhaoling < 0) {
                        tvZhaoling.setText("");
                    } else {
                        tvZhaoling.setText("找零: ¥ " + df.format(zhaoling));
                    }
                }
            }
        });
        // The search icon is shown selected only while the member box has focus.
        etMember.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ivMermberSearch.setSelected(hasFocus);
            }
        });
        // Looks up the member on the keyboard's search action unless a scan payment is still
        // pending. True is returned for every action, so this box consumes them all.
        etMember.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (openOrClose) {
                        ToastTools.showShort(activity, "本次订单还未完成，请继续扫码完成本单");
                    } else {
                        getMemberMsg(etMember.getText().toString());
                    }
                }
                return true;
            }
        });
        // Shows the clear icon only while the member box has text.
        etMember.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etMember.getText().toString().length() == 0) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        etMember.setFilters(NoSpecialCodeListener.getInstance().Filter());
        // Checked before the listener is registered, so this initial state does not trigger a cart
        // reload. It matches isDixian's default of true.
        sbSwitch.setChecked(true);
        sbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logs.e("***********", isChecked + "");
                isDixian = isChecked;
                // Toggling the points cash-out reloads the cart so that dixianPrice and the final
                // price are recomputed. An empty cart is left alone.
                if (cartList != null && cartList.size() > 0) {
                    getCartMsg(Constant.cashier_cart_id, false);
                }
            }
        });

    }

    @Override
    public void initData() {

        // The "shop" argument supplies storesVo. Without arguments it stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            storesVo = (StoresVo) bundle.getSerializable("shop");
        }
        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.tip_right_enter);
        ll_tip.startAnimation(showAnimation);
        // The list and adapter are created here, before getPhysicalStore runs, because the success
        // callback fills this list.
        store_physical = new ArrayList<>();
        storeMangerAdapter = new PhysicalStoreSelectAdapter(getActivity(), store_physical);
        XRecyclerView_storemanager.setAdapter(storeMangerAdapter);
        storeMangerAdapter.setOnItemClickListener(new PhysicalStoreSelectAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, PhysicalStoreVo data) {
                offlineLogin(data.getPigcms_id(), data.getName());
            }
        });
        // Loads the store list once when the fragment's data is first set up.
        getPhysicalStore();
    }

    @Override
    public int getMianLayout() {
        return R.layout.fragment_marketing;
    }

    @Override
    public void clear() {

    }

    @Override
    public void onClick(View v) {
        // Each case handles one view registered in initAction. Most checkout actions first refuse
        // to proceed while openOrClose marks a scan payment as unresolved.
        switch (v.getId()) {
            case R.id.title_main_search:
                if ("".equals(title_main_editText.getText().toString())) {
                    ToastTools.showShort(activity, "请输入搜索内容");
                } else {
                    isSearch = "1";
                    getPhysicalStore();
                }
                break;
            // Switches the screen from the offline main area back to the store chooser.
            case R.id.ll_store:
                ll_store.setVisibility(View.GONE);
                li_choose_md.setVisibility(View.VISIBLE);
                re_offmain.setVisibility(View.GONE);
                break;
            // Opens the store selector without waiting for a result.
            case R.id.title_select_physical:
                Intent intent1 = new Intent(activity, PhysicalStoreSelectActivity.class);
                startActivity(intent1);
                break;
            // Opens the map screen in "add" mode with the first loaded store.
            case R.id.title_second_right_01:
                Intent intent = new Intent(getActivity(), MapViewActivity.class);
                intent.putExtra("TYPE", "add");
                intent.putExtra("physicalStore", store_physical.get(0));
                startActivity(intent);
                break;
            // Scanning a product barcode returns as request 1, which goes to getProduct and then
            // addCart.
            case R.id.ll_smlr:
                if (openOrClose) {
                    ToastTools.showShort(activity, "本次订单还未完成，请继续扫码完成本单");
                } else {
                    // Constant.isOffline is set before each CaptureActivity launch in this class.
                    Constant.isOffline = true;
                    Intent shanmiao = new Intent(activity, CaptureActivity.class);
                    startActivityForResult(shanmiao, 1);
                }
                break;
            // The manual product picker returns as request 2. Any returned data then triggers a
            // cart reload.
            case R.id.ll_sgsx:
                if (openOrClose) {
                    ToastTools.showShort(activity, "本次订单还未完成，请继续扫码完成本单");
                } else {
                    Intent intent4 = new Intent(getActivity(), ProductCategoryActivity.class);
                    startActivityForResult(intent4, 2);
                }
                break;
            case R.id.tv_saoquan:
                Constant.isOffline = true;
                // Scanning a coupon needs a member, from either the global uid or the
                // offline_member flag, and an existing cart id. The scan returns as request 300.
                if ("0".equals(Constant.offlineUserUid) && "0".equals(offline_member)) {
                    ToastTools.showShort(activity, "请先获取会员信息");
                } else {
                    if ("".equals(Constant.cashier_cart_id)) {
                        ToastTools.showShort(activity, "请先选择商品");
                    } else {
                        Intent intent5 = new Intent(activity, CaptureActivity.class);
                        startActivityForResult(intent5, 300);
                    }
                }
                break;
            case R.id.iv_gouwuche:
                if (openOrClose) {
                    ToastTools.showShort(activity, "本次订单还未完成，请继续扫码完成本单");
                } else {
                    if (cartList != null && cartList.size() > 0) {
                        // Passing true makes getCartMsg open the sheet once fresh cart data has
                        // arrived.
                        getCartMsg(Constant.cashier_cart_id, true);
                    } else {
                        ToastTools.showShort(activity, "购物车没有商品");
                    }
                }
                break;
            case R.id.tv_qiehuan:
                if (openOrClose) {
                    ToastTools.showShort(activity, "本次订单还未完成，请继续扫码完成本单");
                } else {
                    if (user_coupon_list == null || user_coupon_list.size() == 0) {
                        ToastTools.showShort(activity, "暂无优惠信息");
                    } else {
                        // The dialog opens on couponPosition, so the current choice is
                        // preselected.
                        final OfflineCouponDialog dialog = new OfflineCouponDialog(activity, R.style.MyDialog, user_coupon_list, couponPosition);
                        dialog.setOnResultListener(new OfflineCouponDialog.OnResultListener() {
                            @Override
                            public void Ok(int index, String useCoupon) {
                                dialog.dismiss();
                                couponPosition = index;
                                Logs.e(TAG, "选择的优惠位置：" + index + ",是否选中不使用选项：" + useCoupon);
                                // useCoupon "1" is the dialog's no-coupon choice. Any other value
                                // takes the coupon at index. The chosen index is stored in
                                // couponPosition, and getCartMsg uses it to pick the coupon again
                                // on every refresh.
                                if ("1".equals(useCoupon)) {
                                    couponPrice = 0;
                                    tvYhq.setText("不使用优惠券");
                                    couponId = "";
                                } else {
                                    couponId = user_coupon_list.get(index).getCoupon_id();
                                    couponPrice = Float.valueOf(user_coupon_list.get(index).getFace_money());
                                    tvYhq.setText(user_coupon_list.get(index).getCname());
                                }
                                // Recomputes the totals with the new coupon, but only when the
                                // cart has items.
                                if (cartList != null && cartList.size() > 0) {
                                    getCartMsg(Constant.cashier_cart_id, false);
                                }
                            }

                            @Override
                            public void Cancel(int index, String useCoupon) {
                                dialog.dismiss();

                            }
                        });
                        dialog.show();
                    }
                }
                break;
            // Each payment button highlights itself, greys the other two and shows the matching
            // panel (the cash input or the balance line).
            case R.id.btn_xianjin:
                isScan = false;
                paymethod = "cash";
                btnXianjin.setBackgroundResource(R.drawable.circle_bg_red_trans);
                btnXianjin.setTextColor(getResources().getColor(R.color.main_color));
                btnYue.setBackgroundResource(R.drawable.circle_bg_transpot);
                btnYue.setTextColor(getResources().getColor(R.color.simple));
                btnSaoma.setBackgroundResource(R.drawable.circle_bg_transpot);
                btnSaoma.setTextColor(getResources().getColor(R.color.simple));
                llJiesuanMsg.setVisibility(View.VISIBLE);
                llXianjinJiesuan.setVisibility(View.VISIBLE);
                llYueJiesuan.setVisibility(View.GONE);
                break;
            case R.id.btn_yue:
                isScan = false;
                // Balance payment needs a loaded member, meaning uid is not "0".
                if ("0".equals(uid)) {
                    ToastTools.showShort(activity, "暂时无法使用余额结算");
                } else {
                    paymethod = "balance";
                    btnXianjin.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnXianjin.setTextColor(getResources().getColor(R.color.simple));
                    btnYue.setBackgroundResource(R.drawable.circle_bg_red_trans);
                    btnYue.setTextColor(getResources().getColor(R.color.main_color));
                    btnSaoma.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnSaoma.setTextColor(getResources().getColor(R.color.simple));
                    llJiesuanMsg.setVisibility(View.VISIBLE);
                    llXianjinJiesuan.setVisibility(View.GONE);
                    llYueJiesuan.setVisibility(View.VISIBLE);
                }
                break;
            // Scan payment submits the order straight away. On success submitOrder opens the
            // scanner for the customer's pay code. Constant.isOfflineScan is set right after the
            // asynchronous call is made, so it is in place before the response arrives.
            case R.id.btn_saoma:
                if (cartList == null || cartList.size() <= 0) {
                    ToastTools.showShort(activity, "购物车没有商品");
                } else {
                    paymethod = "scan";
                    btnXianjin.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnXianjin.setTextColor(getResources().getColor(R.color.simple));
                    btnYue.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnYue.setTextColor(getResources().getColor(R.color.simple));
                    btnSaoma.setBackgroundResource(R.drawable.circle_bg_red_trans);
                    btnSaoma.setTextColor(getResources().getColor(R.color.main_color));
                    llXianjinJiesuan.setVisibility(View.GONE);
                    Constant.isOffline = true;
                    isScan = true;
                    submitOrder(pwd);
                    Constant.isOfflineScan = true;
                }
                break;
            case R.id.btn_jiesuan:
                // Starting a normal checkout clears the pending-scan flag first.
                openOrClose = false;
                if (cartList == null || cartList.size() <= 0) {
                    ToastTools.showShort(activity, "购物车没有商品");
                } else {
                    // lastPrice is clamped at 0 or rounded to two decimals, the same way
                    // submitOrder does it.
                    if (lastPrice < 0) {
                        lastPrice = 0;
                    } else {
                        lastPrice = Float.valueOf(df.format(lastPrice));
                    }
                    // shipping_method is compared with "selffetch" and "express". Only "cash" and
                    // "balance" submit from this button; "scan" orders are sent from btn_saoma.
                    if ("selffetch".equals(shipping_method) && "".equals(physical_id)) {
                        ToastTools.showShort(activity, "请填写预约自提信息");
                    } else {
                        if ("express".equals(shipping_method) && isServieceProduct) {
                            ToastTools.showShort(activity, "服务类商品暂不支持约定配送");
                        } else {
                            if (cartList != null && cartList.size() > 0) {
                                if ("cash".equals(paymethod)) {
                                    // An empty paid field is accepted. Otherwise the paid amount
                                    // must be at least the label's price. For example, label
                                    // ¥58.50 and 50 typed gives the toast; 60 submits.
                                    if ("".equals(etShifukuan.getText().toString()) ||
                                            Float.valueOf(tvJiesuanPrice.getText().toString().replace("¥", "")) <= Float.valueOf(etShifukuan.getText().toString())) {
                                        submitOrder(pwd);
                                    } else {
                                        ToastTools.showShort(activity, "请输入合理的金额");
                                    }
                                } else if ("balance".equals(paymethod)) {
                                    Logs.e(TAG, "余额支付密码参数" + Constant.OPEN_BALANCE_CODE + "Constant.open_pay_password)" + Constant.open_pay_password);
                                    float payPrice = Float.valueOf(tvJiesuanPrice.getText().toString().replace("¥", ""));
                                    // The label's price is compared with the member's balance kept
                                    // as text in Constant.offlineUserCash.
                                    if (payPrice > Float.valueOf(Constant.offlineUserCash)) {
                                        ToastTools.showShort(activity, "余额不足");
                                    } else {
                                        // With the balance code switch on ("1"), the member's own
                                        // password setting decides. "1" asks for a password unless
                                        // the price is 0, "0" allows only a zero-price order, and
                                        // any other value does nothing. With the switch off, the
                                        // order is submitted directly.
                                        if ("1".equals(Constant.OPEN_BALANCE_CODE)) {
                                            if ("1".equals(Constant.open_pay_password)) {
                                                Logs.e(TAG, "设置了支付密码");
                                                if (payPrice == 0) {
                                                    submitOrder(pwd);
                                                } else {
                                                    // The password screen returns as request 600, and
                                                    // onActivityResult then submits the order with the
                                                    // returned password.
                                                    Intent in = new Intent(activity, PrintPsdActivity.class);
                                                    String price = tvJiesuanPrice.getText().toString().replace("¥", "");
                                                    in.putExtra("price", price);
                                                    in.putExtra("openid", "".equals(openid) ? Constant.offlineOpenid : openid);
                                                    in.putExtra("member_id", member_id);
                                                    in.putExtra("uc_id", uc_id);
                                                    in.putExtra("uid", uid);
                                                    startActivityForResult(in, 600);
                                                }
                                            } else if ("0".equals(Constant.open_pay_password)) {
                                                Logs.e(TAG, "未设置支付密码");
                                                if (payPrice == 0) {
                                                    submitOrder(pwd);
                                                } else {
                                                    ToastTools.showShort(activity, "暂未设置支付密码,请前去微商城设置支付密码");
                                                }
                                            }
                                        } else {
                                            submitOrder(pwd);
                                        }
                                    }
                                }
                            } else {
                                ToastTools.showShort(activity, "请选择商品后再结算");
                            }
                        }
                    }
                }
                break;
            case R.id.btn_cancelJiesuan:
                // Cancelling works when there is a cart or a member. It clears the server cart,
                // then resets the local order, the payment method and the member.
                if ((cartList != null && cartList.size() > 0) || !"0".equals(uid)) {
                    openOrClose = false;
                    clearProductCart(Constant.cashier_cart_id);
                    orderNo = "";
                    resetCartViews();
                    isServieceProduct = false;
                    lastPrice = 0;
                    clearPaymethod();
                    clearMember();
                } else {
                    ToastTools.showShort(activity, "还没有会员和商品");
                }
                break;
            case R.id.iv_clear:
                etMember.setText("");
                break;
            case R.id.iv_mermberSearch:
                if (openOrClose) {
                    ToastTools.showShort(activity, "本次订单还未完成，请继续扫码完成本单");
                } else {
                    // An empty member box shakes and shows a toast instead of sending a lookup.
                    if ("".equals(etMember.getText().toString())) {
                        UtilsMethod.shakeView(etMember).start();
                        ToastTools.showShort(activity, "请输入手机号或会员号");
                    } else {
                        getMemberMsg(etMember.getText().toString());
                    }
                }
                break;
            // The scanned member code returns as request 5. It is copied into the box and looked
            // up.
            case R.id.iv_merberScan:
                if (openOrClose) {
                    ToastTools.showShort(activity, "本次订单还未完成，请继续扫码完成本单");
                } else {
                    Constant.isOffline = true;
                    Intent intent5 = new Intent(activity, CaptureActivity.class);
                    startActivityForResult(intent5, 5);
                }
                break;
            // The dialog receives the label's price without the "¥" sign.
            case R.id.tv_changePrice:
                showChangePriceDialog(tvJiesuanPrice.getText().toString().replace("¥", ""));
                break;
            // A return-order scan comes back as request 6 and opens OfflineReturnActivity with the
            // scanned order number.
            case R.id.tv_return:
                Intent intent6 = new Intent(activity, CaptureActivity.class);
                intent6.putExtra("TYPE", "RETURN");
                startActivityForResult(intent6, 6);//扫码退单
                break;
            default:
                break;
        }
    }

    /**
     * 重置支付方式
     */
    private void clearPaymethod() {
        // Returns the panel to cash payment. The cash button uses the blue style here, unlike the
        // red style btn_xianjin applies on a tap.
        isScan = false;
        paymethod = "cash";
        btnXianjin.setBackgroundResource(R.drawable.circle_bg_blue_trans);
        btnXianjin.setTextColor(getResources().getColor(R.color.menu_blue));
        btnYue.setBackgroundResource(R.drawable.circle_bg_transpot);
        btnYue.setTextColor(getResources().getColor(R.color.simple));
        btnSaoma.setBackgroundResource(R.drawable.circle_bg_transpot);
        btnSaoma.setTextColor(getResources().getColor(R.color.simple));
        llJiesuanMsg.setVisibility(View.VISIBLE);
        llXianjinJiesuan.setVisibility(View.VISIBLE);
        llYueJiesuan.setVisibility(View.GONE);
    }

    /** Empties the cart and puts its totals, coupon, discounts and points back to their empty labels. */
    private void resetCartViews() {
        cartList.clear();
        qBadgeView.setBadgeNumber(0);
        // An empty cart id makes the next addCart start a new server cart. Its response then
        // supplies the new id.
        Constant.cashier_cart_id = "";
        tvTotalMoney.setText("¥0.00");
        tvYhq.setText("无优惠券");
        tvQiehuan.setVisibility(View.GONE);
        tvMj.setText("无");
        tvDxjf.setText("无");
        sbSwitch.setVisibility(View.GONE);
        tvJiesuanPrice.setText("¥0.00");
        tvYunfei.setText("(含0元运费)");
        tvZengjifen.setText("增积分:0");
    }

    /**
     * 改变价格
     *
     * @param priceBef 改价前金额
     */
    private void showChangePriceDialog(String priceBef) {
        // Opens a full-width dialog for editing the final price. Saving writes the new price to
        // the label and recomputes the gift points, while floatAmount records the difference that
        // submitOrder sends as float_amount.
        AlertDialog updialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.offline_dialog_changeprice, null);
        updialog.setView(view);
        updialog.show();
        // The dialog's width is set to the display width taken from the default display.
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = updialog.getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        params.width = point.x;
        updialog.getWindow().setAttributes(params);
        // setContentView replaces the view given to setView, so the controls below must be looked
        // up through updialog.
        updialog.getWindow().setContentView(R.layout.offline_dialog_changeprice);
        final EditText et_price = (EditText) updialog.findViewById(R.id.et_price);
        ImageView iv_add = (ImageView) updialog.findViewById(R.id.iv_add);
        ImageView iv_remove = (ImageView) updialog.findViewById(R.id.iv_remove);
        TextView tv_save = (TextView) updialog.findViewById(R.id.tv_save);
        et_price.setText(priceBef);
        // Snapshot of the difference saved before this dialog opened. Edits are measured from it,
        // and cancelling restores it.
        final float floatBase = floatAmount;
        // Cancelling discards the difference typed during this session.
        updialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                floatAmount = floatBase;
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_price.getText().toString().length() > 0) {
                    // Adds 1 to the field. For example "58.50" becomes "59.50". An empty field is
                    // left empty.
                    et_price.setText(String.valueOf(df.format(Float.parseFloat(et_price.getText().toString()) + 1)));
                }
                et_price.setSelection(et_price.getText().toString().length());
            }
        });
        iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_price.getText().toString().length() > 0) {
                    // Subtracts 1 only while the value is above 1, so "1.50" stays "1.50".
                    if (Float.parseFloat(et_price.getText().toString()) > 1) {
                        et_price.setText(String.valueOf(df.format(Float.parseFloat(et_price.getText().toString()) - 1)));
                    }
                }
                et_price.setSelection(et_price.getText().toString().length());
            }
        });
        //只能输入数字
        et_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_price.setSelection(et_price.getText().toString().length());
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    //小数点后两位数字
                    String string = s.toString();
                    int i = string.indexOf(".");
                    if (string.startsWith(".")) {
                        et_price.setText("");
                        return;
                    }
                    //判断第一位输入的是不是零
                    if (string.startsWith("00")) {
                        et_price.setText("0");
                        return;
                    }
                    //判断是否有包含点
                    if (i > 0) {
                        if ((string.length() - i - 1) > 2) {
                            // The same third-decimal cut as the paid-amount watcher. For example
                            // "9.999" becomes "9.99".
                            s.delete(i + 3, i + 4);
                        }
                    }
                    // floatAmount is the difference kept from earlier saves plus the new value
                    // minus the amount the dialog opened with, updated on every valid edit. For
                    // example, 145.00 edited to 140 with nothing saved before gives -5.
                    Float price = Float.valueOf(s.toString());
                    Float priceOld = Float.valueOf(priceBef);
                    floatAmount = floatBase + price - priceOld;
                }
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The allowed range is measured from lastPrice, the computed price, not from the
                // label. Earlier saves in the dialog therefore do not move the reference point.
                double priceOpen = Double.valueOf(lastPrice);
                Logs.e(TAG, "改价原来值" + priceOpen);
                if (!et_price.getText().toString().equals("") && et_price.getText().toString().trim() != null) {
                    double priceChange = Double.valueOf(et_price.getText().toString());
                    Logs.e(TAG, "改价值" + priceChange);
                    // For example lastPrice 58.50 and a new 50 gives t = 8.5. With a range of 5
                    // the toast appears, and with 10 the save goes ahead. A range of 0 means no
                    // limit.
                    double t = Math.abs(priceOpen - priceChange);
                    Logs.e(TAG, "改价绝对值" + t);
                    Logs.e(TAG, "改价幅度" + Constant.SHOUYINTAI_PRICE_RANGE);
                    if (t > Constant.SHOUYINTAI_PRICE_RANGE && Constant.SHOUYINTAI_PRICE_RANGE != 0) {
                        ToastTools.showShort(activity, "抱歉,您已超过改价的最大幅度±" + Constant.SHOUYINTAI_PRICE_RANGE);
                    } else {
                        // The label is set without "¥". Every later read strips "¥" with replace,
                        // so both forms parse.
                        tvJiesuanPrice.setText(et_price.getText().toString());
                        if ("balance".equals(paymethod)) {
                            tvXiaofeiLocal.setText("本次消费:" + tvJiesuanPrice.getText().toString());
                        }
                        float n = Float.valueOf(tvJiesuanPrice.getText().toString().replace("¥", ""));
                        float m = 0;
                        // Gift points follow the rules stored by getCartMsg. Rule 0 gives (n /
                        // consume_money) * consume_point, for example 250 / 100 * 10 = 25. Rule 1
                        // gives n / proport_money, for example 58 / 10 = 5.8.
                        if (order_consume == 0 && consume_money > 0) {
                            m = (n / consume_money) * consume_point;
                        } else if (order_consume == 1 && proport_money > 0) {
                            m = (n / proport_money);
                        }
                        // Truncation to an int decides the display. With k = 0 only the
                        // per-product points show. With rule 1 and a positive maximum, the result
                        // is capped, so 5.8 with a maximum of 3 shows 3. Otherwise k is shown,
                        // followed by the per-product points.
                        int k = (int) m;
                        if (k == 0) {
                            tvZengjifen.setText("赠积分:" + (int) sendPoint);
                        } else if (order_consume == 1 && consume_point_max > 0) {
                            if (m > consume_point_max) {
                                tvZengjifen.setText("赠积分:" + consume_point_max + "+" + (int) sendPoint);
                            } else {
                                tvZengjifen.setText("赠积分:" + k + "+" + (int) sendPoint);
                            }
                        } else {
                            tvZengjifen.setText("赠积分:" + k + "+" + (int) sendPoint);
                        }
                        updialog.dismiss();
                    }
                } else {
                    ToastTools.showShort(activity, "请输入金额");
                }
            }
        });
    }

    /**
     * 获取门店信息
     */
    private void getStoreInfo() {
        // Fetches the store's cashier settings. The raw JSON is read in OnSuccess(String, String),
        // and the typed callbacks only close the progress dialog.
        HashMap params = HttpUtils.getParams();
        params.put("ticket", Constant.ticket);
        params.put("physical_id", Constant.physical_id);
        HttpUtils.getInstance().Post(activity, RequestUrlConsts.OFFLINE_STORE_INFO(), params, false, new XuRequestCallback<StoreInfo>(StoreInfo.class, false) {
            @Override
            public void onFailure(String code, String msg) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(StoreInfo entity) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<StoreInfo> entities) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String result, String code) {
                JsonParser parser = new JsonParser();
                JsonObject object = parser.parse(result).getAsJsonObject();
                // On err_code "0", the balance-code switch, the change-price switch and the
                // allowed price range are stored in Constant. The change-price dialog's range
                // check reads the range from there.
                if (object.get("err_code").getAsString().equals("0")) {
                    //保存返回数据
                    Constant.OPEN_BALANCE_CODE = object.get("err_msg").getAsJsonObject().get("open_balance_code").getAsString();
                    Constant.OPEN_CHANGE_PRICE = object.get("err_msg").getAsJsonObject().get("open_change_price").getAsInt();
                    Constant.SHOUYINTAI_PRICE_RANGE = object.get("err_msg").getAsJsonObject().get("shouyintai_price_range").getAsDouble();
                    // The change-price button is shown only when the store allows it (1).
                    if (Constant.OPEN_CHANGE_PRICE == 1) {
                        tvChangePrice.setVisibility(View.VISIBLE);
                    } else {
                        tvChangePrice.setVisibility(View.GONE);
                    }
                } else if (object.get("err_code").getAsString().equals("1030")) {
                    ToastTools.showShort(activity, object.get("err_msg").getAsString());
                    hideProgressDialog();
                }
            }
        });
    }

    /**
     * 获取会员信息
     *
     * @param card_no 手机号或会员号
     */
    private void getMemberMsg(String card_no) {
        // Looks up a member by phone or member number, sending the current cart id and store. The
        // result fills the member card and Constant's member fields, and the cart is then
        // reloaded.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_MEMBER_INFO();
        HashMap params = HttpUtils.getParams();
        params.put("ticket", Constant.ticket);
        params.put("card_no", card_no);
        params.put("cashier_cart_id", Constant.cashier_cart_id);
        params.put("physical_id", Constant.physical_id);
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<UserInfo>(UserInfo.class) {
            @Override
            public void OnSuccess(String result, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(UserInfo entity) {
                hideProgressDialog();
                if (entity.getUser() != null) {
                    // Switching from one loaded member to a different one clears the local cart.
                    // For example, uid "12" followed by "34" resets it, while a first lookup (from
                    // "0") keeps it.
                    if (!("0".equals(Constant.offlineUserUid))) {
                        if (!entity.getUser().getUid().equals(Constant.offlineUserUid)) {
                            resetCartViews();
                        }
                    }
                    tvXiaofeiLocal.setText("");
                    llMemberInfo.setVisibility(View.VISIBLE);
                    uid = entity.getUser().getUid();
                    Glide.with(activity).load(entity.getUser().getAvatar()).placeholder(R.drawable.more_icon_person).error(R.drawable.more_icon_person).dontAnimate().into(civMemberAvtar);
                    tvMemberName.setText(entity.getUser().getNickname());
                    tvMemberDegree.setText("等级：" + entity.getUser().getDegree_name());
                    // A discount of "10" is shown as no discount. Any other value is shown
                    // followed by the discount unit.
                    if ("10".equals(entity.getUser().getDegree_discount())) {
                        tvMemberDiscount.setText("优惠：无折扣");
                    } else {
                        tvMemberDiscount.setText("优惠：" + entity.getUser().getDegree_discount() + "折");
                    }
                    // A missing cash or point value, or the text "null", is shown as 0 and stored
                    // as "0".
                    if (entity.getUser().getCash() != null && !("null".equals(entity.getUser().getCash()))) {
                        tvMemberBalance.setText("余额：¥" + entity.getUser().getCash());
                    } else {
                        tvMemberBalance.setText("余额：¥0");
                    }
                    if (entity.getUser().getPoint() != null && !("null".equals(entity.getUser().getPoint()))) {
                        tvMemberPoint.setText("积分：" + entity.getUser().getPoint());
                    } else {
                        tvMemberPoint.setText("积分：0");
                    }
                    Constant.offlineUserUid = entity.getUser().getUid();
                    Constant.offlineUserAvatar = entity.getUser().getAvatar();
                    Constant.offlineUserNickname = entity.getUser().getNickname();
                    Constant.offlineUserDegreename = entity.getUser().getDegree_name();
                    Constant.offlineUserDegreelogo = entity.getUser().getDegree_logo();
                    Constant.offlineUserDegreediscount = entity.getUser().getDegree_discount();
                    // The password setting stored here drives the balance branch of btn_jiesuan.
                    Constant.open_pay_password = entity.getUser().getOpen_pay_password();
                    if (entity.getUser().getCash() != null && !("null".equals(entity.getUser().getCash()))) {
                        Constant.offlineUserCash = entity.getUser().getCash();
                    } else {
                        Constant.offlineUserCash = "0";
                    }
                    if (entity.getUser().getPoint() != null && !("null".equals(entity.getUser().getPoint()))) {
                        Constant.offlineUserPoint = entity.getUser().getPoint();
                    } else {
                        Constant.offlineUserPoint = "0";
                    }
                    member_id = entity.getUser().getMember_id();
                    openid = entity.getUser().getOpenid();
                    Constant.offlineOpenid = openid;
                    uc_id = entity.getUser().getUc_id();
                } else {
                    llMemberInfo.setVisibility(View.GONE);
                }
                // Points rules and offline_member are taken from the response even when it holds
                // no user.
                points_data = entity.getPoints_data();
                tvYueNow.setText("当前余额:¥" + Constant.offlineUserCash);
                offline_member = entity.getOffline_member();
                // The cart is reloaded so that prices reflect the new member's discount and
                // points.
                if (cartList != null && cartList.size() > 0) {
                    getCartMsg(Constant.cashier_cart_id, false);
                }
                // The balance button appears only when the server allows balance payment and a
                // member uid is loaded.
                if ("1".equals(entity.getCan_use_balance()) && !"0".equals(uid)) {
                    btnYue.setVisibility(View.VISIBLE);
                } else {
                    btnYue.setVisibility(View.GONE);
                }
            }

            @Override
            public void OnSuccess(ArrayList<UserInfo> entities) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideProgressDialog();
                // Code "20000" sends the user back to MainActivity, and the server's message is
                // still shown.
                if ("20000".equals(code)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * 获取购物车商品信息
     *
     * @param cashier_cart_id 购物车id
     */
    public void getCartMsg(String cashier_cart_id, boolean isShowDialog) {
        // Reloads the server cart and recomputes every price shown on the checkout panel.
        // isShowDialog decides whether the cart sheet is toggled afterwards.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_CART_INFO();
        HashMap params = HttpUtils.getParams();
        params.put("uid", uid);
        params.put("ticket", Constant.ticket);
        params.put("cashier_cart_id", cashier_cart_id);
        params.put("openid", Constant.offlineOpenid);
        params.put("physical_id", Constant.physical_id);
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<ProductCart>(ProductCart.class) {
            @Override
            public void OnSuccess(String result, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ProductCart entity) {
                hideProgressDialog();
                // The paid amount is cleared because the total it was entered against may have
                // changed.
                etShifukuan.setText("");
                // Replaced in place because MainProductAdapter reads this same list.
                cartList.clear();
                cartList.addAll(entity.getCashier_cart_product_list());
                int num = 0;
                List<String> typeList = new ArrayList<>();
                sendPoint = 0;
                // num sums the quantities and sendPoint sums point × quantity. For example, 2
                // items at point 5 and 1 at point 3 give num 3 and sendPoint 13.
                for (int i = 0; i < cartList.size(); i++) {
                    num += Integer.valueOf(cartList.get(i).getPro_num());
                    sendPoint += Float.valueOf(cartList.get(i).getPoint()) * Integer.valueOf(cartList.get(i).getPro_num());
                    typeList.add(cartList.get(i).getType());
                }
                // The service-product flag is true when any line's type is "2".
                isServieceProduct = typeList.contains("2");
                if (num < 1) {
                    qBadgeView.setBadgeNumber(0);
                } else {
                    qBadgeView.setBadgeNumber(num);
                }
                // Both the cart label and later price formulas use the server's total text.
                cartPrice = entity.getCashier_cart().getTotal();
                tvTotalMoney.setText("¥" + cartPrice);
                mjPrice = Float.valueOf(entity.getReward_money());
                // Builds one block per reward: the discount text, an optional coupon line and one
                // line per gift product, each block ending in a newline. The final newline is cut
                // off, so "A\n" shows as "A".
                if (entity.getReward_list() != null && entity.getReward_list().size() > 0) {
                    String mjString = "";
                    for (int i = 0; i < entity.getReward_list().size(); i++) {
                        mjString += entity.getReward_list().get(i).getDiscount_text();
                        if (entity.getReward_list().get(i).getCoupon().getName() != null) {
                            mjString += "\n送优惠券：" + entity.getReward_list().get(i).getCoupon().getName();
                        }
                        if (entity.getReward_list().get(i).getPresent() != null && entity.getReward_list().get(i).getPresent().size() > 0) {
                            for (int j = 0; j < entity.getReward_list().get(i).getPresent().size(); j++) {
                                mjString += "\n赠送产品：" + entity.getReward_list().get(i).getPresent().get(j).getName();
                            }
                        }
                        mjString += "\n";
                    }
                    tvMj.setText(mjString.substring(0, mjString.lastIndexOf("\n")));
                } else {
                    tvMj.setText("无");
                }
                if (entity.getUser_coupon_list() != null && entity.getUser_coupon_list().size() > 0) {
                    // A stale index is reset to the first coupon. For example, position 3 with two
                    // coupons becomes 0.
                    if (couponPosition >= entity.getUser_coupon_list().size()) {
                        couponPosition = 0;
                    }
                    // A non-negative position selects that coupon's id, name and face value, with
                    // both branches reading the same index. A negative position means no coupon.
                    if (couponPosition >= 0) {
                        if (couponPosition == 0) {
                            couponId = entity.getUser_coupon_list().get(0).getCoupon_id();
                            tvYhq.setText(entity.getUser_coupon_list().get(0).getCname());
                            couponPrice = Float.valueOf(entity.getUser_coupon_list().get(0).getFace_money());
                        } else {
                            couponId = entity.getUser_coupon_list().get(couponPosition).getCoupon_id();
                            tvYhq.setText(entity.getUser_coupon_list().get(couponPosition).getCname());
                            couponPrice = Float.valueOf(entity.getUser_coupon_list().get(couponPosition).getFace_money());
                        }
                    } else {
                        couponPrice = 0;
                        tvYhq.setText("不使用优惠券");
                        couponId = "";
                    }
                    // Kept for the coupon dialog, and the switch-coupon link is shown.
                    user_coupon_list = entity.getUser_coupon_list();
                    tvQiehuan.setVisibility(View.VISIBLE);
                } else {
                    // With no coupons returned, the stored list is emptied and the coupon amount,
                    // id and label are reset.
                    if (user_coupon_list != null) {
                        user_coupon_list.clear();
                    }
                    couponId = "";
                    couponPrice = 0;
                    tvYhq.setText("无优惠券");
                    tvQiehuan.setVisibility(View.GONE);
                }
                // When an address id is set, getPostage runs and recomputes the prices with the
                // postage once it returns.
                if (!"".equals(addressId)) {
                    getPostage(Constant.cashier_cart_id, addressId);
                }
                discountMoney = Float.valueOf(entity.getDiscount_money());
                // For example total 100, discount 5, postage 0, full-reduction 10 and coupon 20
                // give 65.
                jiesuanPrice = Float.valueOf(cartPrice) - discountMoney + postage - mjPrice - couponPrice;
                if (isDixian) {
                    // The cash-out applies only while the switch is on, member rules are loaded
                    // and the price is positive. If the rules set a minimum ("1") and the price is
                    // below it, no cash-out is given. For example, a minimum of 50 with a price of
                    // 40 gives none.
                    if (points_data != null && jiesuanPrice > 0) {
                        if (("1".equals(points_data.getIs_consume_min())) && (jiesuanPrice < Float.valueOf(points_data.getConsume_min()))) {
                            dixianPrice = 0;
                            tvDxjf.setText("无");
                        } else {
                            pointRule(points_data, jiesuanPrice);
                        }
                    } else {
                        dixianPrice = 0;
                        tvDxjf.setText("无");
                    }
                } else {
                    dixianPrice = 0;
                    tvDxjf.setText("无");
                }
                // For example 65 - 5 = 60. A negative result is displayed as 0.00 but kept as it
                // is until checkout clamps it.
                lastPrice = jiesuanPrice - dixianPrice;
                // A fresh total discards any manual price difference from the change-price dialog.
                floatAmount = 0;
                if (lastPrice < 0) {
                    tvJiesuanPrice.setText("¥0.00");
                } else {
                    tvJiesuanPrice.setText("¥" + df.format(lastPrice));
                }
                // The balance panel's consumption line mirrors the label just set.
                tvXiaofeiLocal.setText("本次消费:" + tvJiesuanPrice.getText().toString());
                if (entity.getStore_points_config() != null) {
                    // If any points-config field is missing, only the per-product points are
                    // shown. Otherwise the config is stored in fields that showChangePriceDialog
                    // reuses, and the same formula as in that dialog is applied to the label's
                    // price.
                    if (entity.getStore_points_config().getOrder_consume() == null
                            || entity.getStore_points_config().getConsume_money() == null
                            || entity.getStore_points_config().getConsume_point() == null
                            || entity.getStore_points_config().getProport_money() == null
                            || entity.getStore_points_config().getConsume_point_max() == null) {
                        tvZengjifen.setText("赠积分:" + (int) sendPoint);
                    } else {
                        float n = Float.valueOf(tvJiesuanPrice.getText().toString().replace("¥", ""));//消费金额
                        order_consume = Integer.valueOf(entity.getStore_points_config().getOrder_consume());//设置消费积分规则0.消费满赠送1.按消费比例赠送
                        consume_money = Float.valueOf(entity.getStore_points_config().getConsume_money());//消费满多少金额
                        consume_point = Integer.valueOf(entity.getStore_points_config().getConsume_point());//赠送多少个积分
                        proport_money = Float.valueOf(entity.getStore_points_config().getProport_money());//按消费比例赠送
                        consume_point_max = Integer.valueOf(entity.getStore_points_config().getConsume_point_max());//最多赠送多少个积分
                        float m = 0;
                        if (order_consume == 0 && consume_money > 0) {
                            m = (n / consume_money) * consume_point;
                        } else if (order_consume == 1 && proport_money > 0) {
                            m = (n / proport_money);
                        }
                        int k = (int) m;
                        if (k == 0) {
                            tvZengjifen.setText("赠积分:" + (int) sendPoint);
                        } else if (order_consume == 1 && consume_point_max > 0) {
                            if (m > consume_point_max) {
                                tvZengjifen.setText("赠积分:" + consume_point_max + "+" + (int) sendPoint);
                            } else {
                                tvZengjifen.setText("赠积分:" + k + "+" + (int) sendPoint);
                            }
                        } else {
                            tvZengjifen.setText("赠积分:" + k + "+" + (int) sendPoint);
                        }
                    }
                } else {
                    tvZengjifen.setText("赠积分:" + (int) sendPoint);
                }
                // The sheet's list and total are refreshed only after the sheet has been built
                // once.
                if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                    tvTotalPrice.setText(cartPrice);
                }
                // showBottomSheet toggles, so a call while the sheet is already open closes it.
                if (isShowDialog) {
                    showBottomSheet();
                }
                // An emptied cart always closes the sheet.
                if (cartList.size() <= 0) {
                    bottomSheetLayout.dismissSheet();
                }
            }

            @Override
            public void OnSuccess(ArrayList<ProductCart> entities) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideProgressDialog();
                if ("20000".equals(code)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * Inflates the cart sheet and rebinds tvNum, tvTotalPrice and productAdapter to the new views.
     * Each quantity button sends the new count to modifyCartNum, and its success reloads the cart.
     */
    private View createBottomSheetView() {
        // The decor view is given as the parent only to supply layout params (attachToRoot is
        // false), and the sheet layout attaches the view later.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.offline_layout_bottom_sheet,
                        (ViewGroup) getActivity().getWindow().getDecorView(), false);
        MyListView lv_product = (MyListView) view.findViewById(R.id.lv_product);
        TextView clear = (TextView) view.findViewById(R.id.clear);
        RelativeLayout rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
        LinearLayout ll_shopcar = (LinearLayout) view.findViewById(R.id.ll_shopcar);
        TextView tv_queding = (TextView) view.findViewById(R.id.tv_queding);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        tvTotalPrice = (TextView) view.findViewById(R.id.tv_totalPrice);
        tvTotalPrice.setText(cartPrice);
        rl_bottom.setVisibility(View.VISIBLE);
        // Both the cart bar and the confirm text call showBottomSheet, which closes the sheet
        // because it is open.
        ll_shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet();
            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet();

            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCart();
            }
        });
        productAdapter = new MainProductAdapter(getActivity(), cartList, new MainProductAdapter.OnItemEvent() {
            @Override
            public void OnAddClick(View v, int position) {
                // An add is refused once the line's count reaches its stock. For example, count 3
                // with quantity 3 shows the toast; otherwise count + 1 is sent.
                if (Integer.valueOf(cartList.get(position).getPro_num()) >= Integer.valueOf(cartList.get(position).getQuantity())) {
                    ToastTools.showShort(activity, "库存不足");
                } else {
                    int num = Integer.valueOf(cartList.get(position).getPro_num());
                    num++;
                    modifyCartNum(Constant.cashier_cart_id, cartList.get(position).getCpid(), String.valueOf(num));
                }
            }

            @Override
            public void OnRemoveClick(View v, int position) {

                // The decremented count is sent as it is, so a quantity of 1 sends 0.
                int num = Integer.valueOf(cartList.get(position).getPro_num());
                num--;
                modifyCartNum(Constant.cashier_cart_id, cartList.get(position).getCpid(), String.valueOf(num));
            }
        });
        lv_product.setAdapter(productAdapter);
        return view;
    }

    /**
     * 修改购物车件数
     *
     * @param cashier_cart_id 购物车id
     * @param cpid            购物车商品id
     * @param num             修改后的件数
     */
    private void modifyCartNum(String cashier_cart_id, String cpid, String num) {
        // Sets a cart line's quantity on the server. The raw JSON is handled in OnSuccess(String,
        // String).
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_CART_MODIFY_NUM();
        HashMap params = HttpUtils.getParams();
        params.put("union_id", Constant.pigcms_unionid);
        params.put("ticket", Constant.ticket);
        params.put("cashier_cart_id", cashier_cart_id);
        params.put("cpid", cpid);
        params.put("num", num);
        params.put("openid", Constant.offlineOpenid);
        params.put("physical_id", Constant.physical_id);
        HttpUtils.getInstance().Post(getActivity(), url, params, false, new XuRequestCallback<BaseVo>(BaseVo.class, true) {
            @Override
            public void OnSuccess(String response, String msg) {
                hideProgressDialog();
                JsonParser parser = new JsonParser();
                JsonObject object = parser.parse(response).getAsJsonObject();
                // Success reloads the cart and shows the server's message when there is one. Code
                // "20000" goes to MainActivity, and any other code shows err_msg.
                if (object.get("err_code").getAsString().equals("0")) {
                    getCartMsg(cashier_cart_id, false);
                    if (object.has("err_msg")) {
                        JsonElement err_msg = object.get("err_msg");
                        ToastTools.showShort(activity, err_msg.getAsString());
                    }
                } else if (object.get("err_code").getAsString().equals("20000")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                } else {
                    ToastTools.showShort(activity, object.get("err_msg").getAsString());
                }
            }

            @Override
            public void OnSuccess(BaseVo entity) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<BaseVo> entities) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * 清空购物车
     */
    public void clearCart() {
        // Asks for confirmation. Ok clears the server cart and closes the sheet at once, without
        // waiting for the response.
        final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
        mDialog.setTextTitle(getResources().getString(R.string.dialog_wenxintishi));
        mDialog.setTextContent("您确定要清空购物车?");
        mDialog.setOnResultListener(new MyDialog.OnResultListener() {

            @Override
            public void Ok() {
                mDialog.dismiss();
                clearProductCart(Constant.cashier_cart_id);
                bottomSheetLayout.dismissSheet();
            }

            @Override
            public void Cancel() {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * 请求清空购物车并重置界面
     *
     * @param cashier_cart_id 购物车id
     */
    private void clearProductCart(String cashier_cart_id) {
        // Empties the server cart. The String callback parses the raw reply itself.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_CLEAR_CART();
        HashMap params = HttpUtils.getParams();
        params.put("ticket", Constant.ticket);
        params.put("uid", uid);
        params.put("openid", Constant.offlineOpenid);
        params.put("cashier_cart_id", cashier_cart_id);
        params.put("physical_id", Constant.physical_id);
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String result, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String entity) {
                hideProgressDialog();
                JsonParser parser = new JsonParser();
                JsonObject object = parser.parse(entity).getAsJsonObject();
                // The local cart is reset only after the server reports success ("0"). Code
                // "20000" goes to MainActivity.
                if (object.get("err_code").getAsString().equals("0")) {
                    resetCartViews();
                    isServieceProduct = false;
                    if (object.has("err_msg")) {
                        JsonElement err_msg = object.get("err_msg");
                        ToastTools.showShort(activity, err_msg.getAsString());
                    }
                } else if (object.get("err_code").getAsString().equals("20000")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void OnSuccess(ArrayList<String> entities) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * Builds the order from the checkout state fields and posts it. The response then either opens
     * the pay-code scanner (scan payment), shows the result screen, or keeps the cart for another
     * try, depending on err_code.
     */
    private void submitOrder(String pwd) {

        // For example a lastPrice of 58.456 becomes "58.46" and then 58.46f. A negative value
        // becomes 0.
        if (lastPrice < 0) {
            lastPrice = 0;
        } else {
            lastPrice = Float.valueOf(df.format(lastPrice));
        }
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_PUT_ORDER();
        HashMap params = HttpUtils.getParams();
        params.put("ticket", Constant.ticket);
        params.put("uid", uid);
        params.put("openid", "".equals(openid) ? Constant.offlineOpenid : openid);
        params.put("member_id", member_id);
        params.put("uc_id", uc_id);
        // A zero total always goes as "cash", and isScan is cleared so no pay-code scanner opens.
        if ("0.00".equals(String.valueOf(df.format(lastPrice)))) {
            params.put("paymethod", "cash");
            isScan = false;
        } else {
            params.put("paymethod", paymethod);
        }
        params.put("cashier_cart_id", Constant.cashier_cart_id);
        params.put("address_id", addressId);
        params.put("shipping_method", shipping_method);
        params.put("coupon_id", couponId);
        params.put("physical_id", physical_id);
        params.put("postage_list", postage_list);
        // Points are sent only with the switch on, while point_money is always sent. Both
        // getCartMsg and getPostage set dixianPrice to 0 when the switch is off.
        if (isDixian) {
            params.put("point", String.valueOf(usePoint));
        } else {
            params.put("point", "0");
        }
        params.put("point_money", String.valueOf(dixianPrice));
        params.put("orderNo", orderNo);
        // Difference set by the change-price dialog, 0 unless that dialog was edited since the
        // cart was last recomputed.
        params.put("float_amount", String.valueOf(floatAmount));
        // The password is empty unless PrintPsdActivity returned one through request 600.
        params.put("password", pwd);
        params.put("bak", tv_order_remark.getText().toString());
        Logs.e(TAG, "订单备注" + tv_order_remark.getText().toString());
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String result, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String entity) {
                Logs.e(TAG, "提交订单" + entity);
                hideProgressDialog();
                JsonParser parser = new JsonParser();
                JsonObject object = parser.parse(entity).getAsJsonObject();
                // On "0", the order number comes from err_dom. A scan payment then opens the
                // scanner (request 3, which leads to scanPay); otherwise the success screen opens.
                if (object.get("err_code").getAsString().equals("0")) {
                    if (object.has("err_dom")) {
                        JsonElement err_dom = object.get("err_dom");
                        orderNo = err_dom.getAsString();
                    }
                    if (object.has("err_msg")) {
                        object.get("err_msg");
                    }
                    if (isScan) {
                        Intent intent = new Intent(activity, CaptureActivity.class);
                        startActivityForResult(intent, 3);
                    } else {
                        Intent intent = new Intent(activity, OfflineResultActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("result", "success");
                        intent.putExtra("name", name);
                        startActivity(intent);
                        // Same reset as in clearProductCart, scanPay, ShowWaitPay and the last
                        // branch below.
                        orderNo = "";
                        resetCartViews();
                    }
                } else if (object.get("err_code").getAsString().equals("10000")) {
                    if (object.has("err_dom")) {
                        JsonElement err_dom = object.get("err_dom");
                        orderNo = err_dom.getAsString();
                    }
                    if (object.has("err_msg")) {
                        JsonElement content = object.get("err_msg");
                        ToastTools.showShort(activity, content.getAsString());
                    }
                    Intent intent = new Intent(activity, OfflineResultActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("result", "fail");
                    intent.putExtra("name", name);
                    startActivity(intent);
                } else if (object.get("err_code").getAsString().equals("20000")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                } else if (object.get("err_code").getAsString().equals("1009")) {
                    hideProgressDialog();
                    ToastTools.showShort(activity, object.get("err_msg").getAsString());
                } else {
                    ToastTools.showShort(activity, object.get("err_msg").getAsString());
                    resetCartViews();
                }
            }

            @Override
            public void OnSuccess(ArrayList<String> entities) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * 添加商品
     *
     * @param data 条形码查询到的商品
     */
    public void addCart(ProductBarcode data) {
        // Adds one unit of a scanned product to the current cart, or starts a new cart when
        // cashier_cart_id is empty.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_ADD_CART();
        HashMap params = HttpUtils.getParams();
        params.put("ticket", Constant.ticket);
        params.put("uid", uid);
        params.put("openid", Constant.offlineOpenid);
        params.put("cashier_cart_id", Constant.cashier_cart_id);
        // Each entry is "product,sku,quantity". For example, a product 123 without a sku is sent
        // as "123,0,1".
        if (data.getSku_id() == null) {
            params.put("product_arr[0]", data.getProduct_id() + ",0," + 1);
        } else {
            params.put("product_arr[0]", data.getProduct_id() + "," + data.getSku_id() + "," + 1);
        }
        HttpUtils.getInstance().Post(getActivity(), url, params, false, new XuRequestCallback<BaseVo>(BaseVo.class, true) {

            @Override
            public void OnSuccess(String response, String msg) {
                hideProgressDialog();
                JsonParser parser = new JsonParser();
                JsonObject object = parser.parse(response).getAsJsonObject();
                if (object.get("err_code").getAsString().equals("0")) {
                    if (object.has("err_msg")) {
                        JsonElement err_msg = object.get("err_msg");
                        // If the returned cart-id object contains null anywhere, the add is
                        // abandoned before the id is stored.
                        if (err_msg.toString().contains("null")) {
                            ToastTools.showShort(activity, "返回的cashier_cart_id为空");
                            return;
                        }
                        // The new or existing cart id is stored globally, so every later cart
                        // request uses it.
                        Constant.cashier_cart_id = new JsonParser().parse(String.valueOf(err_msg)).getAsJsonObject().get("cashier_cart_id").getAsString();
                    }
                    ToastTools.showToast(activity, "添加成功");
                    getCartMsg(Constant.cashier_cart_id, false);
                    // 800 ms later the scan button is clicked again to read the next barcode. That
                    // click still respects openOrClose.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llSmlr.performClick();
                        }
                    }, 800);
                } else if (object.get("err_code").getAsString().equals("20000")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                } else {
                    if (object.has("err_msg")) {
                        JsonElement err_msg = object.get("err_msg");
                        ToastTools.showShort(activity, err_msg.getAsString());
                    }
                }
            }

            @Override
            public void OnSuccess(BaseVo entity) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<BaseVo> entities) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * 根据条形码查询商品
     *
     * @param code 条形码
     */
    private void getProduct(String code) {
        // Resolves a barcode to a product for the current store. Success passes it straight to
        // addCart.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_BAR_CODE();
        HashMap params = HttpUtils.getParams();
        params.put("uid", uid);
        params.put("code", code);
        params.put("openid", Constant.offlineOpenid);
        params.put("store_id", Constant.store_id);
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<ProductBarcode>(ProductBarcode.class) {
            @Override
            public void OnSuccess(String result, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ProductBarcode entity) {
                hideProgressDialog();
                addCart(entity);
            }

            @Override
            public void OnSuccess(ArrayList<ProductBarcode> entities) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideProgressDialog();
                if ("20000".equals(code)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * 线下扫码支付
     *
     * @param code 付款码
     */
    private void scanPay(String code) {
        // Sends the customer's pay code along with the same order fields as submitOrder, plus the
        // orderNo that submitOrder returned. The ScanPay err_code decides the next step.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_SCAN_PAY();
        HashMap params = HttpUtils.getParams();
        params.put("union_id", Constant.pigcms_unionid);
        params.put("ticket", Constant.ticket);
        params.put("pay_code", code);
        params.put("orderNo", orderNo);
        params.put("uid", uid);
        params.put("openid", "".equals(openid) ? Constant.offlineOpenid : openid);
        params.put("member_id", member_id);
        params.put("uc_id", uc_id);
        params.put("cashier_cart_id", Constant.cashier_cart_id);
        params.put("address_id", addressId);
        params.put("shipping_method", shipping_method);
        params.put("paymethod", paymethod);
        params.put("coupon_id", couponId);
        params.put("physical_id", physical_id);
        params.put("postage_list", postage_list);
        if (isDixian) {
            params.put("point", String.valueOf(usePoint));
        } else {
            params.put("point", "0");
        }
        params.put("point_money", String.valueOf(dixianPrice));
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String result, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String entity) {
                Logs.e(TAG, "扫码支付" + entity);
                hideProgressDialog();
                Gson gson = new Gson();
                // Gson maps the raw reply to ScanPay, so err_code is compared as a number here.
                ScanPay scanPay = gson.fromJson(entity, ScanPay.class);
                // 0 means paid: the success screen opens and the cart and flags are reset.
                if (scanPay.getErr_code() == 0) {
                    ToastTools.showShort(activity, scanPay.getErr_msg());
                    Intent intent = new Intent(activity, OfflineResultActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("result", "success");
                    intent.putExtra("name", name);
                    startActivity(intent);
                    orderNo = "";
                    openOrClose = false;
                    resetCartViews();
                    isServieceProduct = false;
                } else if (scanPay.getErr_code() == 1) {
                    checkPay(orderNo);
                } else if (scanPay.getErr_code() == 20000) {
                    openOrClose = false;
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                } else if (scanPay.getErr_code() == 2001 || scanPay.getErr_code() == 2002 || scanPay.getErr_code() == 2003 || scanPay.getErr_code() == 2004
                        || scanPay.getErr_code() == 2005 || scanPay.getErr_code() == 2006) {
                    // Codes 2001–2006 mark the payment as unresolved. openOrClose then blocks new
                    // member and product actions until a later step clears it, and the cash-out
                    // switch is hidden.
                    openOrClose = true;
                    sbSwitch.setVisibility(View.GONE);
                    ToastTools.showLong(activity, scanPay.getErr_msg());
                } else if (scanPay.getErr_code() == 1000) {
                    // 1000 shows the message and abandons the order, clearing both the cart and
                    // the member.
                    ToastTools.showShort(activity, scanPay.getErr_msg());
                    orderNo = "";
                    resetCartViews();
                    isServieceProduct = false;
                    clearMember();
                } else {
                    ToastTools.showShort(activity, scanPay.getErr_msg());
                }
            }

            @Override
            public void OnSuccess(ArrayList<String> entities) {
            }

            @Override
            public void onFailure(String code, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * 查询订单是否支付成功
     *
     * @param order_no 订单号
     */
    private void checkPay(String order_no) {
        // Queries whether the order was paid. 0 shows the success screen, 1 opens the wait dialog,
        // 20000 goes to MainActivity, and anything else shows the fail screen.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_CHECK_PAY();
        HashMap params = HttpUtils.getParams();
        params.put("union_id", Constant.pigcms_unionid);
        params.put("ticket", Constant.ticket);
        params.put("order_no", order_no);
        params.put("openid", Constant.offlineOpenid);
        params.put("physical_id", Constant.physical_id);
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String result, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String entity) {
                hideProgressDialog();
                Gson gson = new Gson();
                ScanPay checkPay = gson.fromJson(entity, ScanPay.class);
                // On success, orderNo is cleared only after the result screen has received it.
                if (checkPay.getErr_code() == 0) {
                    ToastTools.showShort(activity, checkPay.getErr_msg());
                    hideProgressDialog();
                    Intent intent = new Intent(activity, OfflineResultActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("result", "success");
                    intent.putExtra("name", name);
                    startActivity(intent);
                    orderNo = "";
                    openOrClose = false;
                } else if (checkPay.getErr_code() == 1) {
                    ShowWaitPay(orderNo);
                } else if (checkPay.getErr_code() == 20000) {
                    openOrClose = false;
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                } else {
                    // Every other code clears the pending flag before the fail screen opens.
                    openOrClose = false;
                    ToastTools.showShort(activity, checkPay.getErr_msg());
                    Intent intent = new Intent(activity, OfflineResultActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("result", "fail");
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            }

            @Override
            public void OnSuccess(ArrayList<String> entities) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * 订单未支付
     *
     * @param orderNo 订单号
     */
    private void ShowWaitPay(String orderNo) {
        // Shows a wait dialog for the order and starts its search. The orderNo parameter shadows
        // the field, so the callbacks refer to the field through MarketingFragment.this.
        OfflinePayWaitDialog dialog = new OfflinePayWaitDialog(getActivity(), R.style.MyDialog, orderNo);
        dialog.SetCallBack(new OfflinePayWaitDialog.OnPayResult() {
            @Override
            public void onSuccess() {
                // A successful payment clears the order number and the pending flag.
                MarketingFragment.this.orderNo = "";
                openOrClose = false;
            }

            @Override
            public void onBackOut() {
                // Backing out drops the order, the cart and the member.
                MarketingFragment.this.orderNo = "";
                resetCartViews();
                isServieceProduct = false;
                clearMember();
            }
        });
        dialog.show();
        dialog.SearchOrder();
    }

    /**
     * 清除会员信息
     */
    public void clearMember() {
        // Resets the member card, the member ids and every offline member field in Constant to
        // their empty values ("0" or ""). The cart itself is left alone.
        llMemberInfo.setVisibility(View.GONE);
        uid = "0";
        Constant.offlineUserUid = "0";
        Constant.offlineUserAvatar = "";
        Constant.offlineUserNickname = "";
        Constant.offlineUserDegreename = "";
        Constant.offlineUserDegreelogo = "";
        Constant.offlineUserDegreediscount = "";
        Constant.offlineUserCash = "0";
        Constant.offlineUserPoint = "0";
        member_id = "0";
        openid = "";
        uc_id = "";
        offline_member = "0";
        Constant.offlineOpenid = "";
        points_data = null;
        etMember.setText("");
        btnYue.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches each scanner or helper result by request code. The scanner returns its text
        // in "codedContent".
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1://扫码录入商品
                if (null != data) {
                    String code = data.getStringExtra("codedContent");
                    getProduct(code);
                }
                break;
            case 2:
                if (null != data) {
                    getCartMsg(Constant.cashier_cart_id, false);
                }
                break;
            case 3://扫码收款
                if (null == data) {
                } else {
                    String code = data.getStringExtra("codedContent");
                    // Pay codes are accepted only with 16 to 24 characters inclusive. For example,
                    // 18 characters goes to scanPay, and 12 shows a toast.
                    if (code.length() >= 16 && code.length() <= 24) {
                        scanPay(code);
                    } else {
                        ToastTools.showShort(activity, "请使用正确的付款码");
                    }
                }
                break;
            case 5:
                if (null == data) {
                } else {
                    String code = data.getStringExtra("codedContent");
                    // The scanned member code is shown in the box and looked up right away.
                    etMember.setText(code);
                    getMemberMsg(code);
                }
                break;
            case 6://扫码退单
                if (null == data) {
                } else {
                    String returnOrderNo = data.getStringExtra("codedContent");
                    Intent intent = new Intent(activity, OfflineReturnActivity.class);
                    intent.putExtra("ORDERNO", returnOrderNo);
                    startActivity(intent);
                }
                break;
            case 500://选择门店
                if (null != data) {
                    String physical_id = data.getStringExtra("physical_id");
                }
                break;
            case 300://核销优惠券
                if (null != data) {
                    String couponCode = data.getStringExtra("codedContent");
                }
                break;
            case 600://线下余额支付
                /*支付密码回调*/
                if (data != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        // Only a RESULT_OK reply with data stores the password and submits the
                        // balance order.
                        pwd = data.getStringExtra("password");
                        Logs.e(TAG, "已返回支付密码");
                        submitOrder(pwd);
                    }
                }
                break;
            default:
                break;
        }
    }

    // Show the bottom sheet
    private void showBottomSheet() {
        // The sheet view, including a new product adapter, is rebuilt on every call, even when the
        // sheet is only being closed.
        bottomSheet = createBottomSheetView();
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            // An empty cart never opens the sheet.
            if (cartList.size() != 0) {
                bottomSheetLayout.showWithSheetView(bottomSheet);
            }
        }
    }

    /**
     * 获取邮费
     */
    private void getPostage(String cashier_cart_id, String address_id) {
        // Fetches the postage for the cart and address, stores it with postage_list, and then
        // recomputes the price the same way getCartMsg does.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_POSTAGE();
        HashMap params = HttpUtils.getParams();
        params.put("uid", uid);
        params.put("ticket", Constant.ticket);
        params.put("cashier_cart_id", cashier_cart_id);
        params.put("address_id", address_id);
        params.put("physical_id", Constant.physical_id);
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<BaseVo>(BaseVo.class, true) {
            @Override
            public void OnSuccess(String result, String code) {
                hideProgressDialog();
                JsonParser parser = new JsonParser();
                // Only a "0" response with an err_dom object changes postage and prices. Code
                // "20000" goes to MainActivity.
                JsonObject element = parser.parse(result).getAsJsonObject();
                if (element.get("err_code").getAsString().equals("0")) {
                    if (element.has("err_dom")) {
                        JsonElement err_dom = element.get("err_dom");
                        JsonObject object = new JsonParser().parse(String.valueOf(err_dom)).getAsJsonObject();
                        JsonElement postage_list = object.get("postage_list");
                        MarketingFragment.this.postage_list = postage_list.getAsString();
                        JsonElement supllier_postage = object.get("supllier_postage");
                        // A null postage counts as 0. Otherwise the JSON text is parsed as the
                        // postage and shown in the freight label.
                        if (supllier_postage.toString() != null && !("null".equals(supllier_postage.toString()))) {
                            tvYunfei.setText("(含" + supllier_postage.toString() + "元运费)");
                            postage = Float.valueOf(supllier_postage.toString());
                        } else {
                            tvYunfei.setText("(含0元运费)");
                            postage = 0;
                        }
                        // Same formula as getCartMsg, now with the fetched postage. For example
                        // 100 - 5 + 8 - 10 - 20 = 73.
                        jiesuanPrice = Float.valueOf(cartPrice) - discountMoney + postage - mjPrice - couponPrice;
                        if (isDixian) {
                            if (points_data != null && jiesuanPrice > 0) {
                                if (("1".equals(points_data.getIs_consume_min())) && (jiesuanPrice < Float.valueOf(points_data.getConsume_min()))) {
                                    dixianPrice = 0;
                                    tvDxjf.setText("无");
                                } else {
                                    pointRule(points_data, jiesuanPrice);
                                }
                            } else {
                                dixianPrice = 0;
                                tvDxjf.setText("无");
                            }
                        } else {
                            dixianPrice = 0;
                            tvDxjf.setText("无");
                        }
                        // floatAmount is not reset here, so a manual price difference is still
                        // sent with the order.
                        lastPrice = jiesuanPrice - dixianPrice;
                        if (lastPrice < 0) {
                            tvJiesuanPrice.setText("¥0.00");
                        } else {
                            tvJiesuanPrice.setText("¥" + df.format(lastPrice));
                        }
                    }
                } else if (element.get("err_code").getAsString().equals("20000")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void OnSuccess(BaseVo entity) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<BaseVo> entities) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideProgressDialog();
                if ("20000".equals(code)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * @param points_data 积分抵现规则
     * @param money       实付款
     */
    private void pointRule(UserInfo.PointsDataBean points_data, float money) {
        // All six rule fields must be present. Otherwise dixianPrice, usePoint and the label keep
        // their previous values.
        if (points_data.getPoint() == null || points_data.getPrice() == null || points_data.getIs_percent() == null || points_data.getPercent() == null ||
                points_data.getIs_limit() == null || points_data.getOffset_limit() == null) {

        } else {
            float pointD = Float.valueOf(points_data.getPoint());
            float priceD = Float.valueOf(points_data.getPrice());
            float percentD = Float.valueOf(points_data.getPercent());
            float offsetLimitD = Float.valueOf(points_data.getOffset_limit());
            // money is the price before cash-out. It bounds the result in every branch.
            float moneyMax = money;
            // In percent mode the cash-out is the smaller of point/price and percent of money. For
            // example, percent 10 and money 65 give res 6.5, and point 500 with price 100 gives 5,
            // so 5 is used.
            if ("1".equals(points_data.getIs_percent())) {
                float res = percentD * moneyMax / 100;
                if (priceD == 0) {
                    dixianPrice = 0;
                } else {
                    float pRes = pointD / priceD;
                    if (pRes < res) {
                        dixianPrice = pRes;
                    } else {
                        // When res is the smaller value, it is cut (not rounded) to two decimals.
                        // "6.575" becomes 6.57, while "6.5" has a single decimal and goes through
                        // "#0.##" unchanged.
                        String a = res + "";
                        if (a.contains(".")) {
                            String b = a.substring(a.indexOf('.') + 1);
                            if (b.length() >= 2) {
                                String c = String.valueOf(res);
                                dixianPrice = Float.valueOf(c.substring(0, c.indexOf(".") + 3));
                            } else {
                                dixianPrice = Float.valueOf(new DecimalFormat("#0.##").format(res));
                            }
                        } else {
                            // This local formatter floors, and it shadows the class's df only
                            // inside this block.
                            DecimalFormat df = new DecimalFormat("#0.##");
                            df.setRoundingMode(RoundingMode.FLOOR);
                            String d = String.valueOf(df.format(res));
                            dixianPrice = Float.valueOf(d);
                        }
                    }
                }
            } else {
                // In the other mode the cash-out is point/price, capped at money. A price of 0
                // gives no cash-out in either mode.
                if (priceD == 0) {
                    dixianPrice = 0;
                } else {
                    float pRes = pointD / priceD;
                    if (pRes < money) {
                        dixianPrice = pRes;
                    } else {
                        dixianPrice = money;
                    }
                }
            }
            // With the limit flag "1", the result is also capped at offset_limit.
            if ("1".equals(points_data.getIs_limit())) {
                if (dixianPrice > offsetLimitD) {
                    dixianPrice = offsetLimitD;
                }
            }
            //积分抵扣金额与积分与订单结算金额的对比
            if (money < dixianPrice) {
                // The cash-out never exceeds the amount due.
                dixianPrice = money;
            }
            // For example a 5.00 cash-out at price 100 needs 500 points.
            usePoint = dixianPrice * priceD;

            // A fractional point count is shown rounded up. For example 3.5 shows as 4.
            if (usePoint == (int) usePoint) {
                tvDxjf.setText((int) usePoint + "积分 抵现" + df.format(dixianPrice) + "元");
            } else {
                tvDxjf.setText(((int) usePoint + 1) + "积分 抵现" + df.format(dixianPrice) + "元");
            }
            // The cash-out switch is shown only when the label describes an actual cash-out.
            if ("".equals(tvDxjf.getText().toString()) || "无".equals(tvDxjf.getText().toString())) {
                sbSwitch.setVisibility(View.GONE);
            } else {
                sbSwitch.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press, so the fragment does not intercept it.
        return false;
    }
}
