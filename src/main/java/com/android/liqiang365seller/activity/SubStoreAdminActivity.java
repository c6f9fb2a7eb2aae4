/*
 * Shows a paged list of store administrators fetched by POST from the store-admin endpoint, with
 * pull-to-refresh, load-more, an add button and tap-to-edit. initGui builds the recycler view,
 * initData binds the adapter to an empty list and loads page 1, and initAction wires the refresh
 * and load-more listeners. Those listeners share currentPage and hasmore with the response
 * callback, which either replaces or appends rows in the list the adapter holds. The add and edit
 * screens are both started with request code 1, and a RESULT_OK return resets to page 1 and
 * reloads.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.SubStoreAdminAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.substoreadmin.SubStoreAdminMsgVo;
import com.android.liqiang365seller.entity.substoreadmin.SubStoreAdminVo;
import com.android.liqiang365seller.utils.LogUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店管理员 列表页
 */
public class SubStoreAdminActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "SubStoreAdminActivity";

    //second titile
    private TextView title_second_back, title_second_title;
    private LinearLayout title_second_right_01;

    private XRecyclerView XRecyclerView_substoreadmin;
    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll
     * and never reassigned; a new list would leave the adapter showing stale rows.
     */
    private List<SubStoreAdminVo> store_admin_list;
    private SubStoreAdminAdapter subStoreAdminAdapter;
    /**
     * One-based page number sent as "page". It is reset to 1 on refresh and after a successful add
     * or edit, increased by load-more, and stepped back on failure.
     */
    private int currentPage = 1;
    /**
     * Copied from next_page of the last non-empty response. Because it starts false, load-more
     * before any data arrives requests nothing.
     */
    private boolean hasmore = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_substoreadmin;
    }

    @Override
    protected void initGui() {
        //second titile
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = findViewById(R.id.title_second_title);
        title_second_right_01 = findViewById(R.id.title_second_right_01);

        XRecyclerView_substoreadmin = findViewById(R.id.XRecyclerView_substoreadmin);
        LinearLayoutManager llm = new LinearLayoutManager(SubStoreAdminActivity.this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_substoreadmin.setLayoutManager(llm);
        XRecyclerView_substoreadmin.setRefreshProgressStyle(22);//个性化设置-下拉刷新样式
        XRecyclerView_substoreadmin.setLaodingMoreProgressStyle(7);//个性化设置-加载更多样式
        XRecyclerView_substoreadmin.setArrowImageView(R.drawable.iconfont_downgrey);//个性化设置-下拉刷新样式

    }

    @Override
    protected void initData() {
        //second titile
        title_second_title.setText(getResources().getString(R.string.title_subStoreAdmin));
        title_second_right_01.setVisibility(View.VISIBLE);

        store_admin_list = new ArrayList<>();
        subStoreAdminAdapter = new SubStoreAdminAdapter(SubStoreAdminActivity.this, store_admin_list);
        XRecyclerView_substoreadmin.setAdapter(subStoreAdminAdapter);

        subStoreAdminAdapter.setOnItemClickListener(new SubStoreAdminAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, SubStoreAdminVo storeAdminVo) {
                //跳转 门店管理员 详情
                Intent intent = new Intent(SubStoreAdminActivity.this, SubStoreAdminEditActivity.class);
                intent.putExtra("SubStoreAdminVo", storeAdminVo);
                // 01 is an int literal equal to 1, the same code the add button uses, so
                // onActivityResult reloads after either screen returns.
                startActivityForResult(intent, 01);
            }
        });
        //获取 门店管理员 列表
        getSubStoreAdmin();
    }

    //获取 门店管理员 列表
    private void getSubStoreAdmin() {
        APPRestClient client = new APPRestClient();
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page", String.valueOf(currentPage));
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_ADMIN(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            //请求成功回调接口
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.LogShitou("门店管理员列表Json：" + responseInfo.result);
                // Only the first parsed element is read; it carries both the page of rows and the
                // next_page flag.
                List<SubStoreAdminMsgVo> msgVos = new ResultManager<SubStoreAdminMsgVo>().resolveEntity(SubStoreAdminMsgVo.class, responseInfo.result, "门店管理员列表");
                if (msgVos != null && msgVos.get(0).getStore_admin_list() != null && msgVos.get(0).getStore_admin_list().size() > 0) {

                    // Page 1 replaces the rows and later pages append them. For example, a refresh
                    // after pages 1 to 3 were loaded sets currentPage to 1, so the old 30 rows are
                    // cleared before the new ones are added.
                    if (currentPage == 1) {
                        store_admin_list.clear();
                    }
                    store_admin_list.addAll(msgVos.get(0).getStore_admin_list());
                    subStoreAdminAdapter.notifyDataSetChanged();
                    // Set only when rows arrive; an empty response keeps the previous value and
                    // leaves the list as it was.
                    hasmore = msgVos.get(0).isNext_page();
                } else {
                    ToastTools.showShort(activity, "已无更多数据");
                }
                //隐藏等待框
                hideProgressDialog();
            }

            //请求失败回调
            @Override
            public void onFailure(HttpException error, String msg) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; page 1 stays at 1.
                if (currentPage > 1) {
                    currentPage -= 1;
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        //second titile
        title_second_back.setOnClickListener(this);
        title_second_right_01.setOnClickListener(this);

        XRecyclerView_substoreadmin.setLoadingListener(new XRecyclerView.LoadingListener() {
            //刷新
            @Override
            public void onRefresh() {
                // After a one-second delay the page is reset and the request is started.
                // refreshComplete runs right after the asynchronous call, so the spinner stops
                // before the rows arrive in onSuccess.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        currentPage = 1;
                        getSubStoreAdmin();
                        XRecyclerView_substoreadmin.refreshComplete();
                    }
                }, 1000);
            }

            //加载更多
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        XRecyclerView_substoreadmin.loadMoreComplete();
                        // 判断是否还有更多数据
                        if (hasmore) {
                            currentPage += 1;
                            getSubStoreAdmin();
                            XRecyclerView_substoreadmin.refreshComplete();
                        } else {
                            // With no further pages it only redraws the current rows and stops the
                            // footer indicator.
                            subStoreAdminAdapter.notifyDataSetChanged();
                            XRecyclerView_substoreadmin.loadMoreComplete();
                        }

                    }
                }, 1000);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // 返回上一级界面
                this.onBackPressed();
                break;

            case R.id.title_second_right_01:
                //跳转添加 门店管理员
                Intent intent = new Intent(SubStoreAdminActivity.this, SubStoreAdminAddActivity.class);
                startActivityForResult(intent, 01);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //requestCode对应startActivityForResult中的参数
        if (requestCode == 01 && resultCode == RESULT_OK) {
            //添加完成成功后 调用 获取列表的接口 刷新页面
            currentPage = 1;
            getSubStoreAdmin();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
