package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.SystemMessageAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.systemmessage.SystemMessageMsgVo;
import com.android.liqiang365seller.entity.systemmessage.SystemMessageVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows system messages in two lists, unread and read, with one tab label for each. Tapping an
 * item in either list loads that message's detail into a dialog.
 */
public class SystemMessageActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "SystemMessageActivity";
    private TextView title_second_back, title_second_title;
    private XRecyclerView XRecyclerView_unRead, XRecyclerView_read;
    private SystemMessageAdapter unReadAdapter, readAdapter;
    private List<SystemMessageVo> unReadList, readList;

    private TextView tv_unRead, tv_read;
    private RelativeLayout rl_noMessage;

    private String storeId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);

        tv_unRead = (TextView) findViewById(R.id.tv_unRead);
        tv_read = (TextView) findViewById(R.id.tv_read);

        XRecyclerView_unRead = (XRecyclerView) findViewById(R.id.XRecyclerView_unRead);
        XRecyclerView_read = (XRecyclerView) findViewById(R.id.XRecyclerView_read);
        //起始界面 未读列表的xml
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_unRead.setLayoutManager(mLayoutManager);
        XRecyclerView_unRead.setRefreshProgressStyle(22);
        XRecyclerView_unRead.setLaodingMoreProgressStyle(7);
        XRecyclerView_unRead.setArrowImageView(R.drawable.iconfont_downgrey);

        LinearLayoutManager mLayoutManager_1 = new LinearLayoutManager(this);
        mLayoutManager_1.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_read.setLayoutManager(mLayoutManager_1);
        XRecyclerView_read.setRefreshProgressStyle(22);
        XRecyclerView_read.setLaodingMoreProgressStyle(7);
        XRecyclerView_read.setArrowImageView(R.drawable.iconfont_downgrey);

        rl_noMessage = (RelativeLayout) findViewById(R.id.rl_noMessage);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_systemMessage));
        storeId = this.getIntent().getStringExtra("storeId");

        unReadList = new ArrayList<SystemMessageVo>();
        unReadAdapter = new SystemMessageAdapter(this, unReadList);
        XRecyclerView_unRead.setAdapter(unReadAdapter);
        // Both adapters send clicks to the same detail request, keyed by the item's pigcms_id.
        unReadAdapter.setOnItemClickListener(new SystemMessageAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, SystemMessageVo data) {
                getSystemMessageDetail(data.getPigcms_id());
            }
        });

        readList = new ArrayList<SystemMessageVo>();
        readAdapter = new SystemMessageAdapter(this, readList);
        XRecyclerView_read.setAdapter(readAdapter);
        readAdapter.setOnItemClickListener(new SystemMessageAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, SystemMessageVo data) {
                getSystemMessageDetail(data.getPigcms_id());
            }
        });

        // Both lists are requested up front, so each tab has data before it is selected. Each
        // request shows and hides the same progress dialog.
        getUnReadList();
        getReadList();
    }

    /**
     * 获取 未读 系统消息列表
     */
    private void getUnReadList() {
        // "type" 0 asks SYSTEM_MESSAGE for unread messages. getReadList differs only in sending 1
        // and in which list and label it fills.
        RequestParams params = APPRestClient.getRequestParams();
        params.addQueryStringParameter("type", "0");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.GET, RequestUrlConsts.SYSTEM_MESSAGE(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "未读列表Json：" + responseInfo.result);
                List<SystemMessageMsgVo> systemMessageMsgVos = new ResultManager<SystemMessageMsgVo>().resolveEntity(SystemMessageMsgVo.class, responseInfo.result, "未读系统消息列表");
                // A reply with messages replaces the rows; an empty one empties the list, sets the
                // label to 未读(0) and shows the empty placeholder. The placeholder is shared by both
                // tabs, so whichever response arrives last decides whether it is visible.
                if (systemMessageMsgVos != null && systemMessageMsgVos.get(0).getList() != null && systemMessageMsgVos.get(0).getList().size() > 0) {
                    rl_noMessage.setVisibility(View.GONE);
                    unReadList.clear();
                    unReadList.addAll(systemMessageMsgVos.get(0).getList());
                    unReadAdapter.notifyDataSetChanged();
                    // The label shows the server's count, not the list size; a count of 12 gives
                    // "未读(12)".
                    tv_unRead.setText("未读(" + systemMessageMsgVos.get(0).getCount() + ")");
                } else {
                    rl_noMessage.setVisibility(View.VISIBLE);
                    unReadList.clear();
                    unReadAdapter.notifyDataSetChanged();
                    tv_unRead.setText("未读(0)");
                }
                // The failure path also hides the dialog, so the one opened in onStart is closed
                // either way.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 获取 已读 系统消息列表
     */
    private void getReadList() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addQueryStringParameter("type", "1");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.GET, RequestUrlConsts.SYSTEM_MESSAGE(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "已读列表Json：" + responseInfo.result);
                List<SystemMessageMsgVo> systemMessageMsgVos = new ResultManager<SystemMessageMsgVo>().resolveEntity(SystemMessageMsgVo.class, responseInfo.result, "已读系统消息列表");
                if (systemMessageMsgVos != null && systemMessageMsgVos.get(0).getList() != null && systemMessageMsgVos.get(0).getList().size() > 0) {
                    rl_noMessage.setVisibility(View.GONE);
                    readList.clear();
                    readList.addAll(systemMessageMsgVos.get(0).getList());
                    readAdapter.notifyDataSetChanged();
                    tv_read.setText("已读(" + systemMessageMsgVos.get(0).getCount() + ")");
                } else {
                    rl_noMessage.setVisibility(View.VISIBLE);
                    readList.clear();
                    readAdapter.notifyDataSetChanged();
                    tv_read.setText("已读(0)");
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        tv_unRead.setOnClickListener(this);
        tv_read.setOnClickListener(this);

        XRecyclerView_unRead.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // The reload starts 1000 ms after the pull. refreshComplete runs right after the
                // request is sent, not when it answers, so the header can close while the list is
                // still loading.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getUnReadList();
                        XRecyclerView_unRead.refreshComplete();
                    }
                }, 1000);            //refresh data here

            }

            @Override
            public void onLoadMore() {
                // No page parameter is sent for this list, so load-more only ends the loading
                // footer after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        XRecyclerView_unRead.loadMoreComplete();
                    }
                }, 1000);        //load more data here
            }

        });

        XRecyclerView_read.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getReadList();
                        XRecyclerView_read.refreshComplete();
                    }
                }, 1000);            //refresh data here

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        XRecyclerView_read.loadMoreComplete();
                    }
                }, 1000);        //load more data here
            }

        });
    }

    /**
     * 获取 系统消息 详情
     */
    private void getSystemMessageDetail(String msgId) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addQueryStringParameter("msg_id", msgId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.GET, RequestUrlConsts.SYSTEM_MESSAGE_DETAIL(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "系统消息详情Json：" + responseInfo.result);
                List<SystemMessageVo> systemMessageVos = new ResultManager<SystemMessageVo>().resolveEntity(SystemMessageVo.class, responseInfo.result, "系统消息详情");
                readList.clear();
                readAdapter.notifyDataSetChanged();
                // Only the first entity is used. A null result shows the toast instead of a
                // dialog.
                if (systemMessageVos != null && !systemMessageVos.isEmpty() && systemMessageVos.get(0) != null) {
                    String title = systemMessageVos.get(0).getTitle();
                    String content = systemMessageVos.get(0).getContent();
                    // dateline is in seconds, and Date takes milliseconds: "1500000000" becomes
                    // 1500000000000. Long.parseLong throws if dateline is null or not numeric. The
                    // date is formatted in the device's default time zone.
                    String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong((systemMessageVos.get(0).getDateline())) * 1000L));
                    showDetailDialog(title, content, time);
                } else {
                    ToastTools.showShort(activity, "已无更多数据");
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
     * 显示信息详情
     */
    private void showDetailDialog(String title, final String content, String time) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(LayoutInflater.from(activity).inflate(R.layout.alert_dialog_systemmessage_detail, null));
        alertDialog.show();
        //得到window窗口
        final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        // The width is set after show(), so it applies to the dialog's live window; lp.width is
        // the display width in pixels, e.g. 1080 on a 1080-px screen.
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        lp.width = size.x;
        alertDialog.getWindow().setAttributes(lp);
        // This replaces the view given to setView above, so the lookups below must come after it
        // to find the views actually shown.
        alertDialog.getWindow().setContentView(R.layout.alert_dialog_systemmessage_detail);
        TextView tv_title = (TextView) alertDialog.findViewById(R.id.tv_title);
        TextView tv_time = (TextView) alertDialog.findViewById(R.id.tv_time);
        TextView tv_content = (TextView) alertDialog.findViewById(R.id.tv_content);
        TextView tv_save = (TextView) alertDialog.findViewById(R.id.tv_save);

        tv_title.setText(title);
        tv_time.setText(time);
        tv_content.setText(content);

        tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press copies the whole message body, not just a selection.
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                myClipboard.setText(content);
                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the view still runs.
                return false;
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Switching tabs highlights the chosen label, shows only its list and asks the server for
        // that list again.
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_unRead) {
            tv_unRead.setTextColor(getResources().getColor(R.color.main_bottom_text_down));
            tv_read.setTextColor(getResources().getColor(R.color.main_textColor));

            XRecyclerView_unRead.setVisibility(View.VISIBLE);
            XRecyclerView_read.setVisibility(View.GONE);

            getUnReadList();
            unReadAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_read) {
            tv_unRead.setTextColor(getResources().getColor(R.color.main_textColor));
            tv_read.setTextColor(getResources().getColor(R.color.main_bottom_text_down));

            XRecyclerView_unRead.setVisibility(View.GONE);
            XRecyclerView_read.setVisibility(View.VISIBLE);

            getReadList();
            readAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
