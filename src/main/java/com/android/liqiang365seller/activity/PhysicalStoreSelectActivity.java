/*
 * Loads the physical stores from the server, lists them, and lets the user pick one. The chosen
 * store then decides where the user goes next, based on the TYPE extra the caller passed. initGui
 * binds the views and sets up a vertical list. initData builds the adapter over the shared
 * store_physical list, sets the item click handler and starts the first fetch. initAction wires
 * the back button, the search controls, pull-to-refresh and load-more. Every fetch goes through
 * getPhysicalStore, which replaces the list contents on a usable reply.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.offline.OfflineMainActivity;
import com.android.liqiang365seller.adapter.PhysicalStoreSelectAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.offline.Ticket;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreManagerMsgVo;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhysicalStoreSelectActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "PhysicalStoreSelectActivity";
    private LinearLayout title_second_right_01;
    private TextView title_second_back;
    private TextView title_second_title;
    private XRecyclerView XRecyclerView_storemanager;
    private List<PhysicalStoreVo> store_physical;
    private PhysicalStoreSelectAdapter physicalStoreSelectAdapter;
    private ImageView title_main_search;
    private EditText title_main_editText;
    /**
     * Set to "1" once a non-empty search is submitted and never reset here. Every later fetch,
     * including pull-to-refresh, keeps filtering by whatever text is in the search box at that
     * moment.
     */
    private String isSearch;
    private int currentPage = 1;
    private LinearLayout ll_tip;
    private Animation showAnimation;

    /**
     * Intent extra key read in the item click handler. 0 opens order management, 1 navigates to
     * the route "/app/activity_ddhx", and 2 opens the offline main screen. When the extra is
     * absent (-1), the offline main screen also opens, but this screen stays on the back stack.
     */
    public static final String TYPE = "PhysicalStoreSelectActivity.TYPE";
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
        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tip_right_enter);
        // The tip banner plays its slide-in animation once, when the data is first set up.
        ll_tip.startAnimation(showAnimation);
        store_physical = new ArrayList<>();
        // The adapter holds this same list instance, so fetches change store_physical in place and
        // then notify the adapter. The cast holds because the list was just created as an
        // ArrayList.
        physicalStoreSelectAdapter = new PhysicalStoreSelectAdapter(PhysicalStoreSelectActivity.this, (ArrayList<PhysicalStoreVo>) store_physical);
        XRecyclerView_storemanager.setAdapter(physicalStoreSelectAdapter);
        physicalStoreSelectAdapter.setOnItemClickListener(new PhysicalStoreSelectAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, PhysicalStoreVo physicalStoreVo) {
                Logs.e(TAG, "storeid-->" + physicalStoreVo.getStore_id() + ",pigcmsid-->" + physicalStoreVo.getPigcms_id());
                // The chosen ids go into static Constant fields, not intent extras, so they
                // outlive this activity and stay readable after it finishes.
                Constant.store_id = physicalStoreVo.getStore_id();
                Constant.physical_id = physicalStoreVo.getPigcms_id();
                // -1 is the fallback when the caller set no TYPE extra.
                int intExtra = getIntent().getIntExtra(TYPE, -1);
                if(intExtra != -1){
                    switch (intExtra){
                        case 0:
                            startActivity(new Intent(activity,OrderManageActivity.class));
                            break;
                        case 1:
                            ARouter.getInstance().build("/app/activity_ddhx").navigation();
                            break;
                        case 2:
                            goSY();
                            break;
                    }
                    // Runs for any TYPE other than -1, including values outside 0..2 that start
                    // nothing. In that case the screen simply closes and nothing opens.
                    finish();
                }else {
                    goSY();
                }
            }
        });
        getPhysicalStore();
    }

    /**
     * Opens the offline main screen with a fixed "name" extra. Unlike the success path in
     * offlineLogin, it fetches no ticket and does not finish this activity.
     */
    private void goSY() {
        Intent intent = new Intent(activity,OfflineMainActivity.class);
        intent.putExtra("name","门店");
        startActivity(intent);
    }

    /**
     * Sends one POST with the common request params plus Constant.user_type. The name filter taken
     * from the search box is added only while isSearch is "1".
     */
    private void getPhysicalStore() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        if("1".equals(isSearch)){
            requestParams.addBodyParameter("name", title_main_editText.getText().toString());
        }
        requestParams.addBodyParameter("type", Constant.user_type);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_PHYSICAL(), requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "门店选择列表Json：" + responseInfo.result);
                        ResultManager instance = new ResultManager<PhysicalStoreManagerMsgVo>();
                        List<PhysicalStoreManagerMsgVo> msgVos = instance.resolveEntity(PhysicalStoreManagerMsgVo.class, responseInfo.result, "门店管理列表");
                        // Only the first parsed element is read. If the result or its store list
                        // is null, the current rows stay as they are. A non-null but empty store
                        // list does clear the display.
                        if (msgVos != null && msgVos.get(0).getStore_physical() != null) {
                            // Clearing before addAll replaces the list on each fetch, so repeated
                            // fetches never append duplicate rows.
                            store_physical.clear();
                            store_physical.addAll(msgVos.get(0).getStore_physical());
                            physicalStoreSelectAdapter.notifyDataSetChanged();
                        }
                        // The progress dialog opened in onStart is closed on success here and on
                        // failure below.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        hideProgressDialog();
                    }
                });
    }
    /**
     * Requests an offline login ticket for the given physical store and the store id held in
     * Constant. On an object reply carrying a ticket, it stores the ticket, opens the offline main
     * screen titled with s, and finishes this activity. On failure it shows the server text as a
     * toast.
     */
    private void offlineLogin(String physical_id,String s) {
        showProgressDialog();
        String url = RequestUrlConsts.OFFLINE_LOGIN();
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("request_user_type", 2 + "");
        // mid 用户uid
        param.put("mid", Constant.uid);
        param.put("eid", "0");
        // physical_id 门店id
        param.put("physical_id", physical_id);
        param.put("store_id", Constant.store_id);

        HttpUtils.getInstance().Post(activity, url, param, false, new XuRequestCallback<Ticket>(Ticket.class) {
            @Override
            public void OnSuccess(String rType, String json) {
                hideProgressDialog();
            }
            @Override
            public void onFailure(String rType, String json) {
                hideProgressDialog();
                ToastTools.showShort(activity, json);
            }
            @Override
            public void OnSuccess(Ticket obj) {
                hideProgressDialog();
                // Offline state is cleared before the ticket is checked. A reply without a ticket
                // therefore still drops the previous offline data, and the user stays on this
                // screen.
                Constant.ClearAllOffline();
                if(obj != null && obj.getTicket() != null) {
                    Constant.ticket = obj.getTicket();
                    Intent intent = new Intent(activity,OfflineMainActivity.class);
                    intent.putExtra("name",s);
                    startActivity(intent);
                    finish();
                }
            }
            @Override
            public void OnSuccess(ArrayList<Ticket> obj) {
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
                // Each list callback waits one second on the main thread through a new Handler
                // before acting. refreshComplete is called right after the request is sent, not
                // when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        getPhysicalStore();
                        XRecyclerView_storemanager.refreshComplete();
                    }
                }, 1000);

            }
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // getPhysicalStore replaces the whole list, so load-more reloads the same
                        // result set rather than adding rows.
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
                // Treats the keyboard's send action or a hardware Enter key as submit. The event
                // is null for editor actions, hence the null check. Returning true consumes the
                // action; false lets other keys pass through.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Only exactly empty text is rejected with a toast. Whitespace-only text
                    // passes and is sent as the filter.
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
    protected int getContentLayout() {
        return R.layout.activity_storeselect;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_back:
                PhysicalStoreSelectActivity.this.finish();
                break;
            case R.id.title_main_search:
                if ("".equals(title_main_editText.getText().toString())) {
                    ToastTools.showShort(activity, "请输入搜索内容");
                } else {
                    isSearch = "1";
                    getPhysicalStore();
                }
                break;
            // This view is hidden in initData, so this case runs only if it is shown again. It
            // needs at least one loaded store, because it passes the first one to the map screen
            // with TYPE "add".
            case R.id.title_second_right_01:
                Intent intent = new Intent(this, MapViewActivity.class);
                intent.putExtra("TYPE", "add");
                intent.putExtra("physicalStore", store_physical.get(0));
                startActivity(intent);
                break;
        }
    }
}
