/*
 * Shows the physical stores returned by the store-list endpoint so the user can pick one, then
 * opens MainYgActivity with the chosen store and closes itself. initGui binds the views and sets
 * up the recycler. initData hands the shared store_physical list to the adapter and starts the
 * first load. initAction attaches the back, search, pull-to-refresh and keyboard listeners. Every
 * reload goes through getPhysicalStore, which replaces the contents of store_physical in place and
 * notifies the adapter. Setting isSearch to "1" makes each later request carry the search field's
 * text as a name filter.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.PhysicalStoreSelectAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreManagerMsgVo;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class PhysicalStoreListActivity extends BABaseActivity implements View.OnClickListener {

    private TextView title_second_back;
    private TextView title_second_title;
    private LinearLayout title_second_right_01;
    private XRecyclerView XRecyclerView_storemanager;
    private ImageView title_main_search;
    private EditText title_main_editText;
    private LinearLayout ll_tip;
    private PhysicalStoreSelectAdapter physicalStoreSelectAdapter;
    /**
     * Only the value "1" adds the name filter in getPhysicalStore. Nothing here sets it back, so
     * once a search has run, later refreshes and load-mores stay filtered by whatever text the
     * field holds at that moment.
     */
    private String isSearch;
    /**
     * This is the same list instance the adapter renders. It has to be changed in place with clear
     * and addAll rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<PhysicalStoreVo> store_physical;
    private int currentPage = 1;
    private Animation showAnimation;
    private final static String TAG = "PhysicalStoreListActivity";

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        title_second_right_01 = (LinearLayout) findViewById(R.id.title_second_right_01);
        XRecyclerView_storemanager = (XRecyclerView) findViewById(R.id.XRecyclerView_storemanager);
        title_main_search = (ImageView) findViewById(R.id.title_main_search);
        title_main_editText = (EditText) findViewById(R.id.title_main_editText);
        ll_tip = (LinearLayout) findViewById(R.id.ll_tip);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_storemanager.setLayoutManager(linearLayoutManager);
        XRecyclerView_storemanager.setRefreshProgressStyle(22);
        XRecyclerView_storemanager.setLaodingMoreProgressStyle(7);
        XRecyclerView_storemanager.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText("选择门店");
        title_second_right_01.setVisibility(View.GONE);
        // The tip banner slides in once while data is being set up, before the first request is
        // sent.
        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tip_right_enter);
        ll_tip.startAnimation(showAnimation);
        store_physical = new ArrayList<>();
        physicalStoreSelectAdapter = new PhysicalStoreSelectAdapter(this, store_physical);
        XRecyclerView_storemanager.setAdapter(physicalStoreSelectAdapter);
        // A tapped store is passed whole, as a Serializable extra under "physicalStore", to
        // MainYgActivity. Calling finish removes the picker from the back stack, so returning from
        // the next screen does not land here.
        physicalStoreSelectAdapter.setOnItemClickListener(new PhysicalStoreSelectAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, PhysicalStoreVo strMangerVo) {
                Logs.e(TAG, "storeid-->" + strMangerVo.getStore_id() + ",pigcmsid-->" + strMangerVo.getPigcms_id());
                Intent intent = new Intent(PhysicalStoreListActivity.this, MainYgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("physicalStore", strMangerVo);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
        // The first load runs only after the adapter and its click listener are attached, so the
        // results have somewhere to go as soon as they arrive.
        getPhysicalStore();
    }

    /**
     * 获取门店列表
     */
    private void getPhysicalStore() {
        // The request starts from APPRestClient's base parameters. "name" is added only in search
        // mode. "type" is "0" when Constant.isShanghuLogin is true and "1" otherwise.
        RequestParams params = APPRestClient.getRequestParams();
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
                        // The dialog shown here is dismissed at the end of onSuccess, whichever
                        // branch runs, and in onFailure.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "门店选择列表Json：" + responseInfo.result);
                        // A null body skips all parsing and toasts, but still falls through to
                        // hideProgressDialog.
                        if (responseInfo.result != null) {
                            // The plain text check runs before JsonParser, so a body that lacks
                            // "err_code" anywhere, such as a non-JSON error page, is shown raw in
                            // a toast instead of being parsed.
                            if (responseInfo.result.contains("err_code")) {
                                JsonParser parser = new JsonParser();
                                JsonObject object = parser.parse(responseInfo.result)
                                        .getAsJsonObject();

                                // An err_code of "0" means success. resolveEntity turns the body
                                // into a list, and only the first element's store list is shown.
                                if (object.get("err_code").getAsString().equals("0")) {
                                    // 从JSON中解析出对象
                                    ResultManager<PhysicalStoreManagerMsgVo> resultManager = new ResultManager<>();
                                    List<PhysicalStoreManagerMsgVo> physicalStoreManagerMsgVos = resultManager.resolveEntity(PhysicalStoreManagerMsgVo.class,
                                            responseInfo.result, "门店管理列表");
                                    // A null or empty parse result leaves the currently shown
                                    // stores untouched and toasts the raw response.
                                    if (physicalStoreManagerMsgVos != null && physicalStoreManagerMsgVos.size() > 0) {
                                        store_physical.clear();
                                        store_physical.addAll(physicalStoreManagerMsgVos.get(0).getStore_physical());
                                        physicalStoreSelectAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastTools.showShort(activity, responseInfo.result);
                                    }
                                } else if (object.has("err_msg")) {
                                    router.goLogin();
                                    ToastTools.showShort(activity, object.get("err_msg").getAsString());
                                } else {
                                    ToastTools.showShort(activity, responseInfo.result);
                                }
                            } else {
                                ToastTools.showShort(activity, responseInfo.result);
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // On a network failure the dialog is dismissed and the list keeps its
                        // previous contents, with no message shown.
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
                // The reload runs 1000 ms after the pull gesture. refreshComplete is called as
                // soon as the asynchronous request has been sent, not when its response arrives.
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
                        // Load-more re-sends the same request. On success the list's contents are
                        // replaced rather than appended to.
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
                // Both the IME send action and an Enter key event trigger a search. Returning true
                // consumes either one, even when the field is empty and only a toast appears.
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
            // Back routes explicitly to the shop list and closes this screen, rather than relying
            // on the normal back stack.
            case R.id.tv_back:
                router.goShopList();
                finish();
                break;
            case R.id.title_main_search:
                if ("".equals(title_main_editText.getText().toString())) {
                    ToastTools.showShort(activity, "请输入搜索内容");
                    return;
                }
                isSearch = "1";
                getPhysicalStore();
                break;
            // initData hides this button. If it fires, it opens MapViewActivity with TYPE "add"
            // and the first loaded store under "physicalStore".
            case R.id.title_second_right_01:
                Intent intent = new Intent(this, MapViewActivity.class);
                intent.putExtra("TYPE", "add");
                intent.putExtra("physicalStore", store_physical.get(0));
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_storelist;
    }
}
