/*
 * Lists products from the coupon product endpoint page by page so some can be picked, then hands
 * the picked ones back to the caller. getCouponProductList loads the page in currentPage;
 * pull-to-refresh resets it to 1 and load-more raises it. Each row carries a choose status string,
 * "0" for chosen and "1" for not. The select-all toggle and the adapter's setStatueFun callback
 * keep checkStatus and the header icon in line with the rows, and both rebuild productsSelected.
 * Back and the add button return that list as a serializable extra with RESULT_OK only when it is
 * non-empty.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.CouponAddProductAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.couponproduct.CouponProductMsgVo;
import com.android.liqiang365seller.entity.couponproduct.CouponProductVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponAddProductActivity extends BABaseActivity implements View.OnClickListener, CouponAddProductAdapter.SetStatue {
    private final static String TAG = "CouponAddProductActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private XRecyclerView XRecyclerView_couponProduct;
    private CouponAddProductAdapter couponAddProductAdapter;
    private List<CouponProductVo> products;
    /**
     * Rebuilt from products by selectedProduct, so it only ever holds rows from pages already
     * loaded.
     */
    private List<CouponProductVo> productsSelected;
    private ImageView iv_checkAll;
    private Button btn_add;
    // 1 未全选(icon_default)，0 已全选(icon_checked)
    private int checkStatus = 1;
    /**
     * One-based page number, sent as the page parameter.
     */
    private int currentPage = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_coupon_product;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        XRecyclerView_couponProduct = (XRecyclerView) findViewById(R.id.XRecyclerView_couponProduct);
        iv_checkAll = (ImageView) findViewById(R.id.iv_checkAll);
        btn_add = (Button) findViewById(R.id.btn_add);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_couponProduct.setLayoutManager(linearLayoutManager);
        XRecyclerView_couponProduct.setRefreshProgressStyle(22);
        XRecyclerView_couponProduct.setLaodingMoreProgressStyle(7);
        XRecyclerView_couponProduct.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_couponAddProduct));
        products = new ArrayList<>();
        productsSelected = new ArrayList<>();
        // The activity passes itself as the SetStatue listener, so the adapter calls back into
        // setStatueFun.
        couponAddProductAdapter = new CouponAddProductAdapter(this, products, this);
        XRecyclerView_couponProduct.setAdapter(couponAddProductAdapter);
        couponAddProductAdapter.setOnItemClickListener(new CouponAddProductAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CouponProductVo data) {
            }
        });
        // The first page loads as soon as the screen opens, using the starting page of 1.
        getCouponProductList();
    }

    private void getCouponProductList() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page", String.valueOf(currentPage));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.COUPON_PRODUCT(),
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        ResultManager resultManager = new ResultManager();
                        List<CouponProductMsgVo> resultLists = resultManager.resolveEntity(
                                CouponProductMsgVo.class, responseInfo.result, "参与商品列表");
                        // Page 1 starts the list afresh; later pages are appended after the rows
                        // already loaded.
                        if (currentPage == 1) {
                            products.clear();
                            couponAddProductAdapter.notifyDataSetChanged();
                        }

                        // An empty or missing page steps currentPage back, so the next load-more
                        // asks for the same page again; page 1 is never lowered. At page 3 an
                        // empty reply sets it to 2, and the next load-more requests 3 again.
                        if (resultLists != null && resultLists.get(0).getProducts() != null && resultLists.get
                                (0).getProducts().size() > 0) {
                            products.addAll(resultLists.get(0).getProducts());
                            couponAddProductAdapter.notifyDataSetChanged();
                        } else {
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            ToastTools.showShort(activity, "已无更多数据");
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
        iv_checkAll.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        XRecyclerView_couponProduct.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After one second the list reloads from page 1. refreshComplete runs as soon as
                // the request is sent, so the spinner stops before the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        currentPage = 1;
                        getCouponProductList();
                        XRecyclerView_couponProduct.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The page counter rises on each load-more and steps back when a page comes
                        // back empty.
                        currentPage++;
                        getCouponProductList();
                        XRecyclerView_couponProduct.loadMoreComplete();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.btn_add) {
            Intent i = new Intent();
            // When nothing is picked no result is set, so the caller receives the default
            // cancelled result.
            if (productsSelected != null && productsSelected.size() > 0) {
                i.putExtra("productsSelected", (Serializable) productsSelected);
                setResult(RESULT_OK, i);
            }
            finish();
        } else if (id == R.id.iv_checkAll) {
            // Toggles every loaded row. "0" means chosen and "1" means not chosen,
            // which is the reverse of the usual order.
            if (checkStatus == 0) {
                checkStatus = 1;
                iv_checkAll.setImageResource(R.drawable.icon_default);
                for (int m = 0; m < products.size(); m++) {
                    // 0 选中 ； 1 未选中
                    products.get(m).setChooseStatue("1");
                }
            } else if (checkStatus == 1) {
                checkStatus = 0;
                iv_checkAll.setImageResource(R.drawable.icon_checked);
                for (int m = 0; m < products.size(); m++) {
                    products.get(m).setChooseStatue("0");
                }
            }
            // Rows are redrawn and the selection rebuilt, so select-all covers only the rows
            // loaded so far.
            couponAddProductAdapter.notifyDataSetChanged();
            selectedProduct();
        }
    }

    private void selectedProduct() {
        // 更新选中item
        productsSelected.clear();
        for (int m = 0; m < products.size(); m++) {
            if (products.get(m).getChooseStatue().equals("0")) {
                productsSelected.add(products.get(m));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // the result has to be set before the activity finishes
        Intent i = new Intent();
        if (productsSelected != null && productsSelected.size() > 0) {
            i.putExtra("productsSelected", (Serializable) productsSelected);
            setResult(RESULT_OK, i);
        }
        super.onBackPressed();
        finish();
    }

    /**
     * The header shows all-chosen only if no row is "1": the first unchosen row sets 1 and breaks,
     * otherwise every pass leaves 0. With no rows loaded, checkStatus keeps its old value. The
     * selected list is rebuilt afterwards.
     */
    @Override
    public void setStatueFun() {
        for (int m = 0; m < products.size(); m++) {
            if (products.get(m).getChooseStatue().equals("1")) {
                checkStatus = 1;
                iv_checkAll.setImageResource(R.drawable.icon_default);
                break;
            } else {
                checkStatus = 0;
                iv_checkAll.setImageResource(R.drawable.icon_checked);
            }
        }
        selectedProduct();
    }
}
