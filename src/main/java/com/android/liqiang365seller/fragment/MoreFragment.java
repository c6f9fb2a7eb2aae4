/*
 * Backs the seller's settings screen: initView binds the views, initAction wires the click and
 * toggle listeners, and initData relabels the distribution entry and requests the personal and
 * store profiles. Those response callbacks fill in the avatar, nickname, phone, store name, level
 * icon, expiry text and push toggle. The personal profile is requested again on every onStart, and
 * the user object it returns is kept so that an avatar tap can hand it to the account screen.
 * Flipping the toggle posts the new push flag, and the logout item asks for confirmation before
 * posting a logout request that leads back to the login screen.
 */
package com.android.liqiang365seller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.AboutUsActivity;
import com.android.liqiang365seller.activity.AccountInformationActivity;
import com.android.liqiang365seller.activity.DistributionMarketActivity;
import com.android.liqiang365seller.activity.LoginActivity;
import com.android.liqiang365seller.activity.PlatformServiceActivity;
import com.android.liqiang365seller.activity.ShopListActivity;
import com.android.liqiang365seller.activity.SystemMessageActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.personal.PersonalMsgVo;
import com.android.liqiang365seller.entity.personal.UserInfoVo;
import com.android.liqiang365seller.entity.storemanager.StoreMessageSetMsgVo;
import com.android.liqiang365seller.fragment.base.BaseFragment;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.SharedPreferenceUtil;
import com.android.liqiang365seller.utils.alert.MyDialog;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zcw.togglebutton.ToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.List;

public class MoreFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "MoreFragment";
    private TextView title_more_right;
    private CircleImageView iv_personalImg;
    private TextView tv_personalNickname;
    private TextView tv_personalPhone;
    private RelativeLayout fragment_more_change_shop;// 店铺列表
    private TextView fragment_more_store_name;
    private RelativeLayout rl_zixunkefu;
    private RelativeLayout rl_xitongxiaoxi;
    private RelativeLayout rl_distributionMarket;
    private RelativeLayout rl_aboutUs;
    private RelativeLayout rl_update;
    private TextView tv_fenxiaoshichang;
    private ToggleButton tb_tuisongxiaoxi;
    /**
     * Last push setting chosen with the toggle: "0" means on and "1" means off, the same encoding
     * the store response uses for jpush_open.
     */
    private String jpush_open;
    private TextView tv_date;
    private ImageView iv_icon;
    /**
     * Set only when the personal request returns a user object, so it is still null if the avatar
     * is tapped before that response arrives.
     */
    private UserInfoVo userinfo;

    /**
     * Reads every view from mainView, so the layout from getMianLayout must already be inflated;
     * initAction and the request callbacks assume these fields are set.
     */
    @Override
    public void initView() {
        title_more_right = (TextView) mainView.findViewById(R.id.title_more_right);
        iv_personalImg = (CircleImageView) mainView.findViewById(R.id.iv_personalImg);
        tv_personalNickname = (TextView) mainView.findViewById(R.id.tv_personalNickname);
        tv_personalPhone = (TextView) mainView.findViewById(R.id.tv_personalPhone);
        fragment_more_change_shop = (RelativeLayout) mainView.findViewById(R.id.fragment_more_change_shop);
        fragment_more_store_name = (TextView) mainView.findViewById(R.id.fragment_more_store_name);
        rl_zixunkefu = (RelativeLayout) mainView.findViewById(R.id.rl_zixunkefu);
        rl_xitongxiaoxi = (RelativeLayout) mainView.findViewById(R.id.rl_xitongxiaoxi);
        tb_tuisongxiaoxi = (ToggleButton) mainView.findViewById(R.id.tb_tuisongxiaoxi);
        rl_distributionMarket = (RelativeLayout) mainView.findViewById(R.id.rl_distributionMarket);
        rl_aboutUs = (RelativeLayout) mainView.findViewById(R.id.rl_aboutUs);
        rl_update = (RelativeLayout) mainView.findViewById(R.id.rl_update);
        iv_icon = (ImageView) mainView.findViewById(R.id.iv_icon);
        tv_date = (TextView) mainView.findViewById(R.id.tv_date);
        tv_fenxiaoshichang = (TextView) mainView.findViewById(R.id.tv_fenxiaoshichang);
        // 返回
        ImageView iv_back = (ImageView) mainView.findViewById(R.id.iv_back);
        // The back arrow is hidden by default in the layout; here it is shown and made to finish
        // the hosting activity rather than pop the fragment.
        iv_back.setVisibility(View.VISIBLE);
        // 1.为button设置一个点击侦听器
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2.当点击Buttongaibutton时，销毁当前的activity
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Looks up a field by this name among those declared on this class, then clears it. A
        // missing field or a denied access is swallowed, so neither failure escapes onDetach.
        try {
            Field childFragmentManager = MoreFragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    @Override
    public void initData() {
        // Skips the relabel when the custom name is null or the literal text "null". Otherwise it
        // replaces 分销 in the current label with that name, so a label 分销市场 with custom name X
        // becomes X市场.
        if (!("null".equals(Constant.DIY_FX_NAME) || null == Constant.DIY_FX_NAME)) {
            tv_fenxiaoshichang.setText(tv_fenxiaoshichang.getText().toString().replace("分销", Constant.DIY_FX_NAME));
        }
        // Both requests are sent without waiting for each other, and each shows and hides the
        // progress dialog on its own.
        getPersonalMessage();
        getStoreMessage();
    }

    @Override
    public void onStart() {
        // Refreshes the header each time the fragment becomes visible again, for example after
        // returning from the account screen where the profile may have changed.
        super.onStart();
        // 获取个人信息
        getPersonalMessage();
    }

    /**
     * Posts the shared request parameters to the store-info endpoint and fills the store part of
     * the screen from the first parsed entity.
     */
    private void getStoreMessage() {
        // 发送
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_MANAGER_INFO(), APPRestClient.getRequestParams(), new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "店铺信息Json:" + responseInfo.result);
                ResultManager<StoreMessageSetMsgVo> manager = new ResultManager<>();
                // The label string tags this parse for the result manager. Only the first element
                // of the returned list is ever read.
                List<StoreMessageSetMsgVo> infoList = manager.resolveEntity(StoreMessageSetMsgVo.class, responseInfo.result, "店铺信息");
                // A null list, null first entry or null store leaves the views as they were, but
                // the progress dialog is still hidden below.
                if (infoList != null && infoList.get(0) != null) {
                    if (infoList.get(0).getStore() != null) {
                        fragment_more_store_name.setText(infoList.get(0).getStore().getName());
                        Glide.with(activity)
                                .load(infoList.get(0).getStore().getAssess_level_pic()).dontAnimate()
                                .into(iv_icon);
                        // A package_time of "0" is shown as 永久 (permanent) instead of the server's
                        // formatted expiry text.
                        if ("0".equals(infoList.get(0).getStore().getPackage_time())) {
                            tv_date.setText("永久");
                        } else {
                            tv_date.setText(infoList.get(0).getStore().getPackage_time_txt());
                        }
                        // Only "0" and "1" move the toggle. Any other value leaves it in its
                        // current state.
                        if ("0".equals(infoList.get(0).getStore().getJpush_open())) {//推送开启
                            tb_tuisongxiaoxi.toggleOn();
                        } else if ("1".equals(infoList.get(0).getStore().getJpush_open())) {//推送关闭
                            tb_tuisongxiaoxi.toggleOff();
                        }
                    }
                }
                // 停止等待
                hideProgressDialog();
            }

            // On a network failure only the dialog is dismissed, so the store views keep their
            // previous contents.
            @Override
            public void onFailure(HttpException e, String s) {
                // 停止等待
                hideProgressDialog();
            }
        });
    }

    /**
     * Posts to the personal-settings endpoint. On success it caches the user object and shows its
     * avatar, nickname and phone.
     */
    private void getPersonalMessage() {
        // 发送
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PERSONAL_SET(), APPRestClient.getRequestParams(), new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, "个人账号Json:" + responseInfo.result);
                ResultManager<PersonalMsgVo> manager = new ResultManager<>();
                List<PersonalMsgVo> infoList = manager.resolveEntity(PersonalMsgVo.class, responseInfo.result, "个人账号");
                if (infoList != null && infoList.get(0) != null) {
                    if (infoList.get(0).getUserinfo() != null) {
                        userinfo = infoList.get(0).getUserinfo();
                        // The default person icon shows while the avatar loads and replaces it
                        // when loading fails, so the circle is never left empty.
                        Glide.with(activity)
                                .load(userinfo.getAvatar())
                                .placeholder(R.drawable.more_icon_person)
                                .error(R.drawable.more_icon_person)
                                .dontAnimate()
                                .into(iv_personalImg);
                        tv_personalNickname.setText(userinfo.getNickname());
                        tv_personalPhone.setText(userinfo.getPhone());
                    }
                }

                // 停止等待
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void initAction() {
        // Every row and the title action route to this fragment's onClick, which tells them apart
        // by view id.
        title_more_right.setOnClickListener(this);
        iv_personalImg.setOnClickListener(this);
        fragment_more_change_shop.setOnClickListener(this);
        rl_zixunkefu.setOnClickListener(this);
        rl_xitongxiaoxi.setOnClickListener(this);
        rl_distributionMarket.setOnClickListener(this);
        rl_aboutUs.setOnClickListener(this);
        rl_update.setOnClickListener(this);

        tb_tuisongxiaoxi.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Converts the toggle's boolean into the server's encoding, so on sends "0" and
                // off sends "1".
                if (on) {//打开
                    jpush_open = "0";
                } else {//关闭
                    jpush_open = "1";
                }
                setTuisong(jpush_open);
            }
        });
    }

    /**
     * 设置推送消息
     */
    private void setTuisong(final String jpush_open) {
        // Starts from the shared request parameters and adds only the push flag.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("jpush_open", jpush_open);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.TUISONG_SET(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "推送消息设置Json：" + responseInfo.result);
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // The new flag is saved to shared preferences only when err_code is present and
                // equal to "0". Any other reply, or a failed request, leaves the stored value
                // unchanged even though the toggle has already moved.
                if (jsonObject.has("err_code") && jsonObject.get("err_code").getAsString().equals("0")) {
                    if (jsonObject.has("err_msg")) {
                        jsonObject.get("err_msg");
                    }
                    SharedPreferenceUtil.setInfoToShared("JPUSH_OPEN", jpush_open);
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
    public void onClick(View v) {
        // Each branch matches one clickable view id. Ids not listed here do nothing.
        if (v.getId() == R.id.iv_personalImg) {
            Intent intent = new Intent(activity, AccountInformationActivity.class);
            Bundle bundle = new Bundle();
            // Passes the cached user object to the account screen under the key "userinfo".
            bundle.putSerializable("userinfo", userinfo);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.fragment_more_change_shop) {
            Intent intent = new Intent(activity, ShopListActivity.class);
            // Opens the shop list with TYPE 2, closes the current activity, and resets the global
            // currBigPosition to 0.
            intent.putExtra("TYPE", 2);
            startActivity(intent);
            getActivity().finish();
            Constant.currBigPosition = 0;
        } else if (v.getId() == R.id.title_more_right) {// 退出
            // Logout goes through a confirmation dialog. Only Ok sends the request, and both
            // buttons dismiss the dialog first.
            final MyDialog mDialog = new MyDialog(activity, R.style.MyDialogForBlack);
            mDialog.setTextTitle(
                    getResources().getString(R.string.dialog_wenxintishi));
            mDialog.setTextContent(
                    getResources().getString(R.string.dialog_ninquedingtuichu));
            mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                @Override
                public void Ok() {
                    mDialog.dismiss();
                    getTC();
                }

                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        } else if (v.getId() == R.id.rl_zixunkefu) {// 联系平台
            startActivity(new Intent(activity, PlatformServiceActivity.class));
        } else if (v.getId() == R.id.rl_xitongxiaoxi) {// 系统消息
            Intent intent = new Intent(activity, SystemMessageActivity.class);
            // The system-messages screen receives the global store id under the key "storeId".
            intent.putExtra("storeId", Constant.store_id);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_distributionMarket) {// 分销市场
            startActivity(new Intent(activity, DistributionMarketActivity.class));
        } else if (v.getId() == R.id.rl_aboutUs) {// 关于我们
            startActivity(new Intent(activity, AboutUsActivity.class));
        } else if (v.getId() == R.id.rl_update) {// 更新
            // No version check is made. The dialog always reports the current version as the
            // latest and shows only an Ok button.
            final MyDialog myDialog = new MyDialog(activity, R.style.MyDialog);
            myDialog.setTextTitle("温馨提示");
            myDialog.setTextContent("当前已是最新版本");
            myDialog.setOnlyOk(true);
            myDialog.setOnResultListener(new MyDialog.OnResultListener() {
                @Override
                public void Ok() {
                    myDialog.dismiss();
                }

                @Override
                public void Cancel() {
                    myDialog.dismiss();
                }
            });
            myDialog.show();
        }
    }

    /**
     * 退出
     */
    private void getTC() {
        // 参数
        RequestParams params = APPRestClient.getRequestParams();
        //发送
        APPRestClient client = new APPRestClient();
        // Posts the shared parameters to the logout endpoint. Success is taken from the HTTP
        // callback alone, because the response body is not inspected.
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.LOGOUT(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Clears openid, opens the login screen, finishes this activity, resets
                // currBigPosition and records isGetOut as true. On failure the user stays signed
                // in and only the dialog is hidden.
                Constant.openid = "";
                // 跳转界面
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
                // 当前界面销毁
                getActivity().finish();
                Constant.currBigPosition = 0;
                SharedPreferenceUtil.setInfoToShared("isGetOut", true);
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Nothing to release; the required hook is left empty.
     */
    @Override
    public void clear() {
    }

    @Override
    public int getMianLayout() {
        // Layout that mainView is inflated from before initView runs.
        return R.layout.fragment_more;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press, leaving its handling to the caller.
        return false;
    }
}
