/*
 * Loads a list of platform service contacts from the server and opens a chat with the one the user
 * taps. initGui binds the views and prepares the vertical list. initData builds the adapter over
 * the shared list field, sets the click handler and starts the first fetch. initAction wires the
 * back button and the pull-to-refresh and load-more callbacks. getPlatformService posts once with
 * the common params; on a non-empty reply it fills the tip text and replaces the list contents.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.PlatformServiceAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.platformservice.PlatformServiceMsgVo;
import com.android.liqiang365seller.entity.platformservice.PlatformServiceVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.UtilsMethod;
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

public class PlatformServiceActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "PlatformServiceActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private TextView tv_tip;
    private XRecyclerView XRecyclerView_platformservice;
    private List<PlatformServiceVo> list;
    private PlatformServiceAdapter pAdapter;
    private LinearLayout ll_tip;
    private Animation showAnimation;

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        ll_tip = (LinearLayout) findViewById(R.id.ll_tip);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        XRecyclerView_platformservice = (XRecyclerView) findViewById(R.id.XRecyclerView_platformservice);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_platformservice.setLayoutManager(linearLayoutManager);
        XRecyclerView_platformservice.setRefreshProgressStyle(22);
        XRecyclerView_platformservice.setLaodingMoreProgressStyle(7);
        XRecyclerView_platformservice.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_platformService));
        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tip_right_enter);
        ll_tip.startAnimation(showAnimation);
        list = new ArrayList<>();
        // The adapter shares the list instance, so fetch results are written into list and the
        // adapter is notified rather than replaced.
        pAdapter = new PlatformServiceAdapter(PlatformServiceActivity.this, (ArrayList<PlatformServiceVo>) list);
        XRecyclerView_platformservice.setAdapter(pAdapter);
        pAdapter.setOnItemClickListener(new PlatformServiceAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, PlatformServiceVo obj) {

                // Checks for the chat app by its package name first. startActivity with a URI
                // scheme that no installed app handles would throw ActivityNotFoundException. The
                // chat URI is built from the tapped item's getQq value.
                boolean isInstallQQ = UtilsMethod.isInstalled(activity, "com.tencent.mobileqq");
                if (isInstallQQ) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + obj.getQq();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    ToastTools.showShort(activity, "您没有安装QQ");
                }
            }
        });
        getPlatformService();
    }
    private void getPlatformService() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PLATFORM_SERVICE(), requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "咨询客服列表Json：" + responseInfo.result);
                        ResultManager instance = new ResultManager<PlatformServiceMsgVo>();
                        List<PlatformServiceMsgVo> msgVos = instance.resolveEntity(PlatformServiceMsgVo.class, responseInfo.result, "咨询客户列表");
                        // Only the first parsed element is used. The tip and rows update only when
                        // its list has at least one entry. Otherwise the old rows stay and a
                        // no-more-data toast appears.
                        if (msgVos != null && msgVos.get(0).getList() != null && msgVos.get(0).getList().size() > 0) {
                            // The tips arrive with <br> as the line break. They are turned into
                            // newlines because setText shows plain text, so "a<br>b" renders as
                            // two lines.
                            tv_tip.setText(msgVos.get(0).getTips().replaceAll("<br>", "\n"));
                            list.clear();
                            list.addAll(msgVos.get(0).getList());
                            pAdapter.notifyDataSetChanged();
                        } else {
                            ToastTools.showShort(activity, "已无更多数据");
                        }
                        // Closes the dialog from onStart after either branch; failures close it in
                        // onFailure.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        hideProgressDialog();
                    }
                });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        XRecyclerView_platformservice.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh reloads the whole list after a one-second delay, and
                        // refreshComplete follows at once, before the reply arrives.
                        getPlatformService();
                        XRecyclerView_platformservice.refreshComplete();
                    }
                }, 1000);
            }
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more fetches nothing; it only ends the loading indicator after one
                        // second.
                        XRecyclerView_platformservice.loadMoreComplete();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_platformservice;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // The toolbar back button goes through onBackPressed, so it and the system back
                // key share the same closing path.
                onBackPressed();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PlatformServiceActivity.this.finish();
    }
}
