/*
 * Shows a paged list of the user's stores and, when one is picked, records that store as the
 * current one before routing to the new home page. initGui binds the views and the refresh
 * widgets. initData connects the adapter to the shared stores list and sets the refresh and
 * load-more listeners, and getStoreListMsg POSTs for one page and fills that same list. The fields
 * page and nextPage carry paging state between requests: a refresh resets page to 1, load-more
 * advances it only after a response reported a next page, and a failed load-more steps it back.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ShopListAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.entity.storelist.StoreListMsgVo;
import com.android.liqiang365seller.entity.storelist.StoresVo;
import com.android.liqiang365seller.utils.SharedPreferenceUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends BABaseActivity implements View.OnClickListener {


    private TextView tv_back;
    private TextView title_second_title;

    private SmartRefreshLayout refresh_layout;
    private RecyclerView rv;
    private LinearLayout ll_empty_view;

    private ShopListAdapter shopListAdapter;
    /**
     * Backing list passed by reference to the adapter; it is cleared and refilled in place and
     * never reassigned after initData, so notifyDataSetChanged shows the new contents.
     */
    private List<StoresVo> stores;

    private static final String TAG = "ShopListActivity";
    private StoreListMsgVo storeListMsgVo;
    /**
     * Page most recently requested, counting from 1; the success and failure handlers compare
     * their own page argument against 1 rather than reading this field.
     */
    private int page = 1;
    /**
     * Copied from each successful response's next_page flag; it starts false, so load-more sends
     * nothing before the first page has arrived.
     */
    private boolean nextPage = false;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initGui() {
        tv_back = findViewById(R.id.tv_back);
        title_second_title = findViewById(R.id.title_second_title);
        refresh_layout = findViewById(R.id.refresh_layout);
        rv = findViewById(R.id.rv);
        ll_empty_view = findViewById(R.id.ll_empty_view);
        // Header and footer give the pull-to-refresh and load-more gestures a visible progress
        // state that the request callbacks later finish.
        refresh_layout.setRefreshHeader(new ClassicsHeader(activity));
        refresh_layout.setRefreshFooter(new ClassicsFooter(activity));
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_xuanzedianpu));

        stores = new ArrayList<>();
        // The adapter holds the same list instance that the request callbacks and the click
        // handler read and modify.
        shopListAdapter = new ShopListAdapter(ShopListActivity.this, stores);
        rv.setAdapter(shopListAdapter);
        // A grid with a span count of 1 lays the stores out as a single column.
        rv.setLayoutManager(new GridLayoutManager(activity, 1));


        // First load; the page field is already 1 at this point, matching the argument.
        getStoreListMsg(1);
        shopListAdapter.setItemClick(new IService.ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // Position indexes the shared list, which is the adapter's data, so the clicked
                // row and this entry match.
                StoresVo storesVo = stores.get(position);

                String app_store_ok = storesVo.getApp_store_ok();
                // Only a store whose app_store_ok is exactly "1" can be entered; null or any other
                // value shows the store's error_txt as a toast and stays on this screen.
                if ("1".equals(app_store_ok)) {

                    // The store identity is written both to static Constant fields and through
                    // SharedPreferenceUtil under fixed keys.
                    Constant.store_id = storesVo.getStore_id();
                    Constant.uid = storesVo.getUid();

                    SharedPreferenceUtil.setInfoToShared("store_id", storesVo.getStore_id());
                    SharedPreferenceUtil.setInfoToShared("uid", storesVo.getUid());

                    SharedPreferenceUtil.setInfoToShared("name", storesVo.getName());
                    SharedPreferenceUtil.setInfoToShared("logo", storesVo.getLogo());
                    SharedPreferenceUtil.setInfoToShared("intro", storesVo.getIntro());

                    SharedPreferenceUtil.setInfoToShared("url", storesVo.getUid());
                    SharedPreferenceUtil.setInfoToShared("app_store_ok", storesVo.getApp_store_ok());
                    SharedPreferenceUtil.setInfoToShared("error_txt", storesVo.getError_txt());
                    SharedPreferenceUtil.setInfoToShared("url", storesVo.getUrl());

                    SharedPreferenceUtil.setInfoToShared("open_platform_applet", storesVo.getOpen_platform_applet());

                    SharedPreferenceUtil.setInfoToShared("user_type", storesVo.getType());
                    // A type of exactly "0" sets the merchant-login flag; a null type or any other
                    // value clears it, so the flag is always rewritten on each selection.
                    if (stores.get(position).getType() != null&&stores.get(position).getType().equals("0")) {
                        Constant.isShanghuLogin = true;
                    } else {
                        Constant.isShanghuLogin = false;
                    }
                    Constant.store_id = storesVo.getStore_id();
                    Constant.open_platform_applet = storesVo.getOpen_platform_applet();
                    Constant.user_type = storesVo.getType();

                    // Finishing after navigation removes the picker, so going back from the home
                    // page does not return here.
                    ARouter.getInstance().build("/app/activity_newhomepage").navigation();
                    finish();
                } else {
                    ToastTools.showShort(activity,storesVo.getError_txt());
                }
            }

            // Left empty: only the two-argument callback selects a store.
            @Override
            public void itemClick(View view, int position, int textStatus) {

            }
        });
        //下拉刷新
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before fetching makes the success handler clear the list and
                // finish the refresh indicator instead of appending.
                page = 1;
                getStoreListMsg(page);
            }
        });
        //加载更多
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the last response reported no next page, the page stays unchanged and no
                // request is sent.
                if (nextPage) {
                    page++;
                    getStoreListMsg(page);
                }
            }
        });
    }

    /**
     * 获取创建店铺权限信息
     */
    private void createStorePower() {
        // Parses the body only when the raw text contains err_code; for err_code "0" with an
        // err_msg member, it reparses err_msg from its string form and reads create_store_status
        // as a boolean. The progress dialog is hidden on both success and failure.
        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                RequestUrlConsts.STORE_POWWER(),
                APPRestClient.getRequestParams(),
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        Log.d(TAG, "shopPowerJsonResult:" + stringResponseInfo.result);
                        if (stringResponseInfo.result.contains("err_code")) {
                            JsonObject asJsonObject = new JsonParser().parse(stringResponseInfo.result).getAsJsonObject();
                            String errCode = asJsonObject.get("err_code").getAsString();
                            if (errCode.equals("0")) {
                                if (asJsonObject.has("err_msg")) {
                                    JsonElement errMsg = asJsonObject.get("err_msg");
                                    JsonObject asJsonObjectTemp = new JsonParser().parse(String.valueOf(errMsg)).getAsJsonObject();
                                    //创建店铺是否显示
                                    asJsonObjectTemp.get("create_store_status").getAsBoolean();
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
     * 获取店铺列表信息
     *
     * @param page 页码
     */
    private void getStoreListMsg(final int page) {
        // The page parameter is final so the callbacks see the page this request asked for, even
        // if the page field changes before the response arrives.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("page", "" + page);
        requestParams.addBodyParameter("isnewver", "1");
        Log.e("获取店铺列表数据", RequestUrlConsts.STORE_LIST() + "&store_id=" + Constant.store_id + "&page=" + page);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_LIST(), requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
            }

            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                Log.e(TAG, stringResponseInfo.result);
                ResultManager<StoreListMsgVo> resultManager = new ResultManager<>();
                List<StoreListMsgVo> storeListMsgVos = resultManager.resolveEntity(StoreListMsgVo.class, stringResponseInfo.result, "店铺列表");
                // Page 1 replaces the list, so it is cleared before any entries are added, and
                // only the refresh indicator is finished. Later pages append and finish the
                // load-more indicator.
                if (page == 1) {
                    stores.clear();
                    refresh_layout.finishRefresh();
                } else {
                    refresh_layout.finishLoadMore();
                }


                // Only the first parsed entity is used; it carries the paging flag and the store
                // entries.
                if (storeListMsgVos != null && storeListMsgVos.get(0) != null) {
                    storeListMsgVo = storeListMsgVos.get(0);
                    nextPage = storeListMsgVo.isNext_page();
                    // Turning load-more off when there is no next page stops the footer from
                    // offering further pulls.
                    refresh_layout.setEnableLoadMore(nextPage);
                    // Stores can arrive in the list field, the stores field, or both; each
                    // non-empty one is appended, list first.
                    if (storeListMsgVo.getList() != null && storeListMsgVo.getList().size() > 0) {
                        stores.addAll(storeListMsgVo.getList());
                        shopListAdapter.notifyDataSetChanged();
                    }

                    if (storeListMsgVo.getStores() != null && storeListMsgVo.getStores().size() > 0) {
                        stores.addAll(storeListMsgVo.getStores());
                        shopListAdapter.notifyDataSetChanged();
                    }
                }
                // The empty view depends on the whole accumulated list, so a later page with no
                // entries still leaves earlier stores visible.
                if (stores.size() == 0) {
                    rv.setVisibility(View.GONE);
                    ll_empty_view.setVisibility(View.VISIBLE);
                } else {
                    rv.setVisibility(View.VISIBLE);
                    ll_empty_view.setVisibility(View.GONE);
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (page == 1) {
                    refresh_layout.finishRefresh();
                } else {
                    refresh_layout.finishLoadMore();
                    // Rolls the field back so the next pull retries the same page. For example,
                    // load-more raises page from 2 to 3, the request fails, and page returns to 2;
                    // the next pull asks for page 3 again.
                    ShopListActivity.this.page = page - 1;
                }
                hideProgressDialog();
            }
        });
    }


    @Override
    protected void initAction() {
        tv_back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) { //返回
            // Back goes to the login route and closes the picker, rather than returning to
            // whatever screen opened it.
            router.goLogin();
            finish();
        }
    }


    /**
     * 请求返回
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        返回的意图
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads; the list restarts from page 1, and the
        // success handler then clears it before adding.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            page = 1;
            getStoreListMsg(1);
        }
    }
}
