/*
 * Shows one order's details to a seller and offers only the actions the server allows on it.
 * initData reads order_id from the launching Intent, binds empty lists to their adapters and calls
 * getOrderDetail, whose callback fills the text views, refills those lists in place and makes
 * action views visible by matching the button names in the reply. onClick either opens another
 * screen with the same order_id or posts order_id to an action endpoint and reports the server's
 * err_msg in a toast. Every request shows the progress dialog in onStart and hides it in both
 * onSuccess and onFailure, and the list fields are cleared and refilled but never reassigned,
 * because the adapters and the peer-pay dialog all hold the objects created in initData.
 */
package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.OrderDetailPackagesAdapter;
import com.android.liqiang365seller.adapter.OrderDetailPrePresaleProductAdapter;
import com.android.liqiang365seller.adapter.OrderDetailPresaleProductAdapter;
import com.android.liqiang365seller.adapter.OrderDetailProductAdapter;
import com.android.liqiang365seller.adapter.PeerPayListAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.orderdetail.Btns;
import com.android.liqiang365seller.entity.orderdetail.OrderDetailMsgVo;
import com.android.liqiang365seller.entity.orderdetail.OrderPeerpayList;
import com.android.liqiang365seller.entity.orderdetail.Packages;
import com.android.liqiang365seller.entity.orderdetail.PrePresaleProducts;
import com.android.liqiang365seller.entity.orderdetail.PresaleProducts;
import com.android.liqiang365seller.entity.orderdetail.Products;
import com.android.liqiang365seller.utils.ListviewHelper;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.StringTools;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.MyDialog;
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
 * 功能 订单详情
 */
public class OrderDetailActivity extends BABaseActivity implements View.OnClickListener{
    /**
     * Shared log tag for both the Log.e and Logs.e calls, so all output from this screen can be
     * filtered under one name.
     */
    private static final String TAG = "OrderDetailActivity";

    private TextView title_second_back;//标题栏返回
    private TextView title_second_title;

    /**
     * The seven action views from tv_cancel to tv_fenpeiPeisong are only ever set VISIBLE by this
     * code, and only from names in the reply's btns list. Each of them also has its own case in
     * onClick.
     */
    private TextView tv_orderNo,tv_status,tv_logisticsTxt,tv_buyer,tv_address,tv_addressUser,tv_tel,tv_bak,tv_payment,tv_peerPayList,tv_total,tv_subTotal,tv_postage,
                     tv_discountMoney,tv_pointMoney,tv_cashPoint,tv_orderLogistic_info,
                     tv_cancel,tv_send,tv_selffetch,tv_confirm,tv_complete,tv_fenpeiMendian,tv_fenpeiPeisong,tv_addtime_txt;//订单号，订单状态，订单物流状态，订单买家，收货地址，收货人，收货人电话，卖家备注，支付方式，应收款总计，商品总价，运费，物流费用，余额抵扣，现金抵扣，无物流信息显示。
    /**
     * Public and static, so it is shared by every instance of this activity and readable from
     * other classes. Each successful detail reply overwrites it with the raw order number, and
     * that includes the literal text "null", which is kept here even though the screen shows 无 for
     * it.
     */
    public static String order_no;


    /**
     * Each ListView is bound in initData to an adapter over one of the list fields below. After a
     * refill, ListviewHelper.getTotalHeightofListView is called on it, on every one of the four
     * lists.
     */
    private ListView list_orderProduct,list_orderLogistic,list_prePresaleProducts,list_presaleProducts;//商品信息，物流信息列表

    /**
     * Header rows for the two presale sections. The response callback sets each one VISIBLE only
     * when its list arrives with at least one entry, and nothing in this class ever hides them
     * again.
     */
    private RelativeLayout rl_prePresaleProducts,rl_presaleProducts;//预售商品列表标题，预约商品列表标题

    /**
     * Backing list for OrderDetailProductAdapter. It is cleared and refilled in place on each
     * reply, so the object handed to the adapter in initData is always the one that changes.
     */
    private List<Products> products;
    private OrderDetailProductAdapter orderDetailProductAdapter;

    /**
     * Besides backing the logistics adapter, this list is read by the item click listener, which
     * uses the tapped row position as an index into it.
     */
    private List<Packages> packages;
    private OrderDetailPackagesAdapter orderDetailPackagesAdapter;

    private List<PrePresaleProducts> pre_presale_products;//预售商品信息
    private OrderDetailPrePresaleProductAdapter prePresaleProductAdapter;

    private List<PresaleProducts> presale_products;//预约商品信息
    private OrderDetailPresaleProductAdapter presaleProductAdapter;

    /**
     * Created in initData but not attached to any view there. showPeerPayListDialog attaches this
     * same object to a new XRecyclerView each time the dialog opens.
     */
    private PeerPayListAdapter peerPayListAdapter;
    /**
     * Declared as List, but initData passes it to PeerPayListAdapter cast to ArrayList, so
     * whatever is assigned here must be an ArrayList or that cast throws. initData is the only
     * place that assigns it.
     */
    private List<OrderPeerpayList> order_peerpay_list;//他人代付列表

    /**
     * Set from the "order_id" Intent extra in initData and never changed after that. The detail
     * query, all four action requests and the three forwarded screens all use this same value.
     */
    private String order_id;

    /**
     * Assigned only inside the response callback's btns branches and compared right after. A btns
     * list longer than five entries assigns none of them.
     */
    private String btn01,btn02,btn03,btn04,btn05;//按钮显示名称

    /**
     * Layout for this screen. Every id that initGui looks up must exist in it, because
     * findViewById returns null for a missing id and later calls on that field would throw.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_detail;
    }

    /**
     * Binds every view field by id. initData and initAction both dereference these fields, so this
     * must run before either of them.
     */
    @Override
    protected void initGui() {
        // Its click reaches onClick, which routes it to onBackPressed.
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        tv_orderNo = (TextView) findViewById(R.id.tv_orderNo);                  //订单号
        tv_status = (TextView) findViewById(R.id.tv_status);                    //订单订单状态
        tv_logisticsTxt = (TextView) findViewById(R.id.tv_logisticsTxt);        //订单物流状态

        tv_buyer = (TextView) findViewById(R.id.tv_buyer);                      //订单买家
        tv_address = (TextView) findViewById(R.id.tv_address);                  //收货地址
        tv_addressUser = (TextView) findViewById(R.id.tv_addressUser);          //收货人
        tv_tel = (TextView) findViewById(R.id.tv_tel);                          //收货人电话
        tv_bak = (TextView) findViewById(R.id.tv_bak);                          //卖家备注
        tv_payment = (TextView) findViewById(R.id.tv_payment);                  //支付方式
        tv_peerPayList = (TextView) findViewById(R.id.tv_peerPayList);          //他人代付列表
        tv_total = (TextView) findViewById(R.id.tv_total);                      //应收款总计
        tv_subTotal = (TextView) findViewById(R.id.tv_subTotal);                //商品总价
        tv_postage = (TextView) findViewById(R.id.tv_postage);                  //运费
        tv_discountMoney = (TextView) findViewById(R.id.tv_discountMoney);      //折扣：各种优惠金额
        tv_pointMoney = (TextView) findViewById(R.id.tv_pointMoney);            //积分抵现：抵扣金额
        tv_cashPoint = (TextView) findViewById(R.id.tv_cashPoint);              //优惠金额：抵现金额

        list_orderProduct = (ListView) findViewById(R.id.list_orderProduct);    //商品信息列表
        list_orderLogistic = (ListView) findViewById(R.id.list_orderLogistic);  //物流信息列表
        tv_orderLogistic_info = (TextView) findViewById(R.id.tv_orderLogistic_info);  //无物流信息显示
        list_prePresaleProducts = (ListView) findViewById(R.id.list_prePresaleProducts);//预售商品信息列表
        list_presaleProducts = (ListView) findViewById(R.id.list_presaleProducts);  //预约商品信息列表
        rl_prePresaleProducts = (RelativeLayout) findViewById(R.id.rl_prePresaleProducts);//预售商品列表标题
        rl_presaleProducts = (RelativeLayout) findViewById(R.id.rl_presaleProducts);//预约商品列表标题

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);                    //取消订单
        tv_send = (TextView) findViewById(R.id.tv_send);                        //发货
        tv_selffetch = (TextView) findViewById(R.id.tv_selffetch);              //确认自提
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);                  //确认收款
        tv_complete = (TextView) findViewById(R.id.tv_complete);                //交易完成
        tv_fenpeiMendian = (TextView) findViewById(R.id.tv_fenpeiMendian);      //分配门店
        tv_fenpeiPeisong = (TextView) findViewById(R.id.tv_fenpeiPeisong);      //分配配送

        tv_addtime_txt = (TextView) findViewById(R.id.tv_addtime_txt);          //订单添加时间
    }

    /**
     * Prepares state and then starts loading. The empty lists are created and handed to their
     * adapters first, and getOrderDetail is called last, so nothing the asynchronous reply touches
     * can still be null.
     */
    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_orderDetail));
        // getStringExtra returns null when the launcher did not put "order_id". That null is then
        // used by getOrderDetail and by every action below without any check.
        order_id = getIntent().getStringExtra("order_id");
        Log.e(TAG, "order_id:" + order_id);

        // Each list is created exactly once, here. Later code only clears and refills it, because
        // its adapter was given this exact object.
        products = new ArrayList<Products>();
        orderDetailProductAdapter = new OrderDetailProductAdapter(OrderDetailActivity.this, products);
        list_orderProduct.setAdapter(orderDetailProductAdapter);

        packages = new ArrayList<Packages>();
        orderDetailPackagesAdapter = new OrderDetailPackagesAdapter(OrderDetailActivity.this, packages);
        list_orderLogistic.setAdapter(orderDetailPackagesAdapter);
        // Opens the tracking screen for the tapped package. Its express code is sent as "TYPE" and
        // its number as "EXPRESS_NO". The row position is used directly as an index into packages,
        // the same list the adapter was given. The non-empty check skips the tap while no packages
        // are loaded.
        list_orderLogistic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(packages != null && packages.size() > 0) {
                    Intent intent = new Intent(activity,OrderOrGoodsWlcxActivity.class);
                    intent.putExtra("TYPE",packages.get(position).getExpress_code());
                    intent.putExtra("EXPRESS_NO",packages.get(position).getExpress_no());
                    activity.startActivity(intent);
                }
            }
        });

        order_peerpay_list = new ArrayList<OrderPeerpayList>();
        // The cast is safe here only because the field was assigned an ArrayList on the line
        // above.
        peerPayListAdapter = new PeerPayListAdapter(OrderDetailActivity.this, (ArrayList<OrderPeerpayList>) order_peerpay_list);

        pre_presale_products = new ArrayList<PrePresaleProducts>();
        prePresaleProductAdapter = new OrderDetailPrePresaleProductAdapter(OrderDetailActivity.this,pre_presale_products);
        list_prePresaleProducts.setAdapter(prePresaleProductAdapter);

        presale_products = new ArrayList<PresaleProducts>();
        presaleProductAdapter = new OrderDetailPresaleProductAdapter(OrderDetailActivity.this,presale_products);
        list_presaleProducts.setAdapter(presaleProductAdapter);

        // Runs last, so every adapter and list already exists before the asynchronous callback can
        // reach them.
        getOrderDetail();
    }

    /**
     * Asks the server for one order and renders the first OrderDetailMsgVo in the reply. Text
     * views are overwritten. Lists are cleared and refilled only when the reply has entries for
     * them. Headers and action views are only ever made VISIBLE. When Constant.isShanghuLogin is
     * false, Constant.physical_id is sent as well.
     */
    private void getOrderDetail(){
        RequestParams params = APPRestClient.getRequestParams();
        params.addQueryStringParameter("order_id", order_id);
        if(!Constant.isShanghuLogin){
            //店员登录
            params.addQueryStringParameter("physical_id",Constant.physical_id);
        }
        // This is a POST, but its parameters were added with addQueryStringParameter, so they go
        // in the URL. The action requests below use addBodyParameter instead and send order_id in
        // the body.
        new APPRestClient()
                .getHttpClient()
                .send(HttpRequest.HttpMethod.POST,
                        RequestUrlConsts.ORDER_DETAIL(),
                        params,
                        new RequestCallBack<String>() {

                            @Override
                            public void onStart() {
                                // Shown before the request goes out. Both onSuccess and onFailure
                                // end by calling hideProgressDialog, whatever the reply holds.
                                showProgressDialog();
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                Log.e(TAG, "订单详情Json：" + responseInfo.result);
                                ResultManager<OrderDetailMsgVo> resultManager = new ResultManager<OrderDetailMsgVo>();
                                // Only the element at index 0 of the returned list is read below.
                                // The label "订单详情" is passed to resolveEntity together with the
                                // raw JSON text.
                                List<OrderDetailMsgVo> vos = resultManager.resolveEntity(OrderDetailMsgVo.class, responseInfo.result, "订单详情");
                                // Everything below needs a first entry and its order. If the list
                                // is null, or the first entry or its order is null, nothing on
                                // screen changes and the callback only hides the progress dialog.
                                if(vos != null && vos.get(0) != null && vos.get(0).getOrder() != null) {
                                    order_no = vos.get(0).getOrder().getOrder_no();
                                    // Only the literal string "null" becomes 无 here. A Java null
                                    // or an empty order number goes straight to setText, unlike
                                    // the buyer and address fields below, which test for all
                                    // three.
                                    if("null".equals(order_no)){
                                        tv_orderNo.setText("无");
                                    }else{
                                        tv_orderNo.setText(order_no);
                                    }
                                    // Status text is shown as received, with no placeholder check.
                                    tv_status.setText(vos.get(0).getOrder().getStatus_txt());
                                    Logs.e(TAG,"HAHAH " + vos.get(0).getOrder().getLogistics_txt());
                                    // The same literal-"null" rule as for the order number applies
                                    // to the logistics text, so an empty value is shown as empty
                                    // rather than 无.
                                    if("null".equals(vos.get(0).getOrder().getLogistics_txt())){
                                        tv_logisticsTxt.setText("无");
                                    }else{
                                        tv_logisticsTxt.setText(vos.get(0).getOrder().getLogistics_txt());
                                    }
                                    // The null test has to come first. Calling equals on a null
                                    // buyer would throw, so the || order is what keeps a missing
                                    // buyer from crashing the callback.
                                    if(vos.get(0).getOrder().getBuyer() == null || vos.get(0).getOrder().getBuyer().equals("") || "null".equals(vos.get(0).getOrder().getBuyer())){
                                        tv_buyer.setText("无");
                                    }else{
                                        tv_buyer.setText(vos.get(0).getOrder().getBuyer());
                                    }
                                    // The address, receiver, phone, note and payment checks below
                                    // also cover Java null, the empty string and the literal
                                    // "null", and all three show 无.
                                    if(vos.get(0).getOrder().getAddress_txt() == null || vos.get(0).getOrder().getAddress_txt().equals("") || "null".equals(vos.get(0).getOrder().getAddress_txt())){
                                        tv_address.setText("无");
                                    }else{
                                        tv_address.setText(vos.get(0).getOrder().getAddress_txt());
                                    }
                                    if(vos.get(0).getOrder().getAddress_user() == null || vos.get(0).getOrder().getAddress_user().equals("") || "null".equals(vos.get(0).getOrder().getAddress_user())){
                                        tv_addressUser.setText("无");
                                    }else{
                                        tv_addressUser.setText(vos.get(0).getOrder().getAddress_user());
                                    }
                                    if(vos.get(0).getOrder().getAddress_tel() == null || vos.get(0).getOrder().getAddress_tel().equals("") || "null".equals(vos.get(0).getOrder().getAddress_tel())){
                                        tv_tel.setText("无");
                                    }else{
                                        tv_tel.setText(vos.get(0).getOrder().getAddress_tel());
                                    }

                                    if(vos.get(0).getOrder().getBak() == null || vos.get(0).getOrder().getBak().equals("") || "null".equals(vos.get(0).getOrder().getBak())){
                                        tv_bak.setText("无");
                                    }else{
                                        tv_bak.setText(vos.get(0).getOrder().getBak());
                                    }

                                    if(vos.get(0).getOrder().getPayment_method_txt() == null || vos.get(0).getOrder().getPayment_method_txt().equals("") || "null".equals(vos.get(0).getOrder().getPayment_method_txt())){
                                        tv_payment.setText("无");
                                    }else{
                                        tv_payment.setText(vos.get(0).getOrder().getPayment_method_txt());
                                    }

                                    // Each amount is appended after ￥ with no formatting or
                                    // rounding. The server's value decides the digits shown in the
                                    // total, subtotal and postage lines.
                                    tv_total.setText("应收款：￥" + vos.get(0).getOrder().getTotal());
                                    tv_subTotal.setText("商品总价：￥" + vos.get(0).getOrder().getSub_total());
                                    tv_postage.setText("运费：￥" + vos.get(0).getOrder().getPostage());

                                    // Unlike the fields above, there is no literal-"null" check
                                    // here. A null or empty add_time shows 无, and any other value
                                    // is passed raw to StringTools.timedate, whose result is
                                    // displayed.
                                    if(vos.get(0).getOrder().getAdd_time() == null || vos.get(0).getOrder().getAdd_time().equals("")){
                                        tv_addtime_txt.setText("无");
                                    }else{
                                        tv_addtime_txt.setText(StringTools.timedate(vos.get(0).getOrder().getAdd_time()));//转换后的订单时间
                                    }


                                    // The discount and point-money lines are set on every reply.
                                    // Only the cash line can be hidden.
                                    tv_discountMoney.setText("折扣：优惠金额" + vos.get(0).getOrder().getDiscount_money()+ "元");
                                    // Visibility depends on platform_point_money being exactly
                                    // "0", while the text shows cash_point. For example, "0" hides
                                    // the line, but "0.00" does not match and leaves it visible
                                    // with cash_point's value.
                                    if("0".equals(vos.get(0).getOrder().getPlatform_point_money())){
                                        tv_cashPoint.setVisibility(View.GONE);
                                    }else{
                                        tv_cashPoint.setVisibility(View.VISIBLE);
                                        tv_cashPoint.setText("抵现：抵扣金额" + vos.get(0).getOrder().getCash_point()+ "元");
                                    }
                                    tv_pointMoney.setText("积分抵现：抵扣金额" + vos.get(0).getOrder().getPoint_money()+ "元");

                                    //商品信息
                                    if(vos.get(0).getProducts() != null && vos.get(0).getProducts().size() > 0){
                                        // Clearing first makes the list mirror this reply instead
                                        // of adding to earlier rows. If the reply has no products,
                                        // the block is skipped and the list keeps what it had.
                                        products.clear();
                                        products.addAll(vos.get(0).getProducts());
                                        // The adapter is notified after the list changes and
                                        // before ListviewHelper.getTotalHeightofListView runs on
                                        // the same ListView, so the helper is called with the
                                        // refilled rows in place.
                                        orderDetailProductAdapter.notifyDataSetChanged();
                                        ListviewHelper.getTotalHeightofListView(list_orderProduct);
                                    }

                                    //物流信息
                                    if(vos.get(0).getPackages() != null && vos.get(0).getPackages().size() > 0){
                                        // Refilled the same way as products, so the item click
                                        // listener from initData indexes the new packages.
                                        packages.clear();
                                        packages.addAll(vos.get(0).getPackages());
                                        Log.e(TAG, "物流信息：" + packages);
                                        if(packages.size() <=0){
                                            tv_orderLogistic_info.setVisibility(View.VISIBLE);
                                            list_orderLogistic.setVisibility(View.GONE);
                                        }else{
                                            // With at least one package, the no-logistics text is
                                            // hidden and the list is shown. When the reply has no
                                            // packages, this whole block is skipped and this code
                                            // changes neither view's visibility.
                                            tv_orderLogistic_info.setVisibility(View.GONE);
                                            list_orderLogistic.setVisibility(View.VISIBLE);
                                        }
                                        orderDetailPackagesAdapter.notifyDataSetChanged();
                                        ListviewHelper.getTotalHeightofListView(list_orderLogistic);
                                    }


                                    //支付方式
                                    if(vos.get(0).getOrder() != null && "peerpay".equals(vos.get(0).getOrder().getPayment_method())){
                                        // The peer-pay entry appears only when payment_method is
                                        // exactly "peerpay". The list behind it is refilled only
                                        // when the reply carries entries. Otherwise the dialog
                                        // opens on the list as it was, which on the first load is
                                        // empty.
                                        tv_peerPayList.setVisibility(View.VISIBLE);
                                        //他人代付列表信息
                                        if(vos.get(0).getOrder_peerpay_list() != null && vos.get(0).getOrder_peerpay_list().size() > 0){
                                            order_peerpay_list.clear();
                                            order_peerpay_list.addAll(vos.get(0).getOrder_peerpay_list());
                                            // Notifying here is enough for the dialog, because
                                            // each opening binds this same adapter and shows the
                                            // list as filled at that moment.
                                            peerPayListAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    //预售商品
                                    if(vos.get(0).getPre_presale_products() != null && vos.get(0).getPre_presale_products().size() > 0){
                                        // The header is turned on before the list is filled. Both
                                        // happen only for a non-empty presale list.
                                        rl_prePresaleProducts.setVisibility(View.VISIBLE);
                                        pre_presale_products.clear();
                                        pre_presale_products.addAll(vos.get(0).getPre_presale_products());
                                        prePresaleProductAdapter.notifyDataSetChanged();
                                        ListviewHelper.getTotalHeightofListView(list_prePresaleProducts);
                                    }
                                    //预约商品
                                    if(vos.get(0).getPresale_products() != null && vos.get(0).getPresale_products().size() > 0){
                                        // Same steps as the presale block above, for the
                                        // appointment list and its own header and adapter.
                                        rl_presaleProducts.setVisibility(View.VISIBLE);
                                        presale_products.clear();
                                        presale_products.addAll(vos.get(0).getPresale_products());
                                        presaleProductAdapter.notifyDataSetChanged();
                                        ListviewHelper.getTotalHeightofListView(list_presaleProducts);
                                    }


                                    // Each button name from the server is matched to one fixed
                                    // action view by exact text and that view is set VISIBLE.
                                    // Unknown names are ignored, and views not named are left as
                                    // the layout set them. Lists of one to five entries each have
                                    // their own branch, and the branches differ only in how many
                                    // names they read. For example, btns [发货, 取消订单] sets btn01=发货
                                    // and btn02=取消订单 and shows tv_send and tv_cancel. Six or more
                                    // entries match no branch, so no view is shown.
                                    if(vos.get(0).getBtns() != null && vos.get(0).getBtns().size() > 0){
                                        if(vos.get(0).getBtns().size() == 1){
                                            btn01 = vos.get(0).getBtns().get(0).getName();
                                            // The seven recognised names are 取消订单, 发货, 已自提, 确认收款,
                                            // 交易完成, 分配门店 and 分配配送. The match is exact, so extra
                                            // spaces or different wording show nothing.
                                            if("取消订单".equals(btn01)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn01)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn01)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn01)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn01)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn01)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn01)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }

                                        }else if(vos.get(0).getBtns().size() == 2){
                                            btn01 = vos.get(0).getBtns().get(0).getName();
                                            btn02 = vos.get(0).getBtns().get(1).getName();
                                            if("取消订单".equals(btn01)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn01)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn01)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn01)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn01)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn01)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn01)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                            if("取消订单".equals(btn02)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn02)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn02)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn02)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn02)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn02)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn02)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                        }else if(vos.get(0).getBtns().size() == 3){
                                            btn01 = vos.get(0).getBtns().get(0).getName();
                                            btn02 = vos.get(0).getBtns().get(1).getName();
                                            btn03 = vos.get(0).getBtns().get(2).getName();
                                            if("取消订单".equals(btn01)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn01)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn01)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn01)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn01)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn01)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn01)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                            if("取消订单".equals(btn02)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn02)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn02)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn02)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn02)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn02)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn02)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                            if("取消订单".equals(btn03)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn03)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn03)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn03)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn03)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn03)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn03)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                        }else if(vos.get(0).getBtns().size() == 4){
                                            btn01 = vos.get(0).getBtns().get(0).getName();
                                            btn02 = vos.get(0).getBtns().get(1).getName();
                                            btn03 = vos.get(0).getBtns().get(2).getName();
                                            btn04 = vos.get(0).getBtns().get(3).getName();
                                            if("取消订单".equals(btn01)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn01)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn01)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn01)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn01)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn01)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn01)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                            if("取消订单".equals(btn02)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn02)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn02)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn02)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn02)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn02)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn02)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                            if("取消订单".equals(btn03)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn03)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn03)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn03)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn03)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn03)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn03)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                            if("取消订单".equals(btn04)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn04)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn04)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn04)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn04)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn04)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn04)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                        }else if(vos.get(0).getBtns().size() == 5){
                                            btn01 = vos.get(0).getBtns().get(0).getName();
                                            btn02 = vos.get(0).getBtns().get(1).getName();
                                            btn03 = vos.get(0).getBtns().get(2).getName();
                                            btn04 = vos.get(0).getBtns().get(3).getName();
                                            btn05 = vos.get(0).getBtns().get(4).getName();
                                            if("取消订单".equals(btn01)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn01)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn01)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn01)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn01)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn01)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn01)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                            if("取消订单".equals(btn02)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn02)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn02)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn02)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn02)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn02)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn02)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                            if("取消订单".equals(btn03)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn03)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn03)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn03)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn03)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn03)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn03)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                            if("取消订单".equals(btn04)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn04)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn04)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn04)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn04)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn04)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn04)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                            if("取消订单".equals(btn05)){
                                                tv_cancel.setVisibility(View.VISIBLE);
                                            }else if("发货".equals(btn05)){
                                                tv_send.setVisibility(View.VISIBLE);
                                            }else if("已自提".equals(btn05)){
                                                tv_selffetch.setVisibility(View.VISIBLE);
                                            }else if("确认收款".equals(btn05)){
                                                tv_confirm.setVisibility(View.VISIBLE);
                                            }else if("交易完成".equals(btn05)){
                                                tv_complete.setVisibility(View.VISIBLE);
                                            }else if("分配门店".equals(btn05)){
                                                tv_fenpeiMendian.setVisibility(View.VISIBLE);
                                            }else if("分配配送".equals(btn05)){
                                                tv_fenpeiPeisong.setVisibility(View.VISIBLE);
                                            }
                                        }

                                    }

                                }
                                // Reached for every reply that parses, including one that filled
                                // nothing, so the dialog shown in onStart is closed on this path.
                                hideProgressDialog();
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                // A network or HTTP failure only logs the message and closes the
                                // progress dialog. The screen keeps its title and the empty lists
                                // set up in initData.
                                Log.e(TAG, "onFailure: " + s);
                                hideProgressDialog();
                            }
                        });
    }

    /**
     * Registers this activity as the single click listener for the back view, the peer-pay entry
     * and the seven action views. onClick tells them apart by view id. The logistics list's item
     * clicks are set separately in initData.
     */
    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        tv_peerPayList.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        tv_selffetch.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
        tv_fenpeiMendian.setOnClickListener(this);
        tv_fenpeiPeisong.setOnClickListener(this);
    }

    /**
     * The send, assign-store and assign-delivery cases start another screen with order_id and
     * leave this one open. Self-fetch, receive and complete post order_id straight away. Cancel
     * first asks for confirmation.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                onBackPressed();
                break;
            case R.id.tv_peerPayList://他人代付详情
                showPeerPayListDialog();
                break;
            case R.id.tv_send:  //发货
                Intent intent_send = new Intent(activity,OrderDetailSendGoodsActivity.class);
                intent_send.putExtra("order_id",order_id);
                startActivity(intent_send);
                break;
            case R.id.tv_cancel://取消订单
                // Declared final so the anonymous listener can reach it. Ok() only starts
                // cancelOrder, and this code calls dismiss only from Cancel().
                final MyDialog dialog = new MyDialog(activity,R.style.MyDialog);
                dialog.setTextTitle("温馨提示");
                dialog.setTextContent("您确定要取消订单吗？");
                dialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        cancelOrder();
                    }
                    @Override
                    public void Cancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
            case R.id.tv_selffetch://已自提（确认自提）
                confirmSelffetch();
                break;
            case R.id.tv_confirm://确认收款
                confirm();
                break;
            case R.id.tv_complete://交易完成
                complete();
                break;
            case R.id.tv_fenpeiMendian://分配门店
                Intent intent_fenpeiMendian = new Intent(activity,OrderDetailFenpeiMendianActivity.class);
                intent_fenpeiMendian.putExtra("order_id",order_id);
                startActivity(intent_fenpeiMendian);
                break;
            case R.id.tv_fenpeiPeisong://分配配送
                Intent intent_fenpeiPeisong = new Intent(activity,OrderDetailFenpeiPeisongActivity.class);
                intent_fenpeiPeisong.putExtra("order_id",order_id);
                startActivity(intent_fenpeiPeisong);
                break;
            default:
                break;
        }
    }

    /**
     * Posts order_id as a body parameter to ORDER_DETAIL_COMPLETE(). The server's err_msg is
     * toasted whether err_code is "0" or not, so a reply with err_code 1 and an err_msg still
     * shows that message. The detail screen is neither reloaded nor closed afterwards.
     */
    private void complete(){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id",order_id);
        new APPRestClient()
                .getHttpClient()
                .send(HttpRequest.HttpMethod.POST,
                        RequestUrlConsts.ORDER_DETAIL_COMPLETE(),
                        params,
                        new RequestCallBack<String>() {

                            @Override
                            public void onStart() {
                                showProgressDialog();
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                Logs.e(TAG, "交易完成Json：" + responseInfo.result);
                                JsonObject j = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                                // A reply with no err_code shows nothing and only closes the
                                // progress dialog.
                                if (j.has("err_code")) {
                                    JsonElement e = j.get("err_code");
                                    // getAsString gives "0" for both a JSON number 0 and a JSON
                                    // string "0", so either form is treated as success.
                                    if (e.getAsString().equals("0")) {
                                        if (j.has("err_msg")) {
                                            JsonElement err_msg = j.get("err_msg");
                                            ToastTools.showShort(activity, err_msg.getAsString());
                                        }
                                    } else if (j.has("err_msg")) {
                                        JsonElement err_msg = j.get("err_msg");
                                        ToastTools.showShort(activity, err_msg.getAsString());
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
     * Same request shape as complete, but sent to ORDER_DETAIL_RECEIVE(). Here err_msg is toasted
     * only when err_code reads "0", so a reply with err_code 1 just closes the progress dialog.
     */
    private void confirm(){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id",order_id);
        new APPRestClient()
                .getHttpClient()
                .send(HttpRequest.HttpMethod.POST,
                        RequestUrlConsts.ORDER_DETAIL_RECEIVE(),
                        params,
                        new RequestCallBack<String>() {

                            @Override
                            public void onStart() {
                                showProgressDialog();
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                Logs.e(TAG,"确认收款Json：" + responseInfo.result);
                                JsonObject j = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                                if(j.has("err_code")){
                                    JsonElement e = j.get("err_code");
                                    if(e.getAsString().equals("0")){
                                        if(j.has("err_msg")){
                                            JsonElement err_msg = j.get("err_msg");
                                            ToastTools.showShort(activity,err_msg.getAsString());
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
     * Posts order_id to ORDER_DETAIL_SELFFETCH() and handles the reply like confirm, with a toast
     * only on err_code "0". Neither action reloads the detail, so the status and buttons stay as
     * first loaded.
     */
    private void confirmSelffetch(){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id",order_id);
        new APPRestClient()
                .getHttpClient()
                .send(HttpRequest.HttpMethod.POST,
                        RequestUrlConsts.ORDER_DETAIL_SELFFETCH(),
                        params,
                        new RequestCallBack<String>() {

                            @Override
                            public void onStart() {
                                showProgressDialog();
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                Logs.e(TAG,"确认自提Json：" + responseInfo.result);
                                JsonObject j = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                                if(j.has("err_code")){
                                    JsonElement e = j.get("err_code");
                                    if(e.getAsString().equals("0")){
                                        if(j.has("err_msg")){
                                            JsonElement err_msg = j.get("err_msg");
                                            ToastTools.showShort(activity,err_msg.getAsString());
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
     * Posts order_id to ORDER_CLOSE(). The activity closes only when err_code is "0" and err_msg
     * is present, so a success reply without err_msg leaves this screen open.
     */
    private void cancelOrder(){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("order_id",order_id);
        new APPRestClient()
                .getHttpClient()
                .send(HttpRequest.HttpMethod.POST,
                        RequestUrlConsts.ORDER_CLOSE(),
                        params,
                        new RequestCallBack<String>() {

                            @Override
                            public void onStart() {
                                showProgressDialog();
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                Logs.e(TAG,"取消订单Json：" + responseInfo.result);
                                JsonObject j = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                                if(j.has("err_code")){
                                    JsonElement e = j.get("err_code");
                                    if(e.getAsString().equals("0")){
                                        if(j.has("err_msg")){
                                            JsonElement err_msg = j.get("err_msg");
                                            ToastTools.showShort(activity,err_msg.getAsString());
                                            // finish() does not return from this method, so
                                            // hideProgressDialog below still runs after it.
                                            finish();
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

    //他人代付列表弹框
    private void showPeerPayListDialog() {
        // A new dialog is built on every call, so opening it twice creates two separate dialog
        // objects over the same shared adapter.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final AlertDialog peerPayListDialog = builder.create();
        View userView = LayoutInflater.from(activity).inflate(
                R.layout.alert_dialog_peerpaylist, null);
        peerPayListDialog.setView(userView);// 自定义dialog
        peerPayListDialog.show();
        WindowManager windowManager = (WindowManager) activity.getSystemService(activity.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = peerPayListDialog.getWindow().getAttributes();
        //获取屏幕高度、宽度
        Point point = new Point();
        // getSize fills point with the display size in pixels, and only point.x is used. On a
        // 1080-pixel-wide screen the dialog width becomes 1080, and its height attribute is left
        // as it was.
        display.getSize(point);
        //把dialog的宽度设置为屏幕的宽度
        lp.width= point.x;
        // The width change is written back with setAttributes after show(), on the dialog's live
        // window.
        peerPayListDialog.getWindow().setAttributes(lp);
        peerPayListDialog.getWindow().setContentView(R.layout.alert_dialog_peerpaylist);
        // Both views are looked up on the dialog after setContentView, so peerPay_recyclerview and
        // tv_save must exist in alert_dialog_peerpaylist.
        XRecyclerView peerPay_recyclerview = (XRecyclerView) peerPayListDialog.findViewById(R.id.peerPay_recyclerview);
        TextView saveView = (TextView) peerPayListDialog.findViewById(R.id.tv_save);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        peerPay_recyclerview.setLayoutManager(layoutManager);
        peerPay_recyclerview.setRefreshProgressStyle(22);
        peerPay_recyclerview.setLaodingMoreProgressStyle(7);
        peerPay_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        peerPay_recyclerview.setAdapter(peerPayListAdapter);
        // Pull-to-refresh and load-more fetch nothing. Each only ends its indicator after 1000 ms,
        // so the rows stay those already in order_peerpay_list.
        peerPay_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // new Handler() binds to the Looper of the thread that calls onRefresh, and the
                // delayed Runnable runs on that thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Captured from the enclosing method, so this local must stay effectively
                        // final. Reassigning it would stop the anonymous class from compiling.
                        peerPay_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        peerPay_recyclerview.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        // tv_save only closes this dialog, and nothing is sent or stored.
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                peerPayListDialog.dismiss();
            }
        });
    }

    /**
     * Runs the default back handling and then finish(). The tv_back case in onClick calls this
     * method too, so both ways back close the screen the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
