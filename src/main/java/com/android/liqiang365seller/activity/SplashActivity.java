/*
 * Shows the splash, asks once for the user and privacy agreement, then routes the user. When the
 * agreement flag is not stored, the agreement texts are requested and a dialog is shown: agreeing
 * stores the flag and continues, declining closes the activity. Routing starts a worker thread
 * that imports area rows from an asset into a database on first launch, and either opens the login
 * screen through a delayed handler message or replays the saved phone and password against the
 * login endpoint. A successful login fills static Constant fields from the response and from saved
 * preferences, then opens the home page or the shop list.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.MyCookieStore;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.dialog.AgreementDialog;
import com.android.liqiang365seller.entity.storelist.StoresVo;
import com.android.liqiang365seller.model.AgreementModel;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.SharedPreferenceUtil;
import com.android.liqiang365seller.utils.address.AreaVo;
import com.android.liqiang365seller.utils.address.MyHelper;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.InputStream;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class SplashActivity extends BABaseActivity {

    /**
     * Set in initAgreement only when the response parses; it stays null on a failed request or
     * parse, and ruleOpen checks for that before reading it.
     */
    private AgreementModel agreementModel;
    StoresVo storesVo;
    long time;
    /**
     * Preference key whose true value means the agreement was accepted; read in initData and
     * written when the agree button is tapped.
     */
    private String KEY_AGRREMENT = "agreement";
    /**
     * Runs on the main thread and picks the next screen by msg.what: 1 opens LoginActivity, 3
     * opens PhysicalStoreListActivity, any other value opens ShopListActivity. Each branch
     * finishes the splash. Within this class only what 1 is ever sent.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//跳转到登录页面
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            } else if (msg.what == 3) {
                startActivity(new Intent(SplashActivity.this, PhysicalStoreListActivity.class));
                finish();
            } else {
                Intent intent = new Intent(activity, ShopListActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };
    /**
     * Written by loadCity on the worker thread; it turns true only once the last row's transaction
     * has been committed, which allows the one-time import flag to be cleared.
     */
    private boolean isUpdateTime = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initGui() {

    }

    @Override
    protected void initData() {
        // The flag defaults to false, so a fresh install takes the dialog path and routing waits
        // until the user agrees.
        if (SharedPreferenceUtil.get(this, KEY_AGRREMENT, false)) {
            judgeToPage();
        } else {
            initAgreement();
        }
    }

    private void judgeToPage() {
        // The area import runs off the main thread so the database work does not hold up the
        // splash; routing below carries on without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Defaults to true and is cleared by loadCity only after every row is committed,
                // so an import that stops early is repeated on the next launch.
                if (SharedPreferenceUtil.getInfoFromShared("IS_FIRST_LOAD_CITY", true)) {
                    loadCity();
                }
            }
        }).start();
        String user = SharedPreferenceUtil.getInfoFromShared("USER_NAME", "");
        String psw = SharedPreferenceUtil.getInfoFromShared("PASS_WORD", "");
        // True after the user has logged out; then the saved credentials are ignored and the login
        // screen opens after 1500 ms.
        boolean isGetOut = SharedPreferenceUtil.getInfoFromShared("isGetOut", false);
        time = System.currentTimeMillis();
        if (!isGetOut) {// 是登录状态
            // With both credentials saved the login is replayed without user input; if either is
            // empty the login screen opens after 500 ms.
            if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(psw)) {
                loginInterface(user, psw);
            } else {
                mHandler.sendEmptyMessageDelayed(1, 500);
            }
        } else {// App该用户没有登录
            mHandler.sendEmptyMessageDelayed(1, 1500);
        }

    }

    /**
     * 登陆接口
     *
     * @param username
     * @param psw
     */
    private void loginInterface(String username, String psw) {
        if (username != null && psw != null) {
            RequestParams params = APPRestClient.getRequestParams();
            params.addBodyParameter("request_user_type", "2");
            params.addBodyParameter("phone", username);
            params.addBodyParameter("password", psw);
            params.addBodyParameter("type", "1");
            // The device id sent is this install's JPush registration ID.
            params.addBodyParameter("dev_id", JPushInterface.getRegistrationID(activity));
            params.addBodyParameter("platform", "android");
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.LOGIN(), params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // A body that lacks the text err_code is never parsed; only the progress
                    // dialog is hidden and no screen is opened.
                    if (responseInfo.result.contains("err_code")) {
                        JsonObject result = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (result.has("err_code")) {
                            // Code "0" means success, and every value below is read from the
                            // object stored under err_msg.
                            if (result.get("err_code").getAsString().equals("0")) {
                                SharedPreferenceUtil.setInfoToShared("isGetOut", false);
                                // toString keeps the JSON quotes of a string value, so they are
                                // removed; the JSON string "abc" renders as "\"abc\"" and becomes
                                // abc.
                                MyCookieStore.callBackUrl = result.get("err_msg").getAsJsonObject().get("url").toString().replace("\"", "");
                                Constant.openid = "";
                                if (result.get("err_msg").getAsJsonObject().has("uid")) {
                                    String uid = result.get("err_msg").getAsJsonObject().get("uid").toString();
                                    // substring(1, length - 1) drops the first and last character,
                                    // which are the quotes of a JSON string: "\"42\"" gives 42.
                                    Constant.uid = uid.substring(1, uid.length() - 1);
                                }
                                if (result.get("err_msg").getAsJsonObject().has("ticket")) {
                                    Constant.ticket = result.get("err_msg").getAsJsonObject().get("ticket").getAsString();
                                    SharedPreferenceUtil.setInfoToShared("ticket", Constant.ticket);
                                }

                                if (result.get("err_msg").getAsJsonObject().has("sdk_im_id")) {
                                    try {
                                        // getAsString throws on a non-string value such as an
                                        // object; the catch swallows it and IMAppID keeps its
                                        // earlier value.
                                        Constant.IMAppID = result.get("err_msg").getAsJsonObject().get("sdk_im_id")
                                                .getAsString();
                                    } catch (Exception e) {
                                    }
                                }

                                if (result.get("err_msg").getAsJsonObject().has("store_id")) {
                                    // The check is made on toString, so only an unquoted number 0
                                    // matches. A quoted "0" renders as "\"0\"", takes the else
                                    // branch, and has its quotes stripped there.
                                    if ("0".equals(result.get("err_msg").getAsJsonObject().get("store_id").toString())) {
                                        Constant.store_id = "0";
                                        Constant.isShanghuLogin = true;
                                    } else {
                                        Constant.isShanghuLogin = false;
                                        String store_id = result.get("err_msg").getAsJsonObject().get("store_id").toString();
                                        Constant.store_id = store_id.substring(1, store_id.length() - 1);
                                    }
                                } else {
                                    // With no store_id in the response the flag is set true, as
                                    // for store_id 0.
                                    Constant.isShanghuLogin = true;
                                }

                                // Built from values saved in preferences by an earlier session,
                                // not from this response.
                                storesVo = new StoresVo();
                                storesVo.setStore_id(SharedPreferenceUtil.getInfoFromShared("store_id", null));
                                storesVo.setUid(SharedPreferenceUtil.getInfoFromShared("uid", null));
                                storesVo.setName(SharedPreferenceUtil.getInfoFromShared("name", null));
                                storesVo.setLogo(SharedPreferenceUtil.getInfoFromShared("logo", null));
                                storesVo.setIntro(SharedPreferenceUtil.getInfoFromShared("intro", null));
                                storesVo.setUrl(SharedPreferenceUtil.getInfoFromShared("url", null));
                                storesVo.setApp_store_ok(SharedPreferenceUtil.getInfoFromShared("app_store_ok", null));
                                storesVo.setError_txt(SharedPreferenceUtil.getInfoFromShared("error_txt", null));
                                storesVo.setUrl(SharedPreferenceUtil.getInfoFromShared("url", null));
                                Constant.open_platform_applet = SharedPreferenceUtil.getInfoFromShared("open_platform_applet", "");
                                Constant.user_type = SharedPreferenceUtil.getInfoFromShared("user_type", "");
                                // These reads replace the store_id and uid just parsed from the
                                // response with the values saved in preferences, so the saved
                                // values are what later code sees.
                                Constant.store_id = SharedPreferenceUtil.getInfoFromShared("store_id", "");
                                Constant.canSwitchStore = SharedPreferenceUtil.getInfoFromShared("can_switch_store", false);
                                Constant.uid = SharedPreferenceUtil.getInfoFromShared("uid", "");
                                boolean hasMoreStores = SharedPreferenceUtil.getInfoFromShared("list_size_more", false);
                                // A value of "1" always goes to the home page. Otherwise the saved
                                // list_size_more flag opens the shop list through the inherited
                                // router when there are more stores, and the home page when there
                                // are not.
                                switch (Constant.open_platform_applet) {
                                    case "1":
                                        goHomePage();
                                        break;
                                    default:
                                        if (hasMoreStores) {
                                            router.goShopList();
                                            finish();
                                        } else {
                                            goHomePage();
                                        }
                                        break;
                                }
                            } else if (result.has("err_msg")) {
                                mHandler.sendEmptyMessage(1);
                            }
                        } else if (result.has("err_msg")) {
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                    // Hidden on every path that reached the parsing code; onStart showed it when
                    // the request began.
                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    hideProgressDialog();
                    // A network failure sends the user to the login screen with no retry.
                    mHandler.sendEmptyMessage(1);
                }

                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    super.onLoading(total, current, isUploading);
                }
            });
        }
    }

    private void goHomePage() {
        // Opens the activity registered under this ARouter path and finishes the splash, so back
        // does not return here.
        ARouter.getInstance().build("/app/activity_newhomepage").navigation();
        finish();
    }

    /**
     * 从assets目录下读取area.txt文件的内容并写入数据库
     */
    private void loadCity() {
        long start = System.currentTimeMillis();

        // Runs on the worker thread started in judgeToPage and writes through the helper's single
        // instance.
        MyHelper helper = MyHelper.getInstance(activity.getBaseContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        AreaVo areas = new AreaVo();

        JsonElement jsonElement = new JsonParser().parse(readFromAsset("main/asstes/area.txt"));
        // Only a top-level JSON array is imported; a document of any other shape writes nothing
        // and leaves the first-load flag set.
        if (jsonElement.isJsonArray()) {
            Logs.e("TAG", "jsonElement.isJsonArray()");
            JsonArray areaRows = new JsonParser().parse(jsonElement.toString()).getAsJsonArray();
            // A single transaction wraps every insert, so the rows are committed together instead
            // of once per insert.
            db.beginTransaction();
            for (int i = 0; i < areaRows.size(); i++) {
                JsonElement areaRow = areaRows.get(i);
                // Each row is an array of three fields: field 0 and field 2 are kept in their JSON
                // text form, and field 1 has its quotes stripped. For example, [1,"A",0] gives
                // AreaVo("1", "A", "0").
                if (areaRow.isJsonArray()) {
                    JsonArray areaFields = new JsonParser().parse(areaRow.toString()).getAsJsonArray();
                    String Name = areaFields.get(1).toString().substring(1, areaFields.get(1).toString().length() - 1);
                    AreaVo area = new AreaVo(areaFields.get(0).toString(), Name, areaFields.get(2).toString());
                    areas.insert(helper, db, area);
                    Logs.e("TAG", "数据---" + areaFields.get(0).toString() + "---插入成功>>>>>" + i);
                    // The commit happens when the last index is inserted; every earlier row resets
                    // isUpdateTime to false.
                    if (i == areaRows.size() - 1) {
                        db.setTransactionSuccessful();
                        db.endTransaction();
                        isUpdateTime = true;
                    } else {
                        isUpdateTime = false;
                    }
                }
                // Reached after the final commit. Clearing IS_FIRST_LOAD_CITY stops later launches
                // from importing again, and the log records the row count and the elapsed
                // milliseconds.
                if (isUpdateTime) {
                    long end = System.currentTimeMillis();
                    SharedPreferenceUtil.setInfoToShared("IS_FIRST_LOAD_CITY", false);
                    Logs.e("TAG", "通讯录插入数据完成，总条数：" + areaRows.size() + " | 总耗时：" + (end - start));
                }
            }
        }
    }

    /**
     * 从assets下读取本地资源的json文件
     *
     * @param file
     * @return
     */
    public String readFromAsset(String file) {
        // Stays empty when opening or reading the asset throws; the exception is only printed.
        String result = "";
        try {
            // The path is taken relative to the app's assets root.
            InputStream is = getResources().getAssets().open(file);

            //获取文件的字节数
            int lenght = is.available();

            //创建byte数组
            byte[] buffer = new byte[lenght];

            //将文件中的数据读到byte数组中
            is.read(buffer);

            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8 text.
            result = EncodingUtils.getString(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void initAgreement() {
        // A plain RequestParams is used, unlike the login call, and the only body field is
        // Constant.StoreId.
        RequestParams params = new RequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.GET_AGREEMENT, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // A parse error leaves agreementModel null, and the dialog below is shown
                    // either way.
                    agreementModel = new Gson().fromJson(responseInfo.result, AgreementModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                agreeDialogShow();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Without the texts the dialog still asks; its two links then open nothing.
                agreeDialogShow();
            }
        });
    }

    private void agreeDialogShow() {
        // The dialog reports four actions: agree, disagree, and a tap on each of the two agreement
        // links.
        new AgreementDialog(this, R.layout.dialog_agreement, new AgreementDialog.OnAgreeBtnClickListener() {
            @Override
            public void onAgreeBtnCick() {
                // The flag is stored before routing, so the next launch skips the dialog.
                SharedPreferenceUtil.put(SplashActivity.this, KEY_AGRREMENT, true);
                judgeToPage();
            }

            @Override
            public void onDisAgreeBtnClick() {
                // Declining closes the splash without routing.
                finish();
            }

            @Override
            public void onUserAgreementClick() {
                // 1 selects the user agreement and 2 the privacy agreement, as indexed in
                // ruleOpen.
                ruleOpen(1);
            }

            @Override
            public void onPrivacyAgreementClick() {
                ruleOpen(2);
            }
        }).show();
    }

    private void ruleOpen(int type) {
        try {
            // Type 1 opens list entry 0 and type 2 opens entry 1 in WebViewActivity, passing the
            // entry's content as URL and its name as TITLE. With a one-entry list, type 2 throws
            // on index 1; the catch swallows it and nothing opens.
            if (agreementModel != null) {
                List<AgreementModel.ErrMsgBean> list = agreementModel.getErr_msg();
                if (list != null && list.size() > 0) {
                    if (type == 1) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("AGREE", "1");
                        intent.putExtra("URL", list.get(0).getContent());
                        intent.putExtra("TITLE", list.get(0).getName());
                        startActivity(intent);
                    } else if (type == 2) {

                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("AGREE", "1");
                        intent.putExtra("URL", list.get(1).getContent());
                        intent.putExtra("TITLE", list.get(1).getName());
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 按下返回键(Android自带)的时候，退出程序
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
