/*
 * Shows a live room's coupons in two tabs, follow coupons (ctype 1) and live coupons (ctype 3),
 * each kept in its own list but sharing one adapter and one SmartRefreshLayout. getCouponList
 * fetches a page for one tab: page 1 replaces that tab's list and later pages extend it. The
 * adapter is updated only if that tab is still selected when the response arrives. Row actions
 * flip a follow coupon and reload page 1, open the edit screen for a live coupon, or grant or
 * close a live coupon and patch its status locally. The liveId intent extra goes with every
 * request, and an EventBus "refreshList" string reloads the current tab.
 */
package com.android.liqiang365seller.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LiveCouponRvAdap;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.LiveCoupon;
import com.android.liqiang365seller.entity.live.LiveCouponListBean;
import com.android.liqiang365seller.utils.EventBusUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.views.LiveCreatCouponPopuWin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveCouponActivity extends BABaseActivity {
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.webview_title_right_text)
    TextView webviewTitleRightText;
    @BindView(R.id.webview_title_rightLin)
    LinearLayout webviewTitleRightLin;
    @BindView(R.id.et_search_live_coupon)
    EditText etSearchLiveCoupon;
    @BindView(R.id.btn_coupon_search)
    ImageView btnCouponSearch;
    @BindView(R.id.btn_live_coupon_subscribe)
    LinearLayout btnLiveCouponSubscribe;
    @BindView(R.id.btn_live_coupon_live)
    LinearLayout btnLiveCouponLive;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_live_coupon_subscribe)
    View vLiveCouponSubscribe;
    @BindView(R.id.v_live_coupon_live)
    View vLiveCouponLive;


    /**
     * Read from the "liveId" extra in initGui. When it is null, list loading, enabling and
     * granting return without a request.
     */
    private String liveId;
    private int ctype = 1; //优惠券类型（1关注优惠券 3直播优惠券）
    private int page = 1; // the page the current tab's list has loaded up to
    private LiveController controller;

    /**
     * A single adapter serves both tabs; setList receives the tab's list together with its ctype.
     */
    private LiveCouponRvAdap liveCouponRvAdap;
    /**
     * Follow-coupon list (ctype 1). A page-1 response replaces this reference, so after the first
     * load the adapter no longer holds the list it was constructed with.
     */
    private List<LiveCoupon> couponSubscribeList;
    /**
     * Live-coupon list (ctype 3), with the same replace-on-page-1, append-otherwise rule.
     */
    private List<LiveCoupon> couponTimeLimiteList;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_coupon;
    }

    @Override
    protected void initGui() {
        EventBusUtil.register(this);
        webviewTitleText.setText("优惠券");
        tvEmptyTip.setText("暂无任何优惠券");
        webviewTitleRightLin.setVisibility(View.VISIBLE);
        webviewTitleRightText.setText("创建");

        refreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));

        liveId = getIntent().getStringExtra("liveId");
        controller = new LiveController();
        couponSubscribeList = new ArrayList<>();
        couponTimeLimiteList = new ArrayList<>();

        // Starts on the follow list because ctype starts at 1.
        liveCouponRvAdap = new LiveCouponRvAdap(couponSubscribeList, activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(liveCouponRvAdap);
    }

    @Override
    protected void topRightClick() {
        super.topRightClick();
        // The popup receives liveId and router; rv only serves as the anchor for showing it at the
        // bottom of the window.
        LiveCreatCouponPopuWin liveCreatCouponPopuWin = new LiveCreatCouponPopuWin(activity, liveId, router);
        liveCreatCouponPopuWin.showAtLocation(rv, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void initAction() {
        // Refresh and load-more ignore the search box and always request with an empty keyword.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCouponList(ctype, "", false, 1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the one loaded; the response extends the tab's list.
                getCouponList(ctype, "", false, page + 1);
            }
        });

        // Each position is an index into a tab's list: enabling reads the follow list, and the
        // other three actions read the live list.
        liveCouponRvAdap.setLiveProClick(new LiveCouponRvAdap.LiveCouponClick() {
            @Override
            public void useCoupon(int position) {
                //启用关注优惠券
                useSubCoupon(position);
            }

            @Override
            public void modifyCoupon(int position) {
                //修改直播优惠券
                modifyLiveCoupon(position);
            }

            @Override
            public void diliverCoupon(int position) {
                //投放直播优惠券
                diliverLiveCoupon(position, 1);
            }

            @Override
            public void finishCoupon(int position) {
                //关闭直播优惠券
                diliverLiveCoupon(position, 2);
            }
        });


        // Consumes every editor action by returning true. It searches page 1 of the current tab
        // with the trimmed text, or shows a toast when the text is blank.
        etSearchLiveCoupon.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (etSearchLiveCoupon.getText().toString().trim().length() == 0) {
                    ToastTools.showShort(activity, "输入关键词");
                } else {
                    getCouponList(ctype, etSearchLiveCoupon.getText().toString().trim(), true, 1);
                }
                return true;
            }
        });
    }


    /**
     * 启用关注优惠券
     */
    private void useSubCoupon(int position) {
        Log.e("启用关注优惠券", "点击下标: " + position);
        // Returns without a request when liveId is missing or the follow list is empty.
        if (liveId == null || couponSubscribeList == null || couponSubscribeList.size() <= 0) {
            return;
        }
        String coupon_id = couponSubscribeList.get(position).getCoupon_id();
        int is_grounding = couponSubscribeList.get(position).getIs_grounding();
        showProgressDialog();
        // is_grounding 0 sends 1 and any other value sends 0, so each click flips the state; for
        // example, a coupon at 1 is sent 0.
        controller.startSubCoupon(liveId, coupon_id, is_grounding == 0 ? 1 : 0, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                // The dialog stays open here, and the callback of the page-1 reload hides it.
                ToastTools.showShort(activity, msg);
                getCouponList(ctype, "", false, 1);
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showShort(activity, errMsg);
            }
        });


    }


    /**
     * 修改直播优惠券
     */
    private void modifyLiveCoupon(int position) {
        if (couponTimeLimiteList == null || couponTimeLimiteList.size() <= 0) {
            return;
        }
        String coupon_id = couponTimeLimiteList.get(position).getCoupon_id();
        // Passes 3, the live-coupon ctype, along with liveId and the coupon id.
        router.goCreatCoupon(3, liveId, coupon_id);
    }

    /**
     * 投放（grant_status 1）或关闭（grant_status 2）直播优惠券
     */
    private void diliverLiveCoupon(int position, int grant_status) {
        if (liveId == null || couponTimeLimiteList == null || couponTimeLimiteList.size() <= 0) {
            return;
        }
        String coupon_id = couponTimeLimiteList.get(position).getCoupon_id();
        showProgressDialog();
        controller.operateLiveCoupon(liveId, coupon_id, grant_status, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
                if (couponTimeLimiteList != null && couponTimeLimiteList.size() > 0) {
                    // Instead of reloading, this sets the row's grant_status to the value just
                    // sent (1 grant, 2 close) and rebinds the live list.
                    couponTimeLimiteList.get(position).setGrant_status(grant_status);
                    liveCouponRvAdap.setList(couponTimeLimiteList, ctype);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                ToastTools.showShort(activity, errMsg);
            }
        });
    }


    @Override
    protected void initData() {
        // The first load shows the dialog and requests page 1 of follow coupons, since ctype
        // starts at 1.
        getCouponList(ctype, "", true, 1);
    }


    /**
     * ctype and page are parameters, so the callback works with this request's values even if the
     * fields change meanwhile. s is the search keyword, empty for a plain list, and isShowPro only
     * decides whether a dialog is shown.
     */
    private void getCouponList(int ctype, String s, boolean isShowPro, final int page) {
        if (isShowPro) {
            showProgressDialog();
        }
        if (liveId == null) {
            return;
        }
        controller.getLiveCouponList(liveId, ctype, s, page, new IService.ILiveCoupon() {
            @Override
            public void onSuccess(LiveCouponListBean liveCouponListBean) {
                hideProgressDialog();
                // Both indicators are finished, whichever gesture started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (liveCouponListBean != null) {
                    // Load-more is switched off when the server reports no next page, and switched
                    // on again by any response that reports one.
                    refreshLayout.setEnableLoadMore(liveCouponListBean.isNext_page());
                    if (liveCouponListBean.getList() != null) {
                        // Page 1 replaces the tab's list and a later page extends it.
                        LiveCouponActivity.this.page = page;
                        if (ctype == 1) {
                            if (page == 1) {
                                couponSubscribeList = liveCouponListBean.getList();
                            } else {
                                couponSubscribeList.addAll(liveCouponListBean.getList());
                            }
                            // The list is stored even for a tab that is no longer shown, but bound
                            // to the adapter only if it is still the current tab, so a late reply
                            // cannot overwrite the other tab's rows.
                            if (LiveCouponActivity.this.ctype == ctype) {
                                liveCouponRvAdap.setList(couponSubscribeList, 1);
                            }
                        } else {
                            if (page == 1) {
                                couponTimeLimiteList = liveCouponListBean.getList();
                            } else {
                                couponTimeLimiteList.addAll(liveCouponListBean.getList());
                            }
                            if (LiveCouponActivity.this.ctype == ctype) {
                                liveCouponRvAdap.setList(couponTimeLimiteList, 3);
                            }
                        }

                    }
                }
                // The empty view follows the current tab's list, which may not be the one just
                // loaded; rv itself stays visible.
                if (LiveCouponActivity.this.ctype == 1) {
                    llEmptyView.setVisibility(couponSubscribeList.size() != 0 ? View.GONE : View.VISIBLE);
                } else {
                    llEmptyView.setVisibility(couponTimeLimiteList.size() != 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastTools.showShort(activity, errMsg);
            }
        });

    }


    @OnClick({R.id.btn_coupon_search, R.id.btn_live_coupon_subscribe, R.id.btn_live_coupon_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_coupon_search:
                // Same as the keyboard search action: a blank keyword only shows a toast.
                if (etSearchLiveCoupon.getText().toString().trim().length() == 0) {
                    ToastTools.showShort(activity, "输入关键词");
                } else {
                    getCouponList(ctype, etSearchLiveCoupon.getText().toString().trim(), true, 1);
                }
                break;
            case R.id.btn_live_coupon_subscribe:
                clickSubscribe();//刷新
                break;
            case R.id.btn_live_coupon_live:
                clickLive(); //刷新
                break;

        }
    }

    /**
     * Switching tabs moves the indicator and reloads page 1 of the new tab; clicking the tab
     * already shown does nothing.
     */
    private void clickSubscribe() {
        if (ctype != 1) {
            vLiveCouponSubscribe.setVisibility(View.VISIBLE);
            vLiveCouponLive.setVisibility(View.GONE);
            ctype = 1;
            getCouponList(ctype, "", true, 1);

        }
    }

    private void clickLive() {
        if (ctype != 3) {
            vLiveCouponSubscribe.setVisibility(View.GONE);
            vLiveCouponLive.setVisibility(View.VISIBLE);
            ctype = 3;
            getCouponList(ctype, "", true, 1);
        }

    }


    /**
     * Every String posted on the bus reaches this method, but only "refreshList" reloads page 1 of
     * the current tab, without a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(String str) {
        Log.e("获取优惠券列表", "refreshList: 返回刷新列表");
        if (str.equals("refreshList")) {
            getCouponList(ctype, "", false, 1);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initGui so that the bus drops this activity once it is
        // destroyed.
        EventBusUtil.unregister(this);
    }
}
