/*
 * Shows the available store decoration templates in a grid and opens a detail screen for the one
 * tapped. getStoreTemplate posts to the template endpoint and refills offical_list, the same list
 * instance the adapter was built with, so clearing and adding followed by notifyDataSetChanged
 * updates the grid in place. The list is fetched in initData and again in onRestart, so coming
 * back from the detail screen reloads it.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.StoreTemplateGirdViewAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.storetemplate.OfficalListVo;
import com.android.liqiang365seller.entity.storetemplate.StoreTemplateMsgVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺装修
 */
public class StoreTemplateActivity extends BABaseActivity implements View.OnClickListener {
    private TextView title_second_back, title_second_title;
    private GridView gv_storeTemplate;
    private StoreTemplateGirdViewAdapter storeTemplateGirdViewAdapter;
    private static final String TAG = "StoreTemplateActivity";
    /**
     * Owned by the activity and shared with the adapter; it must be modified in place rather than
     * reassigned, or the grid would stop reflecting it.
     */
    private List<OfficalListVo> offical_list;

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        gv_storeTemplate = (GridView) findViewById(R.id.gv_storeTemplate);

    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_storeTemplate));

        offical_list = new ArrayList<>();
        storeTemplateGirdViewAdapter = new StoreTemplateGirdViewAdapter(offical_list);
        gv_storeTemplate.setAdapter(storeTemplateGirdViewAdapter);

        getStoreTemplate();
    }

    private void getStoreTemplate() {

        RequestParams params = APPRestClient.getRequestParams();

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_TEMPLATE(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                Log.e(TAG, "店铺装修列表Json：" + response.result);

                ResultManager<StoreTemplateMsgVo> rm = new ResultManager<>();
                List<StoreTemplateMsgVo> storetemplate = rm.resolveEntity(StoreTemplateMsgVo.class, response.result, "店铺装修列表");
                // Cleared before checking the result, so an empty or unparseable response empties
                // the grid.
                offical_list.clear();
                // Only the first parsed entity's list is used; a null or empty one shows the "no
                // more data" toast.
                if (storetemplate != null && storetemplate.get(0).getOffical_list() != null && storetemplate.get(0).getOffical_list().size() > 0) {
                    offical_list.addAll(storetemplate.get(0).getOffical_list());
                    storeTemplateGirdViewAdapter.notifyDataSetChanged();
                } else {
                    storeTemplateGirdViewAdapter.notifyDataSetChanged();
                    ToastTools.showShort(activity, "已无更多数据");
                }

                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);

        gv_storeTemplate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from the adapter and is passed whole as the "offical" extra,
                // which the detail screen reads back with getSerializableExtra.
                OfficalListVo vo = (OfficalListVo) adapterView.getAdapter().getItem(i);
                Intent intent = new Intent(StoreTemplateActivity.this, StoreTemplateDescActivity.class);
                intent.putExtra("offical", vo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches whenever the activity returns from the background, such as after the detail
        // screen finishes.
        getStoreTemplate();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_storetemplate;
    }
}
