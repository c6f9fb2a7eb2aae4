/*
 * Shows a paged list of bill entries for a chosen month, with a total and a withdrawal summary,
 * and hands withdrawal off to another screen. initGui creates the presenter that initData and
 * every handler call, so it must run first; initData then asks for page 1 of type 1 for the
 * current month. onGetbondBill merges each page into bondBillData, the list the adapter shares,
 * and chains a withdrawal-info request whose reply fills the settled amount and limit text. Tabs,
 * pull-to-refresh and the month picker reset currentPage to 1 before requesting; load-more
 * advances it only when the last reply set nextPage.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.DateType;
import com.android.liqiang365seller.newhomepage.adapter.StoreEarningsAdapter;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;
import com.android.liqiang365seller.newhomepage.bean.BondBillBean;
import com.android.liqiang365seller.newhomepage.bean.WithdrawalInfoBean;
import com.android.liqiang365seller.newhomepage.contract.StoreEarningsContract;
import com.android.liqiang365seller.newhomepage.presenter.StoreEarningsPersenter;
import com.android.liqiang365seller.newhomepage.util.TimeUtils;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.date.DatePickDialog;
import com.android.liqiang365seller.utils.date.OnSureLisener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StoreEarningsActivity extends BaseMvpActivity<StoreEarningsPersenter> implements StoreEarningsContract.View,OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_already_settled)
    TextView mTvAlreadySettled;
    @BindView(R.id.bt_tixian)
    Button mBtTixian;
    @BindView(R.id.tv_tixian_msg)
    TextView mTvTixianMsg;
    @BindView(R.id.rcv_store_earnings)
    RecyclerView mRcv;
    @BindView(R.id.tv_money_total)
    TextView mTvMoneyTotal;
    @BindView(R.id.cl_tj)
    ConstraintLayout mClTJ;
    @BindView(R.id.srl_store_earnings)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_date)
    TextView mtvDate;
    @BindView(R.id.title_second_title)
    TextView mTitleSecondTitle;
    /**
     * Last withdrawal-info reply; null until onGetWithdrawalInfo runs, and the withdraw click
     * stops with a toast while it is null.
     */
    private WithdrawalInfoBean bean;

    /**
     * List from the most recent bill reply; read only inside onGetbondBill.
     */
    private List<BondBillBean.ListBean> beanList;
    private StoreEarningsAdapter storeEarningsAdapter;
    /**
     * Backing list handed to the adapter in initRcv and changed in place with clear/addAll, so it
     * must not be reassigned or the adapter would keep showing the old instance.
     */
    private List<BondBillBean.ListBean> bondBillData=new ArrayList<>();
    /**
     * Copied from the last reply's next_page flag and read by onLoadMore to decide whether another
     * page exists.
     */
    private boolean nextPage=false;
    /**
     * 1-based page sent with each request; onGetbondBill reads it to choose replace or append, so
     * it must be set before the request goes out.
     */
    private int currentPage=1;
    /**
     * Range bounds sent with every request: first and last day of the current month at start, and
     * the same year-month string for both after a month is picked.
     */
    private String mTimeStart;
    private String mTimeend;
    private String mTime;
    /**
     * Built once in initGui and reconfigured each time showDatePickDialog opens it.
     */
    private DatePickDialog dialogDatePick;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_store_earnings;
    }

    @Override
    protected void initAction() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * The presenter must exist and be attached before initData or any click handler runs, since
     * all of them call mPresenter directly.
     */
    @Override
    protected void initGui() {
        mPresenter = new StoreEarningsPersenter();
        mPresenter.attachView(this);
        initRcv();
        initSrl();
        dialogDatePick = new DatePickDialog(this);
        mTitleSecondTitle.setText("店铺收益");

    }


    /**
     * Registers this activity for both gestures, so pull-down goes to onRefresh and pull-up to
     * onLoadMore.
     */
    private void initSrl() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);

    }
    private void initRcv() {
        // The adapter receives the same bondBillData instance that onGetbondBill fills, so later
        // updates only need notifyDataSetChanged.
        storeEarningsAdapter = new StoreEarningsAdapter(R.layout.item_store_earnings,bondBillData,0);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        mRcv.setAdapter(storeEarningsAdapter);
    }

    @Override
    protected void initData() {
        // Calendar.MONTH is zero-based, so +1 gives the calendar month; in March, 2 + 1 = 3, which
        // TimeUtils turns into that month's first and last day.
        int month = Calendar.getInstance().get(Calendar.MONTH)+1;
        //默认请求当前月的时间
        mTimeStart = TimeUtils.getFirstDayOfMonth(month);
        mTimeend = TimeUtils.getLastDayOfMonth(month);
        //默认tab选择的数据类型为1
        mPresenter.getbondBill(1,currentPage,mTimeStart,mTimeend);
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
    public void onGetbondBill(BondBillBean data) {
        // Any exception is printed and swallowed, so a malformed reply leaves the screen partly
        // updated instead of crashing.
        try{
            beanList= data.getList();
            if(beanList!=null){
                if(currentPage==1){
                    bondBillData.clear();
                    bondBillData.addAll(beanList);
                    smartRefresh.finishRefresh();
                }else{
                    for(BondBillBean.ListBean bean:beanList){
                        bondBillData.add(bean);
                    }
                    smartRefresh.finishLoadMore();
                }
                storeEarningsAdapter.notifyDataSetChanged();
            }else if(currentPage==1){
                smartRefresh.finishRefresh();
            }else{
                smartRefresh.finishLoadMore();
            }

            // A null total clears the label instead of leaving the previous range's value.
            if(data.getAll_settled()!=null){
                mTvMoneyTotal.setText("合计收益: "+data.getAll_settled());
            }else{
                mTvMoneyTotal.setText("");
            }
            nextPage= data.isNext_page();
            List<BondBillBean.BondBean> bond = data.getBond();
            // Only the first bond entry's wholesale_id is used, and because this request chains
            // off every bill reply, each refresh, tab switch or month change also refetches
            // withdrawal info.
            if(bond.size()>0){
                String wholesale_id = bond.get(0).getWholesale_id();
                if(wholesale_id!=null){
                    mPresenter.getWithdrawalInfo(wholesale_id);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onGetWithdrawalInfo(WithdrawalInfoBean data) {
        try{
            bean = data;
            WithdrawalInfoBean.BondBean bond = data.getBond();
            WithdrawalInfoBean.BondConfigBean bond_config = data.getBond_config();
            // The "#0.00" pattern always shows two decimals and at least one integer digit: 12.5
            // becomes 12.50 and 0 becomes 0.00.
            mTvAlreadySettled.setText(""+new DecimalFormat("#0.00").format(bond.getAlready_settled()));
            // Builds the note from the config's fee ratio, per-withdrawal minimum, daily count
            // limit and total cap.
            mTvTixianMsg.setText("提现手续费为" + bond_config.getBond_withdrawal_ratio() + "%,"+"单笔最低限额为"
                    + bond_config.getBond_withdrawal_limit() + "元\n"+"每日提现次数不高于" + bond_config.getBond_day_withdrawal_limit() + "次,"+
                    "提现总额不超过" + bond_config.getBond_withdrawal_total_amount() + "元");

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_back,R.id.bt_tixian, R.id.tv_tab1, R.id.tv_tab2,R.id.tv_date})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_tab1:
                mClTJ.setVisibility(View.VISIBLE);
                storeEarningsAdapter.setDataType(1);
                //切换数据类型的时候需要恢复分页的起始值,然后再去请求数据
                currentPage=1;
                mPresenter.getbondBill(1,currentPage,mTimeStart,mTimeend);
                break;
            case R.id.tv_tab2:
                mClTJ.setVisibility(View.GONE);
                storeEarningsAdapter.setDataType(2);
                //切换数据类型的时候需要恢复分页的起始值,然后再去请求数据
                currentPage=1;
                mPresenter.getbondBill(2,currentPage,mTimeStart,mTimeend);
                break;

            case R.id.bt_tixian:
                // bean is filled only after the withdrawal-info reply, so taps before it arrives
                // only show a toast.
                if(bean==null){
                    ToastTools.showShort(this,"没有可提现金额!");
                    return;
                }
                // Passes the whole WithdrawalInfoBean as the serializable "limit_model" extra,
                // then closes this screen.
                ARouter.getInstance().build("/app/activity_withdrawal")
                        .withSerializable("limit_model", bean).navigation();
                finish();
                break;

            case R.id.tv_date:
                showDatePickDialog();
                break;


        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage=1;
        mPresenter.getbondBill(storeEarningsAdapter.type,currentPage,mTimeStart,mTimeend);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if(nextPage){
            currentPage++;
            mPresenter.getbondBill(storeEarningsAdapter.type,currentPage,mTimeStart,mTimeend);
        }else{
            smartRefresh.finishLoadMore();
        }
    }

    //时间选择框
    private void showDatePickDialog() {
        // Limits selection to year and month, so on confirm both range bounds become the same
        // year-month string instead of the day-level bounds initData sets.
        dialogDatePick.setShowPast(false);
        dialogDatePick.setTitle("选择时间");
        dialogDatePick.setType(DateType.TYPE_YM);
        dialogDatePick.setMessageFormat("yyyy-MM");
        dialogDatePick.setOnChangeLisener(null);
        dialogDatePick.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                //改变时间重新请求数据
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                mTime = format.format(date);
                mtvDate.setText(""+mTime);
                mTimeStart = mTime;
                mTimeend = mTime;
                // Reset so the reply for the new month replaces the list instead of being
                // appended.
                currentPage=1;
                mPresenter.getbondBill(storeEarningsAdapter.type,currentPage,mTimeStart,mTimeend);
            }
        });
        dialogDatePick.show();
    }

}
