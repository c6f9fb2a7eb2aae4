/*
 * Lists one live room's orders with totals, keyword search, pull-to-refresh and paging. initData
 * asks the presenter for the anchor's rooms. onGetAnchorLive then stores the chosen room id in
 * anchorBeanId, and every later order request goes through getALO using the shared page and
 * keywords fields. onGetAnchorLiveOrder replaces the rows on page 1 and appends them on later
 * pages. onResume switches to a room left in Constant.live_id.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.adapter.LiveRoomDDAdapter;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveOrderBean;
import com.android.liqiang365seller.newhomepage.contract.LiveRommDDContract;
import com.android.liqiang365seller.newhomepage.presenter.LiveRoomDDPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 当前直播间订单信息
 */
public class LiveRoomDDActivity extends BaseMvpActivity<LiveRoomDDPresenter> implements LiveRommDDContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set from the live_id and live_name intent extras by the ARouter injection in initGui; null
     * when not passed.
     */
    String liveId;
    String liveName;
    @BindView(R.id.smart_dd)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rcv_dd)
    RecyclerView mRcvDd;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_dd_total)
    TextView mTvDdTotal;
    @BindView(R.id.tv_dd_msg)
    TextView mTvDdMsg;
    @BindView(R.id.et_dd)
    EditText mEtinput;
    @BindView(R.id.cl_nodata)
    View mNodata;
    /**
     * Backing list shared with the adapter; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<AnchorLiveOrderBean.ListBean> mDatas;
    private LiveRoomDDAdapter mLiveRoomDDAdapter;
    /**
     * Copied from each order reply; onLoadMore asks for another page only while it is true.
     */
    private boolean next_page;
    /**
     * Page to request, starting at 1; search, refresh and a room switch in onResume all reset it
     * to 1.
     */
    private int page;
    /**
     * Null until a search or onResume sets it, and passed unchanged to the presenter.
     */
    private String keywords;
    /**
     * Room whose orders are requested; while it is null, getALO sends nothing.
     */
    private String anchorBeanId;

    {
        // This instance initializer runs before any lifecycle method, so the adapter built in
        // initRcv wraps this same list.
        mDatas = new ArrayList<>();
        next_page = false;
        page = 1;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_live_room_d_d;
    }

    @Override
    protected void initGui() {
        // Injection must happen before onGetAnchorLive reads liveId and liveName.
        ARouter.getInstance().inject(this);
        mPresenter = new LiveRoomDDPresenter();
        mPresenter.attachView(this);
        mTvTitle.setText(R.string.msg_zbjdd);
        initSrl();
        initRcv();
        initEdit();
    }

    private void initEdit() {
        mEtinput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Enter key events are handled; an IME action with a null event returns false
                // and keeps its default handling.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    // The search fires on key-up only, while key-down is also consumed through the
                    // return true, so one Enter press searches once.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        keywords = v.getText().toString();
                        page = 1;
                        getALO();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initRcv() {
        mRcvDd.setLayoutManager(new LinearLayoutManager(this));
        mLiveRoomDDAdapter = new LiveRoomDDAdapter(R.layout.item_liveroomdd, mDatas);
        mRcvDd.setAdapter(mLiveRoomDDAdapter);
    }

    @Override
    protected void initData() {
        // Page 1 with an empty keyword fetches the rooms; the order list waits until that reply
        // chooses a room.
        mPresenter.getAnchorLive("", 1);
    }

    @Override
    protected void initAction() {

    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onGetAnchorLive(AnchorLiveBean anchorLiveBean) {
        if (anchorLiveBean != null) {
            try {
                List<AnchorLiveBean.ListBean> list = anchorLiveBean.getList();
                // An empty room list with no passed liveId leaves anchorBeanId null, so no order request is made.
                if (liveId != null || (list != null && list.size() > 0)) {
                    //传入了liveId时优先使用，否则取第一个直播间
                    if (liveId != null) {
                        anchorBeanId = liveId;
                        mTvTitle.setText("" + liveName);
                    } else {
                        AnchorLiveBean.ListBean listBean = list.get(0);
                        anchorBeanId = listBean.getId();
                        mTvTitle.setText("" + listBean.getTitle());
                    }

                    getALO();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every paged order fetch passes through here, so nothing is requested until a room is known.
     */
    private void getALO() {
        if (anchorBeanId != null) {
            mPresenter.getAnchorLiveOrder(keywords, page, anchorBeanId);
        }
    }

    @Override
    public void onGetAnchorLiveOrder(AnchorLiveOrderBean liveOrderBean) {
        try {
            // Example: if page 1 returns next_page true, a pull-up requests page 2; a false value
            // stops further paging.
            next_page = liveOrderBean.isNext_page();
            mTvDdTotal.setText("订单总数: " + liveOrderBean.getOtotal());
            mTvDdMsg.setText("总金额: " + liveOrderBean.getTotal_money() + "   总收益: " + liveOrderBean.getIncome());
            // On page 1 the old rows are cleared before new ones are appended, so a refresh after
            // two loaded pages leaves only the fresh first page.
            if (page == 1) {
                mDatas.clear();
                mLiveRoomDDAdapter.notifyDataSetChanged();
            }
            List<AnchorLiveOrderBean.ListBean> list = liveOrderBean.getList();
            if (list != null && list.size() > 0) {
                for (AnchorLiveOrderBean.ListBean listBean : liveOrderBean.getList()) {
                    mDatas.add(listBean);
                }
                mLiveRoomDDAdapter.notifyDataSetChanged();
                noDataView(View.GONE);
            } else {
                noDataView(View.VISIBLE);
            }
        } catch (Exception e) {
            // A null reply or a failing getter lands here and shows the no-data view.
            noDataView(View.VISIBLE);
            e.printStackTrace();
        } finally {
            // Both indicators are stopped whichever path ran, because the same reply handler
            // serves refresh and load-more.
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    private void noDataView(int visibility) {
        mNodata.setVisibility(visibility);
    }

    private void initSrl() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getALO();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // On the last page no request is made, so the load-more indicator must be stopped here.
        if (next_page) {
            page++;
            getALO();
        } else {
            smartRefresh.finishLoadMore();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_title:
                // The title tap opens the room-session route; when this screen resumes, onResume
                // acts on Constant.live_id if it is set.
                ARouter.getInstance().build("/app/activity_liveroomsession")
                        .navigation();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty Constant.live_id switches this screen to that room and resets the page and
        // keywords.
        if (Constant.live_id != null && !Constant.live_id.isEmpty()) {
            //Constant.live_id 非空时加载该直播间的订单，之后清空
            anchorBeanId = Constant.live_id;
            page = 1;
            keywords = "";
            mPresenter.getAnchorLiveOrder("", 1, Constant.live_id);
            mTvTitle.setText("" + Constant.live_room_name);
            // Clearing both values after use keeps the next resume from reloading the same room.
            Constant.live_id = "";
            Constant.live_room_name = "";
        }
    }

}
