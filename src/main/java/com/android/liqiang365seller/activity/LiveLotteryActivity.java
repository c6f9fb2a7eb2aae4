/*
 * Shows a live stream's lotteries in three tabs (not started, sending, finished), each with its
 * own list, page counter and has-next flag, all filled by getLotteryList from the controller's
 * paged query. Tab clicks, pull-to-refresh, load-more, search and a successful create each reset
 * or advance the selected tab's page and call getLotteryList. That method's callback writes a
 * reply into a list only while the requested tab is still selected. An overlay form creates
 * lotteries, and while it is visible the tab clicks, refresh, load-more and start/end actions do
 * nothing. Starting or ending a lottery from a row calls the controller, then moves or removes
 * that row locally instead of reloading.
 */
package com.android.liqiang365seller.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LiveAssistantLotteryRvAdap;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.LiveLotteryListBean;
import com.android.liqiang365seller.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LiveLotteryActivity extends BABaseActivity {

    @BindView(R.id.et_lottery_search)
    EditText etLotterySearch;
    @BindView(R.id.btn_lottery_search)
    ImageView btnLotterySearch;
    @BindView(R.id.dialog_create_lottery)
    RelativeLayout dialogCreateLottery;
    @BindView(R.id.btn_lottery_not_yet)
    LinearLayout btnLotteryNotYet;
    @BindView(R.id.v_lottery_tab1)
    View vLotteryTab1;
    @BindView(R.id.tv_lottery_not_yet)
    TextView tvLotteryNotYet;
    @BindView(R.id.btn_lottery_sending)
    LinearLayout btnLotterySending;
    @BindView(R.id.v_lottery_tab2)
    View vLotteryTab2;
    @BindView(R.id.tv_lottery_sending)
    TextView tvLotterySending;
    @BindView(R.id.btn_lottery_finish)
    LinearLayout btnLotteryFinish;
    @BindView(R.id.v_lottery_tab3)
    View vLotteryTab3;
    @BindView(R.id.tv_lottery_finish)
    TextView tvLotteryFinish;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_duijiang_title)
    TextView tvDuijiangTitle;
    @BindView(R.id.tv_duijiang_content)
    TextView tvDuijiangContent;
    @BindView(R.id.tv_duijiang)
    TextView tvDuijiang;
    @BindView(R.id.btn_lottery_create_sure)
    TextView btnLotteryCreateSure;
    @BindView(R.id.et_create_lottery_name)
    EditText etCreateLotteryName;
    @BindView(R.id.et_create_lottery_count)
    EditText etCreateLotteryCount;
    @BindView(R.id.et_create_lottery_duration)
    EditText etCreateLotteryDuration;
    @BindView(R.id.et_create_lottery_prize)
    EditText etCreateLotteryPrize;
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.webview_title_right_text)
    TextView webviewTitleRightText;
    @BindView(R.id.webview_title_rightLin)
    LinearLayout webviewTitleRightLin;

    /**
     * One adapter serves all three tabs; setList swaps in the selected tab's list together with
     * its tab constant.
     */
    private LiveAssistantLotteryRvAdap lotteryAdap;
    /**
     * Sent with every controller call and passed to the winner detail route; initGui replaces this
     * default with the intent extra.
     */
    private String liveId = "";
    private LiveController controller;

    /**
     * One list per tab. The adapter callbacks index them by row position, so each must hold
     * exactly the rows the adapter shows for its tab.
     */
    private List<LiveLotteryListBean.ListBean> notyetList;
    private List<LiveLotteryListBean.ListBean> sendingList;
    private List<LiveLotteryListBean.ListBean> finishList;

    private int current_status = 0; // 当前选中几个tab，0 未开始 1 发放中 2 已结束
    /**
     * These values double as the status sent to the server in getLotteryList and as the tab type
     * handed to lotteryAdap.setList.
     */
    public static final int current_notyet = 0;
    public static final int current_sending = 1;
    public static final int current_finish = 2;

    /**
     * Next page to request per tab, starting at 1; a reply for page 1 replaces that tab's list and
     * any higher page is appended to it.
     */
    private int page_notyet = 1;
    private int page_sending = 1;
    private int page_finish = 1;

    /**
     * Copied from isNext_page of the tab's latest reply; load-more only advances the page while
     * this is true.
     */
    private boolean has_next_notyet = true;
    private boolean has_next_sending = true;
    private boolean has_next_finish = true;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_lottery;
    }

    @Override
    protected void initGui() {

        refreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));

        // getStringExtra gives null when the launching intent has no "liveId" extra.
        liveId = getIntent().getStringExtra("liveId");
        webviewTitleText.setText(R.string.msg_plcj);
        webviewTitleRightLin.setVisibility(View.VISIBLE);
        webviewTitleRightText.setText(R.string.msg_shuomin);

        controller = new LiveController();

        notyetList = new ArrayList<>();
        sendingList = new ArrayList<>();
        finishList = new ArrayList<>();

        // Bound to notyetList first because current_status starts at current_notyet, matching the
        // list initData loads.
        lotteryAdap = new LiveAssistantLotteryRvAdap(notyetList, activity);

        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(lotteryAdap);
    }

    @Override
    protected void initAction() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // While the create form is open the refresh is closed at once, so the header does
                // not keep spinning with no request behind it.
                if (dialogCreateLottery.getVisibility() == View.VISIBLE) {
                    refreshLayout.finishRefresh();
                    return;
                }

                // getLotteryList reads its keyword from the search box, so clearing it first makes
                // a pull reload the whole tab rather than the last search.
                etLotterySearch.setText("");
                switch (current_status) {
                    case current_sending:
                        page_sending = 1;
                        getLotteryList(page_sending, false);
                        break;
                    case current_finish:
                        page_finish = 1;
                        getLotteryList(page_finish, false);
                        break;
                    default:
                        page_notyet = 1;
                        getLotteryList(page_notyet, false);
                        break;
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Unlike refresh, load-more keeps the search text, so further pages follow the
                // current keyword.
                if (dialogCreateLottery.getVisibility() == View.VISIBLE) {
                    refreshLayout.finishLoadMore();
                    return;
                }

                switch (current_status) {
                    case current_sending:
                        // Example: with page_sending at 2 and more pages available, it becomes 3
                        // and page 3 is requested; if that request fails, onFailure steps it back
                        // to 2 so the next pull asks for 3 again.
                        if (has_next_sending) {
                            page_sending++;
                            getLotteryList(page_sending, false);
                        } else {
                            ToastTools.showShort(activity, "没有更多了");
                            refreshLayout.finishLoadMore();
                        }
                        break;
                    case current_finish:
                        if (has_next_finish) {
                            page_finish++;
                            getLotteryList(page_finish, false);
                        } else {
                            ToastTools.showShort(activity, "没有更多了");
                            refreshLayout.finishLoadMore();
                        }
                        break;
                    default:
                        if (has_next_notyet) {
                            page_notyet++;
                            getLotteryList(page_notyet, false);
                        } else {
                            ToastTools.showShort(activity, "没有更多了");
                            refreshLayout.finishLoadMore();
                        }
                        break;
                }

            }
        });

        lotteryAdap.setLiveProClick(new LiveAssistantLotteryRvAdap.LiveLotteryClick() {
            @Override
            public void startSend(int position) {
                // A lottery may start only when sendingList is empty, that is, when no sending
                // lottery is held locally.
                if (sendingList != null && sendingList.size() == 0) {//遍历发放中，有正在发放的抽奖就不能开始这个
                    if (notyetList != null && notyetList.size() > 0) {
                        // Status 1 here and 2 in finishSend are passed on to
                        // controller.startLottery unchanged.
                        startLottery(position, notyetList.get(position).getId(), 1);
                    }
                } else {
                    ToastTools.showShort(activity, "请先结束上个抽奖活动");
                }
            }

            @Override
            public void finishSend(int position) {
                if (sendingList != null && sendingList.size() > 0) {
                    startLottery(position, sendingList.get(position).getId(), 2);
                }
            }

            @Override
            public void goWinningDetail(int position) {
                if (finishList != null && finishList.size() > 0) {
                    // Opens the winner detail for this live stream and the chosen finished
                    // lottery.
                    router.goLiveLotteryDetail(liveId, finishList.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // First load, with the progress dialog, for the not-started tab, since current_status and
        // page_notyet still hold their starting values.
        getLotteryList(page_notyet, true);
    }


    @Override
    protected void topRightClick() {
        // Opens the route registered at this ARouter path.
        ARouter.getInstance().build("/app/activity_msg").navigation();
    }


    /**
     * Hides the keyboard and disables the search box so the keyword cannot change while the form
     * is open; the search text and every form field are cleared, so each opening starts blank.
     */
    private void showCreatDialog() {
        hideKeyBoard();
        etLotterySearch.setEnabled(false);
        dialogCreateLottery.setVisibility(View.VISIBLE);
        etLotterySearch.setText("");
        etCreateLotteryName.setText("");
        etCreateLotteryCount.setText("");
        etCreateLotteryDuration.setText("");
        etCreateLotteryPrize.setText("");
    }


    /**
     * The keyword is read from the search box at call time, and the current tab is captured so the
     * reply can be matched to it.
     */
    private void getLotteryList(int page, boolean showProgress) {
        if (showProgress) {
            showProgressDialog();
        }
        String keyword = etLotterySearch.getText().toString().trim();
        // Copied into a final local because current_status can change before the reply arrives;
        // onSuccess and onFailure compare against this copy.
        final int status = current_status;

        controller.getLotteryList(liveId, status, keyword, page, new IService.ILiveLottery() {
            @Override
            public void onSuccess(LiveLotteryListBean bean) {
                hideProgressDialog();
                // Page 1 closes the refresh header and any other page closes the load-more footer;
                // tab clicks and search also request page 1, so they close the header too.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (bean != null && status == current_status) {
                    // A reply is used only while the tab it was requested for is still selected,
                    // and the page goes into that tab's list.
                    switch (current_status) {
                        case current_sending:
                            if (page == 1) {
                                // Cleared only on page 1, so page 1 replaces the list and pages 2
                                // and up append to it.
                                sendingList.clear();
                            }
                            has_next_sending = bean.isNext_page();
                            // With no next page the footer is disabled, so load-more cannot fire
                            // until a later reply re-enables it.
                            refreshLayout.setEnableLoadMore(has_next_sending);
                            sendingList.addAll(bean.getList());
                            if (sendingList.size() == 0) { //有数据时显示，没数据时隐藏
                                // When the tab has no rows the empty view replaces the list, and
                                // the adapter is not updated in that case.
                                rv.setVisibility(View.GONE);
                                llEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                rv.setVisibility(View.VISIBLE);
                                llEmptyView.setVisibility(View.GONE);
                                lotteryAdap.setList(sendingList, current_sending);
                            }
                            break;
                        case current_finish:
                            if (page == 1) {
                                finishList.clear();
                            }
                            has_next_finish = bean.isNext_page();
                            refreshLayout.setEnableLoadMore(has_next_finish);
                            finishList.addAll(bean.getList());
                            if (finishList.size() == 0) { //有数据时显示，没数据时隐藏
                                rv.setVisibility(View.GONE);
                                llEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                rv.setVisibility(View.VISIBLE);
                                llEmptyView.setVisibility(View.GONE);
                                lotteryAdap.setList(finishList, current_finish);
                            }
                            break;
                        default:
                            if (page == 1) {
                                notyetList.clear();
                            }
                            has_next_notyet = bean.isNext_page();
                            refreshLayout.setEnableLoadMore(has_next_notyet);
                            notyetList.addAll(bean.getList());
                            if (notyetList.size() == 0) { //有数据时显示，没数据时隐藏
                                rv.setVisibility(View.GONE);
                                llEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                rv.setVisibility(View.VISIBLE);
                                llEmptyView.setVisibility(View.GONE);
                                lotteryAdap.setList(notyetList, current_notyet);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    // The counter steps back only if it still equals the failed page, so a reset
                    // to 1 that happened while the request was pending is not undone. Example:
                    // page 3 fails while page_finish is 3, so it returns to 2.
                    if (status == current_sending && page_sending == page) {
                        page_sending--;
                    } else if (status == current_finish && page_finish == page) {
                        page_finish--;
                    } else if (status == current_notyet && page_notyet == page) {
                        page_notyet--;
                    }
                }
                // Failures use showToast with the server message, while the other messages in this
                // class use showShort.
                ToastTools.showToast(activity, msg);
            }
        });
    }

    @OnClick({R.id.btn_lottery_dialog_close, R.id.btn_lottery_create_sure, R.id.btn_lottery_not_yet, R.id.btn_lottery_sending, R.id.btn_lottery_finish, R.id.btn_lottery_search, R.id.bt_create})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_create:
                showCreatDialog();
                break;
            case R.id.btn_lottery_dialog_close:
                // Closing the form leaves its fields as they are; showCreatDialog clears them on
                // the next opening.
                dialogCreateLottery.setVisibility(View.GONE);
                etLotterySearch.setEnabled(true);
                break;
            case R.id.btn_lottery_create_sure:
                createLottery();
                break;
            case R.id.btn_lottery_not_yet:
                clickTabNotYet();
                break;
            case R.id.btn_lottery_sending:
                clickTabSending();
                break;
            case R.id.btn_lottery_finish:
                clickTabFinish();
                break;
            case R.id.btn_lottery_search:
                // An empty search box only shows a toast and sends no request.
                if (etLotterySearch.getText().toString().length() == 0) {
                    ToastTools.showShort(activity, "请输入抽奖名称");
                } else {
                    switch (current_status) {
                        case current_sending:
                            page_sending = 1;
                            break;
                        case current_finish:
                            page_finish = 1;
                            break;
                        default:
                            page_notyet = 1;
                            break;
                    }
                    // The literal 1 matches the counter just reset, so the reply replaces the
                    // selected tab's list with the search results.
                    getLotteryList(1, true);
                }
                break;
        }
    }

    private void createLottery() {
        // Name, count and duration must be non-empty after trimming; the prize is optional and is
        // passed untrimmed.
        if (etCreateLotteryName.getText().toString().trim().length() == 0) {
            ToastTools.showShort(activity, "请填写抽奖名称");
            return;
        }
        if (etCreateLotteryCount.getText().toString().trim().length() == 0) {
            ToastTools.showShort(activity, "请填写抽奖人数");
            return;
        }
        if (etCreateLotteryDuration.getText().toString().trim().length() == 0) {
            ToastTools.showShort(activity, "请填写活动时长");
            return;
        }
        String name = etCreateLotteryName.getText().toString().trim();
        String count = etCreateLotteryCount.getText().toString().trim();
        String duration = etCreateLotteryDuration.getText().toString().trim();
        String prize = etCreateLotteryPrize.getText().toString();
        // The arguments go in the order name, prize, duration, count, which differs from the order
        // the fields are read in.
        postLottery(name, prize, duration, count);
    }


    private void postLottery(String name, String prize, String duraiton, String count) {
        showProgressDialog();
        // onSuccess does not hide the progress dialog itself; the reload it starts hides it when
        // that request's callback runs.
        controller.createLottery(liveId, name, prize, duraiton, count, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                ToastTools.showShort(activity, msg);

                switch (current_status) {
                    case current_sending:
                        page_sending = 1;
                        getLotteryList(page_sending, false);
                        break;
                    case current_finish:
                        page_finish = 1;
                        getLotteryList(page_finish, false);
                        break;
                    default:
                        page_notyet = 1;
                        getLotteryList(page_notyet, false);
                        break;
                }
                // The form closes only on success, so on failure the entered values stay for
                // another try.
                dialogCreateLottery.setVisibility(View.GONE);
                etLotterySearch.setEnabled(true);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
            }
        });
    }

    private void startLottery(int index, String lotteryId, int status) {
        // Only acts while the create form is hidden, so a row tapped behind the open form does
        // nothing.
        if (dialogCreateLottery.getVisibility() == View.GONE) {
            showProgressDialog();
            controller.startLottery(liveId, lotteryId, status, new IService.ILiveTip() {
                @Override
                public void onSuccess(String msg) {
                    hideProgressDialog();
                    ToastTools.showShort(activity, msg);
                    // On the sending tab the ended lottery is removed from sendingList and not
                    // added to finishList; the finished tab shows it only after its next load from
                    // the server.
                    if (current_status == current_sending) {
                        sendingList.remove(index);
                        lotteryAdap.setList(sendingList, current_sending);
                    } else {
                        // The started one is sending now, so no other starts before it ends.
                        sendingList.add(notyetList.remove(index));
                        // The row leaves notyetList, so the adapter is reset to that shorter list
                        // to keep row positions aligned with it.
                        lotteryAdap.setList(notyetList, current_notyet);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    hideProgressDialog();
                    ToastTools.showShort(activity, msg);
                }
            });
        }
    }


    /**
     * Ignored while the form is open or when the tab is already selected; otherwise the tab label
     * grows to 16 with its underline shown, the other two labels drop to 14 without underlines,
     * and page 1 is loaded with the progress dialog and an empty keyword.
     */
    private void clickTabNotYet() {
        if (dialogCreateLottery.getVisibility() == View.VISIBLE) {
            return;
        }
        if (current_status == current_notyet) {
            return;
        }
        current_status = current_notyet;
        tvLotteryNotYet.setTextSize(16);
        vLotteryTab1.setVisibility(View.VISIBLE);
        tvLotterySending.setTextSize(14);
        vLotteryTab2.setVisibility(View.GONE);
        tvLotteryFinish.setTextSize(14);
        vLotteryTab3.setVisibility(View.GONE);
        page_notyet = 1;
        etLotterySearch.setText("");
        getLotteryList(page_notyet, true);
    }

    /**
     * Same steps as clickTabNotYet, for the sending tab and its page counter.
     */
    private void clickTabSending() {
        if (dialogCreateLottery.getVisibility() == View.VISIBLE) {
            return;
        }
        if (current_status == current_sending) {
            return;
        }
        current_status = current_sending;
        tvLotteryNotYet.setTextSize(14);
        vLotteryTab1.setVisibility(View.GONE);
        tvLotterySending.setTextSize(16);
        vLotteryTab2.setVisibility(View.VISIBLE);
        tvLotteryFinish.setTextSize(14);
        vLotteryTab3.setVisibility(View.GONE);
        page_sending = 1;
        etLotterySearch.setText("");
        getLotteryList(page_sending, true);
    }

    /**
     * Same steps as clickTabNotYet, for the finished tab and its page counter.
     */
    private void clickTabFinish() {
        if (dialogCreateLottery.getVisibility() == View.VISIBLE) {
            return;
        }
        if (current_status == current_finish) {
            return;
        }
        current_status = current_finish;
        tvLotteryNotYet.setTextSize(14);
        vLotteryTab1.setVisibility(View.GONE);
        tvLotterySending.setTextSize(14);
        vLotteryTab2.setVisibility(View.GONE);
        tvLotteryFinish.setTextSize(16);
        vLotteryTab3.setVisibility(View.VISIBLE);
        page_finish = 1;
        etLotterySearch.setText("");
        getLotteryList(page_finish, true);
    }

    /**
     * Uses the search box's window token to close the soft keyboard, and also clears the search
     * text.
     */
    private void hideKeyBoard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etLotterySearch.getWindowToken(), 0);
        etLotterySearch.setText("");
    }
}
