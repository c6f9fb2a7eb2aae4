/*
 * Shows the platform's "about us" details: the base activity's hooks bind the views, set the title
 * and post a request whose callback fills in the platform name, public account, site and email
 * text, and keeps the name, site URL and QR image address in fields. One click handler serves the
 * back label, the public-account row and the site row. The account row opens a dialog that loads
 * the stored QR image with Glide, and the site row passes the stored name and URL to jump, which
 * opens a web view screen. Until the response arrives, those stored fields are still null.
 */
package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * 关于我们
 */
public class AboutUsActivity extends BABaseActivity implements View.OnClickListener,JumpWebView{
	private static final String TAG = "AboutUsActivity";
	private TextView title_second_back;
	private TextView title_second_title;
	private TextView tv_platformName;//平台名称
	private TextView tv_platformWechatName;//平台公众号
	private TextView tv_platformSite;//平台官网
	private TextView tv_platformEmail;//平台邮箱
	/**
	 * Set only in the request callback and read later by the click handler, so taps made before
	 * the response see null here.
	 */
	private String platformName;
	private String platformSite;
	private String platform_wechat_qrcode;//二维码图片
	private RelativeLayout rl_platformWechatName;
	private RelativeLayout rl_platformSite;
	@Override
	protected int getContentLayout() {
		return R.layout.activity_aboutus;
	}

	@Override
	protected void initGui() {
		title_second_back = (TextView) findViewById(R.id.tv_back);
		title_second_title = (TextView) findViewById(R.id.title_second_title);
		tv_platformName = (TextView) findViewById(R.id.tv_platformName);
		tv_platformWechatName = (TextView) findViewById(R.id.tv_platformWechatName);
		tv_platformSite = (TextView) findViewById(R.id.tv_platformSite);
		tv_platformEmail = (TextView) findViewById(R.id.tv_platformEmail);
		rl_platformWechatName = (RelativeLayout) findViewById(R.id.rl_platformWechatName);
		rl_platformSite = (RelativeLayout) findViewById(R.id.rl_platformSite);

	}

	@Override
	protected void initData() {
		title_second_title.setText(getResources().getString(R.string.title_aboutus));
		// Runs after the title is set; the progress dialog stays up until the callback succeeds or
		// fails.
		getContent();
	}
	/**
	 * 获取关于我们的内容
	 */
	private void getContent() {
		APPRestClient rest=new APPRestClient();
		rest.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.ABOUT_US(), APPRestClient.getRequestParams(), new RequestCallBack<String>() {

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Logs.e(TAG, "关于我们Json:" + responseInfo.result);
				// Only the first element of the resolved list is used; a null result leaves every
				// text view and stored field unchanged.
				List<AboutUsMsgVo> entity = new ResultManager<AboutUsMsgVo>().resolveEntity(AboutUsMsgVo.class, responseInfo.result, "关于我们");
				if (entity != null ) {
					if(entity.get(0) != null){
						platformName = entity.get(0).getPlatform_name();
						tv_platformName.setText(platformName);
						tv_platformWechatName.setText("平台公众号:"+entity.get(0).getPlatform_wechat_name());
						platformSite = entity.get(0).getPlatform_site();
						tv_platformSite.setText("平台官网:"+platformSite);
						tv_platformEmail.setText("联系邮箱:"+entity.get(0).getPlatform_email());
						platform_wechat_qrcode = entity.get(0).getPlatform_wechat_qrcode();
					}
				}
				// Reached whether or not an entity was parsed, so the progress dialog is closed on
				// every successful response.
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
		// Needs initGui to have bound these views first, otherwise setOnClickListener would be
		// called on null.
		title_second_back.setOnClickListener(this);
		rl_platformWechatName.setOnClickListener(this);
		rl_platformSite.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tv_back) {
			onBackPressed();
		}else if(v.getId() == R.id.rl_platformWechatName){
			final AlertDialog dialog = new AlertDialog.Builder(activity).create();
			// The layout is inflated for setView and then set again on the window after show, and
			// the lookups below search the layout set on the window.
			dialog.setView(LayoutInflater.from(activity).inflate(R.layout.alert_dialog_platform_wechat_qrcode, null));
			dialog.show();
			dialog.getWindow().setContentView(R.layout.alert_dialog_platform_wechat_qrcode);
			TextView tv_close = (TextView) dialog.findViewById(R.id.tv_close);
			ImageView iv_qrcode = (ImageView) dialog.findViewById(R.id.iv_qrcode);
			// Loads whatever address the response stored. The customer_noresult drawable is shown
			// while loading and if the load fails.
			Glide.with(this).
					load(platform_wechat_qrcode)
					.placeholder(R.drawable.customer_noresult)
					.error(R.drawable.customer_noresult)
					.dontAnimate()
					.into(iv_qrcode);
			tv_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}else if (v.getId() == R.id.rl_platformSite){
			// Hands over the name as title and the site as URL, both taken from the last
			// successful response.
			jump(platformName, platformSite);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void jump(String title, String url) {
		// Builds the intent with the URL, the title and a false NEED_REMOVE_TAIL flag for
		// WebViewCommonActivity.
		Intent intentService = new Intent(activity, WebViewCommonActivity.class);
		intentService.putExtra("NEED_REMOVE_TAIL",false);
		intentService.putExtra("URL", url);
		intentService.putExtra("TITLE", title);
		startActivity(intentService);
	}

	@Override
	public void jump(String title, String url, Boolean is_token, Boolean is_needremovetail) {

	}
}
