/*
 * Runs the linked-anchor screen in an MVP pattern: initGui creates and attaches the presenter and
 * builds the list, initAction wires the back button, initData asks the presenter for the anchor,
 * and the presenter answers through onGetAnchorInfo and the loading callbacks. The list holds at
 * most one entry, and the no-data label shows whenever it is empty.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.newhomepage.adapter.AssAnchorAdapter;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;
import com.android.liqiang365seller.newhomepage.bean.AssAnchorBean;
import com.android.liqiang365seller.newhomepage.contract.AssAnContract;
import com.android.liqiang365seller.newhomepage.presenter.AssAnPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联主播 (route /app/activity_associatedanchor): shows the anchor linked to the current store
 * (avatar, nickname, phone), or an empty view when there is none.
 */
public class AssAnchorActivity extends BaseMvpActivity<AssAnPresenter> implements AssAnContract.View, View.OnClickListener {

    private TextView title_second_back;// 标题-返回
    private TextView title_second_title;// 标题-标题内容
    private RecyclerView mRcv;// 主播列表
    private TextView mTvNodata;// 暂无关联主播

    private AssAnchorAdapter assAnchorAdapter;
    /**
     * Shared with the adapter by reference, so changes appear after notifyDataSetChanged; it is
     * cleared and refilled, never reassigned.
     */
    private List<AssAnchorBean> mDatas = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_associated_anchor;
    }

    @Override
    protected void initGui() {
        // Attached here so presenter callbacks reach this activity; initData calls the presenter,
        // so it must exist by then.
        mPresenter = new AssAnPresenter();
        mPresenter.attachView(this);

        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        mRcv = (RecyclerView) findViewById(R.id.rcv);
        mTvNodata = (TextView) findViewById(R.id.tv_nodata);
        title_second_title.setText("关联主播");

        mRcv.setLayoutManager(new LinearLayoutManager(this));
        assAnchorAdapter = new AssAnchorAdapter(R.layout.item_ass_anchor, mDatas);
        mRcv.setAdapter(assAnchorAdapter);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.getAnchorInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }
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
    public void onGetAnchorInfo(AssAnchorBean bean) {
        // Clearing first stops repeated answers from stacking rows: two answers with the same
        // anchor still show one row.
        mDatas.clear();
        // The server answers with no anchor (or an empty one) when none is linked.
        if (bean != null && (bean.getNickname() != null || bean.getPhone() != null)) {
            mDatas.add(bean);
        }
        assAnchorAdapter.notifyDataSetChanged();
        // Shows the label only when no anchor was added, hiding it otherwise.
        mTvNodata.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish after super.onBackPressed closes the activity even if the default back handling
        // does not.
        finish();
    }
}
