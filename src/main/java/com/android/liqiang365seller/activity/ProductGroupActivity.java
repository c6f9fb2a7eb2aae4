/*
 * Shows a store's product groups in a pull-to-refresh list. initData builds the adapter over
 * productGroups and starts a GET with store_id. onSuccess parses the reply into ProductGroupMsgVo
 * objects and replaces the list contents in place. Refresh and load more both wait one second and
 * then fetch the same full list again.
 */
package com.android.liqiang365seller.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.ProductGroupAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.productgroup.ProductGroupMsgVo;
import com.android.liqiang365seller.utils.LogUtil;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分组
 */

public class ProductGroupActivity extends BABaseActivity implements View.OnClickListener, ProductGroupAdapter.SetStatue {

    private TextView title_second_back;
    private TextView title_second_title;

    private final static String TAG = "ProductGroupActivity";
    /**
     * The same list object the adapter holds, so it is cleared and filled in place, never
     * reassigned.
     */
    private List<ProductGroupMsgVo> productGroups;
    /**
     * The last parsed reply, copied into productGroups on success.
     */
    private List<ProductGroupMsgVo> productGroupMsgVos;

    private XRecyclerView XRecyclerView_customervip;
    /**
     * Reset by refresh and raised by load more, but never added to the request parameters.
     */
    private int currentPage = 1;
    private ProductGroupAdapter productGroupAdapter;

    @Override
    protected void initGui() {
        //导航
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        XRecyclerView_customervip = (XRecyclerView) findViewById(R.id.XRecyclerView_customervip);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_customervip.setLayoutManager(linearLayoutManager);

        // 刷新与加载更多的进度样式
        XRecyclerView_customervip.setRefreshProgressStyle(22);
        XRecyclerView_customervip.setLaodingMoreProgressStyle(7);
        XRecyclerView_customervip.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_productGroup));
        productGroups = new ArrayList<>();
        // The cast holds because productGroups was created as an ArrayList just above.
        productGroupAdapter = new ProductGroupAdapter(ProductGroupActivity.this, (ArrayList<ProductGroupMsgVo>) productGroups, this);
        XRecyclerView_customervip.setAdapter(productGroupAdapter);
        productGroupAdapter.setOnItemClickListener(new ProductGroupAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, ProductGroupMsgVo data) {
            }
        });
        getProductGroup();
    }

    private void getProductGroup() {
        // Common parameters from APPRestClient plus the store id; no page number is sent.
        RequestParams params = APPRestClient.getRequestParams(); //公共参数
        params.addQueryStringParameter("store_id", Constant.store_id);//店铺id
        HttpUtils httpUtils = new APPRestClient().getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.GET, RequestUrlConsts.PRODUCT_ADD_GROUP(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.LogShitou("商品分组Json:" + responseInfo.result);
                ResultManager manager = new ResultManager();
                // The "商品分组" argument is the label passed to resolveEntity with the raw JSON
                // reply.
                productGroupMsgVos = manager.resolveEntity(ProductGroupMsgVo.class, responseInfo.result, "商品分组");
                // Every reply is the whole group list (no page is sent), so it replaces what is shown.
                productGroups.clear();
                productGroups.addAll(productGroupMsgVos);
                productGroupAdapter.notifyDataSetChanged();
                // The progress dialog is hidden only after the adapter is updated.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the list keeps what it showed before.
                hideProgressDialog();
            }
        });

    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        XRecyclerView_customervip.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // send() returns before the reply, so refreshComplete runs right after the request
                // starts, not after the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        getProductGroup();
                        XRecyclerView_customervip.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Load more fetches the same full list again, which then replaces the shown items
                // rather than adding to them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = currentPage + 1;
                        getProductGroup();
                        XRecyclerView_customervip.loadMoreComplete();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_group;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {//返回
            onBackPressed();
        }
    }

    @Override
    public void setStatueFun() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ProductGroupActivity.this.finish();
    }
}
