/*
 * Shows the store management screen. On creation and on every restart it POSTs for the current
 * store's details, keeps the first parsed entity, and setDataToView fills the logo, name, approval
 * and guarantee-trade labels. setDataToView also caches the name, url, QR code and guarantee text
 * in fields. onClick reads those cached fields to open the store page in a web view through jump,
 * the QR code screen, the guarantee screen and the share sheet; each other row opens its own
 * activity. Before the first response arrives the cached strings are null and the share row does
 * nothing, because it is guarded on storeManagerMsgVo. The static showShare and randomPic build a
 * ShareSDK one-key share dialog with fixed sample content.
 */
package com.android.liqiang365seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.storemanager.StoreManagerMsgVo;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.webview.JumpWebView;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShopManagerActivity extends BABaseActivity implements View.OnClickListener, JumpWebView {

    private static final String TAG = "ShopManagerActivity";
    /**
     * Parsed result of the latest store-details response; only its first element is shown.
     */
    private List<StoreManagerMsgVo> storeManagerMsgVos;
    /**
     * The entity last shown; the share click needs it to be non-null before it can read the
     * store's name, url and logo.
     */
    private StoreManagerMsgVo storeManagerMsgVo;


    private TextView title_second_back;
    private TextView title_second_title;
    private CircleImageView iv_shopManagerLogo;
    private TextView tv_shopManagerName;
    private LinearLayout ll_storetemplate;
    private LinearLayout ll_storeManager;

    private RelativeLayout rl_approve;
    private TextView tv_approve;
    private RelativeLayout rl_tradeGuarantee;
    private TextView tv_tradeGuarantee;
    private RelativeLayout rl_logistics;
    private RelativeLayout rl_notice;
    private RelativeLayout rl_subStoreAdmin;
    private RelativeLayout rl_contactUs;

    private LinearLayout activity_main_bottom_01;
    private LinearLayout activity_main_bottom_02;
    private LinearLayout activity_main_bottom_03;
    /**
     * Store page address from the latest response, passed to the web view by the first bottom
     * button.
     */
    private String url;
    /**
     * QR code value from the latest response, passed as the "qrcode" extra to StoreQrcodeActivity.
     */
    private String qrcode;
    /**
     * Store name, used as the web view title when the store page is opened.
     */
    private String shopName;
    /**
     * Guarantee-trade status text exactly as shown on screen, passed as the "danBaoJiaoyi" extra;
     * it stays null when the status code is neither "0" nor "1".
     */
    private String danBaoJiaoyi;


    /**
     * Builds a classic-theme ShareSDK dialog filled with fixed sample title, text, links and
     * image. When platform is null, setPlatform is not called.
     */
    public static void showShare(Context context, String platform, final boolean silent) {

        OnekeyShare oks = new OnekeyShare();
        // The flag is passed through as given: passing silent as true calls setSilent(true).
        oks.setSilent(silent);

        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("ShareSDK--Title");
        oks.setTitleUrl("http://mob.com");


        // 分享文本
        oks.setText("ShareSDK--文本");
        // Index 0 of randomPic's result is the full-size image path; index 1 is the small version.
        oks.setImageUrl(randomPic()[0]);

        oks.setUrl("http://www.mob.com");
        oks.setComment("分享");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://mob.com");
        oks.setVenueName("ShareSDK");
        oks.setVenueDescription("This is a beautiful place!");
        // The custom logo reuses the launcher icon, and its click listener is empty, so tapping it
        // triggers no extra action.
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher), "ShareSDK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        oks.show(context);
    }

    /**
     * 按当前时间选取一张示例图片
     *
     * @return 原图地址与缩略图地址
     */
    public static String[] randomPic() {
        String[] pics = {"120.JPG", "127.JPG", "130.JPG", "18.JPG", "184.JPG", "22.JPG", "236.JPG", "237.JPG", "254.JPG",
                "255.JPG", "263.JPG", "265.JPG", "273.JPG", "37.JPG", "39.JPG", "IMG_2219.JPG", "IMG_2270.JPG",
                "IMG_2271.JPG", "IMG_2275.JPG", "107.JPG"};
        // The array holds exactly 20 names, so the current time in milliseconds modulo 20 always
        // gives a valid index from 0 to 19. For example, a time ending in 1234 gives 1234 % 20 =
        // 14, which selects "39.JPG".
        int index = (int) (System.currentTimeMillis() % 20);
        // Both paths use the same file name; the second one adds the small folder.
        return new String[]{"http://git.example/sample/MyTmpFiles/raw/master/kmk_pic_fld/" + pics[index],
                "http://git.example/sample/MyTmpFiles/raw/master/kmk_pic_fld/small/" + pics[index]};
    }

    @Override
    protected void initGui() {
        title_second_back = findViewById(R.id.tv_back);
        title_second_title = findViewById(R.id.title_second_title);
        iv_shopManagerLogo = findViewById(R.id.iv_shopManagerLogo);
        tv_shopManagerName = findViewById(R.id.tv_shopManagerName);
        ll_storetemplate = findViewById(R.id.ll_storetemplate);
        ll_storeManager = findViewById(R.id.ll_storeManager);
        rl_approve = findViewById(R.id.rl_approve);
        tv_approve = findViewById(R.id.tv_approve);
        rl_tradeGuarantee = findViewById(R.id.rl_tradeGuarantee);
        tv_tradeGuarantee = findViewById(R.id.tv_tradeGuarantee);
        rl_logistics = findViewById(R.id.rl_logistics);
        rl_notice = findViewById(R.id.rl_notice);
        rl_subStoreAdmin = findViewById(R.id.rl_subStoreAdmin);
        rl_contactUs = findViewById(R.id.rl_contactUs);
        activity_main_bottom_01 = findViewById(R.id.activity_main_bottom_01);
        activity_main_bottom_02 = findViewById(R.id.activity_main_bottom_02);
        activity_main_bottom_03 = findViewById(R.id.activity_main_bottom_03);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_dianpuguanli));
        // First load; onRestart repeats this request each time the screen comes back into view.
        getStoreManagerMessage();
    }

    /**
     * 获取店铺管理信息
     */
    private void getStoreManagerMessage() {
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_MANAGER(), APPRestClient.getRequestParams(), new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                Log.d(TAG, "店铺管理Jsonresult:" + stringResponseInfo.result);
                ResultManager<StoreManagerMsgVo> resultManager = new ResultManager<>();
                storeManagerMsgVos = resultManager.resolveEntity(StoreManagerMsgVo.class, stringResponseInfo.result, "店铺管理");
                // Only the first parsed entity is used; a null list leaves the previous screen
                // state and cached fields untouched.
                if (storeManagerMsgVos != null && storeManagerMsgVos.get(0) != null) {
                    storeManagerMsgVo = storeManagerMsgVos.get(0);
                    setDataToView(storeManagerMsgVo);
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    private void setDataToView(StoreManagerMsgVo storeManagerMsgVo) {
        if (storeManagerMsgVo != null) {
            // The same drawable is used as placeholder and error image, so a missing or failed
            // logo shows the default picture; dontAnimate avoids a crossfade into the circular
            // image view.
            Glide.with(this).load(storeManagerMsgVo.getStore().getLogo()).placeholder(R.drawable.shopmanager_pig)
                    .error(R.drawable.shopmanager_pig).dontAnimate().into(iv_shopManagerLogo);
            shopName = storeManagerMsgVo.getStore().getName();
            tv_shopManagerName.setText(shopName);
            //认证状态
            if ("0".equals(storeManagerMsgVo.getStore().getApprove())) {
                tv_approve.setText("未认证");
                rl_approve.setClickable(true);
            } else if ("1".equals(storeManagerMsgVo.getStore().getApprove())) {
                tv_approve.setText("认证通过");
                rl_approve.setClickable(false);
            } else if ("2".equals(storeManagerMsgVo.getStore().getApprove())) {
                tv_approve.setText("认证中");
                rl_approve.setClickable(false);
            } else if ("3".equals(storeManagerMsgVo.getStore().getApprove())) {
                tv_approve.setText("认证不通过");
            }
            //担保交易开通状态
            if ("1".equals(storeManagerMsgVo.getStore().getStore_pay_weixin_open())) {
                tv_tradeGuarantee.setText("未开通");
                danBaoJiaoyi = "未开通";
            } else if ("0".equals(storeManagerMsgVo.getStore().getStore_pay_weixin_open())) {
                tv_tradeGuarantee.setText("已开通");
                danBaoJiaoyi = "已开通";
            }
            url = storeManagerMsgVo.getStore().getUrl();
            qrcode = storeManagerMsgVo.getStore().getQrcode();
        }
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        iv_shopManagerLogo.setOnClickListener(this);
        ll_storetemplate.setOnClickListener(this);
        ll_storeManager.setOnClickListener(this);
        rl_approve.setOnClickListener(this);
        rl_tradeGuarantee.setOnClickListener(this);
        rl_logistics.setOnClickListener(this);
        rl_notice.setOnClickListener(this);
        rl_subStoreAdmin.setOnClickListener(this);
        rl_contactUs.setOnClickListener(this);
        activity_main_bottom_01.setOnClickListener(this);
        activity_main_bottom_02.setOnClickListener(this);
        activity_main_bottom_03.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) { //返回
            onBackPressed();
        } else if (v.getId() == R.id.iv_shopManagerLogo) {
            startActivity(new Intent(this, ShopInformationActivity.class));
        } else if (v.getId() == R.id.ll_storetemplate) {
            startActivity(new Intent(this, StoreTemplateActivity.class));
        } else if (v.getId() == R.id.ll_storeManager) {
            startActivity(new Intent(this, PhysicalStoreManagerActivity.class));
        } else if (v.getId() == R.id.activity_main_bottom_01) {
            // Uses the cached name and url, which are null until the first response has been
            // applied.
            jump(shopName, url);
        } else if (v.getId() == R.id.activity_main_bottom_02) {
            Intent intent = new Intent(this, StoreQrcodeActivity.class);
            intent.putExtra("qrcode", qrcode);
            startActivity(intent);
        } else if (v.getId() == R.id.activity_main_bottom_03 && storeManagerMsgVo != null) { //分享
            String logo = storeManagerMsgVo.getStore().getLogo();
            // Shares with the store name as title and a text joining the name and url, plus the
            // url and the logo as the image.
            showShare(activity, storeManagerMsgVo.getStore().getName(),
                    "店铺：" + storeManagerMsgVo.getStore().getName() + "地址：" + storeManagerMsgVo.getStore().getUrl(),
                    storeManagerMsgVo.getStore().getUrl(), logo);
            Log.e(TAG, "图片地址：" + logo);
            Log.e(TAG, "pic：" + randomPic()[0]);
        } else if (v.getId() == R.id.rl_logistics) {
            startActivity(new Intent(this, LogisticsActivity.class));
        } else if (v.getId() == R.id.rl_approve) {
            startActivity(new Intent(this, StoreApprove2Activity.class));
        } else if (v.getId() == R.id.rl_notice) {
            startActivity(new Intent(this, MessageNoticeActivity.class));
        } else if (v.getId() == R.id.rl_subStoreAdmin) {
            startActivity(new Intent(this, SubStoreAdminActivity.class));
        } else if (v.getId() == R.id.rl_contactUs) {
            startActivity(new Intent(this, ContactUsActivity.class));
        } else if (v.getId() == R.id.rl_tradeGuarantee) {
            Intent intent = new Intent(this, TradeGuaranteeActivity.class);
            intent.putExtra("danBaoJiaoyi", danBaoJiaoyi);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void jump(String title, String linkUrl) {
        // NEED_REMOVE_TAIL false, URL and TITLE are the extras this screen hands to the shared web
        // view activity.
        Intent intent = new Intent(activity, WebViewCommonActivity.class);
        intent.putExtra("NEED_REMOVE_TAIL", false);
        intent.putExtra("URL", linkUrl);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        // Refetches whenever the user returns from another activity, so the header and status
        // labels reflect the latest server state.
        super.onRestart();
        getStoreManagerMessage();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_manager;
    }

    /**
     * Left empty; every jump made on this screen uses the two-argument form.
     */
    @Override
    public void jump(String title, String linkUrl, Boolean option, Boolean extraOption) {

    }
}
