/*
 * Runs an in-store cashier screen that builds an order in a server-side cart, attaches an optional
 * member, prices it and takes payment by cash, member balance, scanned pay code or card. Products
 * arrive by barcode scan or a category picker, and getCartMsg is the hub: most cart, member,
 * coupon and point-switch changes end in it, and it rewrites lastPrice and the payable label that
 * checkout reads. submitOrder creates the order, then scan payment continues through scanPay and
 * checkPay while card payment goes to PayUtils. Cart id, member data and store switches live in
 * static Constant fields shared with other screens.
 */
package com.android.liqiang365seller.activity.offline;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.BABaseActivity;
import com.android.liqiang365seller.activity.MainActivity;
import com.android.liqiang365seller.activity.PhysicalStoreSelectActivity;
import com.android.liqiang365seller.adapter.offline.MainProductAdapter;
import com.android.liqiang365seller.bafgview.Badge;
import com.android.liqiang365seller.bafgview.QBadgeView;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.BaseVo;
import com.android.liqiang365seller.entity.ProductListBean;
import com.android.liqiang365seller.entity.offline.ProductAllMessage;
import com.android.liqiang365seller.entity.offline.ProductBarcode;
import com.android.liqiang365seller.entity.offline.ProductCart;
import com.android.liqiang365seller.entity.offline.ScanPay;
import com.android.liqiang365seller.entity.offline.StoreInfo;
import com.android.liqiang365seller.entity.offline.UnionPayOrderInfoVo;
import com.android.liqiang365seller.entity.offline.UserInfo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.NoSpecialCodeListener;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.UtilsMethod;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.pay.PayUtils;
import com.android.liqiang365seller.utils.pay.data.PayCode;
import com.android.liqiang365seller.utils.pay.data.PayData;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.android.liqiang365seller.views.MyListView;
import com.android.liqiang365seller.views.OfflineCouponDialog;
import com.android.liqiang365seller.views.OfflinePayWaitDialog;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.kyleduo.switchbutton.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfflineMainActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = OfflineMainActivity.class.getSimpleName();
    /**
     * Shared two-decimal formatter for the money labels and for rounding lastPrice through
     * Float.valueOf(df.format(...)); for example 65.5 formats as 65.50. pointRule declares local
     * formatters that are also named df, so its FLOOR rounding mode does not reach this static
     * instance.
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    ImageView titleLinBack;
    TextView titleText;
    TextView title_select_physical;
    LinearLayout llSmlr;
    LinearLayout llSgsx;
    ImageView ivGouwuche;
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
    private LinearLayout ll_store;
    EditText etShifukuan;
    TextView tvZhaoling;
    LinearLayout llYueJiesuan;
    TextView tvYueNow;
    Button btnShuaka;
    LinearLayout llShuakaMsg;
    TextView tvXiaofeiLocal;
    BottomSheetLayout bottomSheetLayout;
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
     * Static lock set after scanPay receives one of the codes 2001 to 2006. While it is true,
     * member lookup, scanning, the category picker, the cart sheet and coupon switching only show
     * a toast asking to finish the current order. Settlement, cancel, back, and the success,
     * timeout or failure branches of the payment checks clear it; being static, its value outlives
     * this activity instance.
     */
    public static boolean openOrClose=false;
    private View bottomSheet;
    private PayUtils payUtils;
    UnionPayOrderInfoVo refundOrder;
    private QBadgeView qBadgeView;
    private MainProductAdapter productAdapter;
    private List<ProductAllMessage> cartList;
    private String pigcms_id = "";
    private String name;
    /**
     * Product-level bonus points. getCartMsg resets it to 0 and adds each line's point value times
     * its quantity. The labels show it after the order-rule points as "rule+this", and alone when
     * the order rule yields less than one point.
     */
    float sendPoint = 0;//赠送积分
    // 判断满减类型 0赠送积分，1消费集分
    int order_consume = 0;
    /**
     * The order rules below are loaded from the cart's store points config. With order_consume 0
     * the bonus is amount / consume_money * consume_point, e.g. 250 / 100 * 10 = 25 points; with 1
     * it is amount / proport_money, capped for display at consume_point_max when that is above 0.
     * A divisor of 0 skips the rule.
     */
    float consume_money = 0;  //单笔订单满多少送多少积分
    int consume_point = 0;  //消费送多少积分
    float proport_money = 0;  // 现金 x 元 = 1积分
    int consume_point_max = 0;  //消费送积分上限
    /**
     * Read once in initGui to decide whether the badge gets a drag listener; nothing in this class
     * changes it.
     */
    private boolean isDraggable = true;
    /**
     * Points spent on the offset, set by pointRule as dixianPrice * point_price and sent as
     * "point" by submitOrder and scanPay while isDixian is true.
     */
    private float usePoint;//使用积分
    private String addressId = "";
    /**
     * Cart total exactly as the server returned it; kept as text for the sheet label and parsed
     * with Float.valueOf whenever the payable amount is recomputed.
     */
    private String cartPrice = "";//总价格
    /**
     * Payable amount after the point offset, jiesuanPrice - dixianPrice, e.g. 85 - 5 = 80. It can
     * go negative; the labels then show 0.00, and settlement and submitOrder clamp it to 0 or
     * round it to two decimals. The change-price dialog measures its allowed range from this value
     * but does not change it.
     */
    private float lastPrice = 0; //点击结算的总金额
    /**
     * Amount before the point offset: cart total - item discount + postage - full-reduction -
     * coupon, e.g. 120 - 5 + 0 - 10 - 20 = 85. getCartMsg and getPostage both recompute it with
     * this same formula.
     */
    private float jiesuanPrice = 0;//结算时的金额
    private float couponPrice = 0;//优惠券金额
    private float mjPrice = 0;//满减金额
    /**
     * Cash value covered by points, chosen by pointRule, or 0 when the switch is off, no member
     * point data is present, the amount is not positive, or a minimum spend is not met. Sent as
     * "point_money".
     */
    private float dixianPrice = 0;//抵现金额
    private float postage = 0;//运费
    /**
     * Coupon id sent with the order and scanPay; empty means no coupon. It and couponPrice are
     * always set together from the same list entry or cleared together.
     */
    private String couponId = "";//优惠券id
    private String physical_id = "";
    private String shipping_method = "dangmian";//当面自提
    /**
     * Set by the four payment buttons to cash, balance, scan or swipe_card; clearPaymethod returns
     * it to cash. submitOrder sends cash instead whenever the rounded amount is 0.00.
     */
    private String paymethod = "cash";//现金
    /**
     * Raw postage_list string from getPostage's err_dom, passed back unchanged by submitOrder and
     * scanPay.
     */
    private String postage_list = "";//运费
    /**
     * Coupon list from the latest cart response, shown by the coupon dialog and indexed by
     * couponPosition. When a response has no coupons, the previously held list is cleared in
     * place.
     */
    private List<ProductCart.UserCouponListBean> user_coupon_list;
    /**
     * Server order number stored from submitOrder's err_dom. Empty means no order is open;
     * scanPay, checkPay and dropOrder act on the stored value, and the success paths and dropOrder
     * empty it again.
     */
    private String orderNo = "";
    private int Currenttime = 0;
    private final int Retrytime = 15;
    private TextView tvTotalPrice;
    private TextView tvNum;
    /**
     * Member point-offset settings from getMemberMsg; while it is null, as after clearMember, the
     * recalculation skips the offset.
     */
    private UserInfo.PointsDataBean points_data;
    /**
     * Member identity sent with cart, order and payment requests. uid "0" means no member: the
     * balance button is then refused or hidden. clearMember restores these defaults.
     */
    private String member_id="0";
    private String openid="";
    private String uc_id="0";
    private String uid="0";
    private String offline_member="0";
    private boolean isScan=false; //是否是扫码支付
    private String userPrice; // 会员余额
    /**
     * True when any cart line has type "2"; settlement then refuses the "express" shipping method.
     */
    private boolean isServieceProduct=false;
    /**
     * Mirrors sbSwitch; while false the offset is forced to 0 and "point" is sent as 0.
     */
    private boolean isDixian=true;
    private float discountMoney=0; // 单品折扣
    /**
     * Index of the chosen coupon, passed to the coupon dialog and reapplied on each cart refresh;
     * an index past the end of a new list falls back to 0.
     */
    private int couponPosition=0;

    /**
     * Binds every view field by id, then attaches a badge to the cart icon whose number getCartMsg
     * later sets to the summed item quantity.
     */
    @Override
    protected void initGui() {
        btnShuaka=findViewById(R.id.btn_shuaka);
        llShuakaMsg=findViewById(R.id.ll_shuakaMsg);
        titleLinBack = (ImageView) findViewById(R.id.title_lin_back);
        titleText = (TextView) findViewById(R.id.title_text);
        ll_store=(LinearLayout)findViewById(R.id.ll_store);
        title_select_physical = (TextView) findViewById(R.id.title_select_physical);
        llSmlr = (LinearLayout) findViewById(R.id.ll_smlr);
        llSgsx = (LinearLayout) findViewById(R.id.ll_sgsx);
        tvTotalMoney = (TextView) findViewById(R.id.tv_totalMoney);
        ivGouwuche = (ImageView) findViewById(R.id.iv_gouwuche);
        tvYhq = (TextView) findViewById(R.id.tv_yhq);
        tvQiehuan = (TextView) findViewById(R.id.tv_qiehuan);
        tvSaoquan = (TextView) findViewById(R.id.tv_saoquan);
        tvMj = (TextView) findViewById(R.id.tv_mj);
        tvDxjf = (TextView) findViewById(R.id.tv_dxjf);
        tvJiesuanPrice = (TextView) findViewById(R.id.tv_jiesuanPrice);
        tvYunfei = (TextView) findViewById(R.id.tv_yunfei);
        tvZengjifen = (TextView) findViewById(R.id.tv_zengjifen);
        btnXianjin = (Button) findViewById(R.id.btn_xianjin);
        btnYue = (Button) findViewById(R.id.btn_yue);
        btnSaoma = (Button) findViewById(R.id.btn_saoma);
        btnJiesuan = (Button) findViewById(R.id.btn_jiesuan);
        llJiesuanMsg = (LinearLayout) findViewById(R.id.ll_jiesuanMsg);
        llXianjinJiesuan = (LinearLayout) findViewById(R.id.ll_xianjinJiesuan);
        etShifukuan = (EditText) findViewById(R.id.et_shifukuan);
        tvZhaoling = (TextView) findViewById(R.id.tv_zhaoling);
        llYueJiesuan = (LinearLayout) findViewById(R.id.ll_yueJiesuan);
        tvYueNow = (TextView) findViewById(R.id.tv_yueNow);
        tvXiaofeiLocal = (TextView) findViewById(R.id.tv_xiaofeiLocal);
        bottomSheetLayout = (BottomSheetLayout) findViewById(R.id.bottomSheetLayout);
        etMember = (EditText) findViewById(R.id.et_member);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        ivMermberSearch = (ImageView) findViewById(R.id.iv_mermberSearch);
        ivMerberScan = (ImageView) findViewById(R.id.iv_merberScan);
        llMemberInfo = (LinearLayout) findViewById(R.id.ll_memberInfo);
        civMemberAvtar = (CircleImageView) findViewById(R.id.civ_memberAvtar);
        tvMemberName = (TextView) findViewById(R.id.tv_memberName);
        tvMemberBirthday = (TextView) findViewById(R.id.tv_memberBirthday);
        tvMemberDegree = (TextView) findViewById(R.id.tv_memberDegree);
        tvMemberDiscount = (TextView) findViewById(R.id.tv_memberDiscount);
        tvMemberBalance = (TextView) findViewById(R.id.tv_memberBalance);
        tvMemberPoint = (TextView) findViewById(R.id.tv_memberPoint);
        sbSwitch = (SwitchButton) findViewById(R.id.sb_switch);
        btnCancelJiesuan = (Button) findViewById(R.id.btn_cancelJiesuan);
        tvChangePrice = (TextView) findViewById(R.id.tv_changePrice);
        tv_return=findViewById(R.id.tv_return);
        tv_order_remark=findViewById(R.id.tv_order_remark);

        // The badge starts at 0, red with white text of size 10, with shadow and the given gravity
        // offset.
        qBadgeView = new QBadgeView(activity);
        qBadgeView.bindTarget(ivGouwuche)
                .setBadgeTextSize(10, true)
                .setBadgeBackgroundColor(Color.RED)
                .setBadgeTextColor(Color.WHITE)
                .setBadgeNumber(0);
        qBadgeView.setGravityOffset(0, 0, true);
        qBadgeView.setExactMode(false);
        qBadgeView.setShowShadow(true);

        // The drag listener only writes each drag state to the log; with isDraggable false, null
        // would be passed instead.
        qBadgeView.setOnDragStateChangedListener(isDraggable ?
                new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        switch (dragState) {
                            case STATE_START:
                                Log.i(TAG, "STATE_START");
                                break;
                            case STATE_DRAGGING:
                                Log.i(TAG, "STATE_DRAGGING");
                                break;
                            case STATE_DRAGGING_OUT_OF_RANGE:
                                Log.i(TAG, "STATE_DRAGGING_OUT_OF_RANGE");
                                break;
                            case STATE_CANCELED:
                                Log.i(TAG, "STATE_CANCELED");
                                break;
                            case STATE_SUCCEED:
                                Log.i(TAG, "STATE_SUCCEED");
                                break;
                            default:
                                break;
                        }
                    }
                } : null);

    }

    /**
     * Creates PayUtils and the cart list that later steps use, shows the store name from the
     * intent extra "name" (also forwarded to each result screen), and starts loading the store's
     * settings.
     */
    @Override
    protected void initData() {
        titleText.setText("线下收单");
        payUtils = new PayUtils(activity);
        cartList = new ArrayList<>();
        name = getIntent().getStringExtra("name");
        title_select_physical.setText(name);
        getStoreInfo();
    }

    /**
     * Routes every clickable view to onClick and sets up input handling for the cash field, the
     * member field and the point-offset switch.
     */
    @Override
    protected void initAction() {
        titleLinBack.setOnClickListener(this);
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
        btnShuaka.setOnClickListener(this);

        // 实收款
        etShifukuan.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Keeps the cash-received field a valid money value and shows the change due. The change
        // text is cleared before every edit, so an old figure does not stay while typing.
        etShifukuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvZhaoling.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rules for the typed value: a leading dot empties the field, a leading "00"
                // becomes "0", and a third digit after the point is deleted, e.g. "12.345" has the
                // point at index 2 and three decimals, so delete(5, 6) leaves "12.34". The setText
                // calls fire this watcher again with the new text, which is why each returns at
                // once.
                if (!"".equals(s.toString())) {
                    String editable = s.toString();
                    int ponit = editable.indexOf(".");
                    if (editable.startsWith(".")) {
                        etShifukuan.setText("");
                        return;
                    }
                    if (editable.startsWith("00")) {
                        etShifukuan.setText("0");
                        return;
                    }
                    if (ponit > 0) {
                        if ((editable.length() - ponit - 1) > 2) {
                            s.delete(ponit + 3, ponit + 4);
                        }
                    }
                    if (lastPrice < 0) {
                        lastPrice = 0;
                    }
                    df.format(lastPrice);
                    // Change is the received amount minus the payable label with its ¥ stripped,
                    // so a manual price change is honoured: received 100 against a label of ¥65.50
                    // shows "找零: ¥ 34.50"; any amount short of the label shows nothing.
                    float price = Float.valueOf(s.toString()) - Float.valueOf(tvJiesuanPrice.getText().toString().replace("¥", ""));
                    Logs.e(TAG,"应付款金额"+ Float.valueOf(tvJiesuanPrice.getText().toString().replace("¥", "")));
                    if (price < 0) {
                        tvZhaoling.setText("");
                    } else {
                        tvZhaoling.setText("找零: ¥ " + df.format(price));
                    }
                }
            }
        });
        // 会员号
        etMember.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search icon is drawn selected while the member field has focus.
                ivMermberSearch.setSelected(hasFocus);
            }
        });
        etMember.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's search action looks up the typed member unless the scan-payment
                // lock is set; returning true consumes every editor action, not just search.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if(openOrClose){
                        ToastTools.showShort(activity,"本次订单还未完成，请继续扫码完成本单");
                    }else {
                        getMemberMsg(etMember.getText().toString());
                    }
                }
                return true;
            }
        });

        etMember.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the field has text; INVISIBLE keeps its space
                // in the layout.
                if (etMember.getText().toString().length() == 0) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        etMember.setFilters(NoSpecialCodeListener.getInstance().Filter());
        // Checked before the listener is attached, so the initial state matches isDixian = true
        // without triggering a cart refresh.
        sbSwitch.setChecked(true);
        sbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logs.e("***********",isChecked+"");
                isDixian=isChecked;
                // Toggling re-requests the cart so the offset is recalculated with or without
                // points; with an empty cart there is nothing to recalculate.
                if (cartList!=null&&cartList.size()>0){
                    getCartMsg(Constant.cashier_cart_id, false);
                }
            }
        });
    }
   /**
    * Loads three store switches into Constant from the raw response: open_balance_code (read by
    * settlement before asking for a balance password), open_change_price (1 shows the change-price
    * link) and shouyintai_price_range (the largest allowed price change, with 0 meaning no limit).
    * err_code 1030 closes the screen with the server message. The typed success callbacks only
    * dismiss the progress dialog.
    */
   private void  getStoreInfo(){
        HashMap<String,String> params=HttpUtils.getParams();
        params.put("ticket",Constant.ticket);
        params.put("physical_id",Constant.physical_id);
        HttpUtils.getInstance().Post(activity, RequestUrlConsts.OFFLINE_STORE_INFO(), params, false, new XuRequestCallback<StoreInfo>(StoreInfo.class, false) {
            @Override
            public void OnSuccess(ArrayList<StoreInfo> list) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(StoreInfo storeInfo) {
                Logs.e(TAG,"店铺信息"+storeInfo);
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String data, String code) {
                Logs.e(TAG,"店铺信息1"+data);
                // On success err_msg is an object holding the settings; on 1030 it is read as a
                // plain string.
                JsonObject object=new JsonParser().parse(data).getAsJsonObject();
                if(object.get("err_code").getAsString().equals("0")) {
                    Constant.OPEN_BALANCE_CODE=object.get("err_msg").getAsJsonObject().get("open_balance_code").getAsString();
                    Constant.OPEN_CHANGE_PRICE=object.get("err_msg").getAsJsonObject().get("open_change_price").getAsInt();
                    Constant.SHOUYINTAI_PRICE_RANGE=object.get("err_msg").getAsJsonObject().get("shouyintai_price_range").getAsDouble();
                    Logs.e(TAG,"是否改价"+Constant.OPEN_CHANGE_PRICE);
                    if (Constant.OPEN_CHANGE_PRICE==1){
                        Logs.e(TAG,"是否改价111");
                        tvChangePrice.setVisibility(View.VISIBLE);
                    }else {
                        Logs.e(TAG,"是否改价222");

                        tvChangePrice.setVisibility(View.GONE);
                    }
                }else if(object.get("err_code").getAsString().equals("1030")){
                    finish();
                    ToastTools.showShort(activity, object.get("err_msg").getAsString());
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(String type, String msg) {
                Logs.e(TAG,"店铺信息"+msg);
                hideProgressDialog();
            }
        });
    }

    // 改价弹窗
    private void showChangePriceDialog(String price) {


        // Builds the change-price dialog for the given payable amount (without ¥). The layout is
        // given both by setView and, after show(), by setContentView; the findViewById lookups
        // below go through the dialog, so they reach the views of the content set last.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.offline_dialog_changeprice, null);
        alertDialog.setView(view);
        alertDialog.show();

        // Stretches the dialog window to the full display width using the attributes of the
        // already shown window.
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();//获取对话框当前的参数值

        Point size = new Point();
        display.getSize(size);
        p.width = size.x;
        alertDialog.getWindow().setAttributes(p);
        alertDialog.getWindow().setContentView(R.layout.offline_dialog_changeprice);
        final EditText editText= (EditText) alertDialog.findViewById(R.id.et_price);
        final ImageView ivAdd = (ImageView) alertDialog.findViewById(R.id.iv_add);
        final ImageView ivRemove = (ImageView) alertDialog.findViewById(R.id.iv_remove);
        final TextView tvSave = (TextView) alertDialog.findViewById(R.id.tv_save);
        editText.setText(price);
        // floatBase is floatAmount as it was when the dialog opened; cancelling restores it, and
        // every edit recomputes floatAmount from it, so typing several values in a row does not
        // add up their differences.
        final float floatBase = floatAmount;
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                floatAmount = floatBase;
            }
        });
        // Adds 1 and reformats with two decimals, e.g. 70 becomes 71.00; an empty field is left
        // alone. The cursor is moved to the end after each step.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText.getText().toString().length()>0){
                        editText.setText(String.valueOf(df.format(Float.parseFloat(editText.getText().toString())+1)));
                }
                editText.setSelection(editText.getText().toString().length());
            }
        });

        // Subtracts 1 only while the value is above 1, so 1.50 becomes 0.50 but 1.00 or less is
        // left as it is; this button cannot make the price negative.
        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText.getText().toString().length()>0){
                    if (Float.parseFloat(editText.getText().toString())>1){
                        editText.setText(String.valueOf(df.format(Float.parseFloat(editText.getText().toString())-1)));
                    }
                }
                editText.setSelection(editText.getText().toString().length());
            }
        });

        // Same decimal keyboard and cursor placement as the cash field; the watcher below applies
        // the same input rules.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setSelection(editText.getText().toString().length());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    String editable = s.toString();
                    int ponit = editable.indexOf(".");
                    if (editable.startsWith(".")) {
                        editText.setText("");
                        return;
                    }
                    if (editable.startsWith("00")) {
                        editText.setText("0");
                        return;
                    }
                    if (ponit > 0) {
                        if ((editable.length() - ponit - 1) > 2) {
                            s.delete(ponit + 3, ponit + 4);
                        }
                    }
                    // floatAmount is the difference kept from earlier saves plus the new value minus
                    // the opening value, e.g. 75.00 changed to 70 with nothing saved before gives
                    // -5. It is only stored here; submitOrder sends it later.
                    floatAmount=floatBase+Float.valueOf(s.toString())-Float.valueOf(price);
                }
            }
        });
    // Saving checks the new amount against lastPrice, not against the label, and rejects a
    // difference above the store's range unless the range is 0, e.g. lastPrice 75, new 70, range 3
    // gives 5 > 3 and a toast. On success only the labels change; lastPrice keeps its value and
    // the change reaches the server as floatAmount.
    tvSave.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            double beforePrice=Double.valueOf( lastPrice);
            Logs.e(TAG,"改价原来值"+beforePrice);
            if (!editText.getText().toString().equals("")&&editText.getText().toString().trim()!=null){
                double afterPrice=Double.valueOf( editText.getText().toString());
                Logs.e(TAG,"改价值"+afterPrice);
                double abs=Math.abs(beforePrice-afterPrice);
                Logs.e(TAG,"改价绝对值"+abs);
                Logs.e(TAG,"改价幅度"+Constant.SHOUYINTAI_PRICE_RANGE);
                if (abs>Constant.SHOUYINTAI_PRICE_RANGE&&Constant.SHOUYINTAI_PRICE_RANGE!=0){
                    ToastTools.showShort(activity,"抱歉,您已超过改价的最大幅度±"+Constant.SHOUYINTAI_PRICE_RANGE);
                return;
                }
                // The label is written without the ¥ sign; every reader strips ¥ before parsing,
                // so both forms work. The consumption line is updated only when balance is the
                // current method.
                tvJiesuanPrice.setText(editText.getText().toString());
                if ("balance".equals(paymethod)){
                    tvXiaofeiLocal.setText("本次消费:"+tvJiesuanPrice.getText().toString());
                }
                // Bonus points are recomputed for the new amount with the same rules as
                // getCartMsg; the local sendPoint shadows the field, which is still appended as
                // the product-point part. Example: order_consume 0, 70 / 100 * 10 = 7 with 3
                // product points shows "赠积分:7+3".
                float jiesuanPrice=Float.valueOf(tvJiesuanPrice.getText().toString().replace("¥",""));
                float sendPoint = 0;
                if (order_consume == 0 && consume_money > 0) {
                    sendPoint = jiesuanPrice / consume_money * consume_point;
                } else if (order_consume == 1 && proport_money > 0) {
                    sendPoint = jiesuanPrice / proport_money;
                }
                int point = (int) sendPoint;
                // When the rule gives less than one whole point, only the product points are
                // shown. The consume_point_max cap applies to the proportional rule only, e.g. 500
                // / 10 = 50 capped at 30 shows 30.
                if (point==0){
                    tvZengjifen.setText("赠积分:"+(int)OfflineMainActivity.this.sendPoint);

                }else {
                    if (order_consume==1&&consume_point_max>0){
                        if (sendPoint>consume_point_max){
                            tvZengjifen.setText("赠积分:"+consume_point_max +"+"+ (int)OfflineMainActivity.this.sendPoint);
                        }else {
                            tvZengjifen.setText("赠积分:"+point +"+"+ (int)OfflineMainActivity.this.sendPoint);

                        }
                    }else {
                        tvZengjifen.setText("赠积分:"+point +"+"+ (int)OfflineMainActivity.this.sendPoint);

                    }
                }
                alertDialog.dismiss();
            }else {
                ToastTools.showShort(activity,"请输入金额");
            }
            }
        });

    }

    /**
     * Single click handler for every view registered in initAction. Scanner and picker screens are
     * started with distinct request codes (5 member, 7 product, 2 category, 300 coupon, 61 return,
     * 3 pay code, 600 password) that onActivityResult dispatches on.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_return:
                // On a POS client the refund runs through refund(), which does nothing while
                // refundOrder is null; otherwise an order code is scanned and request 61 opens the
                // return screen for it.
                if (Constant.isPosClient) {
                    refund();
                } else {
                    Intent intent = new Intent(activity, Capture2Activity.class);
                    intent.putExtra("TYPE", "RETURN");
                    startActivityForResult(intent, 61);
                }
                break;
            case R.id.title_lin_back:
                // Clears the static cart id and lock before leaving, so the next visit starts
                // without a cart and its first addCart sends an empty id.
                Constant.cashier_cart_id = "";
                openOrClose=false;
                finish();
                break;
            case R.id.title_select_physical:
                // Changing store opens the store picker and closes this screen.
                Intent intent2 = new Intent(activity, PhysicalStoreSelectActivity.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.tv_changePrice:
                showChangePriceDialog(tvJiesuanPrice.getText().toString().replace("¥",""));
                break;
            case R.id.iv_clear:
                etMember.setText("");
                break;
            case R.id.iv_merberScan:
                // 会员码扫码
                if(openOrClose){
                    ToastTools.showShort(activity,"本次订单还未完成，请继续扫码完成本单");
                }else {
                    // Constant.isOffline is set before each scanner launch from this screen; the
                    // member code returns under request 5 and feeds getMemberMsg.
                    Constant.isOffline=true;
                    startActivityForResult(new Intent(activity, Capture2Activity.class), 5);
                }
                break;
            case R.id.iv_mermberSearch:
                // 搜索会员
                if(openOrClose){
                    ToastTools.showShort(activity,"本次订单还未完成，请继续扫码完成本单");
                }else {
                    // An empty member field shakes and prompts instead of sending a request.
                    if ("".equals(etMember.getText().toString())) {
                        UtilsMethod.shakeView(etMember).start();
                        ToastTools.showShort(activity, "请输入手机号或会员号");
                    } else {
                        getMemberMsg(etMember.getText().toString());
                    }
                }
                break;
            case R.id.ll_smlr:
                // 商品码扫码
                if(openOrClose){
                    ToastTools.showShort(activity,"本次订单还未完成，请继续扫码完成本单");
                }else {
                    // Request 7 sends the scanned code to getProduct; after each successful add,
                    // addCart clicks this row again 800 ms later, so scanning repeats item after
                    // item.
                    Constant.isOffline=true;
                    Intent intent = new Intent(activity, Capture2Activity.class);
                    intent.putExtra("IS_FROM",0);
                    startActivityForResult(intent, 7);
                }
                break;
            case R.id.ll_sgsx:
                // 手工筛选
                if(openOrClose){
                    ToastTools.showShort(activity,"本次订单还未完成，请继续扫码完成本单");
                }else {
                    // A non-null result under request 2 refreshes the cart from the server.
                    Intent intent1 = new Intent(this, ProductCategoryActivity.class);
                    startActivityForResult(intent1, 2);
                }
                break;
            // 购物车
            case R.id.iv_gouwuche:
                if(openOrClose){
                    ToastTools.showShort(activity,"本次订单还未完成，请继续扫码完成本单");
                }else {
                    if (cartList != null && cartList.size() > 0) {
                        // Refreshes the cart and then opens the sheet (isShow true), so the list
                        // shows the server's current quantities.
                        getCartMsg(Constant.cashier_cart_id, true);
                    } else {
                        ToastTools.showShort(activity, "购物车没有商品");
                    }
                }
                break;
            // 优惠券切换
            case R.id.tv_qiehuan:
                if(openOrClose){
                    ToastTools.showShort(activity,"本次订单还未完成，请继续扫码完成本单");
                }else {
                    if (user_coupon_list != null && user_coupon_list.size() != 0) {
                        // The dialog opens on the current couponPosition. Its isUse "1" means the
                        // no-coupon option; otherwise the chosen entry sets couponId and
                        // couponPrice. A refresh then recomputes the totals with the new coupon.
                        final OfflineCouponDialog dialog = new OfflineCouponDialog(activity, R.style.MyDialog, user_coupon_list,couponPosition);
                        dialog.setOnResultListener(new OfflineCouponDialog.OnResultListener() {
                            @Override
                            public void Ok(int position,String isUse) {
                                dialog.dismiss();
                                couponPosition=position;
                                Logs.e(TAG,"选择的优惠位置："+position+",是否选中不使用选项："+isUse);
                                if ("1".equals(isUse)){
                                    couponPrice = 0;
                                    tvYhq.setText("不使用优惠券");
                                    couponId = "";
                                }else {
                                    couponId = user_coupon_list.get(position).getCoupon_id();
                                    couponPrice = Float.valueOf(user_coupon_list.get(position).getFace_money());
                                    tvYhq.setText(user_coupon_list.get(position).getCname());
                                }
                                // 重新计算金额
                                if (cartList != null && cartList.size() > 0) {
                                    getCartMsg(Constant.cashier_cart_id, false);
                                }
                            }

                            @Override
                            public void Cancel(int position,String isUse) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        ToastTools.showShort(activity, "暂无优惠信息");
                    }

                }
                break;
            // 扫券
            case R.id.tv_saoquan:
                Constant.isOffline=true;
                // Scanning a coupon needs a member, found when either Constant.offlineUserUid or
                // offline_member is not "0", and a cart id; the scan returns under request 300.
                if ("0".equals(Constant.offlineUserUid) && "0".equals(offline_member)) {
                    ToastTools.showShort(activity, "请先获取会员信息");
                    return;
                }else if ("".equals(Constant.cashier_cart_id)){
                    ToastTools.showShort(activity, "请先选择商品");

                }else {
                    Intent intent1 = new Intent(activity, Capture2Activity.class);
                    startActivityForResult(intent1, 300);
                }

                break;
            // 结算
            case R.id.btn_jiesuan:
                // Settlement clears the scan lock first, then clamps a negative lastPrice to 0 or
                // rounds it to two decimals. Self-pickup needs a physical_id and service products
                // cannot use express shipping. Only cash and balance submit from here; scan and
                // card submit from their own buttons, so pressing this with those selected only
                // runs the checks.
                openOrClose=false;
                if (cartList != null && cartList.size() > 0) {
                    if (lastPrice < 0) {
                        lastPrice = 0;
                    } else {
                        lastPrice = Float.valueOf(df.format(lastPrice));
                    }
                    if ("selffetch".equals(shipping_method) && "".equals(physical_id)) {
                        ToastTools.showShort(activity, "请填写预约自提信息");
                        return;
                    } else {
                        if ("express".equals(shipping_method)&&isServieceProduct){
                            ToastTools.showShort(activity, "服务类商品暂不支持约定配送");
                            return;
                        }
                    }
                    if (cartList != null && cartList.size() > 0) {
                        if ("cash".equals(paymethod)) {
                            if (!"".equals(etShifukuan.getText().toString().trim())) {
                                // Cash: a blank received field is allowed; a typed amount below
                                // the payable label is rejected.
                                if (Float.valueOf(tvJiesuanPrice.getText().toString().replace("¥", "")) > Float.valueOf(etShifukuan.getText().toString())) {
                                    ToastTools.showShort(activity, "请输入合理的金额");
                                    return;
                                }
                            }
                            submitOrder(pwd);
                        } else if ("balance".equals(paymethod)) {
                            Logs.e(TAG, "余额支付密码参数"+Constant.OPEN_BALANCE_CODE+"Constant.open_pay_password)"+Constant.open_pay_password);
                            // Balance is compared with the label, so a manual price change is
                            // taken into account here.
                            float payPrice = Float.valueOf(tvJiesuanPrice.getText().toString().replace("¥", ""));
                            if (payPrice>Float.valueOf(Constant.offlineUserCash)){
                                ToastTools.showShort(activity, "余额不足");
                            }else{
                                // With the store's balance code on, a member with a payment
                                // password pays a zero amount at once and otherwise enters the
                                // password in PrintPsdActivity, whose result (request 600) calls
                                // submitOrder; a member without one can only settle a zero amount.
                                // With the code off, the order is submitted directly.
                                // Constant.offlineUserCash is "0" without a member.
                                if ("1".equals(Constant.OPEN_BALANCE_CODE)){
                                    if ("1".equals(Constant.open_pay_password)) {
                                        Logs.e(TAG, "设置了支付密码");
                                        if (payPrice==0){
                                            submitOrder(pwd);
                                        }else {
                                            Intent intent = new Intent(activity, PrintPsdActivity.class);
                                            intent.putExtra("price", tvJiesuanPrice.getText().toString().replace("¥", ""));
                                            intent.putExtra("openid", "".equals(openid) ? Constant.offlineOpenid : openid);
                                            intent.putExtra("member_id", member_id);
                                            intent.putExtra("uc_id", uc_id);
                                            intent.putExtra("uid", uid);
                                            startActivityForResult(intent, 600);
                                        }
                                    } else if ("0".equals(Constant.open_pay_password)) {
                                        Logs.e(TAG, "未设置支付密码");
                                        if (payPrice==0){
                                            submitOrder(pwd);
                                        }else {
                                            ToastTools.showShort(activity, "暂未设置支付密码,请前去微商城设置支付密码");
                                        }
                                    }
                                }else {
                                    submitOrder(pwd);
                                }
                            }
                        }
                    } else {
                        ToastTools.showShort(activity, "请选择商品后再结算");
                    }

                } else {
                    ToastTools.showShort(activity, "购物车没有商品");
                }
                break;
            case R.id.btn_xianjin:
                // Selects cash: highlights this button, dims the other three and shows the
                // received-cash panel; it needs a non-empty cart.
                if (cartList != null && cartList.size() > 0) {
                    isScan=false;
                    paymethod = "cash";
                    btnXianjin.setBackgroundResource(R.drawable.circle_bg_blue_trans);
                    btnXianjin.setTextColor(getResources().getColor(R.color.menu_blue));
                    btnYue.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnYue.setTextColor(getResources().getColor(R.color.simple));
                    btnSaoma.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnSaoma.setTextColor(getResources().getColor(R.color.simple));
                    btnShuaka.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnShuaka.setTextColor(getResources().getColor(R.color.simple));
                    llJiesuanMsg.setVisibility(View.VISIBLE);
                    llXianjinJiesuan.setVisibility(View.VISIBLE);
                    llYueJiesuan.setVisibility(View.GONE);
                    llShuakaMsg.setVisibility(View.GONE);
                } else {
                    ToastTools.showShort(activity, "购物车没有商品");
                }
                break;
            case R.id.btn_yue:
                // Balance needs a known member (uid not "0") but, unlike the other methods, does
                // not check the cart; it shows the balance panel with the figure set by
                // getMemberMsg.
                isScan=false;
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
                    btnShuaka.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnShuaka.setTextColor(getResources().getColor(R.color.simple));
                    llJiesuanMsg.setVisibility(View.VISIBLE);
                    llXianjinJiesuan.setVisibility(View.GONE);
                    llYueJiesuan.setVisibility(View.VISIBLE);
                    llShuakaMsg.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_saoma:
                // Scan payment submits the order immediately with isScan true; a successful
                // response opens the scanner under request 3 for the customer's pay code.
                // Constant.isOfflineScan is set right after the call, before the asynchronous
                // response arrives.
                if (cartList != null && cartList.size() > 0) {
                    paymethod = "scan";
                    btnXianjin.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnXianjin.setTextColor(getResources().getColor(R.color.simple));
                    btnYue.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnYue.setTextColor(getResources().getColor(R.color.simple));
                    btnSaoma.setBackgroundResource(R.drawable.circle_bg_blue_trans);
                    btnSaoma.setTextColor(getResources().getColor(R.color.menu_blue));
                    btnShuaka.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnShuaka.setTextColor(getResources().getColor(R.color.simple));
                    llXianjinJiesuan.setVisibility(View.GONE);
                    llJiesuanMsg.setVisibility(View.GONE);
                    llShuakaMsg.setVisibility(View.INVISIBLE);
                    Constant.isOffline=true;
                    isScan=true;
                    submitOrder(pwd);

                    Constant.isOfflineScan=true;
                } else {
                    ToastTools.showShort(activity, "购物车没有商品");
                }

                break;
            // 刷卡
            case R.id.btn_shuaka:
                // Card payment marks PayData as POS. On a POS client the order is submitted and
                // paid through PayUtils; otherwise only the card-message panel is shown.
                if (cartList != null && cartList.size() > 0) {
                    isScan=false;
                    paymethod = "swipe_card";
                    btnXianjin.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnXianjin.setTextColor(getResources().getColor(R.color.simple));
                    btnYue.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnYue.setTextColor(getResources().getColor(R.color.simple));
                    btnSaoma.setBackgroundResource(R.drawable.circle_bg_transpot);
                    btnSaoma.setTextColor(getResources().getColor(R.color.simple));
                    btnShuaka.setBackgroundResource(R.drawable.circle_bg_blue_trans);
                    btnShuaka.setTextColor(getResources().getColor(R.color.menu_blue));
                    llXianjinJiesuan.setVisibility(View.GONE);
                    llJiesuanMsg.setVisibility(View.GONE);
                    llShuakaMsg.setVisibility(View.INVISIBLE);
                    PayData.payType = PayCode.PAY_TYPE.POS;
                    if (Constant.isPosClient) {
                        submitOrder(pwd);
                    } else {
                        llJiesuanMsg.setVisibility(View.GONE);
                        llShuakaMsg.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastTools.showShort(activity, "购物车没有商品");
                }
                break;
            case R.id.btn_cancelJiesuan:
                // Cancel works when there is a cart or a member. clearProductCart reads
                // Constant.cashier_cart_id and uid when it builds its request, so it must run
                // before the id is cleared here and before clearMember resets uid.
                if ((cartList != null && cartList.size() > 0)||!"0".equals(uid)){
                    openOrClose=false;
                    // 清空购物车、重置会员、一系列界面状态
                    clearProductCart(Constant.cashier_cart_id);
                    orderNo="";
                    cartList.clear();
                    qBadgeView.setBadgeNumber(0);
                    Constant.cashier_cart_id = "";
                    tvTotalMoney.setText("¥0.00");
                    tvYhq.setText("无优惠券");
                    tvQiehuan.setVisibility(View.GONE);
                    tvMj.setText("无");
                    tvDxjf.setText("无");
                    sbSwitch.setVisibility(View.GONE);
                    tvJiesuanPrice.setText("¥0.00");
                    tvYunfei.setText("(含0元运费)");
                    tvZengjifen.setText("增积分:" + 0);
                    isServieceProduct=false;
                    lastPrice=0;
                    clearPaymethod();
                    clearMember();
                }else {
                    ToastTools.showShort(activity,"还没有会员和商品");
                }

                break;
        }
    }

    // 退款
    private void refund() {
        // Asks for confirmation, then disables the return button so it cannot be pressed again and
        // hands the order number to sweepQRCode; the refund result handling enables the button
        // again.
        if (refundOrder != null){
            final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
            mDialog.setTextTitle(getResources().getString(R.string.dialog_wenxintishi));
            mDialog.setTextContent("确定将这笔退款?");
            mDialog.setOnlyOk(false);
            mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                @Override
                public void Ok() {
                    mDialog.dismiss();
                    setRefundStatu(false);
                    sweepQRCode(refundOrder.getOrder().getOrder_no());
                }
                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }
    }

    private void setRefundStatu(boolean status) {
        // Enables or disables the return button around a refund.
        tv_return.setEnabled(status);
    }

    /**
     * Starts an external payment app's main activity by explicit component with a refund request
     * bundle for the given order; the result comes back under request 10.
     * ActivityNotFoundException means that app is not installed, which is reported as a non-POS
     * device; any other exception is only logged.
     */
    public void sweepQRCode(String orderNo) {
        try {
            final ComponentName componetName = new ComponentName(
                    "com.lkl.cloudpos.payment",
                    "com.lkl.cloudpos.payment.activity.MainMenuActivity");

            Intent itent = new Intent();
            itent.setComponent(componetName);
            Bundle bundle = new Bundle();
            bundle.putString("msg_tp",
                    "0200");
            bundle.putString("pay_tp", "0"); // 支付方式
            bundle.putString("proc_tp", "00");// 交易类型

            bundle.putString("proc_cd", "200000"); // 交易类型
            bundle.putString("order_no",orderNo);//订单号
            bundle.putString("appid", Constant.lklAppid); // appid
            bundle.putString("adddataword", "refund"); //附加参数
            bundle.putString("time_stamp", System.currentTimeMillis()+""); //订单交易时间戳
            bundle.putString("order_info","退款订单"); //描述

            itent.putExtras(bundle);
            startActivityForResult(itent, 10);
        } catch (ActivityNotFoundException e) {
            Logs.e("ActivityNotFoundException", "---");
            ToastTools.showToast(activity, "对不起，非POS移动端无法使用银联退款业务");
        } catch (Exception e) {
            Log.e("Error！！", "---");
        }
    }

    /**
     * Reports a completed refund to the server: each product of refundOrder is sent as an indexed
     * id and quantity pair, with the order total as return_money and all_refund 1, so the whole
     * order is refunded.
     */
    public void sweepQRCodeCallback() {
        showProgressDialog();
        HashMap<String, String> params = HttpUtils.getParams();
        if (refundOrder.getProduct_list() != null && refundOrder.getProduct_list().size() > 0) {
            for (int i = 0; i < refundOrder.getProduct_list().size(); i++) {
                params.put("order_product_id[" + i + "] ", ((ProductListBean) refundOrder.getProduct_list().get(i)).getProduct_id());
                params.put("order_product_num[" + i + "] ", ((ProductListBean) refundOrder.getProduct_list().get(i)).getQuantity());
            }
        }
        params.put("return_money ", refundOrder.getOrder().getTotal());
        params.put("all_refund ", "1");
        HttpUtils.getInstance().Post(activity, RequestUrlConsts.getUrl(RequestUrlConsts.NOTYFY_REFUND), params, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(ArrayList<String> list) {
                hideProgressDialog();
            }
            @Override
            public void onFailure(String type, String msg) {
                hideProgressDialog();
            }
            @Override
            public void OnSuccess(String data, String msg) {
                // A body that is not valid JSON leaves jsonObject null and shows a retry message
                // whose OK sets result 2 and closes the screen. With a msg field, its text is
                // shown with the surrounding quotes of the JSON string cut off by substring. The
                // return button is enabled again in both cases.
                JsonObject jsonObject = null;
                try {
                    jsonObject = new JsonParser().parse(data).getAsJsonObject();
                } catch (JsonSyntaxException e) {
                }
                setRefundStatu(true);
                if (jsonObject == null) {
                    final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
                    mDialog.setTextTitle(getResources().getString(R.string.dialog_wenxintishi));
                    mDialog.setTextContent("数据异常,请稍候重试");
                    mDialog.setOnlyOk(true);
                    mDialog.setCancelable(false);
                    mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                        @Override
                        public void Ok() {
                            mDialog.dismiss();
                            setResult(2, getIntent());
                            finish();
                        }
                        @Override
                        public void Cancel() {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.show();
                } else {
                    if(jsonObject.has("msg")){
                        final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
                        mDialog.setTextTitle(getResources().getString(R.string.dialog_wenxintishi));
                        mDialog.setCancelable(false);
                        mDialog.setTextContent(jsonObject.get("msg").toString().substring(1,jsonObject.get("msg").toString().length()-1));
                        mDialog.setOnlyOk(true);
                        mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                            @Override
                            public void Ok() {
                                mDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void Cancel() {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                    }
                }
                hideProgressDialog();
            }
        });
    }

    // 获取会员信息
    private void getMemberMsg(String memberNo) {
        // Looks up a member by phone or card number for the current cart and store. On success the
        // details go to the member panel and to the static offline-user fields in Constant, then
        // the cart is refreshed so member coupons and point rules apply.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_MEMBER_INFO();
        HashMap<String, String> map = HttpUtils.getParams();
        map.put("ticket", Constant.ticket);
        map.put("card_no", memberNo);
        map.put("cashier_cart_id", Constant.cashier_cart_id);
        map.put("physical_id", Constant.physical_id);

        HttpUtils.getInstance().Post(activity, url, map, false, new XuRequestCallback<UserInfo>(UserInfo.class) {
            @Override
            public void OnSuccess(String data, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<UserInfo> list) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(UserInfo userInfo) {
                hideProgressDialog();
                if (userInfo.getUser() != null) {
                    userPrice=userInfo.getUser().getCash();
                    Constant.open_pay_password= userInfo.getUser().getOpen_pay_password()+"";
                    // When a member was already stored in Constant and a different one comes back,
                    // the order starts over: the list, badge, cart id and price labels are reset
                    // locally, without a server call.
                    if (!"0".equals(Constant.offlineUserUid)){
                        if (!userInfo.getUser().getUid().equals(Constant.offlineUserUid)){
                                // 清空购物车、重置会员、一系列界面状态
                                cartList.clear();
                                qBadgeView.setBadgeNumber(0);
                                Constant.cashier_cart_id = "";
                                tvTotalMoney.setText("¥0.00");
                                tvYhq.setText("无优惠券");
                                tvQiehuan.setVisibility(View.GONE);
                                tvMj.setText("无");
                                tvDxjf.setText("无");
                                sbSwitch.setVisibility(View.GONE);
                                tvJiesuanPrice.setText("¥0.00");
                                tvYunfei.setText("(含0元运费)");
                                tvZengjifen.setText("增积分:" + 0);
                        }
                    }
                    tvXiaofeiLocal.setText("");
                    llMemberInfo.setVisibility(View.VISIBLE);
                    uid = userInfo.getUser().getUid();

                    ImageLoader.getInstance().displayImage(userInfo.getUser().getAvatar(), civMemberAvtar);
                    tvMemberName.setText(userInfo.getUser().getNickname());
                    tvMemberDegree.setText("等级：" + userInfo.getUser().getDegree_name());
                    // A discount value of "10" is shown as no discount; any other value is shown
                    // followed by 折.
                    if ("10".equals(userInfo.getUser().getDegree_discount())) {
                        tvMemberDiscount.setText("优惠：无折扣");
                    } else {
                        tvMemberDiscount.setText("优惠：" + userInfo.getUser().getDegree_discount() + "折");
                    }

                    // Cash and points may be null or the text "null"; both are shown and stored as
                    // 0.
                    if (userInfo.getUser().getCash() != null && !"null".equals(userInfo.getUser().getCash())) {
                        tvMemberBalance.setText("余额：¥" + userInfo.getUser().getCash());
                    } else {
                        tvMemberBalance.setText("余额：¥0");
                    }
                    if (userInfo.getUser().getPoint() != null && !"null".equals(userInfo.getUser().getPoint())) {
                        tvMemberPoint.setText("积分：" + userInfo.getUser().getPoint());
                    } else {
                        tvMemberPoint.setText("积分：0");
                    }

                    // The Constant copies outlive this screen and are what other requests read,
                    // e.g. Constant.offlineOpenid is sent by getCartMsg, addCart and checkPay.
                    Constant.offlineUserUid = userInfo.getUser().getUid();
                    Constant.offlineUserAvatar = userInfo.getUser().getAvatar();
                    Constant.offlineUserNickname = userInfo.getUser().getNickname();
                    Constant.offlineUserDegreename = userInfo.getUser().getDegree_name();
                    Constant.offlineUserDegreelogo = userInfo.getUser().getDegree_logo();
                    Constant.offlineUserDegreediscount = userInfo.getUser().getDegree_discount();
                    if (userInfo.getUser().getCash() != null && !"null".equals(userInfo.getUser().getCash())) {
                        Constant.offlineUserCash = userInfo.getUser().getCash();
                    } else {
                        Constant.offlineUserCash = "0";
                    }
                    if (userInfo.getUser().getPoint() != null && !"null".equals(userInfo.getUser().getPoint())) {
                        Constant.offlineUserPoint = userInfo.getUser().getPoint();
                    } else {
                        Constant.offlineUserPoint = "0";
                    }
                    member_id=userInfo.getUser().getMember_id();
                    openid=userInfo.getUser().getOpenid();
                    Constant.offlineOpenid=openid;
                    uc_id=userInfo.getUser().getUc_id();

                }else {
                    llMemberInfo.setVisibility(View.GONE);
                }
                // These lines run even when no user came back, so points_data, offline_member and
                // the balance text follow the latest lookup.
                points_data = userInfo.getPoints_data();
                tvYueNow.setText("当前余额:¥"+Constant.offlineUserCash);
                offline_member=userInfo.getOffline_member();
                // After a member switch the list was just emptied above, so no refresh happens in
                // that case.
                if (cartList!=null&&cartList.size()>0){
                    getCartMsg(Constant.cashier_cart_id, false);
                }
                // The balance button appears only when the server allows balance use and a member
                // uid is known.
                if ("1".equals(userInfo.getCan_use_balance())){
                    if ("0".equals(uid)){
                        btnYue.setVisibility(View.GONE);

                    }else {
                        btnYue.setVisibility(View.VISIBLE);

                    }
                }else {
                    btnYue.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(String type, String msg) {
                Log.e(TAG, "登录超时111：" + type);
                hideProgressDialog();
                // Code 20000 sends the cashier back to MainActivity with a message to reopen the
                // cashier screen; other failures show the server message.
                if ("20000".equals(type)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                    ToastTools.showShort(activity, "页面超时，请重新进入零售收银");
                } else {
                    ToastTools.showShort(activity, msg);
                }
            }
        });
    }

    // 获取购物车信息
    public void getCartMsg(String cartId, final boolean isShow) {
        // Reloads the cart and recomputes everything shown from it. The server list replaces
        // cartList in place, so an open sheet's adapter sees the same list object. The steps run
        // in a fixed order: quantities and product points, full-reduction text, coupon, item
        // discount and amount, point offset, lastPrice, then bonus points, each using values set
        // by the one before.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_CART_INFO();
        HashMap<String, String> map = HttpUtils.getParams();
        map.put("uid", uid);
        map.put("ticket", Constant.ticket);
        map.put("cashier_cart_id", cartId);
        map.put("openid",Constant.offlineOpenid);
        HttpUtils.getInstance().Post(activity, url, map, false, new XuRequestCallback<ProductCart>(ProductCart.class) {
            @Override
            public void OnSuccess(String data, String code) {
                Log.e(TAG, "获取购物车信息: " + data);
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<ProductCart> list) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ProductCart productCart) {
                Log.e(TAG, "获取购物车信息: " + productCart);
                hideProgressDialog();
                // The received-cash field is emptied because the payable amount is about to change
                // and the old change figure would be wrong.
                etShifukuan.setText("");
                cartList.clear();
                cartList.addAll(productCart.getCashier_cart_product_list());
                List<String> types=new ArrayList<>();
                int num = 0;
                // 按当前购物车重新累计赠送积分
                sendPoint = 0;
                // Example: lines with quantities 2 and 1 and point values "1.5" and "3" give num 3
                // and sendPoint 2 * 1.5 + 1 * 3 = 6. Each line's type is collected for the
                // service-product check.
                for (int i = 0; i < cartList.size(); i++) {
                    num += Integer.valueOf(cartList.get(i).getPro_num());
                    sendPoint += Float.valueOf(cartList.get(i).getPoint()) * Integer.valueOf(cartList.get(i).getPro_num());
                    types.add(cartList.get(i).getType());
                }
                if (types.contains("2")){
                    isServieceProduct=true;
                }else {
                    isServieceProduct=false;
                }
                // The badge shows the summed quantity, or 0 for an empty cart.
                if (num < 1) {
                    qBadgeView.setBadgeNumber(0);
                }
                else {
                    qBadgeView.setBadgeNumber(num);
                }
                cartPrice = productCart.getCashier_cart().getTotal();// 商品的总价格
                tvTotalMoney.setText("¥" + cartPrice);
                mjPrice = Float.valueOf(productCart.getReward_money());// 满减要优惠的价格
                // Each reward adds its text, an optional coupon name and every present on separate
                // lines, then a newline; the substring up to the last newline drops the final one.
                if (productCart.getReward_list() != null && productCart.getReward_list().size() > 0) {
                    String content = "";
                    for (int i = 0; i < productCart.getReward_list().size(); i++) {
                        content += productCart.getReward_list().get(i).getDiscount_text();
                        if (productCart.getReward_list().get(i).getCoupon().getName() != null) {
                            content += "\n送优惠券：" + productCart.getReward_list().get(i).getCoupon().getName();
                        }
                        if (productCart.getReward_list().get(i).getPresent() != null && productCart.getReward_list().get(i).getPresent().size() > 0) {
                            for (int j = 0; j < productCart.getReward_list().get(i).getPresent().size(); j++) {
                                content += "\n赠送产品：" + productCart.getReward_list().get(i).getPresent().get(j).getName();
                            }
                        }
                        content += "\n";
                    }
                    tvMj.setText(content.substring(0, content.lastIndexOf("\n")));
                } else {
                    tvMj.setText("无");
                }
                if (productCart.getUser_coupon_list() != null && productCart.getUser_coupon_list().size() > 0) {
                    // A remembered index past the end of the new coupon list falls back to the
                    // first coupon; both index branches then set couponId, label and couponPrice
                    // from the same entry.
                    if (couponPosition>=productCart.getUser_coupon_list().size()){
                        couponPosition=0;
                    }
                    if (couponPosition>=0){
                        if (couponPosition==0){
                            couponId =productCart.getUser_coupon_list().get(0).getCoupon_id();
                            tvYhq.setText(productCart.getUser_coupon_list().get(0).getCname());
                            couponPrice = Float.valueOf(productCart.getUser_coupon_list().get(0).getFace_money());
                        }else {
                            couponId = productCart.getUser_coupon_list().get(couponPosition).getCoupon_id();
                            tvYhq.setText(productCart.getUser_coupon_list().get(couponPosition).getCname());
                            couponPrice = Float.valueOf(productCart.getUser_coupon_list().get(couponPosition).getFace_money());
                        }
                    }else {
                        couponPrice = 0;
                        tvYhq.setText("不使用优惠券");
                        couponId = "";
                    }
                    user_coupon_list = productCart.getUser_coupon_list();
                    tvQiehuan.setVisibility(View.VISIBLE);
                } else {
                    // No coupons: the previous response's list is emptied in place and the coupon
                    // fields are cleared.
                    if (user_coupon_list!=null){
                        user_coupon_list.clear();
                    }

                    couponId = "";
                    couponPrice = 0;
                    tvYhq.setText("无优惠券");
                    tvQiehuan.setVisibility(View.GONE);
                }
                // Postage is fetched only when an address id is set; getPostage then recomputes
                // the amount itself with the new postage.
                if (!"".equals(addressId)) {
                    getPostage(Constant.cashier_cart_id, addressId);
                }
                discountMoney=Float.valueOf(productCart.getDiscount_money());
                // e.g. a cart total of "120.00", item discount 5, postage 0, full-reduction 10 and
                // coupon 20 give 85.
                jiesuanPrice = Float.valueOf(cartPrice)-discountMoney+ postage - mjPrice - couponPrice;
                if (isDixian){
                    // Points offset the amount only for a member with point data and a positive
                    // amount; with is_consume_min "1", an amount below consume_min gets no offset,
                    // e.g. 40 against a minimum of 50.
                    if (points_data != null&&jiesuanPrice>0) {
                        if ("1".equals(points_data.getIs_consume_min())&&jiesuanPrice< Float.valueOf(points_data.getConsume_min())){
                            dixianPrice=0;
                            tvDxjf.setText("无");
                        }else {
                            pointRule(points_data, jiesuanPrice);
                        }
                    } else {
                        dixianPrice = 0;
                        tvDxjf.setText("无");
                    }
                }else {
                    dixianPrice=0;
                    tvDxjf.setText("无");
                }
                // Resetting floatAmount drops any earlier manual price change, and the label shows
                // ¥0.00 instead of a negative amount. The consumption line then copies the label.
                lastPrice = jiesuanPrice - dixianPrice;
                floatAmount = 0;
                if (lastPrice < 0) {
                    tvJiesuanPrice.setText("¥0.00");
                } else {
                    tvJiesuanPrice.setText("¥" + df.format(lastPrice));
                }
                tvXiaofeiLocal.setText("本次消费:"+tvJiesuanPrice.getText().toString());
                // The store points config must supply all five values, otherwise only product
                // points are shown. The rule amount is read back from the label, that is after the
                // point offset and not below 0.
                if (productCart.getStore_points_config() != null) {
                    if (productCart.getStore_points_config().getOrder_consume() != null && productCart.getStore_points_config().getConsume_money() != null && productCart.getStore_points_config().getConsume_point() != null &&
                            productCart.getStore_points_config().getProport_money() != null && productCart.getStore_points_config().getConsume_point_max() != null) {
                        float jiesuanPrice = Float.valueOf(tvJiesuanPrice.getText().toString().replace("¥", ""));
                        order_consume = Integer.valueOf(productCart.getStore_points_config().getOrder_consume());
                        consume_money = Float.valueOf(productCart.getStore_points_config().getConsume_money());
                        consume_point = Integer.valueOf(productCart.getStore_points_config().getConsume_point());
                        proport_money = Float.valueOf(productCart.getStore_points_config().getProport_money());
                        consume_point_max = Integer.valueOf(productCart.getStore_points_config().getConsume_point_max());
                        float sendPoint = 0;
                        if (order_consume == 0 && consume_money > 0) {
                            sendPoint = jiesuanPrice / consume_money * consume_point;
                        } else if (order_consume == 1 && proport_money > 0) {
                            sendPoint = jiesuanPrice / proport_money;
                        }
                        int point = (int) sendPoint;
                        if (point==0){
                            tvZengjifen.setText("赠积分:"+(int)OfflineMainActivity.this.sendPoint);

                        }else {
                            if (order_consume==1&&consume_point_max>0){
                                if (sendPoint>consume_point_max){
                                    tvZengjifen.setText("赠积分:"+consume_point_max +"+"+ (int)OfflineMainActivity.this.sendPoint);
                                }else {
                                    tvZengjifen.setText("赠积分:"+point +"+"+ (int)OfflineMainActivity.this.sendPoint);

                                }
                            }else {
                                tvZengjifen.setText("赠积分:"+point +"+"+ (int)OfflineMainActivity.this.sendPoint);

                            }
                        }
                    }else {
                        tvZengjifen.setText("赠积分:"+(int)OfflineMainActivity.this.sendPoint);
                    }
                }else {
                    tvZengjifen.setText("赠积分:"+(int)OfflineMainActivity.this.sendPoint);
                }
                // productAdapter exists only after the sheet has been built once, and tvTotalPrice
                // is created in the same method, so the sheet's list and total are refreshed only
                // then.
                if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                    tvTotalPrice.setText(cartPrice);
                }
                // isShow toggles the sheet through showBottomSheet; an emptied cart closes it.
                if (isShow) {
                    showBottomSheet();
                }
                if (cartList.size() <= 0) {
                    bottomSheetLayout.dismissSheet();
                }
            }



            @Override
            public void onFailure(String type, String msg) {
                hideProgressDialog();
                // Code 20000 leaves for MainActivity; the message is shown either way.
                if ("20000".equals(type)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                ToastTools.showShort(activity, msg);
            }
        });
    }

    // 积分抵现规则
    private void pointRule(UserInfo.PointsDataBean data, float jiesuanPrice) {
        // Sets dixianPrice, usePoint and the offset label from the member's point settings; if any
        // of the six fields is null, nothing changes. point_use / point_price is the cash the
        // points can cover, e.g. 500 points at 100 per unit give 5.00. In percent mode the other
        // cap is that percent of the amount, e.g. 10% of 85 = 8.5, and the smaller value wins,
        // here 5.
        if (data.getPoint() != null && data.getPrice() != null && data.getIs_percent() != null &&
                data.getPercent() != null && data.getIs_limit() != null && data.getOffset_limit() != null) {
            float point_use = Float.valueOf(data.getPoint());
            float point_price = Float.valueOf(data.getPrice());
            float point_percent = Float.valueOf(data.getPercent());
            float point_limit = Float.valueOf(data.getOffset_limit());
            if ("1".equals(data.getIs_percent())) {
                // true 百分比
                float moneyTotal = point_percent * jiesuanPrice / 100;
                if (point_price == 0) {
                    dixianPrice = 0;
                } else {
                    float moneyLimit = point_use / point_price;
                    if (moneyLimit < moneyTotal) {
                        dixianPrice = moneyLimit;
                    } else {
                        // When the percent share is the smaller, it is cut, not rounded, to two
                        // decimals through its string form, e.g. 8.567 keeps "8.56"; values with
                        // fewer decimals go through the local #0.## format.
                        String moneyValue=moneyTotal+"";
                        if (moneyValue.contains(".")) {
                            int length=moneyValue.substring(moneyValue.indexOf('.') + 1).length();
                            if (length>=2){//超过2位，截取数值
                                String moeny=String.valueOf(moneyTotal);
                                dixianPrice = Float.valueOf(moeny.substring(0,moeny.indexOf(".")+3));
                            }else {
                                DecimalFormat df = new DecimalFormat("#0.##");
                                dixianPrice = Float.valueOf(df.format(moneyTotal));
                            }
                        } else {
                            DecimalFormat df = new DecimalFormat("#0.##");
                            df.setRoundingMode(RoundingMode.FLOOR);
                            dixianPrice = Float.valueOf(df.format(moneyTotal));
                        }
                    }
                }
            } else {
                // false 绝对值
                if (point_price == 0) {
                    dixianPrice = 0;
                } else {
                    // The offset is the points' cash value, but at most the amount itself.
                    float moneyLimit = point_use / point_price;
                    if (moneyLimit < jiesuanPrice) {
                        dixianPrice = moneyLimit;
                    } else {
                        dixianPrice = jiesuanPrice;
                    }
                }
            }
            // With is_limit "1" the offset is capped at offset_limit, e.g. 8 with a limit of 6
            // becomes 6; the amount cap below applies in every mode.
            if ("1".equals(data.getIs_limit())) {
                // true 有限制
                if (dixianPrice > point_limit) {
                    dixianPrice = point_limit;
                }
            }
            if (jiesuanPrice < dixianPrice) {
                // 最高只能减到0
                dixianPrice = jiesuanPrice;
            }
            // Example: an offset of 5 at 100 points per unit uses 500 points; a fractional result
            // such as 250.4 is shown as 251, while usePoint itself keeps the fraction that is sent
            // with the order.
            usePoint = dixianPrice * point_price;
            // 如果为整数，显示整数，否则积分向上取整
            if (usePoint==(int)usePoint){
                tvDxjf.setText((int) usePoint + "积分 抵现" + df.format(dixianPrice) + "元");
            }else {
                    tvDxjf.setText(((int) usePoint + 1) + "积分 抵现" + df.format(dixianPrice) + "元");
            }

            // The switch is shown whenever an offset label is present, so the cashier can turn the
            // offset off.
            if ("".equals(tvDxjf.getText().toString()) || "无".equals(tvDxjf.getText().toString())) {
                sbSwitch.setVisibility(View.GONE);
            } else {
                sbSwitch.setVisibility(View.VISIBLE);
            }
        }
    }

    // 获取邮费
    private void getPostage(String cartId, String address_id) {
        // Fetches postage for an address and recomputes the amount with it. err_dom's postage_list
        // is kept for the order, and supllier_postage, when not JSON null, becomes postage and the
        // "(含…元运费)" label; the formula and offset steps below repeat those of getCartMsg. Code
        // 20000 returns to MainActivity.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_POSTAGE();
        HashMap<String, String> map = HttpUtils.getParams();
        map.put("uid", uid);
        map.put("ticket", Constant.ticket);
        map.put("cashier_cart_id", cartId);
        map.put("address_id", address_id);
        map.put("openid",Constant.offlineOpenid);
        map.put("physical_id",Constant.physical_id);
        HttpUtils.getInstance().Post(activity, url, map, false, new XuRequestCallback<BaseVo>(BaseVo.class, true) {
            @Override
            public void OnSuccess(ArrayList<BaseVo> list) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(BaseVo baseVo) {

                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String data, String code) {
                    hideProgressDialog();
                    JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject();
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        if (jsonObject.has("err_dom")) {
                            JsonElement element = jsonObject.get("err_dom");
                            // err_dom is turned back into text and parsed again so it can be read
                            // as an object.
                            JsonObject object = new JsonParser().parse(String.valueOf(element)).getAsJsonObject();
                            JsonElement postageElement = object.get("postage_list");
                            postage_list = postageElement.getAsString();
                            JsonElement postage_element = object.get("supllier_postage");
                            if (postage_element.toString() == null || "null".equals(postage_element.toString())) {
                                tvYunfei.setText("(含0元运费)");
                                postage=0;
                            } else {
                                tvYunfei.setText("(含" + postage_element.toString() + "元运费)");
                                postage = Float.valueOf(postage_element.toString());
                            }
                            jiesuanPrice = Float.valueOf(cartPrice)-discountMoney + postage - mjPrice - couponPrice;
                            if (isDixian){
                                if (points_data != null&&jiesuanPrice>0) {
                                    if ("1".equals(points_data.getIs_consume_min())&&jiesuanPrice< Float.valueOf(points_data.getConsume_min())){
                                        dixianPrice=0;
                                        tvDxjf.setText("无");
                                    }else {
                                        pointRule(points_data, jiesuanPrice);
                                    }
                                } else {
                                    dixianPrice = 0;
                                    tvDxjf.setText("无");
                                }
                            }else {
                                dixianPrice=0;
                                tvDxjf.setText("无");
                            }
                            lastPrice = jiesuanPrice - dixianPrice;
                            if (lastPrice < 0) {
                                tvJiesuanPrice.setText("¥0.00");
                            } else {
                                tvJiesuanPrice.setText("¥" + df.format(lastPrice));
                            }
                        }
                    } else if (jsonObject.get("err_code").getAsString().equals("20000")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
            }

            @Override
            public void onFailure(String type, String msg) {
                hideProgressDialog();
                if ("20000".equals(type)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                ToastTools.showShort(activity, msg);
            }
        });
    }

    private void showBottomSheet() {
        // Toggles the cart sheet: a new view and adapter are built on every call, then a showing
        // sheet is dismissed, otherwise the sheet opens if the cart has items. The buttons inside
        // the sheet call this method to close it.
        bottomSheet = createBottomSheetView();
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if (cartList.size() != 0) {
                bottomSheetLayout.showWithSheetView(bottomSheet);
            }
        }
    }

    private View createBottomSheetView() {
        // Inflated against the decor view for layout parameters without attaching it;
        // showWithSheetView adds it later.
        View view = LayoutInflater.from(this).inflate(R.layout.offline_layout_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);
        MyListView lvProduct = (MyListView) view.findViewById(R.id.lv_product);
        TextView tvClear = (TextView) view.findViewById(R.id.clear);
        RelativeLayout rlBottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
        LinearLayout llShopcar = (LinearLayout) view.findViewById(R.id.ll_shopcar);
        TextView tvQueding = (TextView) view.findViewById(R.id.tv_queding);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        tvTotalPrice = (TextView) view.findViewById(R.id.tv_totalPrice);
        tvTotalPrice.setText(cartPrice);
        rlBottom.setVisibility(View.VISIBLE);
        llShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet();
            }
        });
        tvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearCart();
            }
        });

        // The adapter is bound to cartList itself, so getCartMsg's clear and addAll followed by
        // notifyDataSetChanged update the open sheet. Add and remove each send the new quantity to
        // modifyCartNum, whose success triggers a full cart refresh.
        productAdapter = new MainProductAdapter(this, cartList, new MainProductAdapter.OnItemEvent() {
            @Override
            public void OnAddClick(View v, final int position) {

                Log.e(TAG, "add--position:" + position);
                // Adding is refused once the cart quantity reaches the product's stock quantity,
                // e.g. 5 in the cart with 5 in stock.
                if (Integer.valueOf(cartList.get(position).getPro_num()) >= Integer.valueOf(cartList.get(position).getQuantity())) {
                    ToastTools.showShort(activity, "库存不足");
                } else {
                    int newNum = Integer.valueOf(cartList.get(position).getPro_num()) + 1;
                    modifyCartNum(Constant.cashier_cart_id, cartList.get(position).getCpid(), String.valueOf(newNum));
                }


            }

            @Override
            public void OnRemoveClick(View v, int position) {

                Log.e(TAG, "remove--position:" + position);
                // Removing sends quantity - 1 with no lower bound here, e.g. 1 becomes "0"; the
                // server's reply message is shown.
                int newNum = Integer.valueOf(cartList.get(position).getPro_num()) - 1;
                modifyCartNum(Constant.cashier_cart_id, cartList.get(position).getCpid(), String.valueOf(newNum));
            }
        });
        lvProduct.setAdapter(productAdapter);
        return view;
    }

    // 修改购物车商品数量
    private void modifyCartNum(String cartId, String cartPid, String num) {
        // Sets one cart line, identified by cpid, to an absolute quantity. On err_code 0 the cart
        // is reloaded and any err_msg shown; 20000 returns to MainActivity; other codes show
        // err_msg. The typed callbacks only hide the progress dialog.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_CART_MODIFY_NUM();
        HashMap<String, String> map = HttpUtils.getParams();
        map.put("union_id", Constant.pigcms_unionid);
        map.put("ticket", Constant.ticket);
        map.put("cashier_cart_id", cartId);
        map.put("cpid", cartPid);
        map.put("num", num);
        map.put("openid",Constant.offlineOpenid);
        map.put("physical_id",Constant.physical_id);
        HttpUtils.getInstance().Post(this, url, map, false, new XuRequestCallback<BaseVo>(BaseVo.class, true) {
            @Override
            public void OnSuccess(ArrayList<BaseVo> list) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(BaseVo baseVo) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String data, String code) {
                    hideProgressDialog();
                    JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject();
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        getCartMsg(cartId, false);
                        if (jsonObject.has("err_msg")) {
                            JsonElement element = jsonObject.get("err_msg");
                            ToastTools.showShort(activity, element.getAsString());
                        }
                    } else if (jsonObject.get("err_code").getAsString().equals("20000")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                    }

            }

            @Override
            public void onFailure(String type, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    public void clearCart() {
        // Confirms before emptying the server cart and closes the sheet right away, without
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

    // 清空购物车
    private void clearProductCart(String cartID) {
        // Empties the server cart; on success the local list, badge, cart id and price labels are
        // reset while the member stays. 20000 returns to MainActivity, and other codes are only
        // logged.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_CLEAR_CART();
        HashMap<String, String> map = HttpUtils.getParams();
        map.put("ticket", Constant.ticket);
        map.put("uid", uid);
        map.put("openid",Constant.offlineOpenid);
        map.put("cashier_cart_id", cartID);
        map.put("physical_id",Constant.physical_id);
        HttpUtils.getInstance().Post(activity, url, map, false, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String data, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<String> list) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String s) {
                hideProgressDialog();
                JsonObject jsonObject = new JsonParser().parse(s).getAsJsonObject();
                if (jsonObject.get("err_code").getAsString().equals("0")) {
                    // 清空购物车、一系列界面状态
                    cartList.clear();
                    qBadgeView.setBadgeNumber(0);
                    Constant.cashier_cart_id = "";
                    tvTotalMoney.setText("¥0.00");
                    tvYhq.setText("无优惠券");
                    tvQiehuan.setVisibility(View.GONE);
                    tvMj.setText("无");
                    tvDxjf.setText("无");
                    sbSwitch.setVisibility(View.GONE);
                    tvJiesuanPrice.setText("¥0.00");
                    tvYunfei.setText("(含0元运费)");
                    tvZengjifen.setText("增积分:" + 0);
                    isServieceProduct=false;

                    // 清空提示
                    if (jsonObject.has("err_msg")) {
                        JsonElement element = jsonObject.get("err_msg");
                        ToastTools.showShort(activity, element.getAsString());
                    }
                } else if (jsonObject.get("err_code").getAsString().equals("20000")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    Logs.e(TAG,jsonObject.get("err_code").getAsString()+","+jsonObject.get("err_msg").getAsString());
                }
            }

            @Override
            public void onFailure(String type, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * Price difference from the change-price dialog: set while typing, restored on cancel, reset
     * to 0 by getCartMsg and sent by submitOrder as float_amount.
     */
    private float floatAmount=0;
    /**
     * Balance password from PrintPsdActivity (request 600); submitOrder sends this field as
     * "password", and it keeps its value after use.
     */
    private String pwd="";//支付密码
    // 提交订单
    private void submitOrder(String payPwd) {
         // Creates the order on the server from the cart, member, coupon, postage and point
         // fields. lastPrice is clamped and rounded first, so the 0.00 test below sees the rounded
         // amount.
         if (lastPrice < 0) {
             lastPrice = 0;
         } else {
             lastPrice = Float.valueOf(df.format(lastPrice));
         }
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_PUT_ORDER();
        HashMap<String, String> map = HttpUtils.getParams();
        map.put("ticket", Constant.ticket);
        map.put("uid", uid);
        map.put("openid", "".equals(openid) ? Constant.offlineOpenid : openid);
        map.put("member_id", member_id);
        map.put("uc_id", uc_id);
        // A rounded amount of 0.00 is always sent as cash and clears isScan, so a fully discounted
        // order skips the pay-code scan and goes straight to the result screen.
        if ("0.00".equals(df.format(lastPrice)+"")) {
            map.put("paymethod", "cash");
            isScan=false;
        } else {
            map.put("paymethod", paymethod);
        }
        map.put("cashier_cart_id", Constant.cashier_cart_id);
        map.put("address_id", addressId);
        map.put("shipping_method", shipping_method);
        map.put("coupon_id", couponId);
        map.put("physical_id", Constant.physical_id);
        map.put("postage_list", postage_list);
        if (isDixian){
            map.put("point", String.valueOf(usePoint));

        }else {
            map.put("point", "0");
        }
        map.put("point_money", String.valueOf(dixianPrice));
        // orderNo is empty unless an earlier submission stored one, e.g. after scanPay left an
        // order open.
        map.put("orderNo", orderNo);
        // Sends the last difference typed in the change-price dialog, or 0 if the dialog was not
        // used since the cart was last recomputed.
        map.put("float_amount",String.valueOf(floatAmount));//改价差额
        map.put("password",pwd);
        map.put("bak",tv_order_remark.getText().toString());//订单备注信息
        Log.e(TAG,"订单备注"+tv_order_remark.getText().toString());
        HttpUtils.getInstance().Post(activity, url, map, false, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String data, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<String> list) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String data) {
                Logs.e(TAG, "提交订单" + data);
                hideProgressDialog();
                JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject();
                // err_code 0: err_dom holds the new order number, which every branch below uses.
                if (jsonObject.get("err_code").getAsString().equals("0")) {
                    if (jsonObject.has("err_dom")) {
                        JsonElement element = jsonObject.get("err_dom");
                        orderNo = element.getAsString();
                    }
                    if (jsonObject.has("err_msg")) {
                        jsonObject.get("err_msg");
                    }
                    // Card payment fills PayData with the cart total from tvTotalMoney as both
                    // prices, the remark and the login flags, then hands the order to payUtils;
                    // its result arrives through onActivityResult's default branch. Scan payment
                    // opens the pay-code scanner under request 3.
                    if (paymethod.equals("swipe_card")){
                        PayData.getInstance()
                                .setPayModule(PayCode.MODULE.ACCOUNT)
                                .setPayType(PayCode.PAY_TYPE.POS)
                                .isMember(Constant.isShanghuLogin)
                                .isDisscount(Constant.isShanghuLogin)
                                .setOldPrice(tvTotalMoney.getText().toString().replaceAll("¥", ""))
                                .setNoDisscountPrice(tvTotalMoney.getText().toString().replaceAll("¥", ""))
                                .setRemark(tv_order_remark.getText().toString())
                                .setPigCmsId(pigcms_id);
                        payUtils.pay(orderNo);
                    } else  {
                        if (isScan){
                            Intent intent = new Intent(activity, Capture2Activity.class);
                            startActivityForResult(intent, 3);
                        }else {
                            // Other methods open the success screen with the order number,
                            // "success" and the store name, close this screen and reset the cart
                            // display.
                            Intent intent = new Intent(activity, OfflineResultActivity.class);
                            intent.putExtra("orderNo", orderNo);
                            intent.putExtra("result", "success");
                            intent.putExtra("name", name);
                            startActivity(intent);
                            orderNo = "";
                            finish();

                            // 支付成功回到初始化状态
                            cartList.clear();
                            qBadgeView.setBadgeNumber(0);
                            Constant.cashier_cart_id = "";
                            tvTotalMoney.setText("¥0.00");
                            tvYhq.setText("无优惠券");
                            tvQiehuan.setVisibility(View.GONE);
                            tvMj.setText("无");
                            tvDxjf.setText("无");
                            sbSwitch.setVisibility(View.GONE);
                            tvJiesuanPrice.setText("¥0.00");
                            tvYunfei.setText("(含0元运费)");
                            tvZengjifen.setText("增积分:" + 0);
                        }
                    }

                } else if (jsonObject.get("err_code").getAsString().equals("10000")) {
                    if(jsonObject.has("err_dom")) {
                        JsonElement element = jsonObject.get("err_dom");
                        orderNo = element.getAsString();
                    }
                    if (jsonObject.has("err_msg")) {
                        JsonElement element = jsonObject.get("err_msg");
                        ToastTools.showShort(activity, element.getAsString());
                    }
                    Intent intent = new Intent(activity, OfflineResultActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("result", "fail");
                    intent.putExtra("name", name);
                    startActivity(intent);
                } else if (jsonObject.get("err_code").getAsString().equals("20000")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else if(jsonObject.get("err_code").getAsString().equals("1009")){
                    hideProgressDialog();
                    ToastTools.showShort(activity,jsonObject.get("err_msg").getAsString());

                }else {
                    ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                    // 清空购物车、重置会员、一系列界面状态
                    cartList.clear();
                    qBadgeView.setBadgeNumber(0);
                    Constant.cashier_cart_id = "";
                    tvTotalMoney.setText("¥0.00");
                    tvYhq.setText("无优惠券");
                    tvQiehuan.setVisibility(View.GONE);
                    tvMj.setText("无");
                    tvDxjf.setText("无");
                    sbSwitch.setVisibility(View.GONE);
                    tvJiesuanPrice.setText("¥0.00");
                    tvYunfei.setText("(含0元运费)");
                    tvZengjifen.setText("增积分:" + 0);
                }
            }

            @Override
            public void onFailure(String type, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }
    /**
     * Confirmation offering to open SetPwdActivity so a payment password can be set.
     */
    private void setPwdDialog(){
        final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
        mDialog.setTextTitle(getResources().getString(R.string.dialog_wenxintishi));
        mDialog.setTextContent("该用户尚未设置支付密码，是否立即前往设置");
        mDialog.setOnResultListener(new MyDialog.OnResultListener() {
            @Override
            public void Ok() {
                mDialog.dismiss();
                Intent intent=new Intent(activity,SetPwdActivity.class);
                startActivity(intent);
            }

            @Override
            public void Cancel() {
                mDialog.dismiss();

            }
        });
        mDialog.show();
    }

    @Override
    protected void onRestart() {
        if (!"".equals(orderNo)&&Constant.isOfflineScanBack) {
            dropOrder();
            Constant.isOfflineScanBack=false;
        }
        super.onRestart();
    }

    // 撤销订单
    private void dropOrder() {
        // Cancels orderNo on the server. Success and any error other than 20000 empty orderNo, so
        // the next submitOrder starts a fresh order; 20000 returns to MainActivity.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_DROP_ORDER();
        HashMap<String, String> map = HttpUtils.getParams();
        map.put("ticket", Constant.ticket);
        map.put("order_no", orderNo);
        // Sends Constant.physical_id, the store the order was created with.
        map.put("physical_id",Constant.physical_id);

        HttpUtils.getInstance().Post(activity, url, map, false, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String data, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<String> list) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String s) {
                hideProgressDialog();
                JsonObject jsonObject = new JsonParser().parse(s).getAsJsonObject();
                if (jsonObject.get("err_code").getAsString().equals("0")) {
                    orderNo = "";
                    if (jsonObject.has("err_msg")) {
                        jsonObject.get("err_msg");
                    }

                } else if (jsonObject.get("err_code").getAsString().equals("20000")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    orderNo = "";
                }
            }

            @Override
            public void onFailure(String type, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    /**
     * Restores the default cash selection, with the same button styles and panels as the cash
     * button, and clears isScan.
     */
    private void clearPaymethod() {
        isScan=false;
        paymethod = "cash";
        btnXianjin.setBackgroundResource(R.drawable.circle_bg_blue_trans);
        btnXianjin.setTextColor(getResources().getColor(R.color.menu_blue));
        btnYue.setBackgroundResource(R.drawable.circle_bg_transpot);
        btnYue.setTextColor(getResources().getColor(R.color.simple));
        btnSaoma.setBackgroundResource(R.drawable.circle_bg_transpot);
        btnSaoma.setTextColor(getResources().getColor(R.color.simple));
        btnShuaka.setBackgroundResource(R.drawable.circle_bg_transpot);
        btnShuaka.setTextColor(getResources().getColor(R.color.simple));
        llJiesuanMsg.setVisibility(View.VISIBLE);
        llXianjinJiesuan.setVisibility(View.VISIBLE);
        llYueJiesuan.setVisibility(View.GONE);
        llShuakaMsg.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Dispatches returning screens by request code; any code without its own case is passed to
        // payUtils.activityResult.
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Request -1 reports a refund to the server.
            case -1:
                sweepQRCodeCallback();
                break;
            case 500:
                if (intent != null) {
                    intent.getStringExtra("physical_id");
                }
                break;
            case 100:
            case 200:
                break;
            case 2:
                if (intent != null) {
                    // Returning from the category picker with a result refreshes the cart.
                    getCartMsg(Constant.cashier_cart_id, false);
                }
                break;
            case 3:
                // 扫码支付的回调
                if (intent != null) {
                    String result = intent.getStringExtra("codedContent");
                    // A pay code of 16 to 24 characters is charged, e.g. an 18-digit code; other
                    // lengths are refused without a request.
                    if (result.length() >= 16 && result.length() <= 24) {
                        scanPay(result);
                    } else {
                        ToastTools.showShort(activity, "请使用正确的付款码");
                    }

                }
                break;
            case 5:
                // 会员码扫码回调
                if (intent != null) {
                    String result = intent.getStringExtra("codedContent");
                    // The scanned member code is shown in the field and looked up at once.
                    etMember.setText(result);
                    getMemberMsg(result);
                }
                break;
            case 300:
                // 优惠券扫码回调
                if (intent != null) {
                    intent.getStringExtra("codedContent");
                }
                break;
            // The refund is reported when the refund app returns OK; otherwise the return button
            // is enabled again.
            case 10:
                // 银联退款回调
                if (resultCode == RESULT_OK) {
                    sweepQRCodeCallback();
                } else {
                    setRefundStatu(true);
                }
                break;
            case 61:
                if (intent != null) {
                    // The scanned order number is passed as ORDERNO to the return screen.
                    String result = intent.getStringExtra("codedContent");
                    Intent intent1 = new Intent(activity, OfflineReturnActivity.class);
                    intent1.putExtra("ORDERNO", result);
                   startActivity(intent1);
                }
                break;
            case 600:
                // A cancelled password screen submits nothing.
                if (intent!=null&&resultCode==RESULT_OK){
                    pwd=intent.getStringExtra("password");
                    Logs.e(TAG,"返回的密码");
                    submitOrder(pwd);
                }

                break;
            case 7://商品码扫码回调
                 if (intent!=null){
                     String result=intent.getStringExtra("codedContent");
                     // The scanned product code is resolved and added to the cart.
                     getProduct(result);
                 }
                break;
            default:
                payUtils.activityResult(requestCode, resultCode, intent);
                break;
        }
    }

    // 商品扫码添加到购物车
    private void getProduct(String barcode) {
        // Resolves a scanned code to a product and passes it to addCart. The map is a plain
        // HashMap rather than HttpUtils.getParams(), holds only the five fields set here, and
        // sends store_id instead of a ticket or physical_id.
        showProgressDialog();
        String url =RequestUrlConsts.OFFLINE_BAR_CODE();
        HashMap<String, String> map = new HashMap<>();
        map.put("request_user_type", "2");
        map.put("uid", uid);
        map.put("code", barcode);
        map.put("openid",Constant.offlineOpenid);
        map.put("store_id",Constant.store_id);

        HttpUtils.getInstance().Post(activity, url, map, false, new XuRequestCallback<ProductBarcode>(ProductBarcode.class) {
            @Override
            public void OnSuccess(String data, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<ProductBarcode> list) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ProductBarcode data) {
                hideProgressDialog();
                addCart(data);
            }

            @Override
            public void onFailure(String type, String msg) {
                hideProgressDialog();
                if ("20000".equals(type)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                ToastTools.showShort(activity, msg);
            }
        });
    }

    public void addCart(ProductBarcode barcode) {
        // Adds one unit of the product to the current cart. While Constant.cashier_cart_id is
        // still empty, the cart id returned in err_msg is stored there for every later cart call.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_ADD_CART();
        HashMap<String, String> map = HttpUtils.getParams();
        map.put("ticket", Constant.ticket);
        map.put("uid", uid);
        map.put("openid",Constant.offlineOpenid);
        map.put("cashier_cart_id", Constant.cashier_cart_id);
        map.put("physical_id",Constant.physical_id);
        // product_arr[0] is "id,sku,1", with 0 as the sku when there is none, e.g. "123,0,1".
        if(barcode.getSku_id()==null){
            map.put("product_arr[0]", barcode.getProduct_id()+",0,"+ 1);
        }else {
            map.put("product_arr[0]", barcode.getProduct_id()+","+barcode.getSku_id()+"," + 1);

        }
        HttpUtils.getInstance().Post(this, url, map, false, new XuRequestCallback<BaseVo>(BaseVo.class, true) {
            @Override
            public void OnSuccess(ArrayList<BaseVo> list) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(BaseVo baseVo) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String data, String code) {
                    hideProgressDialog();
                    JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject();
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            JsonElement element = jsonObject.get("err_msg");
                            // An err_msg whose text contains null is reported and ends the handler
                            // before the cart id is stored or the cart refreshed.
                            if (element.toString().contains("null")) {
                                ToastTools.showShort(activity, "返回的cashier_cart_id为空");
                                return;
                            }
                            Constant.cashier_cart_id = new JsonParser().parse(String.valueOf(element)).getAsJsonObject().get("cashier_cart_id").getAsString();
                        }
                        ToastTools.showToast(activity, "添加成功");
                        getCartMsg(Constant.cashier_cart_id, false);
                        // 800 ms after a successful add, the product-scan row is clicked again,
                        // reopening the scanner through onClick and its lock check.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                llSmlr.performClick();
                            }
                        }, 800);
                    } else if (jsonObject.get("err_code").getAsString().equals("20000")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        if (jsonObject.has("err_msg")) {
                            JsonElement element = jsonObject.get("err_msg");
                            ToastTools.showShort(activity, element.getAsString());
                        }
                    }
            }

            @Override
            public void onFailure(String type, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }
    // 线下扫码支付
    private void scanPay(String payCode) {
        // Charges the pay code against the orderNo from submitOrder, repeating the order fields.
        // physical_id here is Constant.physical_id, as in submitOrder.
        showProgressDialog();
        // Results: 0 opens the success screen and closes this one; 1 asks checkPay for the payment
        // state; 20000 returns to MainActivity; 1000 clears the order, cart display and member;
        // other codes only show the message.
        String url = RequestUrlConsts.OFFLINE_SCAN_PAY();
        HashMap<String, String> map = HttpUtils.getParams();
        map.put("union_id", Constant.pigcms_unionid);
        map.put("ticket", Constant.ticket);
        map.put("pay_code", payCode);
        map.put("orderNo", orderNo);
        map.put("uid", uid);
        map.put("openid","".equals(openid)?Constant.offlineOpenid:openid);
        map.put("member_id",member_id);
        map.put("uc_id",uc_id);
        map.put("cashier_cart_id", Constant.cashier_cart_id);
        map.put("address_id", addressId);
        map.put("shipping_method", shipping_method);
        map.put("paymethod", paymethod);
        map.put("coupon_id", couponId);
        map.put("physical_id", Constant.physical_id);
        map.put("postage_list", postage_list);
        if (isDixian){
            map.put("point", String.valueOf(usePoint));

        }else {
            map.put("point", "0");
        }
        map.put("point_money", String.valueOf(dixianPrice));
        HttpUtils.getInstance().Post(activity, url, map, false, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String data, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<String> list) {
            }

            @Override
            public void OnSuccess(String str) {
                Logs.e(TAG, "扫码支付" + str);
                hideProgressDialog();
                // The body is mapped with Gson into ScanPay, so err_code is compared as a number
                // here rather than read through JsonObject.
                ScanPay data = new Gson().fromJson(str, ScanPay.class);
                if (data.getErr_code() == 0) {
                    ToastTools.showShort(activity, data.getErr_msg());
                    Intent intent = new Intent(activity, OfflineResultActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("result", "success");
                    intent.putExtra("name", name);
                    startActivity(intent);
                    orderNo = "";
                    openOrClose=false;
                    finish();
                } else {
                    if (data.getErr_code() == 1) {
                        checkPay(orderNo);
                    } else if (data.getErr_code() == 20000) {
                        openOrClose=false;
                        Intent intent = new Intent(activity, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else if(data.getErr_code()==2001||data.getErr_code()==2002||data.getErr_code()==2003||data.getErr_code()==2004||data.getErr_code()==2005||data.getErr_code()==2006){
                        // Codes 2001 to 2006 keep orderNo and the cart, hide the offset switch and
                        // show a long toast; with the lock set, other cart and member changes are
                        // refused until a later payment result, settlement, cancel or back clears
                        // it.
                        openOrClose=true;
                        sbSwitch.setVisibility(View.GONE);
                        ToastTools.showLong(activity, data.getErr_msg());
                    } else if(data.getErr_code()==1000){
                        ToastTools.showShort(activity, data.getErr_msg());
                        orderNo = "";
                        cartList.clear();
                        qBadgeView.setBadgeNumber(0);
                        Constant.cashier_cart_id = "";
                        tvTotalMoney.setText("¥0.00");
                        tvYhq.setText("无优惠券");
                        tvQiehuan.setVisibility(View.GONE);
                        tvMj.setText("无");
                        tvDxjf.setText("无");
                        sbSwitch.setVisibility(View.GONE);
                        tvJiesuanPrice.setText("¥0.00");
                        tvYunfei.setText("(含0元运费)");
                        tvZengjifen.setText("增积分:" + 0);
                        isServieceProduct=false;
                        clearMember();
                    }else {
                        ToastTools.showShort(activity, data.getErr_msg());
                    }
                }
            }

            @Override
            public void onFailure(String type, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    private void checkPay(String order) {
        // Asks the server for the state of the given order. 0 opens the success screen and closes;
        // 1 opens the waiting dialog; 20000 returns to MainActivity; any other code clears the
        // lock and opens the result screen as failed while this screen stays open.
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_CHECK_PAY();
        HashMap<String, String> map = HttpUtils.getParams();
        map.put("union_id", Constant.pigcms_unionid);
        map.put("ticket", Constant.ticket);
        map.put("order_no", order);
        map.put("openid",Constant.offlineOpenid);
        map.put("physical_id",Constant.physical_id);
        HttpUtils.getInstance().Post(activity, url, map, false, new XuRequestCallback<String>(String.class, true) {
            @Override
            public void OnSuccess(String data, String code) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<String> list) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(String str) {
                hideProgressDialog();
                ScanPay data = new Gson().fromJson(str, ScanPay.class);
                if (data.getErr_code() == 0) {
                    ToastTools.showShort(activity, data.getErr_msg());
                    hideProgressDialog();
                    Intent intent = new Intent(activity, OfflineResultActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("result", "success");
                    intent.putExtra("name", name);
                    startActivity(intent);
                    orderNo = "";
                    openOrClose=false;
                    finish();
                } else {
                    // 1 等待用户支付
                    if (data.getErr_code() == 1) {
                        ShowWaitPay(orderNo);
                    } else if (data.getErr_code() == 20000) {
                        openOrClose=false;
                        Intent intent = new Intent(activity, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        openOrClose=false;

                        ToastTools.showShort(activity, data.getErr_msg());
                        Intent intent = new Intent(activity, OfflineResultActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("result", "fail");
                        intent.putExtra("name", name);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(String type, String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    private void ShowWaitPay(String order) {
        // Shows the waiting dialog for the order and calls its SearchOrder after show(). onSuccess
        // only clears orderNo and the lock; onBackOut also clears the cart display and the member.
        final OfflinePayWaitDialog dialog = new OfflinePayWaitDialog(this, R.style.MyDialog, order);
        dialog.SetCallBack(new OfflinePayWaitDialog.OnPayResult() {
            @Override
            public void onSuccess() {
                orderNo = "";
                openOrClose=false;
            }

            @Override
            public void onBackOut() {
                orderNo = "";
                // 清空购物车、重置会员、一系列界面状态
                cartList.clear();
                qBadgeView.setBadgeNumber(0);
                Constant.cashier_cart_id = "";
                tvTotalMoney.setText("¥0.00");
                tvYhq.setText("无优惠券");
                tvQiehuan.setVisibility(View.GONE);
                tvMj.setText("无");
                tvDxjf.setText("无");
                sbSwitch.setVisibility(View.GONE);
                tvJiesuanPrice.setText("¥0.00");
                tvYunfei.setText("(含0元运费)");
                tvZengjifen.setText("增积分:" + 0);
                isServieceProduct=false;
                // 清空会员
                clearMember();
            }
        });
        dialog.show();
        dialog.SearchOrder();
    }

    public void clearMember() {
        // Forgets the current member locally and in the static Constant fields, hides the member
        // panel and balance button and empties the member field; with points_data null, no point
        // offset is computed until the next lookup.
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
        member_id="0";
        openid="";
        uc_id="";
        offline_member="0";
        Constant.offlineOpenid="";
        points_data = null;
        etMember.setText("");
        btnYue.setVisibility(View.GONE);
    }



    @Override
    public void onBackPressed() {
        // Same reset as the title back arrow: the static cart id and lock are cleared before the
        // screen closes.
        Constant.cashier_cart_id = "";
        openOrClose=false;

        finish();
        super.onBackPressed();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.offline_activity_main;
    }

}
