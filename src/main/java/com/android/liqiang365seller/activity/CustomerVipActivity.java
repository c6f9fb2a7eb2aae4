/*
 * Shows a paged list of customer members with pull-to-refresh, load-more and keyword search.
 * Refresh, load-more and search each set currentPage (search also sets isSearch) and then call
 * getCustomerVip, the only method that sends a request. Its reply replaces the list on page 1, is
 * appended on later pages, and updates hasmore, which gates the next load-more. The list is shared
 * by reference with the adapter, so it is changed in place and each change is followed by
 * notifyDataSetChanged.
 */
package com.android.liqiang365seller.activity;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.CustomerVipAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.customervip.CustomerVipMsgVo;
import com.android.liqiang365seller.entity.customervip.CustomerVipVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.UtilsMethod;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class CustomerVipActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "CustomerVipActivity";

    private TextView title_second_back;
    private TextView title_second_title;
    private ImageView title_main_search;
    private EditText title_main_editText;
    private XRecyclerView XRecyclerView_customervip;

    /**
     * One-based page sent with each request; raised before a load-more and lowered again if that
     * request fails.
     */
    private int currentPage = 1;
    /**
     * Set only from next_page of a non-empty reply; load-more sends no request while it is false.
     */
    private boolean hasmore = false;  // 是否有下一页

    private CustomerVipAdapter customerVipAdapter;
    /**
     * The same instance the adapter holds, so it must be cleared and filled in place, never
     * reassigned.
     */
    private List<CustomerVipVo> list;

    /**
     * This is null until the first search, then stays "1". After that, every request, including
     * refresh and load-more, sends the current keyword. Each new search starts again at page 1.
     */
    private String isSearch;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customervip;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        XRecyclerView_customervip = (XRecyclerView) findViewById(R.id.XRecyclerView_customervip);
        title_main_search = (ImageView) findViewById(R.id.title_main_search);
        title_main_editText = (EditText) findViewById(R.id.title_main_editText);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_customervip.setLayoutManager(layoutManager);
        XRecyclerView_customervip.setRefreshProgressStyle(22);
        XRecyclerView_customervip.setLaodingMoreProgressStyle(7);
        XRecyclerView_customervip.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void initData() {

        title_second_title.setText(getResources().getString(R.string.title_customerVip));

        list = new ArrayList<>();
        customerVipAdapter = new CustomerVipAdapter(this,list);
        XRecyclerView_customervip.setAdapter(customerVipAdapter);
        customerVipAdapter.setOnItemClickListener(new CustomerVipAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CustomerVipVo result) {
            }
        });

        // 获取客户会员列表
        getCustomerVip();
    }

    /**
     * Posts the page to CUSTOMER_VIP_LIST, plus keyword and select_type once a search has been
     * made. A progress dialog is shown from onStart until the reply or the failure arrives.
     */
    private void getCustomerVip() {
        RequestParams params = APPRestClient.getRequestParams();
        if ("1".equals(isSearch)) {
            params.addBodyParameter("keyword",title_main_editText.getText().toString());
            // A keyword that checkPhone accepts is searched as a phone number; anything else is
            // searched as a nickname.
            if (UtilsMethod.checkPhone(title_main_editText.getText().toString())) {
                params.addBodyParameter("select_type","phone");
            } else {
                params.addBodyParameter("select_type","nickname");
            }
        }
        params.addBodyParameter("page",String.valueOf(currentPage));

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.CUSTOMER_VIP_LIST(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "客户会员列表Json："+responseInfo.result);
                ResultManager<CustomerVipMsgVo> listResultManager = new ResultManager<CustomerVipMsgVo>();
                List<CustomerVipMsgVo> result_List = listResultManager.resolveEntity(CustomerVipMsgVo.class, responseInfo.result, "客户会员列表");

                // The list is cleared before the reply is checked, so an empty or unparsed first
                // page leaves an empty list rather than stale rows.
                if (currentPage == 1) {
                    list.clear();
                    customerVipAdapter.notifyDataSetChanged();
                }
                // An empty or unparsed reply only shows a toast. hasmore is left as it was.
                if (result_List == null || result_List.get(0).getList() == null || result_List.get(0).getList().size() <= 0) {
                    ToastTools.showShort(activity, "已无更多数据");
                } else {
                    list.addAll(result_List.get(0).getList());
                    customerVipAdapter.notifyDataSetChanged();
                    hasmore = result_List.get(0).isNext_page();
                }

                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Stepping back means the next load-more asks for the same page again; page 1 is
                // never lowered.
                if (currentPage > 1) {
                    currentPage -= 1;
                }
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);//后退键
        title_main_search.setOnClickListener(this);//搜索名称
        XRecyclerView_customervip.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the list restarts at page 1; refreshComplete runs as
                // soon as the request is sent, not when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        getCustomerVip();
                        XRecyclerView_customervip.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The footer spinner stops before any request goes out; with hasmore false
                        // only the adapter is refreshed.
                        XRecyclerView_customervip.loadMoreComplete();
                        if (hasmore) {
                            currentPage += 1;
                            getCustomerVip();
                            XRecyclerView_customervip.refreshComplete();
                        } else {
                            customerVipAdapter.notifyDataSetChanged();
                            XRecyclerView_customervip.loadMoreComplete();
                        }
                    }
                }, 1000);
            }
        });
        title_main_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send action or an Enter key press starts a search and the event is consumed
                // either way; any other action is passed on by returning false.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Empty text only shows a toast; isSearch and currentPage are left as they
                    // were.
                    if ("".equals(title_main_editText.getText().toString())) {
                        ToastTools.showShort(activity, "请输入搜索内容");
                    } else {
                        isSearch = "1";
                        currentPage = 1;
                        getCustomerVip();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                //后退键
                onBackPressed();
                break;
            case R.id.title_main_search:
                // Follows the same rules as the keyboard search: empty text only toasts, otherwise
                // the search restarts from page 1.
                if ("".equals(title_main_editText.getText().toString())) {
                    ToastTools.showShort(activity, "请输入搜索内容");
                } else {
                    isSearch = "1";
                    currentPage = 1;
                    getCustomerVip();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
