/*
 * Runs the screen for redeeming virtual product codes. A code is typed and searched, or scanned
 * with the QR page, and the presenter looks it up. onGetWriteOffInfo fills a header with the
 * product name, order number and price, plus a list of card entries. The redeem button sends every
 * listed card number to the presenter as a JSON array. changeBtStatus switches between the filled
 * state and the empty panel, and changeNodata picks which prompt that panel shows. mDatas is the
 * same list object the adapter displays, so it is changed in place and then notified.
 */
package com.android.liqiang365seller.newhomepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.adapter.XuniProAdapter;
import com.android.liqiang365seller.newhomepage.base.BaseMvpActivity;
import com.android.liqiang365seller.newhomepage.bean.ComfirmWriteOffBean;
import com.android.liqiang365seller.newhomepage.bean.HXCardBean;
import com.android.liqiang365seller.newhomepage.contract.XuniProContract;
import com.android.liqiang365seller.newhomepage.presenter.XuniProPresenter;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.zxing.android.CaptureActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟商品核销
 */
public class XuniProductHxActivity extends BaseMvpActivity<XuniProPresenter> implements XuniProContract.View {
    @BindView(R.id.title_second_title)
    TextView title_second_title;//标题
    @BindView(R.id.cl_nodata)
    ConstraintLayout mClNodata;
    @BindView(R.id.bt_hx)
    Button mBtHx;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.iv_nodata)
    ImageView mIvNodata;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    private XuniProAdapter xuniProAdapter;//数据适配器
    /**
     * Passed to the adapter in initRcv, so it must only be cleared or refilled, never reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<HXCardBean.CodeListBean> mDatas = new ArrayList<>();//卡券列表数据

    //头部
    private View mTopView;
    /**
     * Found once in initRcv. The header holding them is attached to the adapter only after a
     * successful lookup and detached again by changeBtStatus(false).
     */
    private TextView mName, mNo, mPrice;

    //扫码页面返回结果的键
    private static final String DECODED_CONTENT_KEY = "codedContent";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_xuni_product_hx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initGui() {
        //必须初始化的
        mPresenter = new XuniProPresenter();
        mPresenter.attachView(this);

        title_second_title.setText(R.string.msg_xuni);//标题
        initRcv();
    }

    private void initRcv() {
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        xuniProAdapter = new XuniProAdapter(R.layout.item_xunipro, mDatas);

        //添加自定义头部
        mTopView = LayoutInflater.from(this).inflate(R.layout.item_top_xuni, null);
        mName = mTopView.findViewById(R.id.tv_name);
        mNo = mTopView.findViewById(R.id.tv_no);
        mPrice = mTopView.findViewById(R.id.tv_price);

        mRcv.setAdapter(xuniProAdapter);
    }

    @OnClick({R.id.tv_back, R.id.iv_qrcode, R.id.bt_cancel, R.id.bt_search, R.id.bt_hx})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Resets to the empty state: it clears the list, the input field and the header, and
            // greys out the redeem button.
            case R.id.bt_cancel://取消切换
                changeBtStatus(false);
                break;
            case R.id.bt_hx://核销
                confirm();
                break;
            case R.id.bt_search://核销查询
                // The code is read into a local before changeBtStatus(false), which empties
                // mEtCode. Reversing the order would send an empty code.
                String code = mEtCode.getText().toString();
                if (code.isEmpty()) {
                    ToastTools.showShort(this, "请输入核销码!");
                    return;
                }
                changeBtStatus(false);//清除数据显示背景图片
                mPresenter.getWriteOffInfo(code);
                break;
            case R.id.iv_qrcode://扫描二维码
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(new Intent(XuniProductHxActivity.this, CaptureActivity.class), 100);
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Collects the card_no of each shown entry in list order, for example two cards A1 and B2 give
     * ["A1","B2"]. A null physical_id is sent as an empty string. Any exception is printed and
     * nothing is sent.
     */
    private void confirm() {
        try {
            List<String> list = new ArrayList<>();
            for (HXCardBean.CodeListBean mData : mDatas) {
                list.add(mData.getCard_no());
            }
            mPresenter.confirmWriteOff(Constant.physical_id == null ? "" : Constant.physical_id,
                    new Gson().toJson(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true enables the redeem button and hides the empty panel. false clears the data, the input
     * and the header, disables the button and shows the default prompt.
     */
    public void changeBtStatus(boolean showData) {
        if (showData) {
            mBtHx.setBackgroundResource(R.drawable.selector_circle_red_bg);//核销按钮背景、可点击
            mBtHx.setClickable(true);//核销按钮背景、可点击
            mClNodata.setVisibility(View.GONE);
        } else {
            mDatas.clear();
            xuniProAdapter.notifyDataSetChanged();
            mEtCode.setText("");
            mBtHx.setClickable(false);//核销按钮不可点击
            mBtHx.setBackgroundResource(R.drawable.circle_grey_bg);//核销按钮背景
            // Always resets the prompt. onConfirmWriteOff calls changeNodata(true) afterwards to
            // replace it with the success message.
            changeNodata(false);//正常显示
            mClNodata.setVisibility(View.VISIBLE);
            if (mTopView != null)
                xuniProAdapter.removeHeaderView(mTopView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 with a non-null decoded string is used. The scanned
        // text is put in the input field and looked up directly.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (data != null) {
                    String content = data.getStringExtra(DECODED_CONTENT_KEY);//二维码返回数据
                    if (content != null) {
                        mEtCode.setText(content);

                        mPresenter.getWriteOffInfo(content);
                    }
                }

            }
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
    public void onGetWriteOffInfo(HXCardBean hxCardBean) {
        // A null bean is ignored. If filling fails, for example when getCode_list() is null and
        // addAll throws, the screen falls back to the empty state.
        if (hxCardBean != null) {
            try {
                //设置头部数据
                if (mTopView != null)
                    xuniProAdapter.addHeaderView(mTopView);
                if (mName != null)
                    mName.setText("商品名称: " + hxCardBean.getName());
                if (mNo != null)
                    mNo.setText("订单号: " + hxCardBean.getOrder_no());
                if (mPrice != null)
                    mPrice.setText("商品单价: " + hxCardBean.getPrice());
                //其他数据
                mDatas.clear();
                mDatas.addAll(hxCardBean.getCode_list());
                xuniProAdapter.notifyDataSetChanged();

                changeBtStatus(true);
            } catch (Exception e) {
                changeBtStatus(false);

                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfirmWriteOff(ComfirmWriteOffBean bean) {
        // The server message is shown as a toast whatever the result. Only err_code 0 clears the
        // screen and switches the panel to the success icon and text.
        if (bean != null) {
            ToastTools.showShort(this, bean.getErr_msg());
            if (bean.getErr_code() == 0) {//核销成功
                changeBtStatus(false);//清除数据显示背景图片
                changeNodata(true);//显示核销成功
            }
        }
    }

    /**
     * 是否显示无数据界面
     *
     * @param hxCheng true 核销成功
     */
    public void changeNodata(boolean hxCheng) {

        // Changes only the icon and text. Whether the panel is visible is decided by
        // changeBtStatus.
        if (hxCheng) {
            mIvNodata.setBackgroundResource(R.drawable.hexiaosuccess_icon);
            mTvNodata.setText("核销成功\n请继续进行核销");
        } else {
            mIvNodata.setBackgroundResource(R.drawable.hexiao_icon);
            mTvNodata.setText("请输入核销码或扫一扫");
        }
    }

}
