/*
 * Builds a form to create a store administrator: name, phone, password, four permission toggles
 * and a set of physical stores. On start it posts action "add" to fetch the stores, shows how many
 * are flagged selected "1", and seeds storePhysicalSelected from those flags. Tapping the store
 * row opens a full-width dialog listing the same store_physical list through SubStoreListAdapter,
 * which receives this activity as its SetStatue callback; setStatueFun rebuilds the selection from
 * the current flags. Save checks the three text fields, then posts action "insert" with indexed
 * store ids and comma-joined permission codes. When err_code is "0" and err_msg is present, it
 * returns RESULT_OK so the list screen reloads.
 */
package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.text.InputType;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.SubStoreListAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.substoreadminadd.PhysicalVo;
import com.android.liqiang365seller.entity.substoreadminadd.SubStoreAdminAddMsgVo;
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
 * 添加门店管理员
 */

public class SubStoreAdminAddActivity extends BABaseActivity implements View.OnClickListener, SubStoreListAdapter.SetStatue {
    private static final String TAG = "SubStoreAdminAddActivity";

    //second titile
    private TextView title_second_back, title_second_title;
    private EditText et_userName, et_userPhone, et_userPwd;
    private RelativeLayout rl_storeName;
    private TextView tv_storeName, tv_save;
    private ImageView iv_checkOne, iv_checkTwo, iv_checkThree, iv_checkFour;

    /**
     * Each field is "" while its toggle is off and holds its permission code while on. All four
     * are joined with commas, so off toggles leave empty slots: with only the first and fourth on,
     * the value sent is "order,,,shouyintai".
     */
    private String checkOne = "", checkTwo = "", checkThree = "", checkFour = "";

    /**
     * Store names collected in response order during the load.
     */
    private List<String> storeName;
    /**
     * Set to the pigcms_id of the first store in the response.
     */
    private String storeId;
    /**
     * Starts empty and is replaced by the server list on success. Opening the dialog before the
     * response arrives therefore shows no stores. The dialog adapter and setStatueFun both work on
     * this list.
     */
    private List<PhysicalVo> store_physical;
    private SubStoreListAdapter subAdapter;
    /**
     * Stores whose selected flag is "1". It is always cleared before being refilled, so repeated
     * rebuilds never duplicate entries. Its ids become the item_store_id parameters.
     */
    private List<PhysicalVo> storePhysicalSelected;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_substoreadmin;
    }

    @Override
    protected void initGui() {
        //second titile
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = findViewById(R.id.title_second_title);
        et_userName = findViewById(R.id.et_userName);
        et_userPhone = findViewById(R.id.et_userPhone);
        et_userPwd = findViewById(R.id.et_userPwd);
        rl_storeName = findViewById(R.id.rl_storeName);
        tv_storeName = findViewById(R.id.tv_storeName);
        tv_save = findViewById(R.id.tv_save);
        iv_checkOne = findViewById(R.id.iv_checkOne);
        iv_checkTwo = findViewById(R.id.iv_checkTwo);
        iv_checkThree = findViewById(R.id.iv_checkThree);
        iv_checkFour = findViewById(R.id.iv_checkFour);

    }

    @Override
    protected void initData() {
        //second titile
        title_second_title.setText(getResources().getString(R.string.title_subStoreAdminAdd));
        // Shows a numeric keyboard for the phone field.
        et_userPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        storeName = new ArrayList<>();
        storePhysicalSelected = new ArrayList<>();
        store_physical = new ArrayList<>();
        getStoreAdminMsg();

    }

    private void getStoreAdminMsg() {
        APPRestClient client = new APPRestClient();
        RequestParams params = APPRestClient.getRequestParams();
        // The same STORE_ADMIN URL serves the list, this form data and the insert; only the action
        // value differs.
        params.addBodyParameter("action", "add");
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_ADMIN(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            //请求成功回调接口
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "获取门店Json：" + responseInfo.result);
                List<SubStoreAdminAddMsgVo> msgVos = new ResultManager<SubStoreAdminAddMsgVo>().resolveEntity(SubStoreAdminAddMsgVo.class, responseInfo.result, "获取门店");
                if (msgVos != null) {
                    if (msgVos.get(0).getStore_physical() != null && msgVos.get(0).getStore_physical().size() > 0) {
                        // Counts stores that are already flagged selected. For example, flags
                        // "1","0","1" give "2个", and no flags set give "无".
                        int selectedNum = 0;
                        for (int i = 0; i < msgVos.get(0).getStore_physical().size(); i++) {
                            storeName.add(msgVos.get(0).getStore_physical().get(i).getName());
                            if ("1".equals(msgVos.get(0).getStore_physical().get(i).getSelected())) {
                                selectedNum++;
                            }
                        }
                        if (selectedNum == 0) {
                            tv_storeName.setText("无");
                        } else {
                            tv_storeName.setText(selectedNum + "个");
                        }

                        // The field is pointed at the response list, so the dialog and
                        // setStatueFun see the server's stores and flags from here on.
                        store_physical = msgVos.get(0).getStore_physical();
                        storeId = store_physical.get(0).getPigcms_id();
                        // Clearing first keeps the selection equal to the flags rather than adding
                        // to earlier entries.
                        storePhysicalSelected.clear();
                        for (int i = 0; i < store_physical.size(); i++) {
                            if (store_physical.get(i).getSelected().equals("1")) {
                                storePhysicalSelected.add(store_physical.get(i));
                            }
                        }
                    } else {
                        ToastTools.showShort(activity, "已无更多数据");
                    }
                } else {
                    ToastTools.showShort(activity, "已无更多数据");
                }
                //隐藏等待框
                hideProgressDialog();
            }

            //请求失败回调
            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        //second titile
        title_second_back.setOnClickListener(this);
        rl_storeName.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        iv_checkOne.setOnClickListener(this);
        iv_checkTwo.setOnClickListener(this);
        iv_checkThree.setOnClickListener(this);
        iv_checkFour.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            // 返回上一级界面
            this.onBackPressed();
        } else if (v.getId() == R.id.iv_checkOne) {
            // Each toggle uses the same pattern: an empty code means off. A tap swaps the icon and
            // sets or clears the code.
            if ("".equals(checkOne)) {
                iv_checkOne.setImageResource(R.drawable.icon_checked);
                checkOne = "order";
            } else {
                iv_checkOne.setImageResource(R.drawable.icon_default);
                checkOne = "";
            }
        } else if (v.getId() == R.id.iv_checkTwo) {
            if ("".equals(checkTwo)) {
                iv_checkTwo.setImageResource(R.drawable.icon_checked);
                checkTwo = "goods";
            } else {
                iv_checkTwo.setImageResource(R.drawable.icon_default);
                checkTwo = "";
            }
        } else if (v.getId() == R.id.iv_checkThree) {
            if ("".equals(checkThree)) {
                iv_checkThree.setImageResource(R.drawable.icon_checked);
                checkThree = "reservation";
            } else {
                iv_checkThree.setImageResource(R.drawable.icon_default);
                checkThree = "";
            }
        } else if (v.getId() == R.id.iv_checkFour) {
            if ("".equals(checkFour)) {
                iv_checkFour.setImageResource(R.drawable.icon_checked);
                checkFour = "shouyintai";
            } else {
                iv_checkFour.setImageResource(R.drawable.icon_default);
                checkFour = "";
            }
        } else if (v.getId() == R.id.rl_storeName) {
            // Passes the current store_physical, which is empty until the load succeeds.
            showSubStoreListDialog(store_physical);
        } else if (v.getId() == R.id.tv_save) {
            // The checks run in the order name, phone, password, and the first empty field stops
            // the save with a toast. Only emptiness is checked, so text made of spaces passes.
            if ("".equals(et_userName.getText().toString())) {
                ToastTools.showShort(activity, "请输入用户名");
                return;
            }
            if ("".equals(et_userPhone.getText().toString())) {
                ToastTools.showShort(activity, "请输入手机号");
                return;
            }
            if ("".equals(et_userPwd.getText().toString())) {
                ToastTools.showShort(activity, "请输入密码");
                return;
            }
            //  提交
            addSubStoreAdmin();
        }
    }

    private void showSubStoreListDialog(List<PhysicalVo> list) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View dView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_substorelist, null);
        dialog.setView(dView);
        // The dialog window exists once the dialog is shown. Its width is then set to the display
        // width read from the WindowManager.
        dialog.show();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Point outSize = new Point();
        d.getSize(outSize);
        lp.width = outSize.x;
        dialog.getWindow().setAttributes(lp);
        // Replaces the window content with the layout itself, so the findViewById calls below look
        // up views in this layout.
        dialog.getWindow().setContentView(R.layout.alert_dialog_substorelist);

        XRecyclerView substore_recyclerview = dialog.findViewById(R.id.substore_recyclerview);
        // A local button inside the dialog, separate from the form's tv_save field.
        TextView tv_save = dialog.findViewById(R.id.tv_save);

        LinearLayoutManager llm = new LinearLayoutManager(SubStoreAdminAddActivity.this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        substore_recyclerview.setLayoutManager(llm);
        substore_recyclerview.setRefreshProgressStyle(22);//个性化设置-下拉刷新样式
        substore_recyclerview.setLaodingMoreProgressStyle(7);//个性化设置-加载更多样式
        substore_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);//个性化设置-下拉刷新样式
        // Pull-to-refresh is turned off, and the load-more listener below only stops the spinner
        // after one second; the list is never paged.
        substore_recyclerview.setPullRefreshEnabled(false); //禁止下拉刷新功能
        // The activity is passed as the SetStatue callback so the adapter can call setStatueFun.
        subAdapter = new SubStoreListAdapter(SubStoreAdminAddActivity.this, list, SubStoreAdminAddActivity.this);
        substore_recyclerview.setAdapter(subAdapter);

        substore_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            //刷新
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        substore_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            //加载更多
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        substore_recyclerview.loadMoreComplete();
                    }
                }, 1000);

            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示选中的 门店个数
                dialog.dismiss();
                // The count comes from storePhysicalSelected as last rebuilt by setStatueFun or
                // the load. For example, 2 selected stores show "2个".
                if (storePhysicalSelected.size() > 0) {
                    tv_storeName.setText(storePhysicalSelected.size() + "个");
                } else {
                    tv_storeName.setText("无");
                }
            }
        });
    }

    private void addSubStoreAdmin() {
        APPRestClient client = new APPRestClient();
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "insert");
        params.addBodyParameter("nickname", et_userName.getText().toString());
        params.addBodyParameter("phone", et_userPhone.getText().toString());
        params.addBodyParameter("password", et_userPwd.getText().toString());
        // Sends item_store_id[0], item_store_id[1] and so on, one per selected store; none are
        // sent when nothing is selected.
        if (storePhysicalSelected != null && storePhysicalSelected.size() > 0) {
            for (int i = 0; i < storePhysicalSelected.size(); i++) {
                params.addBodyParameter("item_store_id[" + i + "]", storePhysicalSelected.get(i).getPigcms_id());
            }
        }
        // Always four comma-separated slots in a fixed order: order, goods, reservation,
        // shouyintai.
        params.addBodyParameter("app_list", checkOne + "," + checkTwo + "," + checkThree + "," + checkFour);
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_ADMIN(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            //请求成功回调接口
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "保存添加Json：" + responseInfo.result);
                JsonParser parser = new JsonParser();
                // The reply is read as a JSON object whose err_code "0" means success and whose
                // err_msg holds the text to show.
                JsonObject root = parser.parse(responseInfo.result).getAsJsonObject();
                if (root.has("err_code")) {
                    if (root.get("err_code").getAsString().equals("0")) {
                        //成功
                        if (root.has("err_msg")) {
                            JsonElement _data = root.get("err_msg");
                            ToastTools.showShort(activity, _data.getAsString());
                            //返回上级界面 并刷新 界面
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else if (root.has("err_msg")) {
                        JsonElement _data = root.get("err_msg");
                        ToastTools.showShort(activity, _data.getAsString());
                    }
                }
                //隐藏等待框
                hideProgressDialog();
            }

            //请求失败回调
            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
                // A transport failure shows a generic save-failed toast and keeps the form as
                // filled.
                ToastTools.showShort(activity, "保存失败");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void setStatueFun() {
        // Rebuilds the selection by scanning every store's selected flag. For example, flags
        // "0","1","1" give the second and third stores, in list order.
        storePhysicalSelected.clear();
        for (int j = 0; j < store_physical.size(); j++) {
            if (store_physical.get(j).getSelected().equals("1")) {
                storePhysicalSelected.add(store_physical.get(j));
            }
        }
    }
}
