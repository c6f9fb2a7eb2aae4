/*
 * Runs a seller screen that redeems two kinds of orders, pickup orders and reservation orders,
 * each on its own page of a view pager with a sliding cursor under the two tab titles. Each page
 * follows the same two steps. A code, typed or returned by the scan activity, is posted to a
 * lookup endpoint, and the JSON reply fills the page and stores the order key in a field. The
 * confirm button then posts that stored key back. A reservation lookup also keeps the deposit and
 * discount, which a text watcher on the spend amount uses to recompute the balance or refund as
 * the seller edits. An intent extra picks the starting page and title.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ProductNameListAdapter;
import com.android.liqiang365seller.adapter.YuyueMsgListAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.hexiao.HexiaoYuyueMsg;
import com.android.liqiang365seller.entity.hexiao.HexiaoZitiMsg;
import com.android.liqiang365seller.utils.ListviewHelper;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.views.ControllableViewPager;
import com.android.liqiang365seller.zxing.android.CaptureActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 核销界面
 */
public class HexiaoActivity extends BABaseActivity implements View.OnClickListener {
    // 金额保留两位小数
    private static DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Tag passed to Logs, which each request callback uses to log the raw JSON reply before
     * parsing it.
     */
    private static final String TAG = "HexiaoActivity";
    private ImageView title_second_back;
    private TextView title_second_title;
    private LinearLayout title_second_right_01;
    /**
     * Tab titles above the pager; clicking them moves the pager, and onPageSelected swaps their
     * two colours to mark the selected page.
     */
    private TextView hexiao_ziti, hexiao_yuyue;
    /**
     * Holds exactly two pages in a fixed order: the reservation page at index 0 and the pickup
     * page at index 1.
     */
    private ControllableViewPager vp_hexiao;
    /**
     * The order of this list is the page index order that MyPagerAdapter, the tab listeners and
     * onPageSelected all rely on.
     */
    private List<View> viewPageViews;
    private ImageView hexiao_cursor;
    /**
     * Set by InitImageView to the left margin that centres the cursor image inside one half-width
     * tab.
     */
    private int offset = 0;//图片偏移量
    /**
     * Updated only by MyOnPageChangeListener, so it stays 0 for the page chosen in initViewPager
     * before the listener is attached.
     */
    private int currIndex = 0;//当前页面的编号
    private int bmpW;//图片宽度
    /**
     * Inflated with no parent in initViewPager and attached to the pager only by
     * MyPagerAdapter.instantiateItem.
     */
    private View layout_hexiao_ziti;
    // 自提部分控件
    private EditText et_codeZiti;
    private ImageView iv_scanZiti;
    private TextView tv_search, tv_confirmZiti,
            tv_orderNoZT, tv_priceZT,
            tv_nameZT;
    private ListView lv_productName;
    private ProductNameListAdapter adapter;
    /**
     * Backing list for the product name adapter; it is cleared and refilled in place because the
     * adapter was constructed with this same instance.
     */
    private List<HexiaoZitiMsg.OrderList.ProductIdName> product_id_name;
    /**
     * Filled by searchZiti from the reply's order id and sent by ziti; it is empty when the last
     * lookup returned no usable id.
     */
    private String orderIDZT = "";

    // 预约部分控件
    private View layout_hexiao_yuyue;
    private TextView tv_yuyueJilu;
    /**
     * Both sections stay hidden until a reservation lookup succeeds, and the cancel button hides
     * them again.
     */
    private LinearLayout ll_yuyueMsg, ll_memberMsg;
    private EditText et_codeYuyue;
    private ImageView iv_scanYuyue;
    private TextView tv_searchYuyue;
    private TextView tv_productName, tv_physicalName;
    private TextView tv_name, tv_tel, tv_date, tv_degree, tv_discount, tv_point;
    private EditText et_xiaofeiMoney;
    private TextView tv_dingjin, tv_xufuMoney;
    private EditText et_bak;
    /**
     * Greyed and made unclickable after a successful redemption; only the cancel button restores
     * it.
     */
    private TextView tv_hexiao, tv_cancel;
    /**
     * Shown only while the spend amount is below the deposit, in which case the refund toggle and
     * refund amount apply.
     */
    private LinearLayout ll_tuiDingjin;
    private TextView tv_xutuiMoney;
    /**
     * Toggles isTuidingjin, which yuyueHexiao sends as the refund flag.
     */
    private ImageView icon_select;
    private String isTuidingjin = "0";// 是否退订金，1是 0否
    private ListView lv_yuyueMsg;
    /**
     * Backing list for the reservation record adapter, refilled in place by searchYuyue.
     */
    private List<HexiaoYuyueMsg.ReservationBean> reservation;
    private YuyueMsgListAdapter yuYueAdapter;
    private String orderNoYY = "";// 预约订单号
    /**
     * Deposit of the reservation found by the last lookup. It is read by the spend amount watcher
     * and reset to 0 by cancel.
     */
    private float dingJin = 0.0f;
    /**
     * Discount text from the lookup reply, parsed on each use. Only values strictly between 0 and
     * 10 apply, as tenths: 8 means the balance is multiplied by 0.8. Any other value means no
     * discount.
     */
    private String discount = "0";
    //去调用扫描
    private static final int REQUEST_CODE_SCAN = 0;
    //获取扫描返回的结果
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";

    // 核销入口类型
    public static final String HXTYPE = "hxtype";
    /**
     * Activity layout holding only the title bar, tabs, cursor and pager; the two page layouts are
     * inflated separately in initViewPager.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_hexiao;
    }

    /**
     * Looks up only views from the activity layout; page widgets live in separately inflated views
     * and are found in initViewPager.
     */
    @Override
    protected void initGui() {
        title_second_back = (ImageView) findViewById(R.id.title_second_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        title_second_right_01 = (LinearLayout) findViewById(R.id.title_second_right_01);
        hexiao_ziti = (TextView) findViewById(R.id.hexiao_ziti);
        hexiao_yuyue = (TextView) findViewById(R.id.hexiao_yuyue);
        vp_hexiao = (ControllableViewPager)findViewById(R.id.vp_hexiao);
        hexiao_cursor = (ImageView) findViewById(R.id.hexiao_cursor);
    }

    /**
     * initViewPager needs the cursor, title and pager views found by initGui, so those lookups
     * must come first.
     */
    @Override
    protected void initData() {
        title_second_right_01.setVisibility(View.INVISIBLE);
        initViewPager();
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        title_second_right_01.setOnClickListener(this);

        // The argument is the page index: the pickup tab opens page 1 and the reservation tab
        // opens page 0.
        hexiao_ziti.setOnClickListener(new MyOnClickListener(1));
        hexiao_yuyue.setOnClickListener(new MyOnClickListener(0));
    }

    /**
     * Single handler for the title bar and the widgets of both pages, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_second_back:
                onBackPressed();
                break;
            case R.id.title_second_right_01:
                startActivity(new Intent(this, YuyueManageActivity.class));
                break;
            case R.id.tv_yuyueJilu:
                startActivity(new Intent(this, YuyueManageActivity.class));
                break;
            case R.id.tv_confirmZiti:
                // Only an empty field is rejected here; ziti itself sends orderIDZT from the last
                // search, not the typed text.
                if ("".equals(et_codeZiti.getText().toString())) {
                    ToastTools.showShort(activity, "请输入自提码");
                    return;
                }
                ziti();
                break;
            case R.id.tv_search:
                if ("".equals(et_codeZiti.getText().toString())) {
                    ToastTools.showShort(activity, "请输入自提码");
                    return;
                }
                searchZiti(et_codeZiti.getText().toString());
                break;
            case R.id.tv_searchYuyue:
                if ("".equals(et_codeYuyue.getText().toString())) {
                    ToastTools.showShort(activity, "请输入核销码");
                    return;
                }
                searchYuyue(et_codeYuyue.getText().toString());
                break;
            case R.id.tv_hexiao://点击核销
                // orderNoYY is non-empty only after a successful lookup and is cleared by cancel,
                // so this blocks redemption until an order is loaded.
                if ("".equals(orderNoYY)) {
                    ToastTools.showShort(activity, "请输入核销码");
                    return;
                }
                if ("".equals(et_xiaofeiMoney.getText().toString())) {
                    ToastTools.showShort(activity, "请输入消费金额");
                    return;
                }
                yuyueHexiao();
                break;
            case R.id.tv_cancel:
                // Resets both the visible form and the state fields, so the next lookup starts
                // from a zero deposit and no discount, and re-enables the redeem button greyed
                // after a success.
                ll_yuyueMsg.setVisibility(View.GONE);
                ll_memberMsg.setVisibility(View.GONE);
                ll_tuiDingjin.setVisibility(View.GONE);
                et_codeYuyue.setText("");
                et_xiaofeiMoney.setText("");
                tv_dingjin.setText("¥0.00");
                tv_xufuMoney.setText("¥0.00");
                et_bak.setText("");

                isTuidingjin = "0";
                icon_select.setImageResource(R.drawable.icon_default);
                orderNoYY = "";
                dingJin = 0.0f;
                discount = "0";

                tv_hexiao.setBackgroundResource(R.drawable.selector_circle_red_bg);
                tv_hexiao.setClickable(true);

                break;
            case R.id.icon_select:
                // Flips the refund flag between "0" and "1" and shows the matching checkbox image.
                if ("0".equals(isTuidingjin)) {
                    isTuidingjin = "1";
                    icon_select.setVisibility(View.VISIBLE);
                    icon_select.setImageResource(R.drawable.icon_checked);
                } else {
                    isTuidingjin = "0";
                    icon_select.setVisibility(View.VISIBLE);
                    icon_select.setImageResource(R.drawable.icon_default);
                }
                break;
            case R.id.iv_scanYuyue:// 扫码
                // The two scan buttons use different request codes, 100 here and REQUEST_CODE_SCAN
                // for pickup, so onActivityResult can route the scanned text to the right page.
                Intent intent = new Intent(HexiaoActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 100);//去调用扫描
                break;
            case R.id.iv_scanZiti:// 扫码
                startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_CODE_SCAN);//去调用扫描
                break;
            default:
                break;
        }
    }

    /**
     * 预约核销信息查询
     */
    private void searchYuyue(String orderNo) {
        // The progress dialog is shown in onStart, and each exit path of onSuccess and onFailure
        // hides it.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_no", orderNo);
        params.addBodyParameter("uid", Constant.uid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.YUYUE_INFO(),
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        Logs.e(TAG, "预约核销信息Json：" + info.result);
                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(info.result)
                                .getAsJsonObject();
                        // The reply must carry err_code; "0" means success, and any other code
                        // shows the reply's err_msg as a toast.
                        String err_code = object.get("err_code").getAsString();
                        if (err_code.equals("0")) {
                            ResultManager<HexiaoYuyueMsg> resultManager = new ResultManager<>();
                            List<HexiaoYuyueMsg> results = resultManager.resolveEntity(HexiaoYuyueMsg.class, info.result, "预约核销信息");
                            // A missing entity ends the call with nothing changed on screen apart
                            // from hiding the dialog.
                            if (results == null || results.get(0) == null) {
                                hideProgressDialog();
                                return;
                            }
                            ll_yuyueMsg.setVisibility(View.VISIBLE);
                            ll_memberMsg.setVisibility(View.VISIBLE);

                            // The order number is taken from the reply rather than from the typed
                            // code, and yuyueHexiao later sends this value.
                            orderNoYY = results.get(0).getOrder_no();
                            tv_productName.setText("商品:" + results.get(0).getProduct_name());
                            // With no address object in the reply, the store line is left as the
                            // previous lookup set it.
                            if (results.get(0).getAddress() != null) {
                                if (results.get(0).getAddress().getName() != null) {
                                    tv_physicalName.setVisibility(View.VISIBLE);
                                    tv_physicalName.setText("门店:" + results.get(0).getAddress().getName());
                                } else {
                                    tv_physicalName.setVisibility(View.GONE);
                                }
                            }
                            // The record list is replaced only when the reply has at least one
                            // reservation entry.
                            if (results.get(0).getReservation() != null && results.get(0).getReservation().size() > 0) {
                                reservation.clear();
                                reservation.addAll(results.get(0).getReservation());
                                yuYueAdapter.notifyDataSetChanged();
                                ListviewHelper.getTotalHeightofListView(lv_yuyueMsg);
                            }
                            // discount is stored before the amount field is filled, because
                            // filling it fires the text watcher, which reads discount.
                            discount = results.get(0).getDiscount();
                            tv_degree.setText("会员等级:" + results.get(0).getDegree());
                            tv_discount.setText("会员折扣:" + results.get(0).getDiscount());
                            tv_point.setText("赠送积分:" + results.get(0).getPoint());
                            // This setText fires the watcher while dingJin still holds the earlier
                            // deposit; the block below recomputes with the new deposit, so the
                            // final figures match this reply.
                            et_xiaofeiMoney.setText(results.get(0).getTotal());
                            dingJin = Float.valueOf(results.get(0).getReservation_deposit());
                            tv_dingjin.setText("¥" + results.get(0).getReservation_deposit());

                            if (Float.valueOf(results.get(0).getUnpay_money()) <0 ){
                                tv_xufuMoney.setText("¥0.00");
                            }else {
                                tv_xufuMoney.setText("¥" + results.get(0).getUnpay_money());
                            }
                            // Example: a deposit of 50 and a spend of 30 show the refund row with
                            // ¥ 20.00 and a balance of ¥0.00.
                            if (Float.valueOf(et_xiaofeiMoney.getText().toString()) < dingJin) {
                                ll_tuiDingjin.setVisibility(View.VISIBLE);
                                float f = dingJin - Float.valueOf(et_xiaofeiMoney.getText().toString());
                                tv_xutuiMoney.setText("¥ " + df.format(f));
                                tv_xufuMoney.setText("¥0.00");
                            } else {
                                ll_tuiDingjin.setVisibility(View.GONE);
                                double total;
                                // Example: a spend of 200, a deposit of 50 and a discount of 8
                                // give (200 - 50) * 8 / 10 = 120.00; a discount of 0 or 10 gives
                                // 150.00.
                                if (Float.valueOf(discount) > 0 && Float.valueOf(discount) < 10) {
                                    total = (Double.valueOf(et_xiaofeiMoney.getText().toString()) - dingJin)
                                            * (double) (Float.valueOf(discount)) / 10;
                                } else {
                                    total = Double.valueOf(et_xiaofeiMoney.getText().toString()) - dingJin;
                                }
                                tv_xufuMoney.setText("¥ " + df.format(total));
                            }

                        } else {
                            ToastTools.showShort(HexiaoActivity.this.activity,
                                    object.get("err_msg").getAsString());
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onStart() {
                        //loading...
                        showProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * 预约核销
     */
    private void yuyueHexiao() {
        // Sends the order number saved by the lookup, the spend amount exactly as typed, the
        // refund flag "1" or "0", and the remark.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_no", orderNoYY);
        params.addBodyParameter("amount", et_xiaofeiMoney.getText().toString());
        params.addBodyParameter("refund", isTuidingjin);
        params.addBodyParameter("bak", et_bak.getText().toString());
        params.addBodyParameter("uid", Constant.uid);
        params.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.YUYUE_HEXIAO(),
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        Logs.e(TAG, "核销Json：" + info.result);
                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(info.result)
                                .getAsJsonObject();
                        // A reply without err_code only hides the dialog, with no toast and no
                        // change to the button.
                        if (object.has("err_code")) {
                            if (object.get("err_code").getAsString().equals("0")) {
                                if (object.has("err_msg")) {
                                    JsonElement element = object.get("err_msg");
                                    ToastTools.showShort(HexiaoActivity.this.activity, element.getAsString());
                                }
                                // Disabling the button keeps the same order from being submitted
                                // twice until cancel resets the form.
                                tv_hexiao.setClickable(false);
                                tv_hexiao.setBackgroundResource(R.drawable.circle_grey_bg);
                            } else {
                                ToastTools.showShort(HexiaoActivity.this.activity,
                                        object.get("err_msg").getAsString());
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onStart() {
                        //loading...
                        showProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                        // On a network failure, the message string passed by the HTTP library is
                        // shown directly.
                        ToastTools.showShort(HexiaoActivity.this.activity, s);
                    }
                });
    }


    /**
     * 自提订单查询
     */
    private void searchZiti(String orderNo) {
        // Posts the pickup code with the seller uid; the reply fills the order number, total and
        // product list.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_no", orderNo);
        params.addBodyParameter("uid", Constant.uid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.ZITI_INFO(),
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        Logs.e(TAG, "自提核销Json：" + info.result);
                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(info.result)
                                .getAsJsonObject();
                        String err_code = object.get("err_code").getAsString();
                        if (err_code.equals("0")) {
                            ResultManager<HexiaoZitiMsg> resultManager = new ResultManager<>();
                            List<HexiaoZitiMsg> results = resultManager.resolveEntity(
                                    HexiaoZitiMsg.class, info.result, "自提核销信息");
                            // The reply must carry an order_list object; without it, nothing on
                            // the page changes.
                            if (results == null || results.get(0) == null
                                    || results.get(0).getOrder_list() == null) {
                                hideProgressDialog();
                                return;
                            }
                            // The order number and total below use the same absent test, with the
                            // fallbacks "无" and ¥0.00. An id that passes also enables the confirm
                            // button.
                            if (results.get(0).getOrder_list().getOrder_id() != null &&
                                    !"null".equals(results.get(0).getOrder_list().getOrder_id())) {
                                // The literal text "null" counts as absent. In that case orderIDZT
                                // is cleared.
                                orderIDZT = results.get(0).getOrder_list().getOrder_id();
                                tv_confirmZiti.setClickable(true);
                                tv_confirmZiti.setBackgroundResource(R.drawable.selector_circle_red_bg);
                            } else {
                                orderIDZT = "";
                                ToastTools.showShort(activity, "请输入正确的自提码");
                            }
                            if (results.get(0).getOrder_list().getOrder_no() != null &&
                                    !"null".equals(results.get(0).getOrder_list().getOrder_no())) {
                                tv_orderNoZT.setText(results.get(0).getOrder_list().getOrder_no());
                            } else {
                                tv_orderNoZT.setText("无");
                            }
                            if (results.get(0).getOrder_list().getTotal() != null &&
                                    !"null".equals(results.get(0).getOrder_list().getTotal())) {
                                tv_priceZT.setText("¥" + results.get(0).getOrder_list().getTotal());
                            } else {
                                tv_priceZT.setText("¥0.00");
                            }

                            // The product list is replaced only when the reply has at least one
                            // product entry.
                            if (results.get(0).getOrder_list().getProduct_id_name() != null
                                    && results.get(0).getOrder_list().getProduct_id_name().size() > 0) {
                                product_id_name.clear();
                                product_id_name.addAll(results.get(0).getOrder_list()
                                        .getProduct_id_name());
                                adapter.notifyDataSetChanged();
                                ListviewHelper.getTotalHeightofListView(lv_productName);
                            }

                        } else {
                            ToastTools.showShort(HexiaoActivity.this.activity,
                                    object.get("err_msg").getAsString());
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onStart() {
                        //loading...
                        showProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                        ToastTools.showShort(HexiaoActivity.this.activity, s);
                    }
                });
    }


    /**
     * 自提订单核销
     */
    private void ziti() {
        // Posts orderIDZT from the last search, which is empty if that search found no usable id.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id", orderIDZT);
        params.addBodyParameter("uid", Constant.uid);
        params.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.ZITI_HEXIAO(),
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        Logs.e(TAG, "确认自提Json：" + info.result);
                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(info.result)
                                .getAsJsonObject();

                        // The reply is handled the same way as in yuyueHexiao: code "0" disables
                        // the confirm button, and other codes show err_msg.
                        if (object.has("err_code")) {
                            if (object.get("err_code").getAsString().equals("0")) {
                                if (object.has("err_msg")) {
                                    JsonElement element = object.get("err_msg");
                                    ToastTools.showShort(HexiaoActivity.this.activity, element.getAsString());
                                }
                                // After a successful confirmation the button stays disabled until
                                // a search returns a valid order id.
                                tv_confirmZiti.setClickable(false);
                                tv_confirmZiti.setBackgroundResource(R.drawable.circle_grey_bg);
                            } else {
                                ToastTools.showShort(HexiaoActivity.this.activity,
                                        object.get("err_msg").getAsString());
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onStart() {
                        //loading...
                        showProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A pickup confirmation network failure hides the progress dialog and
                        // shows the message.
                        hideProgressDialog();
                        ToastTools.showShort(HexiaoActivity.this.activity, s);
                    }
                });
    }

    private void initViewPager() {
        // The cursor is set up first because MyOnPageChangeListener, created at the end, computes
        // its distances from offset and bmpW when it is constructed.
        InitImageView();
        layout_hexiao_ziti = LayoutInflater.from(this).inflate(R.layout.layout_hexiao_ziti,
                null);
        layout_hexiao_yuyue = LayoutInflater.from(this).inflate(R.layout.layout_hexiao_yuyue,
                null);

        // 自提控件
        et_codeZiti = (EditText) layout_hexiao_ziti.findViewById(R.id.et_codeZiti);
        iv_scanZiti = (ImageView) layout_hexiao_ziti.findViewById(R.id.iv_scanZiti);
        tv_search = (TextView) layout_hexiao_ziti.findViewById(R.id.tv_search);
        tv_confirmZiti = (TextView) layout_hexiao_ziti.findViewById(R.id.tv_confirmZiti);
        tv_orderNoZT = (TextView) layout_hexiao_ziti.findViewById(R.id.tv_orderNoZT);
        tv_priceZT = (TextView) layout_hexiao_ziti.findViewById(R.id.tv_priceZT);
        tv_nameZT = (TextView) layout_hexiao_ziti.findViewById(R.id.tv_nameZT);
        lv_productName = (ListView) layout_hexiao_ziti.findViewById(R.id.lv_productName);

        iv_scanZiti.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_confirmZiti.setOnClickListener(this);

        // The lists are created before their adapters, and the adapters are attached before any
        // lookup can refill the lists.
        product_id_name = new ArrayList<>();
        adapter = new ProductNameListAdapter(this, product_id_name);
        lv_productName.setAdapter(adapter);

        //预约控件
        tv_yuyueJilu = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_yuyueJilu);
        tv_yuyueJilu.setOnClickListener(this);
        ll_yuyueMsg = (LinearLayout) layout_hexiao_yuyue.findViewById(R.id.ll_yuyueMsg);
        ll_memberMsg = (LinearLayout) layout_hexiao_yuyue.findViewById(R.id.ll_memberMsg);

        // 扫码及核销码
        et_codeYuyue = (EditText) layout_hexiao_yuyue.findViewById(R.id.et_codeYuyue);
        iv_scanYuyue = (ImageView) layout_hexiao_yuyue.findViewById(R.id.iv_scanYuyue);
        tv_searchYuyue = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_searchYuyue);
        iv_scanYuyue.setOnClickListener(this);
        tv_searchYuyue.setOnClickListener(this);

        // 预约及会员信息
        tv_productName = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_productName);
        tv_physicalName = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_physicalName);
        tv_name = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_name);
        tv_tel = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_tel);
        tv_date = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_date);
        tv_degree = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_degree);
        tv_discount = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_discount);
        tv_point = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_point);

        et_xiaofeiMoney = (EditText) layout_hexiao_yuyue.findViewById(R.id.et_xiaofeiMoney);
        tv_dingjin = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_dingjin);
        tv_xufuMoney = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_xufuMoney);
        et_bak = (EditText) layout_hexiao_yuyue.findViewById(R.id.et_bak);
        tv_hexiao = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_hexiao);
        tv_hexiao.setOnClickListener(this);
        tv_cancel = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

        // 退订金
        ll_tuiDingjin = (LinearLayout) layout_hexiao_yuyue.findViewById(R.id.ll_tuiDingjin);
        tv_xutuiMoney = (TextView) layout_hexiao_yuyue.findViewById(R.id.tv_xutuiMoney);
        icon_select = (ImageView) layout_hexiao_yuyue.findViewById(R.id.icon_select);
        icon_select.setOnClickListener(this);

        // 预约消费记录
        lv_yuyueMsg = (ListView) layout_hexiao_yuyue.findViewById(R.id.lv_yuyueMsg);
        reservation = new ArrayList<>();
        yuYueAdapter = new YuyueMsgListAdapter(this, reservation);
        lv_yuyueMsg.setAdapter(yuYueAdapter);

        // Limits the keyboard to digits and a decimal point, so the watcher only has to handle a
        // leading dot and extra decimals.
        et_xiaofeiMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_xiaofeiMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the balance or refund on every edit, using the same rules as
                // searchYuyue together with dingJin and discount from the last lookup.
                if (!"".equals(editable.toString())) {
                    String s = editable.toString();
                    int posDot = s.indexOf(".");
                    // A leading dot is cleared. The setText re-enters this watcher with empty
                    // text, which takes the empty branch below.
                    if (s.startsWith(".")) {
                        et_xiaofeiMoney.setText("");
                        return;
                    }
                    // 最多保留两位小数
                    if (posDot > 0&& s.length() - posDot - 1 > 2) {
                        // Deleting re-enters this watcher with the shortened text, and that call
                        // does the recompute; this call then continues with the already shortened
                        // editable.
                        editable.delete(posDot + 3, posDot + 4);
                    }
                    // The same split as in searchYuyue: below the deposit, show a refund and zero
                    // balance; otherwise show the discounted remainder.
                    if (Float.valueOf(editable.toString()) < dingJin) {
                        ll_tuiDingjin.setVisibility(View.VISIBLE);
                        float f = dingJin - Float.valueOf(editable.toString());
                        tv_xutuiMoney.setText("¥ " + df.format(f));
                        tv_xufuMoney.setText("¥0.00");
                    } else {
                        ll_tuiDingjin.setVisibility(View.GONE);
                        double total;
                        if (Float.valueOf(discount) > 0 && Float.valueOf(discount) < 10) {
                            total = (Double.valueOf(editable.toString()) - dingJin)
                                    * (double) (Float.valueOf(discount)) / 10;
                        } else {
                            total = Double.valueOf(editable.toString()) - dingJin;
                        }
                        tv_xufuMoney.setText("¥ " + df.format(total));
                    }
                } else {
                    // An empty amount shows no balance, and the refund label shows the whole
                    // deposit.
                    tv_xufuMoney.setText("¥0.00");
                    tv_xutuiMoney.setText("¥ " + df.format(dingJin));
                }
            }
        });

        viewPageViews = new ArrayList<View>();
        // The reservation page is added first, so it is index 0, and the pickup page is index 1.
        viewPageViews.add(layout_hexiao_yuyue);
        viewPageViews.add(layout_hexiao_ziti);
        vp_hexiao.setAdapter(new MyPagerAdapter(viewPageViews));
        String hxtype = getIntent().getStringExtra(HXTYPE);
        // Only the extra "0" opens the reservation page; any other value, or a missing extra,
        // opens the pickup page.
        if (hxtype != null && hxtype.equals("0")) {
            title_second_title.setText(getResources().getString(R.string.msg_yyhx));
            vp_hexiao.setCurrentItem(0);
        } else {
            title_second_title.setText(getResources().getString(R.string.msg_zthx));
            vp_hexiao.setCurrentItem(1);
        }
        // The listener is attached after setCurrentItem, so the starting page triggers no cursor
        // animation or colour change.
        vp_hexiao.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 初始化游标
     */
    private void InitImageView() {
        //获取图片宽度

        bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();
        //获取分辨率宽度
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the screen width in pixels; each of the two tabs spans half of it.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a 1080 pixel screen and a 60 pixel cursor give (540 - 60) / 2 = 240, which
        // centres the cursor under the first tab.
        offset = (dm.widthPixels / 2 - bmpW) / 2;
        Matrix matrix = new Matrix();
        // Shifts the cursor image right by offset so it starts under the first tab; page changes
        // then slide it with animations.
        matrix.postTranslate(offset, 0);
        hexiao_cursor.setImageMatrix(matrix);
    }

    /**
     * 页面切换监听器
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Example: an offset of 240 and a cursor width of 60 give 540, which is one tab width, so
         * moving by it puts the cursor at the same spot under the second tab.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量

        @Override
        public void onPageSelected(int position) {
            // Remains null when the new position equals currIndex, so selecting the same page
            // starts no animation.
            Animation animation = null;
            switch (position) {
                case 0:
                    hexiao_yuyue.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    hexiao_ziti.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    if (currIndex == 1) {
                        // Slides from the second tab position back to 0, the position the matrix
                        // set under the first tab.
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (currIndex == 2)
                    {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    }
                    break;
                case 1:
                    hexiao_yuyue.setTextColor(getResources().getColor(R.color.product_manager_toptext_up));
                    hexiao_ziti.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, one, 0, 0);
                    } else if (currIndex == 2)
                    {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    }
                    break;
            }
            // currIndex is updated only after the animation is chosen, because the start point
            // depends on the page being left.
            currIndex = position;
            if (animation != null) {
                // setFillAfter keeps the cursor at the end position after the 300 ms slide;
                // without it, the cursor would jump back under the first tab.
                animation.setFillAfter(true);
                animation.setDuration(300);
                hexiao_cursor.startAnimation(animation);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * 页面适配器<br>
     **/
    public class MyPagerAdapter extends PagerAdapter {

        /**
         * The same list instance that initViewPager built, so the list index is the page position.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        /**
         * Adds the page view to the pager and returns the view itself as the page key, which
         * isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // True only when the view is the object returned by instantiateItem for that position.
            return view == (object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no adapter state; the pages are rebuilt from mListViews.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }

    }

    /**
     * 头标点击监听<br>
     **/
    public class MyOnClickListener implements View.OnClickListener {
        /**
         * Page index the pager moves to when the owning tab title is clicked.
         */
        private int index = 0;

        public MyOnClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            vp_hexiao.setCurrentItem(index);
        }
    }

    /**
     * 处理二维码扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only RESULT_OK; a cancelled scan leaves both code fields unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {// 二维码
            switch (requestCode) {
                // Pickup scan: the scanned text fills the pickup code field and is looked up at
                // once.
                case REQUEST_CODE_SCAN:
                    if (data!=null){
                        String content = data.getStringExtra(DECODED_CONTENT_KEY);
                        Bitmap bitmap = data.getParcelableExtra(DECODED_BITMAP_KEY);
                        // The search reads back the field rather than content, so a null content
                        // becomes empty text for the request.
                        et_codeZiti.setText(content);
                        searchZiti(et_codeZiti.getText().toString());
                    }
                    break;
                // Reservation scan, started with request code 100 from the reservation page.
                case 100:
                    if(data!=null){
                        String content = data.getStringExtra(DECODED_CONTENT_KEY);
                        Bitmap bitmap = data.getParcelableExtra(DECODED_BITMAP_KEY);
                        et_codeYuyue.setText(content);
                        searchYuyue(et_codeYuyue.getText().toString());
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Page transformer for a depth effect: the current and left pages move normally, while the
     * page entering from the right fades and grows in place.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            // Position is relative to the centred page: 0 is fully shown, -1 is one page width to
            // the left, and 1 is one page width to the right.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 0) { // [-1,0]
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
            } else if (position <= 1) { // (0,1]
                // Example: at position 0.5, alpha is 0.5, translation is minus half the width,
                // which cancels the slide, and scale is 0.75 + 0.25 * 0.5 = 0.875.
                view.setAlpha(1 - position);
                view.setTranslationX(pageWidth * -position);
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}
