/*
 * Shows the store's message-notice settings as a list of rows, each with an overall toggle plus
 * SMS and WeChat toggles, and posts the chosen setup back to the server. getNotice fills
 * notice_manage, the same list the adapter holds, then the three setStatueFun methods derive the
 * header icons and the selection fields from those rows. Header clicks flip the matching flag on
 * every row and recompute the same fields. tv_save hands noticeSelected, shortMsg and wechat to
 * NoticeSet, which encodes them into one has_power string. The adapter is given this activity as
 * its SetStatue callback.
 */
package com.android.liqiang365seller.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.MessageNoticeAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.messagenotice.MessageNoticeMsgVo;
import com.android.liqiang365seller.entity.messagenotice.NoticeManageVo;
import com.android.liqiang365seller.utils.LogUtil;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
public class MessageNoticeActivity extends BABaseActivity implements View.OnClickListener, MessageNoticeAdapter.SetStatue {
    private static final String TAG = "MessageNoticeActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private TextView tv_save;
    private ImageView iv_checkAll;
    private ImageView iv_checkAllMessage;
    private ImageView iv_checkAllWechat;
    private String notice_type;
    /**
     * 0 means every row is selected and the header shows the checked icon, 1 means not; the click
     * handler and setStatueFun both keep this meaning, and it starts at 1 until data arrives.
     */
    private int checkStatus = 1;
    /**
     * Same 0/1 meaning as checkStatus, for the SMS column.
     */
    private int checkStatusMsg = 1;
    /**
     * Same 0/1 meaning as checkStatus, for the WeChat column.
     */
    private int checkStatusWechat = 1;
    private MessageNoticeAdapter messageNoticeAdapter;
    private XRecyclerView XRecyclerView_notice;
    /**
     * Backing list shared with the adapter; it is only assigned in initData and afterwards cleared
     * and refilled in place, so the adapter keeps seeing the same list object.
     */
    private List<NoticeManageVo> notice_manage;
    /**
     * Rows whose chose_all is "1", rebuilt by selectedNotice; their pigcms ids make up has_power.
     */
    private List<NoticeManageVo> noticeSelected;
    /**
     * "1" when any row has chose_msg "1", otherwise null; one flag for all rows, appended to every
     * selected id in NoticeSet.
     */
    private String shortMsg;
    /**
     * "2" when any row has chose_wmsg "1", otherwise null; like shortMsg it applies to every
     * selected id.
     */
    private String wechat;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_message_notice;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        XRecyclerView_notice = (XRecyclerView) findViewById(R.id.XRecyclerView_notice);
        iv_checkAll = (ImageView) findViewById(R.id.iv_checkAll);
        iv_checkAllMessage = (ImageView) findViewById(R.id.iv_checkAllMessage);
        iv_checkAllWechat = (ImageView) findViewById(R.id.iv_checkAllWechat);
        tv_save = (TextView) findViewById(R.id.tv_save);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_notice.setLayoutManager(linearLayoutManager);
        XRecyclerView_notice.setRefreshProgressStyle(22); //设置下拉刷新的样式
        XRecyclerView_notice.setLaodingMoreProgressStyle(7);  //设置加载更多的样式
        XRecyclerView_notice.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_messageNotice));
        notice_manage = new ArrayList<>();
        noticeSelected = new ArrayList<>();
        // Passing this as the third argument registers the activity as the adapter's SetStatue
        // callback.
        messageNoticeAdapter = new MessageNoticeAdapter(this, notice_manage, this);
        XRecyclerView_notice.setAdapter(messageNoticeAdapter);

        messageNoticeAdapter.setOnItemClickListener(new MessageNoticeAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, NoticeManageVo data) {
            }
        });
        // The first load starts as soon as the adapter is attached.
        getNotice();
    }

    /**
     * Posts the base request params to the notice-list URL and replaces notice_manage with the
     * rows of the first parsed MessageNoticeMsgVo; runs at start and on each pull-to-refresh.
     */
    private void getNotice() {
        RequestParams params = APPRestClient.getRequestParams();
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_MESSAGE_NOTICE(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.LogShitou("消息通知Json:" + responseInfo.result);
                Logs.e(TAG, "消息通知Json:" + responseInfo.result);
                ResultManager resultManager = new ResultManager();
                List<MessageNoticeMsgVo> result = resultManager.resolveEntity(MessageNoticeMsgVo.class, responseInfo.result, "消息通知列表");

                // Clearing first means an empty parse leaves an empty list rather than stale rows;
                // notice_type keeps its previous value in that case.
                notice_manage.clear();
                if (result != null && result.get(0).getNotice_manage() != null && result.get(0).getNotice_manage().size() > 0) {
                    notice_manage.addAll(result.get(0).getNotice_manage());
                    messageNoticeAdapter.notifyDataSetChanged();
                    notice_type = result.get(0).getNotice_type();
                } else {
                    messageNoticeAdapter.notifyDataSetChanged();
                    ToastTools.showShort(activity, "已无更多数据");
                }
                // Recomputes the header icons, noticeSelected, shortMsg and wechat from the fresh
                // rows. With an empty list the loops do not run, so header states stay as they
                // were, while noticeSelected becomes empty and both flags become null.
                setStatueFun();
                setStatueFunMsg();
                setStatueFunWechat();
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a network failure the list and selection are left as they were.
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        iv_checkAll.setOnClickListener(this);
        iv_checkAllMessage.setOnClickListener(this);
        iv_checkAllWechat.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        XRecyclerView_notice.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the list is requested again; refreshComplete runs right
                // after the request is sent, not when its answer arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getNotice();
                        XRecyclerView_notice.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // There is no paging, so load-more only clears its indicator after one second.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        XRecyclerView_notice.loadMoreComplete();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back: {
                onBackPressed();
                break;
            }
            // From state 0 (all on), every row's chose_all becomes "0" and the state goes to 1.
            // From state 1, every row becomes "1" and the state goes to 0. Example: with three
            // rows and checkStatus 1, a click sets all three to "1", shows icon_checked and leaves
            // three rows in noticeSelected.
            case R.id.iv_checkAll: {
                if (checkStatus == 0) {
                    checkStatus = 1;
                    iv_checkAll.setImageResource(R.drawable.icon_default);
                    for (int i = 0; i < notice_manage.size(); i++) {
                        notice_manage.get(i).setChose_all("0");
                    }
                } else if (checkStatus == 1) {
                    checkStatus = 0;
                    iv_checkAll.setImageResource(R.drawable.icon_checked);
                    for (int i = 0; i < notice_manage.size(); i++) {
                        notice_manage.get(i).setChose_all("1");
                    }
                }
                messageNoticeAdapter.notifyDataSetChanged();
                selectedNotice();
                break;
            }
            // Same toggle for the SMS column; afterwards shortMsg is "1" if any row is on, else
            // null.
            case R.id.iv_checkAllMessage: {
                if (checkStatusMsg == 0) {
                    checkStatusMsg = 1;
                    iv_checkAllMessage.setImageResource(R.drawable.icon_default);
                    for (int i = 0; i < notice_manage.size(); i++) {
                        notice_manage.get(i).setChose_msg("0");
                    }
                } else if (checkStatusMsg == 1) {
                    checkStatusMsg = 0;
                    iv_checkAllMessage.setImageResource(R.drawable.icon_checked);
                    for (int i = 0; i < notice_manage.size(); i++) {
                        notice_manage.get(i).setChose_msg("1");
                    }
                }
                messageNoticeAdapter.notifyDataSetChanged();
                selectMsg();
                break;
            }
            // Same toggle for the WeChat column; afterwards wechat is "2" if any row is on, else
            // null.
            case R.id.iv_checkAllWechat: {
                if (checkStatusWechat == 0) {
                    checkStatusWechat = 1;
                    iv_checkAllWechat.setImageResource(R.drawable.icon_default);
                    for (int i = 0; i < notice_manage.size(); i++) {
                        notice_manage.get(i).setChose_wmsg("0");
                    }
                } else if (checkStatusWechat == 1) {
                    checkStatusWechat = 0;
                    iv_checkAllWechat.setImageResource(R.drawable.icon_checked);
                    for (int i = 0; i < notice_manage.size(); i++) {
                        notice_manage.get(i).setChose_wmsg("1");
                    }
                }
                messageNoticeAdapter.notifyDataSetChanged();
                selectWechat();
                break;
            }
            // Saving sends the selection and flags last computed by the toggles or the load, not a
            // fresh read of the rows.
            case R.id.tv_save: {
                NoticeSet();
                break;
            }
        }
    }

    /**
     * Builds has_power as pipe-separated pigcms ids, each followed by ^1, ^2 or ^1,2 when the SMS
     * or WeChat flag is set, then posts it together with notice_type.
     */
    private void NoticeSet() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("notice_type", notice_type);

        // With no selected rows, has_power is omitted and only notice_type is sent.
        if (noticeSelected != null && noticeSelected.size() > 0) {
            String hasPower = "";
            for (int i = 0; i < noticeSelected.size(); i++) {
                // The suffix depends only on the two shared flags, so every id gets the same one.
                // Example: ids 5 and 8 with shortMsg "1" and wechat null give "5^1|8^1|".
                if (!"1".equals(shortMsg) && !"2".equals(wechat)) {
                    hasPower = hasPower + noticeSelected.get(i).getPigcms_id() + "|";
                } else if ("1".equals(shortMsg) && !"2".equals(wechat)) {
                    hasPower = hasPower + noticeSelected.get(i).getPigcms_id() + "^" + "1" + "|";
                } else if (!"1".equals(shortMsg) && "2".equals(wechat)) {
                    hasPower = hasPower + noticeSelected.get(i).getPigcms_id() + "^" + "2" + "|";
                } else if ("1".equals(shortMsg) && "2".equals(wechat)) {
                    hasPower = hasPower + noticeSelected.get(i).getPigcms_id() + "^" + "1,2" + "|";
                }
            }
            // Dropping the last character removes the trailing pipe, giving "5^1|8^1"; the list is
            // non-empty here, so hasPower always ends with a pipe.
            params.addBodyParameter("has_power", hasPower.substring(0, hasPower.length() - 1));
            Logs.e(TAG, "hasPower:" + hasPower.substring(0, hasPower.length() - 1));
        }

        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_MESSAGE_NOTICE_SET(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "设置消息通知Json：" + responseInfo.result);
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                // The screen closes only when err_code is "0" and err_msg is present. Otherwise it
                // stays open with no message, and the dialog is hidden either way.
                if (jsonObject.get("err_code").getAsString().equals("0")) {
                    if (jsonObject.has("err_msg")) {
                        JsonElement msg = jsonObject.get("err_msg");
                        ToastTools.showShort(activity, msg.getAsString());
                        finish();
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }


    /**
     * Rebuilds noticeSelected from chose_all; it must run after any change to the rows' flags, or
     * NoticeSet sends an old selection.
     */
    private void selectedNotice() {
        noticeSelected.clear();
        for (int i = 0; i < notice_manage.size(); i++) {
            if (notice_manage.get(i).getChose_all().equals("1")) {
                noticeSelected.add(notice_manage.get(i));
            }
        }
    }

    /**
     * Leaves shortMsg at "1" if at least one row has chose_msg "1", otherwise null.
     */
    private void selectMsg() {
        shortMsg = null;
        for (int i = 0; i < notice_manage.size(); i++) {
            if (notice_manage.get(i).getChose_msg().equals("1")) {
                shortMsg = "1";
            }
        }
    }

    /**
     * Leaves wechat at "2" if at least one row has chose_wmsg "1", otherwise null.
     */
    private void selectWechat() {
        wechat = null;
        for (int i = 0; i < notice_manage.size(); i++) {
            if (notice_manage.get(i).getChose_wmsg().equals("1")) {
                wechat = "2";
            }
        }
    }

    /**
     * Stops at the first row whose chose_all is "0", showing the header unchecked with state 1;
     * only if every row is "1" does it end checked with state 0. Example: rows "1","0","1" stop at
     * the second row with state 1. It then rebuilds noticeSelected.
     */
    @Override
    public void setStatueFun() {
        for (int i = 0; i < notice_manage.size(); i++) {
            if (notice_manage.get(i).getChose_all().equals("0")) {
                checkStatus = 1;
                iv_checkAll.setImageResource(R.drawable.ssdk_oks_classic_check_default);
                break;
            } else {
                checkStatus = 0;
                iv_checkAll.setImageResource(R.drawable.icon_checked);
            }
        }
        selectedNotice();
    }

    /**
     * Same rule for the SMS column, then refreshes shortMsg.
     */
    @Override
    public void setStatueFunMsg() {
        for (int i = 0; i < notice_manage.size(); i++) {
            if (notice_manage.get(i).getChose_msg().equals("0")) {
                checkStatusMsg = 1;
                iv_checkAllMessage.setImageResource(R.drawable.icon_default);
                break;
            } else {
                checkStatusMsg = 0;
                iv_checkAllMessage.setImageResource(R.drawable.icon_checked);
            }
        }
        selectMsg();
    }

    /**
     * Same rule for the WeChat column, then refreshes wechat.
     */
    @Override
    public void setStatueFunWechat() {
        for (int i = 0; i < notice_manage.size(); i++) {
            if (notice_manage.get(i).getChose_wmsg().equals("0")) {
                checkStatusWechat = 1;
                iv_checkAllWechat.setImageResource(R.drawable.icon_default);
                break;
            } else {
                checkStatusWechat = 0;
                iv_checkAllWechat.setImageResource(R.drawable.icon_checked);
            }
        }
        selectWechat();
    }

    /**
     * finish is called after the default back handling as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
