/*
 * Loads the physical stores from the store-list endpoint into a StoreMangerAdapter. The user can
 * filter them by name or open MapViewActivity to add a store. initGui binds the views and
 * configures the recycler. initData gives the adapter the shared store_physical list and starts
 * the first load. initAction wires the back, add, search, refresh and keyboard listeners.
 * getPhysicalStore is the single loading path: it replaces the list's contents in place and
 * notifies the adapter.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.StoreMangerAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreManagerMsgVo;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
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

import java.util.ArrayList;
import java.util.List;

public class PhysicalStoreManagerActivity extends BABaseActivity implements View.OnClickListener {

    private TextView title_second_back;
    private TextView title_second_title;
    private LinearLayout title_second_right_01;
    private XRecyclerView XRecyclerView_storemanager;
    private ImageView title_main_search;
    private EditText title_main_editText;
    private StoreMangerAdapter storeMangerAdapter;
    /**
     * Only the value "1" makes getPhysicalStore send the search text as "name". Nothing here sets
     * it back, so after one search every refresh stays filtered by the field's current text.
     */
    private String isSearch;
    /**
     * This is the list instance the adapter renders, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<PhysicalStoreVo> store_physical;
    private int currentPage = 1;
    private final static String TAG = "PhysicalStoreManagerActivity";

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        title_second_right_01 = (LinearLayout) findViewById(R.id.title_second_right_01);
        XRecyclerView_storemanager = (XRecyclerView) findViewById(R.id.XRecyclerView_storemanager);
        title_main_search = (ImageView) findViewById(R.id.title_main_search);
        title_main_editText = (EditText) findViewById(R.id.title_main_editText);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_storemanager.setLayoutManager(linearLayoutManager);
        XRecyclerView_storemanager.setRefreshProgressStyle(22);
        XRecyclerView_storemanager.setLaodingMoreProgressStyle(7);
        XRecyclerView_storemanager.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_physicalStoreManage));
        // The add button is visible on this screen. Its click opens MapViewActivity in "add" mode.
        title_second_right_01.setVisibility(View.VISIBLE);
        store_physical = new ArrayList<PhysicalStoreVo>();
        storeMangerAdapter = new StoreMangerAdapter(this, store_physical);
        XRecyclerView_storemanager.setAdapter(storeMangerAdapter);
        storeMangerAdapter.setOnItemClickListener(new StoreMangerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, PhysicalStoreVo strMangerVo) {

            }
        });
        getPhysicalStore();
    }

    /**
     * 获取门店列表
     */
    private void getPhysicalStore() {
        RequestParams params = APPRestClient.getRequestParams();
        // "name" is sent only in search mode. "type" is "0" when Constant.isShanghuLogin is true
        // and "1" otherwise.
        if ("1".equals(isSearch)) {
            params.addBodyParameter("name", title_main_editText.getText().toString());
        }
        params.addBodyParameter("type", Constant.isShanghuLogin ? "0" : "1");

        new APPRestClient().getHttpClient().send(
                HttpRequest.HttpMethod.POST,
                RequestUrlConsts.STORE_PHYSICAL(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The body goes straight to resolveEntity, with no separate err_code check
                        // first.
                        Logs.e(TAG, "门店管理列表Json：" + responseInfo.result);
                        // 从JSON中解析出对象
                        ResultManager<PhysicalStoreManagerMsgVo> resultManager = new ResultManager<>();
                        List<PhysicalStoreManagerMsgVo> physicalStoreManagerMsgVos = resultManager.resolveEntity(PhysicalStoreManagerMsgVo.class,
                                responseInfo.result, "门店管理列表");
                        // Success requires a non-null parse result whose first element carries a
                        // non-empty store list. Only that first element's stores are shown.
                        if (physicalStoreManagerMsgVos != null && physicalStoreManagerMsgVos.get(0).getStore_physical() != null
                                && physicalStoreManagerMsgVos.get(0).getStore_physical().size() > 0) {
                            store_physical.clear();
                            store_physical.addAll(physicalStoreManagerMsgVos.get(0).getStore_physical());
                            storeMangerAdapter.notifyDataSetChanged();
                        } else {
                            store_physical.clear();
                            storeMangerAdapter.notifyDataSetChanged();
                            ToastTools.showShort(activity, "已无更多数据");
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // On a network failure only the dialog is dismissed. The list keeps what
                        // it showed before.
                        hideProgressDialog();
                    }
                });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        title_second_right_01.setOnClickListener(this);
        title_main_search.setOnClickListener(this);
        XRecyclerView_storemanager.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs after a 1000 ms delay. refreshComplete is called as soon as the
                // asynchronous request has been sent, not when it returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        getPhysicalStore();
                        XRecyclerView_storemanager.refreshComplete();
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more re-sends the same request, and a successful response replaces
                        // the whole list.
                        currentPage++;
                        getPhysicalStore();
                        XRecyclerView_storemanager.loadMoreComplete();
                    }
                }, 1000);
            }
        });
        title_main_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME send action or an Enter key event triggers a search. Both are
                // consumed, even when the field is empty and only a toast is shown.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.title_main_search:
                if ("".equals(title_main_editText.getText().toString())) {
                    ToastTools.showShort(activity, "请输入搜索内容");
                    return;
                }
                isSearch = "1";
                getPhysicalStore();
                break;
            case R.id.title_second_right_01:
                Intent intent = new Intent(this, MapViewActivity.class);
                intent.putExtra("TYPE", "add");
                // The first loaded store, if there is one, goes along as "physicalStore". With an
                // empty list, MapViewActivity receives only TYPE "add".
                if (store_physical.size() > 0) {
                    intent.putExtra("physicalStore", store_physical.get(0));
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_storemanager;
    }
}
