/*
 * Lists products page by page from the reward product endpoint so the user can pick the ones a
 * promotion covers, then hands the picked list back to the calling screen. getRewardProductList is
 * the one loader: currentPage picks the page, isSearch adds the keyword, page 1 replaces the list,
 * and later pages append to it. Each row's choose status is "0" for chosen and "1" for not chosen.
 * The check-all button and the adapter's setStatueFun callback change those flags, then rebuild
 * productsSelected from them. The add button and the back key both return productsSelected as the
 * extra "productsSelected" with RESULT_OK, but the add button refuses an empty selection.
 */
package com.android.liqiang365seller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.RewardAddProductAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.rewardproduct.RewardProductMsgVo;
import com.android.liqiang365seller.entity.rewardproduct.RewardProductVo;
import com.android.liqiang365seller.utils.Logs;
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

public class RewardAddProductActivity extends BABaseActivity implements View.OnClickListener, RewardAddProductAdapter.SetStatue {
    private static final String TAG = "RewardAddProductActivity";
    private TextView title_second_back, title_second_title;
    private XRecyclerView XRecyclerView_rewardProduct;
    private ImageView iv_checkAll, title_main_search;
    private EditText title_main_editText;
    private Button btn_add;
    /**
     * Is 1 while the check-all button shows the default icon, meaning some listed row is unchosen,
     * and 0 while it shows the checked icon. The next tap flips every listed row to the other
     * state.
     */
    private int checkStatus = 1;
    /**
     * Rows behind the adapter. The adapter is built with this same list, so the list is changed in
     * place and then notifyDataSetChanged is called, never replaced.
     */
    private List<RewardProductVo> products;
    private RewardAddProductAdapter rewardAddProductAdapter;
    /**
     * The rows whose choose status is "0". selectedProduct clears and refills this same instance,
     * and it is the list returned to the caller.
     */
    private List<RewardProductVo> productsSelected;
    /**
     * Is "1" while a keyword applies to requests. It is null at start and "0" after the search box
     * is emptied, and both mean no keyword.
     */
    private String isSearch;
    /**
     * The page to request next. It goes up before each load more and is rolled back when that page
     * fails or comes back empty.
     */
    private int currentPage = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_reward_product;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        XRecyclerView_rewardProduct = (XRecyclerView) findViewById(R.id.XRecyclerView_rewardProduct);
        iv_checkAll = (ImageView) findViewById(R.id.iv_checkAll);
        btn_add = (Button) findViewById(R.id.btn_add);
        title_main_search = (ImageView) findViewById(R.id.title_main_search);
        title_main_editText = (EditText) findViewById(R.id.title_main_editText);
        //竖向滑动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_rewardProduct.setLayoutManager(linearLayoutManager);
        XRecyclerView_rewardProduct.setRefreshProgressStyle(22);
        XRecyclerView_rewardProduct.setLaodingMoreProgressStyle(7);
        XRecyclerView_rewardProduct.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_couponAddProduct));
        products = new ArrayList<>();
        productsSelected = new ArrayList<>();
        rewardAddProductAdapter = new RewardAddProductAdapter(this, products, this);
        XRecyclerView_rewardProduct.setAdapter(rewardAddProductAdapter);
        rewardAddProductAdapter.setOnItemClickListener(new RewardAddProductAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, RewardProductVo data) {

            }
        });
        // Loads the first page as soon as the adapter is attached.
        getRewardProductList();
    }

    private void getRewardProductList() {
        RequestParams params = APPRestClient.getRequestParams();
        // While a search is active every request, including refresh and load more, sends the
        // keyword. A new search starts again from page 1.
        if ("1".equals(isSearch)) {
            params.addBodyParameter("keyword", title_main_editText.getText().toString());
        }
        params.addBodyParameter("page", String.valueOf(currentPage));
        APPRestClient httpClient = new APPRestClient();
        httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.REWARD_PRODUCT(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "满减满送参与商品Json:" + responseInfo.result);
                ResultManager<RewardProductMsgVo> resultManager = new ResultManager<RewardProductMsgVo>();
                List<RewardProductMsgVo> rewardProductMsgVoList = resultManager.resolveEntity(RewardProductMsgVo.class, responseInfo.result, "参与商品列表");
                // Page 1 starts the list afresh; later pages are appended after the rows already
                // loaded.
                if (currentPage == 1) {
                    products.clear();
                    rewardAddProductAdapter.notifyDataSetChanged();
                }
                // When a page brings no products the counter steps back. For example, a load more
                // that asked for page 4 and got nothing leaves currentPage at 3, so the next load
                // more asks for page 4 again.
                if (rewardProductMsgVoList != null && rewardProductMsgVoList.get(0).getProduct_list() != null
                        && rewardProductMsgVoList.get(0).getProduct_list().size() > 0) {
                    products.addAll(rewardProductMsgVoList.get(0).getProduct_list());
                    rewardAddProductAdapter.notifyDataSetChanged();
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
                // A failed request rolls the page back the same way; page 1 is never moved below
                // 1.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        iv_checkAll.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        title_main_search.setOnClickListener(this);
        XRecyclerView_rewardProduct.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay the list restarts from page 1. The refresh indicator is
                // stopped as soon as the request is sent, not when its reply arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        currentPage = 1;
                        getRewardProductList();
                        XRecyclerView_rewardProduct.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // After the same delay the next page is requested and the load-more indicator is
                // stopped without waiting for the reply.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        currentPage++;
                        getRewardProductList();
                        XRecyclerView_rewardProduct.loadMoreComplete();
                    }
                }, 1000);
            }
        });

        title_main_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. The handler returns true for
                // every action, so the event is consumed either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (("").equals(title_main_editText.getText().toString())) {
                        ToastTools.showShort(activity, "请输入搜索内容");
                    } else {
                        isSearch = "1";
                        currentPage = 1;
                        getRewardProductList();
                    }
                }
                return true;
            }
        });

        title_main_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box drops the keyword for later requests, but the list keeps
                // showing the search results until the next refresh or search.
                if (title_main_editText.getText().toString().length() == 0) {
                    isSearch = "0";
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.iv_checkAll) {
            // When every row is chosen, a tap unchooses them all; otherwise it marks every listed
            // row chosen. Rows loaded by later pages keep whatever status they arrive with.
            if (checkStatus == 0) {
                checkStatus = 1;
                iv_checkAll.setImageResource(R.drawable.icon_default);
                for (int i = 0; i < products.size(); i++) {
                    products.get(i).setChooseStatue("1");
                }
            } else if (checkStatus == 1) {
                checkStatus = 0;
                iv_checkAll.setImageResource(R.drawable.icon_checked);
                for (int i = 0; i < products.size(); i++) {
                    products.get(i).setChooseStatue("0");
                }
            }
            rewardAddProductAdapter.notifyDataSetChanged();
            // The selection is rebuilt after the flags change so that productsSelected matches the
            // rows.
            selectedProduct();
        } else if (id == R.id.title_main_search) {
            if (("").equals(title_main_editText.getText().toString())) {
                ToastTools.showShort(activity, "请输入搜索内容");
            } else {
                isSearch = "1";
                currentPage = 1;
                getRewardProductList();
            }
        } else if (id == R.id.btn_add) {
            // An empty selection keeps the user here with a toast; otherwise the list goes back
            // under the extra name that RewardAddActivity reads.
            if (productsSelected == null || productsSelected.size() < 0 || productsSelected.size() == 0) {
                ToastTools.showShort(activity, "请选择商品");
                return;
            }
            Intent intent = new Intent();
            if (productsSelected != null && productsSelected.size() > 0) {
                intent.putExtra("productsSelected", (Serializable) productsSelected);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Rebuilds the selection from the items now listed only. Items chosen before a search are
     * dropped the next time this runs.
     */
    private void selectedProduct() {
        productsSelected.clear();
        for (int i = 0; i < products.size(); i++) {
            // "0" marks a chosen row, the same value the check-all button writes when it selects
            // everything.
            if (products.get(i).getChooseStatue().equals("0")) {
                productsSelected.add(products.get(i));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with the back key also delivers a non-empty selection as RESULT_OK. With nothing
        // selected no result is set, so the caller gets RESULT_CANCELED and keeps its earlier
        // scope.
        Intent intent = new Intent();
        if (productsSelected != null && productsSelected.size() > 0) {
            intent.putExtra("productsSelected", (Serializable) productsSelected);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
        finish();
    }

    /**
     * Callback the adapter gets through this activity. The check-all state becomes 1 if any listed
     * row is unchosen and 0 if all are chosen, then the selection is rebuilt. With no rows the
     * loop is skipped and checkStatus keeps its old value.
     */
    @Override
    public void setStatueFun() {
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getChooseStatue().equals("1")) {
                checkStatus = 1;
                iv_checkAll.setImageResource(R.drawable.icon_default);
                break;
            }
            // Runs only while no unchosen row has been seen yet, so a full pass without a break
            // leaves the button showing checked.
            checkStatus = 0;
            iv_checkAll.setImageResource(R.drawable.icon_checked);
        }
        selectedProduct();
    }
}
