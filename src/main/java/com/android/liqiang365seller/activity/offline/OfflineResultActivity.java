/*
 * Shows the outcome of an offline card collection and what happens next. initData reads the
 * shopper name, order number and result string from the launching intent. On "success" it clears
 * the cashier cart id and posts an order-info request; the reply fills in the order time and a
 * selectable product list and is kept in orderInfo. On any other result it shows the failure image
 * and text. The buttons either start a new collection in OfflineMainActivity, print a receipt on a
 * POS client, or go to the home page.
 */
package com.android.liqiang365seller.activity.offline;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.BABaseActivity;
import com.android.liqiang365seller.activity.MainActivity;
import com.android.liqiang365seller.adapter.offline.ResultProductAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.ProductListBean;
import com.android.liqiang365seller.entity.offline.UnionPayOrderInfoVo;
import com.android.liqiang365seller.utils.DateUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.lkl.LKLMidUtil;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收单页：线下收款结果
 */
public class OfflineResultActivity extends BABaseActivity implements View.OnClickListener {

    TextView titleText;
    ImageView titleLinBack;
    TextView tvOrderNo;
    TextView tvOrderTime;
    ImageView ivResult;
    TextView tvResult;
    RecyclerView rvProduct;
    LinearLayout llList;
    RelativeLayout rlNoResult;
    Button btnContinue;
    Button btnGoOfflineMain;

    private ResultProductAdapter adapter;
    private List<ProductListBean> data;
    private String name;
    private String orderNo;
    private String result;
    /**
     * Row index of the highlighted product. It is handed to the adapter when the adapter is built
     * and then tracks each tap.
     */
    private int selectPosition = 0;
    /**
     * Set only by the single-object success callback of getResult. It is read by the print button,
     * so it stays null on the failure path.
     */
    private UnionPayOrderInfoVo orderInfo;

    @Override
    protected void initGui() {
        titleLinBack = (ImageView) findViewById(R.id.title_lin_back);
        titleText = (TextView) findViewById(R.id.title_text);
        ivResult = findViewById(R.id.iv_result);
        tvResult = findViewById(R.id.tv_result);
        tvOrderNo = findViewById(R.id.tv_orderNo);
        tvOrderTime = findViewById(R.id.tv_orderTime);
        rvProduct = findViewById(R.id.rv_product);
        llList = findViewById(R.id.ll_list);
        rlNoResult = findViewById(R.id.rl_noResult);
        btnContinue = findViewById(R.id.btn_continue);
        btnGoOfflineMain = findViewById(R.id.btn_goOfflineMain);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvProduct.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // The same Constant.isPosClient flag picks this button's action in onClick, so the label
        // and the action always match.
        btnGoOfflineMain.setText(Constant.isPosClient ? "打印小票" : "返回首页");
        titleText.setText("线下收单");
        titleLinBack.setVisibility(View.VISIBLE);
        name = getIntent().getStringExtra("name");
        //订单号
        orderNo = getIntent().getStringExtra("orderNo");
        //收单结果
        result = getIntent().getStringExtra("result");
        tvOrderNo.setText(orderNo);
        // Calling equals on the literal means a missing "result" extra (null) takes the failure
        // branch instead of throwing.
        if ("success".equals(result)) {
            // Cleared only on the success path. After a failed collection the cart id is left
            // unchanged.
            Constant.cashier_cart_id = "";
            getResult(orderNo);
        } else {
            llList.setVisibility(View.GONE);
            ivResult.setImageResource(R.drawable.offline_fail);
            tvResult.setText("收款失败");
        }
    }

    /**
     * 获取订单商品信息
     *
     * @param orderNo 订单号
     */
    private void getResult(String orderNo) {
        showProgressDialog();
        String url = RequestUrlConsts.getUrl(RequestUrlConsts.GET_ORDER_info);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("request_user_type", "2");
        params.put("ticket", Constant.ticket);
        params.put("order_no", orderNo);
        // Of the three OnSuccess overloads, only the one that takes a single UnionPayOrderInfoVo
        // updates the screen. The code/message and list forms only dismiss the progress dialog.
        HttpUtils.getInstance().Post(activity, url, params, false, new XuRequestCallback<UnionPayOrderInfoVo>(UnionPayOrderInfoVo.class) {
            @Override
            public void OnSuccess(String code, String msg) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(ArrayList<UnionPayOrderInfoVo> lst) {
                hideProgressDialog();
            }

            @Override
            public void OnSuccess(UnionPayOrderInfoVo orderInfo) {
                hideProgressDialog();
                if (orderInfo != null) {
                    OfflineResultActivity.this.orderInfo = orderInfo;
                    if (OfflineResultActivity.this.orderInfo.getOrder() != null) {
                        // add_time is joined as text with "000", which treats it as seconds and
                        // turns it into milliseconds for DateUtil.long2Str. For example, "5"
                        // becomes "5000". Long.valueOf throws NumberFormatException if add_time is
                        // not all digits.
                        String substring = OfflineResultActivity.this.orderInfo.getOrder().getAdd_time() + "000";//补充位数
                        tvOrderTime.setText("" + DateUtil.long2Str(Long.valueOf(substring)));
                    }
                    // A null or empty product list hides the list area and shows the no-result
                    // layout instead.
                    if (OfflineResultActivity.this.orderInfo.getProduct_list() != null && OfflineResultActivity.this.orderInfo.getProduct_list().size() > 0) {
                        data = OfflineResultActivity.this.orderInfo.getProduct_list();
                        if (data != null) {
                            // Each tap moves the adapter's selection and redraws the whole list.
                            // selectPosition records the same index so it stays in step.
                            adapter = new ResultProductAdapter(selectPosition, data, new ResultProductAdapter.OnEventClick() {
                                @Override
                                public void onItemClick(int position) {
                                    adapter.SetSelect(position);
                                    adapter.notifyDataSetChanged();
                                    selectPosition = position;
                                }
                            });
                            rvProduct.setAdapter(adapter);
                        } else {
                            rlNoResult.setVisibility(View.VISIBLE);
                            llList.setVisibility(View.GONE);
                        }
                    } else {
                        rlNoResult.setVisibility(View.VISIBLE);
                        llList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                hideProgressDialog();
                // Only error code 20000 sends the user back to MainActivity and closes this page.
                // The server message is toasted in every failure case.
                if ("20000".equals(errorNo)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                ToastTools.showShort(activity, strMsg);
            }
        });
    }

    @Override
    protected void initAction() {
        titleLinBack.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        btnGoOfflineMain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue:
                // Starts a fresh collection screen, passing along the same name, and closes this
                // result page so it is not left on the back stack.
                Intent intent = new Intent(activity, OfflineMainActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_goOfflineMain:
                if (Constant.isPosClient) {//客户机
                    // Printing runs off the UI thread. orderInfo stays null when payment failed or
                    // the order request has not returned, and printOrderInfo then reports a print
                    // failure.
                    new Thread(new Runnable() {
                        public void run() {
                            printOrderInfo(orderInfo);
                        }
                    }).start();
                } else {
                    //返回首页
                    ARouter.getInstance().build("/app/activity_newhomepage").navigation();
                    finish();
                }
                break;
            case R.id.title_lin_back:
                // Going back after a successful payment reopens the collection screen. After a
                // failure it only closes this page, returning to whatever started it.
                if ("success".equals(result)) {
                    Intent intent2 = new Intent(activity, OfflineMainActivity.class);
                    intent2.putExtra("name", name);
                    startActivity(intent2);
                }
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.offline_activity_result;
    }

    /**
     * This runs on the worker thread started in onClick. It logs the order at error level and
     * hands the activity and the order to LKLMidUtil for printing.
     */
    private void printOrderInfo(UnionPayOrderInfoVo orderInfo) {
        if (orderInfo != null) {
            Log.e("打印小票信息", "printOrderInfo: " + orderInfo.toString());
            LKLMidUtil.getInstance().PrinText(activity, orderInfo);
        } else {
            ToastTools.showShort(activity, "打印失败");
        }
    }
}
