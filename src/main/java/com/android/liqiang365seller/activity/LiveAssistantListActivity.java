/*
 * Shows the seller's live-stream assistants in a RecyclerView inside a SmartRefreshLayout, paging
 * through LiveController.getAnchorInfo, and swaps to an empty view when the list holds nothing. A
 * page-1 load clears the list before adding the response's assistants. Pull-to-refresh, a posted
 * AssistantBean event and every change the server accepts all reload page 1. Load-more advances
 * the page counter only while the last response reported a next page. Tapping a row with
 * itemPosition 0 opens a two-option role picker, and any other itemPosition sends the row's uid to
 * relationAssistant. EventBus registration in initGui is paired with unregistration in onDestroy.
 */
package com.android.liqiang365seller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LiveAssistantListRvAdap;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.AssistantBean;
import com.android.liqiang365seller.entity.live.LiveAnchorInfo;
import com.android.liqiang365seller.newhomepage.bean.AssRoleBean;
import com.android.liqiang365seller.utils.EventBusUtil;
import com.android.liqiang365seller.utils.ToastTools;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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

public class LiveAssistantListActivity extends BABaseActivity {
    @BindView(R.id.webview_title_text)
    TextView webviewTitleText;
    @BindView(R.id.webview_title_right_text)
    TextView webviewTitleRightText;
    @BindView(R.id.webview_title_rightLin)
    LinearLayout webviewTitleRightLin;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared with the adapter: this same instance is passed to the adapter's constructor and to
     * setList, and page-1 responses clear it in place instead of replacing it.
     */
    private List<AssistantBean> assistanList;
    private LiveAssistantListRvAdap assistantListRvAdap;
    private LiveController controller;
    /**
     * Highest page requested so far. getList(1) resets it, load-more raises it, and a failed
     * load-more rolls it back by one.
     */
    private int page = 1;
    /**
     * Copied from each non-null response and false until then, so a load-more before the first
     * response only shows a toast and closes the footer.
     */
    private boolean next_page = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_assistant_list;
    }

    @Override
    protected void initGui() {
        EventBusUtil.register(this);
        tvEmptyTip.setText("你还没有小助理\n快去创建吧");
        webviewTitleText.setText("我的助手");
        webviewTitleRightLin.setVisibility(View.VISIBLE);
        webviewTitleRightText.setText("创建助手");

        controller = new LiveController();
        assistanList = new ArrayList<>();
        assistantListRvAdap = new LiveAssistantListRvAdap(assistanList, activity, 2);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(assistantListRvAdap);

        assistantListRvAdap.setLiveProClick(new IService.ItemClick() {
            @Override
            public void itemClick(View view, int position) {

            }

            @Override
            public void itemClick(View view, int position, int itemPosition) {
                // Exceptions from the row lookup or the call are only printed, for example a
                // position outside the list after a reload.
                try {
                    // itemPosition 0 opens the role picker for this row, and every other value
                    // sends the row's uid to relationAssistant.
                    if (itemPosition == 0) {
                        initOption(position);
                    } else {
                        showProgressDialog();
                        controller.relationAssistant(assistanList.get(position).getUid() + "", new IService.AssistantRole() {
                            @Override
                            public void onSuccess(AssRoleBean rzBean) {
                                hideProgressDialog();
                                ToastTools.showShort(LiveAssistantListActivity.this, rzBean.getErr_msg() + "");
                                // The server message is shown whatever the code; only err_code 0
                                // reloads the list from page 1.
                                if (rzBean.getErr_code() == 0) {
                                    getList(1);
                                }
                            }

                            @Override
                            public void onFailure(String errMsg) {
                                // A failure only closes the dialog and shows no message.
                                hideProgressDialog();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));

    }

    @Override
    protected void initAction() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 1 arrives with next_page true, the field becomes 2 and
                // getList(2) appends that page's assistants.
                if (next_page) {
                    page++;
                    getList(page);
                } else {
                    ToastTools.showShort(activity, "没有更多啦");
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void topRightClick() {
        router.goAssistantCreat();
    }

    @Override
    protected void initData() {
        getList(1);
    }


    /**
     * The page parameter shadows the field: the callback reads the requested page to choose
     * between clearing and appending, while the field keeps the paging state.
     */
    private void getList(int page) {
        if (page == 1) {
            // loading the first page restarts paging
            this.page = 1;
        }
        showProgressDialog();
        controller.getAnchorInfo("2", page + "", new IService.ILiveAnchorInfo() {
            @Override
            public void onSuccess(LiveAnchorInfo liveAnchorInfo) {
                hideProgressDialog();
                // Page 1 clears first so that a refresh replaces the rows; finishing the matching
                // header or footer stops its spinner.
                if (page == 1) {
                    assistanList.clear();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (liveAnchorInfo != null) {
                    next_page = liveAnchorInfo.isNext_page();
                    // A missing or empty assistant array leaves the list as it is, so after a
                    // page-1 clear the empty view appears.
                    if ((liveAnchorInfo.getAssistant() != null) && (liveAnchorInfo.getAssistant().size() > 0)) {
                        assistanList.addAll(liveAnchorInfo.getAssistant());
                        assistantListRvAdap.setList(assistanList);
                    }
                }

                if ((assistanList != null) && assistanList.size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    llEmptyView.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                ToastTools.showToast(LiveAssistantListActivity.this.activity, errMsg);
                hideProgressDialog();
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    // Undoes the load-more increment only if no newer request has moved the field.
                    // For example, a failed page 3 with the field at 3 sets it back to 2, so the
                    // next load-more asks for page 3 again.
                    if (LiveAssistantListActivity.this.page == page) {
                        LiveAssistantListActivity.this.page = page - 1;
                    }
                }
            }
        });
    }

    /**
     * Any posted AssistantBean, whatever its contents, reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(AssistantBean bean) {
        getList(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Builds a one-column picker in which index 0 is sent as role "0" and index 1 as role "1", for
     * the uid of the row at position; a null uid is sent as an empty string.
     */
    private void initOption(int position) {
        OptionsPickerView typeSelect = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (assistanList != null) {
                    AssistantBean assistantBean = assistanList.get(position);
                    if (assistantBean != null) {
                        String uid = assistantBean.getUid();
                        String role = "1";
                        if (options1 == 0) {
                            role = "0";
                        }
                        showProgressDialog();
                        controller.setRelationAssistantRole(role, uid == null ? "" : uid, new IService.AssistantRole() {
                            @Override
                            public void onSuccess(AssRoleBean rzBean) {
                                // The server message is shown in every case, and only err_code 0
                                // reloads page 1; the dialog is hidden after that reload has
                                // started.
                                ToastTools.showShort(LiveAssistantListActivity.this, rzBean.getErr_msg() + "");
                                if (rzBean.getErr_code() == 0) {
                                    getList(1);
                                }
                                hideProgressDialog();
                            }

                            @Override
                            public void onFailure(String errMsg) {
                                hideProgressDialog();
                            }
                        });
                    }

                }
            }
        }).build();

        // The listener reads options by index, so this order decides which role value each label
        // sends.
        List<String> types = new ArrayList<>();
        types.add("普通员工");
        types.add("管理员");
        typeSelect.setPicker(types);
        typeSelect.show();

    }
}
