/*
 * Screen for editing one sub-store administrator: it loads the admin's current name, phone,
 * password, assigned stores and four app permissions, lets the user change them, and then updates
 * or deletes the admin. All three requests POST to the same store-admin URL and differ only by the
 * action parameter (edit, update, del), each keyed by the uid of the SubStoreAdminVo passed in the
 * launching intent. The loaded store list is shared by reference with a SubStoreListAdapter shown
 * in a dialog, and the activity acts as that adapter's SetStatue listener, rebuilding the
 * selected-store list from each item's selected flag. A successful update or delete returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.android.liqiang365seller.activity;

import android.app.Activity;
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
import com.android.liqiang365seller.entity.substoreadmin.SubStoreAdminVo;
import com.android.liqiang365seller.entity.substoreadminadd.PhysicalVo;
import com.android.liqiang365seller.entity.substoreadminedit.SubStoreAdminEditMsgVo;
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

//编辑子门店管理员
public class SubStoreAdminEditActivity extends BABaseActivity implements View.OnClickListener, SubStoreListAdapter.SetStatue {
    private static final String TAG = "SubStoreAdminEditActivity";
    private TextView title_second_back, title_second_title;
    private EditText et_userName, et_userPhone, et_userPwd;
    private RelativeLayout rl_storeName;
    private TextView tv_storeName, tv_save, tv_delete;
    private ImageView iv_checkOne, iv_checkTwo, iv_checkThree, iv_checkFour;
    /**
     * Each permission flag is either empty, meaning unchecked, or the action id sent to the
     * server: order, goods, reservation and shouyintai for flags one to four. onClick toggles a
     * flag by testing for the empty string, and editSubStoreAdmin joins all four into app_list.
     */
    private String checkOne = "";
    private String checkTwo = "";
    private String checkThree = "";
    private String checkFour = "";

    /**
     * Admin handed over by the caller under the extra key SubStoreAdminVo; its uid identifies the
     * admin in the load, update and delete requests, so it must be set before getStoreAdminMsg
     * runs.
     */
    private SubStoreAdminVo subStoreAdminVo;
    private String storeId;
    private SubStoreListAdapter subAdapter;

    /**
     * Filled with the store names during load.
     */
    private List<String> storeName;
    /**
     * Subset of store_physical whose selected value is "1", rebuilt after loading and again in
     * setStatueFun; the pigcms ids of these items are what the update request sends.
     */
    private List<PhysicalVo> storePhysicalSelected;
    /**
     * Full store list from the load response. The dialog adapter gets this same list object, so
     * flag changes made on its items are visible here when the selection is rebuilt.
     */
    private List<PhysicalVo> store_physical;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_edit_substoreadmin;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);

        et_userName = (EditText) findViewById(R.id.et_userName);
        et_userPhone = (EditText) findViewById(R.id.et_userPhone);
        et_userPwd = (EditText) findViewById(R.id.et_userPwd);

        rl_storeName = (RelativeLayout) findViewById(R.id.rl_storeName);
        tv_storeName = (TextView) findViewById(R.id.tv_storeName);

        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_delete = (TextView) findViewById(R.id.tv_delete);

        iv_checkOne = (ImageView) findViewById(R.id.iv_checkOne);
        iv_checkTwo = (ImageView) findViewById(R.id.iv_checkTwo);
        iv_checkThree = (ImageView) findViewById(R.id.iv_checkThree);
        iv_checkFour = (ImageView) findViewById(R.id.iv_checkFour);
    }

    @Override
    protected void initData() {
        // Uses views looked up in initGui, so initGui must have run first.
        title_second_title.setText(getResources().getString(R.string.title_subStoreAdminEdit));
        // Gives the phone field a numeric keypad.
        et_userPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The lists are created before the request starts, so the dialog and setStatueFun work on
        // an empty list when the response brings no stores.
        storeName = new ArrayList<>();
        storePhysicalSelected = new ArrayList<>();
        store_physical = new ArrayList<>();

        Intent intent = getIntent();
        subStoreAdminVo = (SubStoreAdminVo) intent.getSerializableExtra("SubStoreAdminVo");

        // Starts the asynchronous load; the form stays empty until the response arrives.
        getStoreAdminMsg();
    }

    /**
     * Requests the admin's current data with action edit and fills the form from the first entity
     * in the parsed response. The progress dialog is shown on start and hidden on both success and
     * failure.
     */
    private void getStoreAdminMsg() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("action", "edit");
        requestParams.addBodyParameter("uid", subStoreAdminVo.getUid());
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_ADMIN(),
                requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        String json = stringResponseInfo.result;
                        // the response carries the admin's password, so it is not logged
                        Logs.e(TAG, "获取编辑Json：" + (json == null ? 0 : json.length()));

                        ResultManager<SubStoreAdminEditMsgVo> manager = new ResultManager<>();
                        List<SubStoreAdminEditMsgVo> list = manager.resolveEntity(SubStoreAdminEditMsgVo.class, json, "编辑门店管理员");

                        // A null result from resolveEntity means the response could not be turned
                        // into entities, and the else branch only shows a toast.
                        if (list != null && list.get(0) != null) {
                            if (list.get(0).getStore_physical() != null && list.get(0).getStore_physical().size() > 0) {
                                // Counts the stores flagged "1" for the summary label; for
                                // example, three stores with two flagged "1" give "2个", and zero
                                // flagged gives "无".
                                int i = 0;
                                for (int n = 0; n < list.get(0).getStore_physical().size(); n++) {
                                    storeName.add(list.get(0).getStore_physical().get(n).getName());
                                    if ("1".equals(list.get(0).getStore_physical().get(n).getSelected())) {
                                        i++;
                                    }
                                }

                                if (i == 0) {
                                    tv_storeName.setText("无");
                                } else {
                                    tv_storeName.setText(i + "个");
                                }

                                // From here on the field points to the response's own list, which
                                // is the list the store dialog will show and edit.
                                store_physical = list.get(0).getStore_physical();
                                // Cleared first so the selection holds only the items flagged in
                                // this response.
                                storePhysicalSelected.clear();
                                for (int n = 0; n < store_physical.size(); n++) {
                                    if (store_physical.get(n).getSelected().equals("1")) {
                                        storePhysicalSelected.add(store_physical.get(n));
                                    }
                                }
                            }

                            if (list.get(0).getUser_info() != null) {
                                et_userName.setText(list.get(0).getUser_info().getNickname());
                                et_userPhone.setText(list.get(0).getUser_info().getPhone());
                                if (list.get(0).getUser_info().getPassword() != null && !"".equals(list.get(0).getUser_info().getPassword()) && list.get(0).getUser_info().getPassword().length() > 8) {
                                    et_userPwd.setText(list.get(0).getUser_info().getPassword());
                                } else {
                                    et_userPwd.setText(list.get(0).getUser_info().getPassword());
                                }
                            }

                            if (list.get(0).getStore_physical_name() != null) {
                                storeId = list.get(0).getStore_physical_name().getPigcms_id();
                            }

                            // Permissions are read by position, not by search: index 0 must be
                            // order, 1 goods, 2 reservation, 3 shouyintai. For example, app =
                            // [order, reservation] sets checkOne to order, leaves checkTwo empty
                            // because index 1 is not goods, and leaves three and four empty
                            // because the list has only two entries. When app is null or empty,
                            // the flags keep their current values and the icons are not touched.
                            if (list.get(0).getApp() != null && list.get(0).getApp().size() > 0) {
                                if ("order".equals(list.get(0).getApp().get(0).getAction_id())) {
                                    iv_checkOne.setImageResource(R.drawable.icon_checked);
                                    checkOne = "order";
                                } else {
                                    iv_checkOne.setImageResource(R.drawable.icon_default);
                                    checkOne = "";
                                }
                                if (list.get(0).getApp().size() > 1 && "goods".equals(list.get(0).getApp().get(1).getAction_id())) {
                                    iv_checkTwo.setImageResource(R.drawable.icon_checked);
                                    checkTwo = "goods";
                                } else {
                                    iv_checkTwo.setImageResource(R.drawable.icon_default);
                                    checkTwo = "";
                                }
                                if (list.get(0).getApp().size() > 2 && "reservation".equals(list.get(0).getApp().get(2).getAction_id())) {
                                    iv_checkThree.setImageResource(R.drawable.icon_checked);
                                    checkThree = "reservation";
                                } else {
                                    iv_checkThree.setImageResource(R.drawable.icon_default);
                                    checkThree = "";
                                }
                                if (list.get(0).getApp().size() > 3 && "shouyintai".equals(list.get(0).getApp().get(3).getAction_id())) {
                                    iv_checkFour.setImageResource(R.drawable.icon_checked);
                                    checkFour = "shouyintai";
                                } else {
                                    iv_checkFour.setImageResource(R.drawable.icon_default);
                                    checkFour = "";
                                }
                            }
                        } else {
                            ToastTools.showShort(activity, "有数据为空，请填写");
                        }

                        // Hidden after the form is filled, so the dialog covers the whole update
                        // of the views.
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
        rl_storeName.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        iv_checkOne.setOnClickListener(this);
        iv_checkTwo.setOnClickListener(this);
        iv_checkThree.setOnClickListener(this);
        iv_checkFour.setOnClickListener(this);
    }

    /**
     * Dispatches every click registered in initAction by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_checkOne) {
            // An empty flag means unchecked, so this click checks it and stores the action id;
            // otherwise it clears the flag. The icon is switched together with the flag so the two
            // stay in step.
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
            // Opens the store picker on the list from the last load; before any load has succeeded
            // this is the empty list created in initData.
            showSubStoreListDialog(store_physical);
        } else if (v.getId() == R.id.tv_save) {
            // Fields are checked in order name, phone, password, and the first empty one stops the
            // save with its own toast. Only an exactly empty string is rejected, so text made only
            // of spaces passes.
            if ("".equals(et_userName.getText().toString())) {
                ToastTools.showShort(activity, "请输入用户名");
                return;
            } else if ("".equals(et_userPhone.getText().toString())) {
                ToastTools.showShort(activity, "请输入手机号");
                return;
            } else if ("".equals(et_userPwd.getText().toString())) {
                ToastTools.showShort(activity, "请输入密码");
                return;
            }

            editSubStoreAdmin();
        } else if (v.getId() == R.id.tv_delete) {
            deleteSubStoreAdmin();
        }
    }

    /**
     * Shows a full-width dialog listing the stores through a SubStoreListAdapter that edits the
     * shared store_physical items. Its save button sends nothing; it only closes the dialog and
     * refreshes the summary label, and the new selection reaches the server only through the main
     * save.
     */
    private void showSubStoreListDialog(List<PhysicalVo> store_physical) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.alert_dialog_substorelist, null);
        dialog.setView(view);
        dialog.show();

        // The width is set to the default display's width in pixels after show(), so the dialog
        // spans the screen.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        layoutParams.width = point.x;
        dialog.getWindow().setAttributes(layoutParams);

        // The views below are looked up in this content view, which is why they are fetched from
        // the dialog and not from the inflated view.
        dialog.getWindow().setContentView(R.layout.alert_dialog_substorelist);
        final XRecyclerView substore_recyclerview = (XRecyclerView) dialog.findViewById(R.id.substore_recyclerview);
        TextView saveView = (TextView) dialog.findViewById(R.id.tv_save);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        substore_recyclerview.setLayoutManager(layoutManager);
        substore_recyclerview.setRefreshProgressStyle(22);
        substore_recyclerview.setLaodingMoreProgressStyle(7);
        substore_recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // Pull-to-refresh is turned off and the loading listener below only ends the animations
        // after 1000 ms, because the whole list is already in memory.
        substore_recyclerview.setPullRefreshEnabled(false);

        // Passing this as the third argument registers the activity as the adapter's SetStatue
        // listener, so selection changes come back through setStatueFun.
        subAdapter = new SubStoreListAdapter(this, store_physical, this);
        substore_recyclerview.setAdapter(subAdapter);
        substore_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        substore_recyclerview.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        substore_recyclerview.loadMoreComplete();
                    }
                }, 1000);
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Uses the size of storePhysicalSelected as setStatueFun last rebuilt it; for
                // example, two selected stores show "2个".
                if (storePhysicalSelected.size() > 0) {
                    tv_storeName.setText(storePhysicalSelected.size() + "个");
                } else {
                    tv_storeName.setText("无");
                }
            }
        });
    }

    /**
     * Sends action del for this admin's uid. Only a response whose err_code is "0" and that also
     * carries err_msg shows the message, reports RESULT_OK and closes the screen; any other
     * response just hides the progress dialog.
     */
    private void deleteSubStoreAdmin() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("action", "del");
        requestParams.addBodyParameter("uid", subStoreAdminVo.getUid());
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_ADMIN(),
                requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        String json = stringResponseInfo.result;
                        Logs.e(TAG, "删除编辑Json：" + json);

                        JsonParser parser = new JsonParser();
                        // The response must be a JSON object; err_code is read as a string, so
                        // both 0 and "0" count as success.
                        JsonObject object = parser.parse(json).getAsJsonObject();
                        if (object.has("err_code")) {
                            JsonElement element = object.get("err_code");
                            if (element.getAsString().equals("0")) {
                                if (object.has("err_msg")) {
                                    JsonElement element_err_msg = object.get("err_msg");
                                    ToastTools.showShort(activity, element_err_msg.getAsString());

                                    Intent intent = new Intent();
                                    // RESULT_OK tells the calling screen that the admin list
                                    // changed.
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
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
     * Sends action update with the current form values, the selected stores and the permission
     * list. On err_code "0" it shows err_msg, returns RESULT_OK and finishes; on any other code it
     * shows err_msg and keeps the form open for correction.
     */
    private void editSubStoreAdmin() {
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("action", "update");
        requestParams.addBodyParameter("uid", subStoreAdminVo.getUid());
        requestParams.addBodyParameter("nickname", et_userName.getText().toString());
        requestParams.addBodyParameter("phone", et_userPhone.getText().toString());
        requestParams.addBodyParameter("password", et_userPwd.getText().toString());

        // Each selected store becomes an indexed parameter; for example, two stores give
        // item_store_id[0] and item_store_id[1] with their pigcms ids. With no store selected, no
        // item_store_id parameter is sent.
        if (storePhysicalSelected != null && storePhysicalSelected.size() > 0) {
            for (int i = 0; i < storePhysicalSelected.size(); i++) {
                requestParams.addBodyParameter("item_store_id[" + i + "]", storePhysicalSelected.get(i).getPigcms_id());
            }
        }

        // Always four comma-separated slots, with an empty slot for each unchecked permission; for
        // example, only order and shouyintai checked gives "order,,,shouyintai".
        requestParams.addBodyParameter("app_list", checkOne + "," + checkTwo + "," + checkThree + "," + checkFour);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_ADMIN(),
                requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        String json = stringResponseInfo.result;
                        Logs.e(TAG, "保存编辑Json：" + json);

                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(json).getAsJsonObject();
                        if (object.has("err_code")) {
                            JsonElement element = object.get("err_code");
                            if (element.getAsString().equals("0")) {
                                if (object.has("err_msg")) {
                                    JsonElement element_err_msg = object.get("err_msg");
                                    ToastTools.showShort(activity, element_err_msg.getAsString());

                                    Intent intent = new Intent();
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            } else if (object.has("err_msg")) {
                                JsonElement element_err_msg = object.get("err_msg");
                                ToastTools.showShort(activity, element_err_msg.getAsString());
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * SetStatue callback: rebuilds storePhysicalSelected from the items of store_physical whose
     * selected value is "1", so the selection matches the flags the adapter shows. Clearing first
     * keeps an item from appearing twice after repeated calls.
     */
    @Override
    public void setStatueFun() {
        storePhysicalSelected.clear();
        for (int n = 0; n < store_physical.size(); n++) {
            if (store_physical.get(n).getSelected().equals("1")) {
                storePhysicalSelected.add(store_physical.get(n));
            }
        }
    }
}
