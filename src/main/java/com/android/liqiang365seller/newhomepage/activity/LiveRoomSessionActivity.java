/*
 * Shows a searchable, paged list of anchor live rooms and lets the user pick exactly one, storing
 * its id and title in the shared Constant fields. initGui injects the routed key, attaches
 * LiveRoomDDPresenter and then wires the refresh layout, the list and the search box; initData
 * asks for the first page. Every request goes through goAl with the current keyword and page, and
 * the answer arrives in onGetAnchorLive, which replaces rows for page 1, appends them otherwise
 * and records next_page to gate load-more. Selection state lives in each row's select flag.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.adapter.LiveRoomSessionAdapter;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveOrderBean;
import com.android.liqiang365seller.newhomepage.contract.LiveRommDDContract;
import com.android.liqiang365seller.newhomepage.presenter.LiveRoomDDPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * CC：直播间管理
 */
public class LiveRoomSessionActivity extends BaseMvpActivity<LiveRoomDDPresenter>
        implements LiveRommDDContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_cc)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_cc)
    SmartRefreshLayout smartRefresh;
    @Autowired
    String key;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_input)
    EditText mEtinput;

    private LiveRoomSessionAdapter mLiveRoomSessionAdapter;
    /**
     * The adapter is built on this same list, so rows are changed here in place and then the
     * adapter is notified.
     */
    private List<AnchorLiveBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Page of the latest request: search and pull-to-refresh reset it to 1, and load-more
     * increments it only while next_page is true.
     */
    private int page = 1;
    /**
     * Search text sent with every request; it stays empty until a search is submitted and is then
     * reused by refresh and load-more.
     */
    private String keyword = "";
    /**
     * Whether the last response reported more pages; false until the first response arrives, so
     * load-more does nothing before then.
     */
    private boolean next_page = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_room_cc;
    }

    @Override
    protected void initGui() {
        // Injection has to happen before initRcv, because the adapter receives the value of key
        // when it is constructed.
        ARouter.getInstance().inject(this);
        // The presenter must exist and have its view attached before goAl runs, since every load
        // calls mPresenter.
        mPresenter = new LiveRoomDDPresenter();
        mPresenter.attachView(this);
        mTvTitle.setText(R.string.msg_zbjcc);
        initSrl();
        initRcv();
        initEdit();
    }

    private void initEdit() {
        //搜索监听
        mEtinput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a real Enter key event is handled; an editor action that arrives with a
                // null event returns false and starts no search.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    switch (event.getAction()) {
                        // The search runs on key up only, but true is returned for key down as
                        // well, so one Enter press starts one search.
                        case KeyEvent.ACTION_UP:
                            keyword = v.getText().toString();
                            page = 1;
                            goAl();
                            break;
                        default:
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initRcv() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // key is passed as it stands at this point; changing the field later does not reach the
        // adapter.
        mLiveRoomSessionAdapter = new LiveRoomSessionAdapter(R.layout.item_lrs, mDatas,key);
        mRecyclerView.setAdapter(mLiveRoomSessionAdapter);
        mLiveRoomSessionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Single selection: the tapped row is turned on and every other selected row
                    // is turned off. With flags 0,1,0 and a tap on position 2, row 1 becomes 0,
                    // row 2 becomes 1 and Constant takes row 2's id and title. Tapping the row
                    // that is already selected changes nothing.
                    for (int i = 0; i < mDatas.size(); i++) {
                        AnchorLiveBean.ListBean listBean = mDatas.get(i);
                        if (i == position) {
                            if (listBean.getSelect() == 0) {
                                listBean.setSelect(1);
                                // Constant is written only when a row changes from unselected to
                                // selected, and it keeps the last choice after this screen closes.
                                Constant.live_id = listBean.getId();
                                Constant.live_room_name = "" + listBean.getTitle();
                            }
                        } else {
                            if (listBean.getSelect() == 1) {
                                listBean.setSelect(0);
                            }
                        }
                    }
                    mLiveRoomSessionAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void initData() {
        // First load: page 1 with an empty keyword.
        goAl();
    }

    @Override
    public void showLoading() {
        super.showProgressDialog();

    }

    @Override
    public void hideLoading() {
        super.hideProgressDialog();
    }

    @Override
    protected void initAction() {
    }

    @Override
    public void onGetAnchorLive(AnchorLiveBean anchorLiveBean) {
        try {
            if (anchorLiveBean != null) {
                // next_page is taken from every response, so a new search or refresh can switch
                // load-more back on or off.
                this.next_page = anchorLiveBean.isNext_page();
                List<AnchorLiveBean.ListBean> list = anchorLiveBean.getList();
                // Page 1 replaces the rows, also when it comes back empty.
                if (page == 1) {
                    mDatas.clear();
                    mLiveRoomSessionAdapter.notifyDataSetChanged();
                }
                // A null or empty list adds nothing; for pages after the first, the rows already
                // shown stay as they are.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        AnchorLiveBean.ListBean listBean = list.get(i);
                        mDatas.add(listBean);
                    }
                    mLiveRoomSessionAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Both the header and the footer are stopped on every path, including a null response
            // and an exception, so neither indicator is left running.
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
    @Override
    public void onGetAnchorLiveOrder(AnchorLiveOrderBean orderBean) {

    }
    private void initSrl() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The current keyword is kept; the old rows are cleared only when the page-1 response
        // arrives.
        page = 1;
        goAl();
    }

    private void goAl() {
        mPresenter.getAnchorLive(keyword,page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, at page 2 with next_page true, page 3 is requested; with next_page false
        // the footer is closed without a request. page is advanced before the response comes back.
        if (next_page) {
            page++;
            goAl();
        } else {
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * OK just closes the screen, because the choice was already written to Constant when the row
     * was tapped; back goes through onBackPressed.
     */
    @OnClick({R.id.iv_back,R.id.bt_ok})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.bt_ok:
                finish();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

}
