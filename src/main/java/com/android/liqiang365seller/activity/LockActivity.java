/*
 * Shows platform contact details over the lock screen, with the device wallpaper as background and
 * a remotely loaded image above them. The window flags are added when the layout is requested, and
 * views must be bound in initGui before initData and initAction use them. initData starts a POST
 * request whose callback fills the text views and stores the QR code address. That field is shared
 * with the click handler, which shows the QR code in a dialog. Links can be opened in
 * WebViewCommonActivity through the JumpWebView callback.
 */
package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.aboutus.AboutUsMsgVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.webview.JumpWebView;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * Acts as its own click listener for the two clickable rows and as the JumpWebView target for
 * opening pages in WebViewCommonActivity.
 */
public class LockActivity extends BABaseActivity implements View.OnClickListener, JumpWebView {
    private static final String TAG = "LockActivity";
    private TextView tv_platformName;
    private TextView tv_platformWechatName;
    private TextView tv_platformSite;
    private TextView tv_platformEmail;

    private RelativeLayout rl_platformWechatName;
    private RelativeLayout rl_platformSite;

    private String platformName;            //平台名称
    private String platformSite;            //平台官网
    /**
     * Set only in the request's success callback, so it stays null until a response with at least
     * one entity has been parsed.
     */
    private String platform_wechat_qrcode;  //平台官方公众号的二维码

    //锁屏背景与图片
    private LinearLayout ll_bg;
    private ImageView iv_gif;


    /**
     * 应用内容布局
     **/
    @Override
    protected int getContentLayout() {
        // 保持屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD  // 完成KeyguardManager.KeyguardLock所需的工作 在不安全的键盘锁定模式下显示窗口。
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);// 窗口显示时点亮屏幕
        // The three flags are OR-ed into one mask so that they all apply together: keep the screen
        // on, dismiss a non-secure keyguard and turn the screen on when the window is shown.
        return R.layout.activity_lock;
    }

    @Override
    protected void initGui() {
        tv_platformName = (TextView) findViewById(R.id.tv_platformName);
        tv_platformWechatName = (TextView) findViewById(R.id.tv_platformWechatName);
        tv_platformSite = (TextView) findViewById(R.id.tv_platformSite);
        tv_platformEmail = (TextView) findViewById(R.id.tv_platformEmail);

        rl_platformWechatName = (RelativeLayout) findViewById(R.id.rl_platformWechatName);
        rl_platformSite = (RelativeLayout) findViewById(R.id.rl_platformSite);

        ll_bg = (LinearLayout) findViewById(R.id.ll_bg);
        iv_gif = (ImageView) findViewById(R.id.iv_gif);
    }

    @Override
    protected void initData() {

        // The request is asynchronous, so this returns at once and the wallpaper and image below
        // are set up before any response fills the texts.
        getContent();
        //获取当前的壁纸
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        // Only a BitmapDrawable wallpaper is used; its bitmap is
        // rewrapped as the layout background.
        Drawable wallpaper = wallpaperManager.getDrawable();
        // instanceof is false for null and for other drawable types, so in those cases the layout
        // keeps its own background.
        if (wallpaper instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) wallpaper).getBitmap();
            // 布局背景设置为壁纸
            ll_bg.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }

        //加载图片到Imageview控件
        Glide.with(this).load("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/" +
                "u=1328551814,1132221539&fm=26&gp=0.jpg").placeholder(R.drawable.customer_noresult)
                .error(R.drawable.customer_noresult).dontAnimate().into(iv_gif);
    }

    /**
     * 获取关于我们内容
     */
    private void getContent() {
        // A new client is created for each call; the shared request parameters come from the
        // static helper.
        APPRestClient client = new APPRestClient();
        RequestParams params = APPRestClient.getRequestParams();
        client.getHttpClient()
                .send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ABOUT_US(), params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The progress dialog opened here is closed in both onSuccess and
                        // onFailure, so it cannot stay on screen after the request ends.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Logs.e(TAG, "关于我们Json:" + responseInfo.result);
                        ResultManager<AboutUsMsgVo> manager = new ResultManager<>();
                        List<AboutUsMsgVo> lists = manager.resolveEntity(AboutUsMsgVo.class, responseInfo.result, "关于我们");
                        // Only the first parsed entity is used; a null list leaves the texts as
                        // defined in the layout, but the dialog is still hidden.
                        if (lists != null) {
                            if (lists.get(0) != null) {
                                //平台名称
                                platformName = lists.get(0).getPlatform_name();
                                // 设置控件Text
                                tv_platformName.setText(platformName);
                                //平台公众号
                                tv_platformWechatName.setText("平台公众号:" + lists.get(0).getPlatform_wechat_name());
                                //平台官网
                                platformSite = lists.get(0).getPlatform_site();
                                tv_platformSite.setText("平台官网:" + platformSite);
                                //联系邮箱
                                tv_platformEmail.setText("联系邮箱:" + lists.get(0).getPlatform_email());
                                //平台公众号二维码
                                platform_wechat_qrcode = lists.get(0).getPlatform_wechat_qrcode();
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
    protected void initAction() {
        rl_platformWechatName.setOnClickListener(this);
        rl_platformSite.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_platformWechatName: //平台公众号二维码
                // The dialog is final so the close button's anonymous listener below can dismiss
                // it.
                final AlertDialog dialog = new AlertDialog.Builder(activity).create();
                View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_platform_wechat_qrcode, null);
                dialog.setView(view);
                dialog.show();
                // Called after show(), this replaces the window content with a fresh inflation of
                // the same layout. The lookups below therefore find views in this content, not in
                // the view passed to setView.
                dialog.getWindow().setContentView(R.layout.alert_dialog_platform_wechat_qrcode);
                TextView tv_close = (TextView) dialog.findViewById(R.id.tv_close);
                ImageView iv_qrcode = (ImageView) dialog.findViewById(R.id.iv_qrcode);
                // Uses whatever address the last response stored; the placeholder shows while
                // loading and the same drawable is shown if the load fails. dontAnimate skips
                // Glide's transition.
                Glide.with(this).load(platform_wechat_qrcode).placeholder(R.drawable.customer_noresult)
                        .error(R.drawable.customer_noresult).dontAnimate().into(iv_qrcode);
                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.rl_platformSite: //平台官网

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //跳转到内部H5页面
    @Override
    public void jump(String title, String url) {
        // Opens the shared web activity with the title and address as extras, and NEED_REMOVE_TAIL
        // is always false on this path.
        Intent intent = new Intent(activity, WebViewCommonActivity.class);
        intent.putExtra("NEED_REMOVE_TAIL", false);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }

    @Override
    public void jump(String title, String url, Boolean isRefresh, Boolean needRemoveTail) {

    }
}
