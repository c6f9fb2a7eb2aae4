/*
 * Shows a paged list of lottery detail entries for one live session and draw, and lets the user
 * submit a value for an entry whose status is "0". initGui reads liveId and draw_id from the
 * intent and builds the adapter over detailList. initData loads page 1 with a progress dialog,
 * while pull-to-refresh and load-more call getLotteryDetailList with page 1 or the next page. Page
 * state lives in pagee: load-more advances it before requesting, and a failed load-more rolls it
 * back. Tapping an eligible entry opens an inline dialog, and confirming sends that entry's ids
 * with the typed text through draw_send, then reloads page 1.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LiveLotteryDetailRvAdap;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.LiveLotteryDetailListBean;
import com.android.liqiang365seller.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class LiveLotteryDetailActivity extends BABaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private LiveController controller;
    /**
     * Backing list shared with the adapter. Page 1 results replace its contents and later pages
     * append to it.
     */
    private ArrayList<LiveLotteryDetailListBean.ListBean> detailList;

    private String liveId;
    /**
     * Both come from intent extras and are passed unchanged on every list request; either is null
     * if its extra is missing.
     */
    private String draw_id;

    @BindView(R.id.view_g)
    View view_g;
    @BindView(R.id.cl_dialog)
    View cl_dialog;
    @BindView(R.id.et_no)
    EditText et_no;
    /**
     * Set from the tapped entry and read on confirm, so they hold the last entry the dialog was
     * opened for.
     */
    private String id;
    private String live_id;

    private LiveLotteryDetailRvAdap adap;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_lottery_detail;
    }

    @Override
    protected void initGui() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        webviewTitleText.setText("中奖明细");
        liveId=getIntent().getStringExtra("liveId");
        draw_id=getIntent().getStringExtra("draw_id");
        controller=new LiveController();
        detailList=new ArrayList<>();
        // Only entries whose status equals "0" open the dialog. A null status throws a
        // NullPointerException that the catch swallows, so such a tap does nothing.
        adap = new LiveLotteryDetailRvAdap(detailList, activity, new LiveLotteryDetailRvAdap.OnBtClickListener() {
            @Override
            public void onClick(LiveLotteryDetailListBean.ListBean bean) {
                try {
                    if(bean!=null){
                        if(bean.getStatus().equals("0")){
                            cl_dialog.setVisibility(View.VISIBLE);
                            view_g.setVisibility(View.VISIBLE);
                            live_id = bean.getLive_id();
                            id = bean.getId();
                            openDialog(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adap);
    }
    /**
     * Current page. It starts at 1, so initData requests the first page.
     */
    private int pagee=1;
    private boolean has_next=true;

    @Override
    protected void initAction() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1, so onSuccess clears the list before adding results.
                pagee=1;
                getLotteryDetailList(pagee,false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request, and onFailure restores it so the next load-more
                // asks for the same page again. For example, pagee goes from 3 to 4, the request
                // fails, and pagee returns to 3.
                pagee++;
                getLotteryDetailList(pagee,false);
            }
        });
    }

    @Override
    protected void initData() {
        getLotteryDetailList(pagee,true);
    }

    /**
     * page decides whether the response replaces or extends the list. isShow only controls whether
     * the progress dialog is shown; both callbacks hide it.
     */
    private void getLotteryDetailList(int page, boolean isShow) {
        if(isShow){
            showProgressDialog();
        }

        controller.getLotteryDetail(liveId, draw_id, page, new IService.ILiveLotteryDetail() {
            @Override
            public void onSuccess(LiveLotteryDetailListBean bean) {
                hideProgressDialog();
                if (bean != null && bean.getLive() != null) {
                    adap.setTitle(bean.getLive().getTitle());
                }
                // Page 1 clears old entries only once a response arrives, so the list stays
                // visible while refreshing.
                if (page == 1) {
                    detailList.clear();
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                }
                    if (bean != null) {
                        // The server's next-page flag turns load-more on or off. When bean is
                        // null, the previous setting stays.
                        has_next=bean.isNext_page();
                        refreshLayout.setEnableLoadMore(has_next);
                        if (bean.getList() != null && bean.getList().size() > 0) {
                            detailList.addAll(bean.getList());
                        }
                    }


                // The empty state is decided from the accumulated list, not this response, so an
                // empty later page keeps earlier entries on screen.
                if (detailList.size() > 0) {
                    adap.setList(detailList);
                    llEmptyView.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                } else {
                    llEmptyView.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String e) {
                hideProgressDialog();
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // Rolls back only if pagee still matches the failed page. For example, a
                    // failed page 4 with pagee at 4 gives 3, but if a refresh already set pagee to
                    // 1 it is left alone.
                    if (pagee == page) {
                        pagee = page - 1;
                    }
                    refreshLayout.finishLoadMore();
                }
                ToastTools.showShort(activity, e);
            }
        });
    }

    @OnClick({R.id.tv_cancel,R.id.tv_confirm})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                openDialog(false);
                break;
            case R.id.tv_confirm:
                String lotteryIds = et_no.getText().toString();
                // An empty input shows a message and sends nothing.
                if(lotteryIds.isEmpty()){
                    ToastTools.showShort(this,R.string.msg2_livelott);
                }else {
                    // If no entry was tapped yet, both ids are null and confirm does nothing,
                    // leaving the dialog open.
                    if(live_id!=null&&id!=null){
                        showProgressDialog();
                        controller.draw_send(live_id, id, lotteryIds, new IService.LiveLottery() {
                            @Override
                            public void onSuccess() {
                                // After a successful send, the list reloads from page 1 so the
                                // entry's new state is fetched.
                                pagee=1;
                                getLotteryDetailList(pagee,true);
                                hideProgressDialog();
                                openDialog(false);
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                hideProgressDialog();
                                ToastTools.showShort(activity, errorMsg);
                                openDialog(false);
                            }
                        });
                    }

                }

                break;
        }
    }

    private void openDialog(boolean isOpen) {
        if(isOpen){
            cl_dialog.setVisibility(View.VISIBLE);
            view_g.setVisibility(View.VISIBLE);
        }else {
            cl_dialog.setVisibility(View.GONE);
            view_g.setVisibility(View.GONE);
        }
    }
}
