/*
 * Fetches the coupon list from the reward endpoint with action "add", shows it in a
 * pull-to-refresh list, and returns the coupon the adapter marks as selected. The adapter calls
 * setStatueFun after a selection change, and that rescans coupon_list and stores the match in
 * couponListVo. Confirm and the system back key both go through onBackPressed, which sets
 * RESULT_OK with the coupon under "selectCouponId" only when one was found. The title-bar back
 * button finishes without setting a result.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.RewardSelectCouponAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.rewardselectcoupon.CouponListVo;
import com.android.liqiang365seller.entity.rewardselectcoupon.SelectCouponMsgVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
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

public class RewardSetSelectCouponActivity extends BABaseActivity implements View.OnClickListener,RewardSelectCouponAdapter.SetStatue {
    private static final String TAG = "RewardSetSelectCouponActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private TextView tv_confirm;
    private XRecyclerView XRecyclerView_rewardSelectCoupon;
    /**
     * This list is shared with the adapter. It is cleared and refilled in place so the adapter's
     * reference stays valid.
     */
    private List<CouponListVo> coupon_list;
    /**
     * The last coupon found with select "1"; it is null until the adapter reports a selection.
     */
    private CouponListVo couponListVo;
    private RewardSelectCouponAdapter rewardSelectCouponAdapter;
    private int currentPage = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_reward_selectcoupon;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        XRecyclerView_rewardSelectCoupon = (XRecyclerView) findViewById(R.id.XRecyclerView_rewardSelectCoupon);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_rewardSelectCoupon.setLayoutManager(layoutManager);
        XRecyclerView_rewardSelectCoupon.setRefreshProgressStyle(22);
        XRecyclerView_rewardSelectCoupon.setLaodingMoreProgressStyle(7);
        XRecyclerView_rewardSelectCoupon.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_rewardAddSelect));

        coupon_list = new ArrayList<>();
        // The activity passes itself as the SetStatue callback, so selection changes in the
        // adapter reach setStatueFun.
        rewardSelectCouponAdapter = new RewardSelectCouponAdapter(this, coupon_list, this);
        XRecyclerView_rewardSelectCoupon.setAdapter(rewardSelectCouponAdapter);

        rewardSelectCouponAdapter.setOnItemClickListener(new RewardSelectCouponAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CouponListVo data) {

            }
        });

        getCoupon();
    }

    private void getCoupon() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "add");
        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.REWARD(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "选择优惠Json：" + responseInfo.result);
                ResultManager manager = new ResultManager();
                List<SelectCouponMsgVo> entity = manager.resolveEntity(SelectCouponMsgVo.class, responseInfo.result, "选择优惠列表");
                // Each response replaces the whole list. If the entry or its coupon list is
                // missing or empty, the list stays empty and the "已无更多数据" toast is shown.
                coupon_list.clear();
                if (entity != null && entity.get(0).getCoupon_list() != null && entity.get(0).getCoupon_list().size() > 0) {
                    coupon_list.addAll(entity.get(0).getCoupon_list());
                    rewardSelectCouponAdapter.notifyDataSetChanged();
                } else {
                    rewardSelectCouponAdapter.notifyDataSetChanged();
                    ToastTools.showShort(activity, "已无更多数据");
                }
                hideProgressDialog();

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        XRecyclerView_rewardSelectCoupon.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs after a 1000 ms delay. refreshComplete is called as soon as the
                // request is sent, not when the response arrives; load-more works the same way.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        getCoupon();
                        XRecyclerView_rewardSelectCoupon.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        currentPage = currentPage+1;
                        getCoupon();
                        XRecyclerView_rewardSelectCoupon.loadMoreComplete();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Confirm reuses onBackPressed so the selected coupon is returned the same way as with
            // the back key.
            case R.id.tv_confirm:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // With nothing selected, setResult is never called, so the caller sees whatever result is
        // already set on this activity.
        if (couponListVo != null) {
            Logs.e(TAG, "--------" + couponListVo.getName());
            intent.putExtra("selectCouponId", couponListVo);
            setResult(RESULT_OK, intent);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void setStatueFun() {
        getSelectItem();
    }

    private void getSelectItem() {
        for (int i = 0; i < coupon_list.size(); i++) {
            // Later matches overwrite earlier ones, so if several items are selected, the last one
            // wins. couponListVo is not reset when nothing matches, so an earlier pick is kept.
            if (coupon_list.get(i).getSelect().equals("1")) {
                couponListVo = coupon_list.get(i);
            }
        }
    }
}
