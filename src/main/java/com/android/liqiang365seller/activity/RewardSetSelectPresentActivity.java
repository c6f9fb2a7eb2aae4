/*
 * Lets the seller pick one gift for a new promotion and hand it back to the calling screen.
 * initData builds an empty list shared with RewardSelectPresentAdapter and then calls getPresent,
 * which posts action=add to the reward endpoint and refills that same list in place from the first
 * parsed entry. The adapter is given this activity as its SetStatue callback, and each
 * setStatueFun call runs getSelectItem, which stores the marked row in presentListVo. The confirm
 * button and the system back key both run onBackPressed, which returns that row under
 * selectPresentId with RESULT_OK; the title back button finishes with no result.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.RewardSelectPresentAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.rewardselectcoupon.PresentListVo;
import com.android.liqiang365seller.entity.rewardselectcoupon.SelectCouponMsgVo;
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

/**
 * 活动优惠：新增优惠赠品选择
 */
public class RewardSetSelectPresentActivity extends BABaseActivity implements View.OnClickListener,RewardSelectPresentAdapter.SetStatue {

    private TextView title_second_back; // 标题-返回
    private TextView title_second_title; // 标题-标题内容
    private XRecyclerView XRecyclerView_rewardSelectPersent; // 赠品列表
    private RewardSelectPresentAdapter rewardSelectPresentAdapter; // 赠品列表适配器
    private TextView tv_confirm; // 确认
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled rather than
     * replaced, each time followed by notifyDataSetChanged.
     */
    private List<PresentListVo> present_list; // 赠品集合
    private int currentPage = 1; // 当前页
    /**
     * Row last found with select "1" by getSelectItem; it stays null until then, and onBackPressed
     * only sets a result when it is non-null.
     */
    private PresentListVo presentListVo;

    private static final String TAG = "RewardSetSelectPresentActivity";

    @Override
    protected void initGui() {
        title_second_back = findViewById(R.id.tv_back);
        title_second_title = findViewById(R.id.title_second_title);
        XRecyclerView_rewardSelectPersent = findViewById(R.id.XRecyclerView_rewardSelectPersent);
        tv_confirm = findViewById(R.id.tv_confirm);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_rewardSelectPersent.setLayoutManager(linearLayoutManager);
        XRecyclerView_rewardSelectPersent.setRefreshProgressStyle(22);//设置下拉刷新样式
        XRecyclerView_rewardSelectPersent.setLaodingMoreProgressStyle(7);//设置加载更多样式
        XRecyclerView_rewardSelectPersent.setArrowImageView(R.drawable.iconfont_downgrey); // 设置下拉刷新箭头
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_presentAddSelect));
        present_list = new ArrayList<>();
        // The third argument registers this activity as the adapter's SetStatue callback, which is
        // how selection changes reach setStatueFun.
        rewardSelectPresentAdapter = new RewardSelectPresentAdapter(this,present_list,this);
        XRecyclerView_rewardSelectPersent.setAdapter(rewardSelectPresentAdapter);
        rewardSelectPresentAdapter.setOnItemClickListener(new RewardSelectPresentAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, PresentListVo presentListVo) {

            }
        });

        // The first load runs only after the adapter is attached, so the refilled list has a view
        // to notify.
        getPresent();


    }

    /**
     * 获取赠品列表
     */
    private void getPresent(){
        // Each call sends the shared base parameters plus action=add; a progress dialog is shown
        // in onStart and hidden on both success and failure.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action","add");
        APPRestClient httpClient = new APPRestClient();
        httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.REWARD(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG,"选择赠品Json："+responseInfo.result);
                ResultManager<SelectCouponMsgVo> resultManager = new ResultManager<>();
                List<SelectCouponMsgVo> selectCouponMsgVoList = resultManager.resolveEntity(SelectCouponMsgVo.class,responseInfo.result,"选择优惠列表");

                // The list is cleared before the reply is checked, so a reply with no gifts leaves
                // the screen empty and shows the no-more-data toast; only the first parsed entry's
                // present_list is used.
                present_list.clear();
                if (selectCouponMsgVoList != null && selectCouponMsgVoList.get(0).getPresent_list() != null && selectCouponMsgVoList.get(0).getPresent_list().size() > 0) {
                    present_list.addAll(selectCouponMsgVoList.get(0).getPresent_list());
                    rewardSelectPresentAdapter.notifyDataSetChanged();
                } else {
                    rewardSelectPresentAdapter.notifyDataSetChanged();
                    ToastTools.showShort(activity,"已无更多数据");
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
        tv_confirm.setOnClickListener(this);
        XRecyclerView_rewardSelectPersent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh waits one second, resets currentPage to 1 and reloads; refreshComplete
                // is called as soon as the request is sent, not when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新
                        currentPage = 1;
                        getPresent();
                        XRecyclerView_rewardSelectPersent.refreshComplete();
                    }
                },1000);
            }

            @Override
            public void onLoadMore() {
                // Load-more also waits one second and reloads through getPresent, which replaces
                // the rows rather than appending to them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载更多
                        currentPage = currentPage+1;
                        getPresent();
                        XRecyclerView_rewardSelectPersent.loadMoreComplete();
                    }
                },1000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back: // 上一页
                finish();
                break;

            case R.id.tv_confirm:
                // Confirm goes through onBackPressed so that it uses the same result-setting path
                // as the system back key.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // With no selection no result is set, so the caller receives the default RESULT_CANCELED.
        if (presentListVo != null) {
            intent.putExtra("selectPresentId",presentListVo);
            setResult(RESULT_OK, intent);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void setStatueFun() { // 设置当前选中
        getSelectItem();
    }

    private void getSelectItem() {
        // Every row is scanned and the last one whose select is "1" wins, e.g. rows flagged 0, 1,
        // 1 leave the third; if none is flagged, the earlier choice is kept.
        for (int i = 0; i< present_list.size();i++) {
            if (present_list.get(i).getSelect().equals("1")) {
                presentListVo = present_list.get(i);
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_reward_selectpresent;
    }
}
