/*
 * Shows the draw records of one live activity with keyword search, pull-to-refresh and paging, and
 * lets the user submit the text of et_no for a qualifying row through an inline dialog. initData
 * asks the presenter for the anchor's live list, onGetAnchorLive keeps the first entry's id in
 * anchorBeanId, and loadDrawDetail then requests records for it, which arrive in onGetDrawDetail.
 * Search, refresh, load-more and a successful submission all go back through loadDrawDetail and
 * share the page, keywords and next_page fields. A row's status button stores live_id and id for
 * the confirm handler, and onResume can switch to a live id left in Constant.live_id.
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
import com.android.liqiang365seller.controller.IService;
import com.android.liqiang365seller.controller.LiveController;
import com.android.liqiang365seller.newhomepage.adapter.DrawDetailAdapter;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;
import com.android.liqiang365seller.newhomepage.bean.AnchorLiveBean;
import com.android.liqiang365seller.newhomepage.bean.DrawDetailBean;
import com.android.liqiang365seller.newhomepage.contract.LiveDrawDetailContract;
import com.android.liqiang365seller.newhomepage.presenter.LiveDrawDetailresenter;
import com.android.liqiang365seller.utils.CopyButtonLibrary;
import com.android.liqiang365seller.utils.ToastTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DrawDetailActivity extends BaseMvpActivity<LiveDrawDetailresenter> implements LiveDrawDetailContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.smart_dd)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rcv_dd)
    RecyclerView mRcvDd;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_num)
    TextView tv_activity_num;
    @BindView(R.id.tv_dd_msg)
    TextView mTvDdMsg;
    @BindView(R.id.et_dd)
    EditText mEtinput;
    @BindView(R.id.cl_nodata)
    View mNodata;

    @BindView(R.id.et_no)
    EditText et_no;
    @BindView(R.id.cl_dialog)
    View cl_dialog;

    /**
     * Rows behind the list; item clicks index into it by adapter position, so its order must match
     * the adapter's rows.
     */
    private List<DrawDetailBean.ListBean> mDatas = new ArrayList<>();

    private DrawDetailAdapter mDrawDetailAdapter;
    /**
     * Copied from the last response; onLoadMore asks for another page only while this is true.
     */
    private boolean next_page = false;
    /**
     * One-based page number; search, refresh and a successful submission reset it to 1, and
     * onGetDrawDetail treats 1 as "replace the list" and any other value as "append".
     */
    private int page = 1;
    private String keywords;//根据用户输入框输入动态获取的搜索关键字
    /**
     * Stays null until onGetAnchorLive finds an entry, and loadDrawDetail sends nothing while it
     * is null.
     */
    private String anchorBeanId;//主播标题下显示的默认活动的id,用于获取奖品信息

    private String live_id;//接口需要的直播id，用于标记奖品所属
    /**
     * Set together with live_id only when a row passes the check in the click listener, and kept
     * afterwards, so they hold the last chosen row.
     */
    private String id;//所选条目的id
    private LiveController controller;

    @Override
    protected void initGui() {
        ARouter.getInstance().inject(this);
        // The presenter must be attached before any request, since initData and every listener
        // call through it.
        mPresenter = new LiveDrawDetailresenter();
        mPresenter.attachView(this);
        // Placeholder title, replaced by the live title from onGetAnchorLive or onResume.
        mTvTitle.setText(R.string.msg_plcj);
        initSrl();
        initRcv();
        initEdit();
    }

    private void initEdit() {
        // Searches only on the Enter key's ACTION_UP, so one press starts one search; the DOWN
        // event still returns true so the key is consumed, and an IME action with no KeyEvent
        // returns false and searches nothing.
        mEtinput.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null) {
                if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        keywords = v.getText().toString();
                        page = 1;
                        loadDrawDetail();
                    }
                    return true;
                }
            }
            return false;
        });
    }

    private void initRcv() {
        mRcvDd.setLayoutManager(new LinearLayoutManager(this));
        mDrawDetailAdapter = new DrawDetailAdapter(R.layout.item_draw_detail, mDatas);
        mRcvDd.setAdapter(mDrawDetailAdapter);
        // Taps on these two child views reach the listener below; other taps inside a row do not.
        mDrawDetailAdapter.addChildClickViewIds(R.id.bt_status, R.id.tv_wuliu_copy);
        mDrawDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    DrawDetailBean.ListBean listBean = mDatas.get(position);
                    switch (view.getId()){
                        case R.id.bt_status:
                            // Only a row with a non-empty address and status "0" opens the dialog,
                            // e.g. status "1" does nothing; a null status throws and the catch
                            // swallows it, so nothing opens.
                            if (listBean.getAddress()!=null&&!listBean.getAddress().isEmpty()&&listBean.getStatus().equals("0")) {
                                live_id = listBean.getLive_id();
                                id = listBean.getId();
                                openDialog(true);
                            }
                            break;
                        case R.id.tv_wuliu_copy:
                            // Copies the number of the first express entry; a null or empty
                            // express list throws and the catch leaves the clipboard untouched.
                            new CopyButtonLibrary(DrawDetailActivity.this, listBean.getExpress_info().get(0).getExp_no()).init();
                            break;
                    }
                }catch (Exception e){

                }
            }
        });
    }

    @Override
    protected void initAction() {
        // Used only by the confirm handler to submit the dialog's value.
        controller = new LiveController();
    }

    @Override
    protected void initData() {
        // First page with an empty keyword; the reply arrives in onGetAnchorLive.
        mPresenter.getAnchorLive("", 1);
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
    public void onGetAnchorLive(AnchorLiveBean bean) {
        if (bean != null)
            try {
                List<AnchorLiveBean.ListBean> list = bean.getList();
                // Only the first entry is used; an empty or null list leaves anchorBeanId null, so
                // no draw records are requested.
                if (list != null && list.size() > 0) {
                    AnchorLiveBean.ListBean anchorBean = list.get(0);
                    anchorBeanId = anchorBean.getId();
                    // Concatenating with "" turns a null title into the text "null" instead of
                    // throwing.
                    mTvTitle.setText(anchorBean.getTitle() + "");
                    loadDrawDetail();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void loadDrawDetail() {
        // Guard shared by every caller: before an anchor is known, search, refresh and paging send
        // nothing.
        if (anchorBeanId != null)
            mPresenter.getDrawDetail(keywords, page, anchorBeanId, "0");
    }

    @Override
    public void onGetDrawDetail(DrawDetailBean bean) {
        if (bean == null) return;
        try {
            DrawDetailBean.LiveBean liveBean = bean.getLive();
            // A null live block throws here and the catch shows the no-data view.
            tv_activity_num.setText("活动次数: " + liveBean.getDraw_num());
            mTvDdMsg.setText("参与人数: " + liveBean.getAdd_draw_num() + "    中奖人数: " + liveBean.getWin_draw_num());
            List<DrawDetailBean.ListBean> datas = bean.getList();
            next_page = bean.isNext_page();
            // Page 1 clears the old rows first, so a search or refresh replaces the list while
            // later pages extend it.
            if (page == 1) {
                mDatas.clear();
                mDrawDetailAdapter.notifyDataSetChanged();
            }
            // The no-data view follows the latest response alone: a page with rows hides it, an
            // empty one shows it.
            if (datas != null && datas.size() > 0) {
                for (DrawDetailBean.ListBean listBean : datas) {
                    mDatas.add(listBean);
                }
                mDrawDetailAdapter.notifyDataSetChanged();
                noDataView(View.GONE);
            } else {
                noDataView(View.VISIBLE);
            }
        } catch (Exception e) {
            noDataView(View.VISIBLE);
            e.printStackTrace();
        } finally {
            // Both indicators are finished whether the response filled the list, was empty or
            // failed to read, so a pull or footer never keeps spinning.
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }

    }

    private void noDataView(int visible) {
        mNodata.setVisibility(visible);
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
        loadDrawDetail();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no further page the footer is finished at once instead of sending a request.
        if (next_page) {
            page++;
            loadDrawDetail();
        } else {
            smartRefresh.finishLoadMore();
        }
    }

    @OnClick({R.id.tv_title, R.id.iv_back, R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_title:
                // Opens the room-session route with key "1"; onResume is where a live id left in
                // Constant.live_id is applied.
                ARouter.getInstance().build("/app/activity_liveroomsession").withString("key", "1").navigation();
                break;
            case R.id.tv_cancel:
                openDialog(false);
                break;
            case R.id.tv_confirm:
                //中奖登记
                String no = et_no.getText().toString();
                // An empty value only shows a toast and leaves the dialog open for input.
                if (no.isEmpty()) {
                    ToastTools.showShort(this, R.string.msg2_livelott);
                    return;
                }
                // Nothing is sent until a row has been chosen through the status button.
                if (live_id != null && id != null) {
                    showProgressDialog();
                    controller.draw_send(live_id, id, no, new IService.LiveLottery() {
                        @Override
                        public void onSuccess() {
                            // After success the first page is reloaded so the row's new status
                            // shows, then the dialog closes.
                            page = 1;
                            loadDrawDetail();
                            hideProgressDialog();
                            openDialog(false);
                        }

                        @Override
                        public void onFailure(String msg) {
                            // On failure the server's message is shown and the dialog closes; the
                            // list is not reloaded.
                            hideProgressDialog();
                            ToastTools.showShort(DrawDetailActivity.this, msg);
                            openDialog(false);
                        }
                    });
                }

            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //选中某一个主播后再跳转回本页面的时候，返回本主播的抽奖信息
        if (Constant.live_id != null && !Constant.live_id.isEmpty()) {
                anchorBeanId = Constant.live_id;
                // Requests page 1 with an empty keyword directly, leaving the page and keywords
                // fields as they are.
                mPresenter.getDrawDetail("", 1, Constant.live_id, "0");
                mTvTitle.setText(Constant.live_room_name + "");
                Constant.live_id = "";
                Constant.live_room_name = "";


        }
    }

    private void openDialog(boolean open) {
        if (open) {
            cl_dialog.setVisibility(View.VISIBLE);
        } else {
            cl_dialog.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_draw_detail;
    }}
