/*
 * Lists products page by page from LiveController.getLivePro and lets the user check them; the
 * checked set lives in selected, apart from the page list, so it survives refreshes and paging.
 * initData seeds selected from the caller and loads page 1 with a dialog, the refresh and
 * load-more listeners reload or extend prolist, and each reply marks rows already in selected.
 * sure then either returns the set or sends it with addLivePro, depending on whether liveId is
 * empty.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.LiveAssistantAddProRvAdap;
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.entity.live.LiveProList;
import com.android.liqiang365seller.entity.live.ProLive;
import com.android.liqiang365seller.utils.ToastTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 直播添加商品。Two uses, by the "live_id" extra:
 * - a live id (live assistant): the checked products are added to that live; on success
 *   {@link #need_refresh} is set so the assistant screen reloads its list, and the screen closes;
 * - empty (creating a live): the checked products go back to the caller with result code 2 under
 *   "cl_pro" (ArrayList of ProLive); "cl_pro" in the starting Intent preselects products.
 */
public class LiveAssistantAddProActivity extends BABaseActivity implements View.OnClickListener {

    /** Set after products were added to a live; the assistant screen reads and resets it. */
    public static boolean need_refresh = false;

    private static final int RESULT_SELECT_PRO = 2;

    private TextView title_second_back;// 标题-返回
    private TextView title_second_title;// 标题-标题内容
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv;
    private LinearLayout llEmptyView;// 无数据
    private TextView btnSure;// 确定（n）

    private LiveController controller;
    private LiveAssistantAddProRvAdap adap;
    /**
     * The same list instance is given to the adapter in initGui; getPro clears and refills it in
     * place.
     */
    private List<ProLive> prolist = new ArrayList<>();
    /** Checked products by product_id, in the order they were checked (kept across pages). */
    private LinkedHashMap<String, ProLive> selected = new LinkedHashMap<>();
    /**
     * Never null after initData; empty means the creating-a-live mode.
     */
    private String liveId;
    /**
     * Last page asked for; getPro's failure branch steps it back.
     */
    private int page = 1;
    /**
     * Taken from the latest reply; load-more stops asking once it is false.
     */
    private boolean has_next = true;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_assistant_add_pro;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        rv = (RecyclerView) findViewById(R.id.rv);
        llEmptyView = (LinearLayout) findViewById(R.id.ll_empty_view);
        btnSure = (TextView) findViewById(R.id.btn_pro_manager_add_sure);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        adap = new LiveAssistantAddProRvAdap(prolist, this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adap);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        adap.setItemClick(new IService.ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // The adapter has already flipped the row's check flag.
                ProLive pro = prolist.get(position);
                // Keyed by product_id, so a product that turns up on two pages is counted once.
                if (pro.isCheck()) {
                    selected.put(pro.getProduct_id(), pro);
                } else {
                    selected.remove(pro.getProduct_id());
                }
                showSelectSize();
            }

            @Override
            public void itemClick(View view, int position, int itemPosition) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only page is reset; selected is kept, so checks survive a pull-to-refresh.
                page = 1;
                getPro(page, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Without a next page the footer is just closed, so page never moves past the last
                // one.
                if (has_next) {
                    page++;
                    getPro(page, false);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        title_second_title.setText("添加商品");
        controller = new LiveController();
        liveId = getIntent().getStringExtra("live_id");
        // A missing extra becomes empty, which sure treats as the creating-a-live mode.
        if (liveId == null) {
            liveId = "";
        }
        // Unchecked cast: the caller must send an ArrayList of ProLive, the same kind sure puts
        // under this key.
        ArrayList<ProLive> preselected = (ArrayList<ProLive>) getIntent().getSerializableExtra("cl_pro");
        if (preselected != null) {
            for (ProLive pro : preselected) {
                pro.setCheck(true);
                selected.put(pro.getProduct_id(), pro);
            }
        }
        // Shows the preselected count on the button before the first page arrives.
        showSelectSize();
        page = 1;
        getPro(page, true);
    }

    /**
     * 获取可添加的商品
     */
    private void getPro(final int page, boolean isShowProgress) {
        if (isShowProgress) {
            showProgressDialog();
        }
        // The parameter page shadows the field; the callback uses the page that was asked for, so
        // each reply is judged by its own request, not by the field, which may have moved on.
        controller.getLivePro(liveId, page, new IService.ILiveProList() {
            @Override
            public void onSuccess(LiveProList list) {
                hideProgressDialog();
                // Page 1 replaces the list, and only on success, so a refresh that fails leaves
                // the old rows on screen.
                if (page == 1) {
                    prolist.clear();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (list != null) {
                    has_next = list.isNext_page();
                    // Load-more is switched off on the last page, so the footer stops offering it
                    // there.
                    refreshLayout.setEnableLoadMore(has_next);
                    if (list.getList() != null) {
                        for (ProLive pro : list.getList()) {
                            // Rows already checked (earlier pages or the caller's list) stay checked.
                            if (selected.containsKey(pro.getProduct_id())) {
                                // The fresh object replaces the stored one so sure sends the row
                                // the adapter shows; put on an existing key keeps its place in the
                                // LinkedHashMap order.
                                pro.setCheck(true);
                                selected.put(pro.getProduct_id(), pro);
                            }
                            prolist.add(pro);
                        }
                    }
                }
                showList();
            }

            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Steps page back only if no later request has moved it: a load-more of page 3
                // fails while the field is 3, so it becomes 2 and the next load-more asks for page
                // 3 again; page 1 is never stepped back.
                if (page > 1 && LiveAssistantAddProActivity.this.page == page) {
                    LiveAssistantAddProActivity.this.page--;
                }
                ToastTools.showShort(activity, error);
            }
        });
    }

    private void showList() {
        adap.setList(prolist, true);
        if (prolist.size() > 0) {
            llEmptyView.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        } else {
            llEmptyView.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    private void showSelectSize() {
        // Counts selected, which can include preselected products not shown on any loaded page.
        btnSure.setText("确定（" + selected.size() + "）");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_pro_manager_add_sure) {
            sure();
        }
    }

    private void sure() {
        // Values come out in the order they were last checked, preselected products first unless
        // unchecked since.
        ArrayList<ProLive> list = new ArrayList<>(selected.values());
        if (TextUtils.isEmpty(liveId)) {
            // 创建直播：把选中的商品带回去
            if (list.size() == 0) {
                ToastTools.showShort(activity, "请选择商品");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("cl_pro", list);
            setResult(RESULT_SELECT_PRO, intent);
            finish();
            return;
        }
        if (list.size() == 0) {
            ToastTools.showShort(activity, "请选择商品");
            return;
        }
        // 直播中：添加到直播间
        showProgressDialog();
        controller.addLivePro(liveId, list, new IService.ILiveTip() {
            @Override
            public void onSuccess(String msg) {
                hideProgressDialog();
                ToastTools.showShort(activity, msg);
                need_refresh = true;
                finish();
            }

            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                ToastTools.showShort(activity, error);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
