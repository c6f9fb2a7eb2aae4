/*
 * Collects a six-digit password for a given amount through an on-screen keypad, checks it against
 * the server and hands it back to the calling screen. initGui binds the views and collapses the
 * main panel to zero scale, and initData reads the intent extras, shows the amount and animates
 * the panel in after 200 ms. Each keypad tap goes onClick → InputText → changText, which edits the
 * shared digit buffer intput_sb and redraws the dot row. When the buffer reaches six digits
 * checkPwd posts it. The single-string success callback returns it through overPsd, while a
 * failure clears the buffer for a fresh attempt.
 */
package com.android.liqiang365seller.activity.offline;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.BABaseActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

public class PrintPsdActivity extends BABaseActivity implements
		View.OnClickListener {
	private final static String TAG = PrintPsdActivity.class.getSimpleName();

	private Button btn_close;
	private LinearLayout layout_psd_input;
	private LinearLayout layout_psd_main;
	private LinearLayout layout_psd_maininput;

	private TextView tv_psd_btn_b;
	private TextView tv_psd_btn_c;

	private TextView tv_psd_num0;
	private TextView tv_psd_num1;
	private TextView tv_psd_num2;
	private TextView tv_psd_num3;
	private TextView tv_psd_num4;
	private TextView tv_psd_num5;
	private TextView tv_psd_num6;
	private TextView tv_psd_num7;
	private TextView tv_psd_num8;
	private TextView tv_psd_num9;
	private TextView tv_psd_price;

	int from = 0;
	String type_ = "0";

	/**
	 * Digits typed so far, from zero to six characters. Keypad handlers, the dot redraw, checkPwd
	 * and overPsd all read or change it.
	 */
	StringBuffer intput_sb = new StringBuffer();
	/**
	 * Taken from the intent extras in initData and forwarded unchanged in the check request,
	 * except that an empty openid is swapped for a constant.
	 */
	String openid,member_id,uc_id,uid;

	String price  = "0.00";

	@Override
	protected void initGui() {

		tv_psd_num1 = (TextView) findViewById(R.id.tv_psd_num1);
		tv_psd_num2 = (TextView) findViewById(R.id.tv_psd_num2);
		tv_psd_num3 = (TextView) findViewById(R.id.tv_psd_num3);
		tv_psd_num4 = (TextView) findViewById(R.id.tv_psd_num4);
		tv_psd_num5 = (TextView) findViewById(R.id.tv_psd_num5);
		tv_psd_num6 = (TextView) findViewById(R.id.tv_psd_num6);
		tv_psd_num7 = (TextView) findViewById(R.id.tv_psd_num7);
		tv_psd_num8 = (TextView) findViewById(R.id.tv_psd_num8);
		tv_psd_num9 = (TextView) findViewById(R.id.tv_psd_num9);
		tv_psd_num0 = (TextView) findViewById(R.id.tv_psd_num0);

		layout_psd_input = (LinearLayout) findViewById(R.id.layout_psd_input);
		layout_psd_main = (LinearLayout) findViewById(R.id.layout_psd_main);
		layout_psd_maininput = (LinearLayout) findViewById(R.id.layout_psd_maininput);

		tv_psd_btn_b = (TextView) findViewById(R.id.tv_psd_btn_b);
		tv_psd_btn_c = (TextView) findViewById(R.id.tv_psd_btn_c);
		tv_psd_price = (TextView) findViewById(R.id.tv_psd_price);
		btn_close = (Button) findViewById(R.id.btn_close);
		// The panel starts at zero scale so showMain can grow it into view.
		layout_psd_main.setScaleX(0);
		layout_psd_main.setScaleY(0);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		price = intent.getStringExtra("price");
		openid = intent.getStringExtra("openid");
		member_id = intent.getStringExtra("member_id");
		uc_id = intent.getStringExtra("uc_id");
		uid = intent.getStringExtra("uid");

		// The price extra must parse as a decimal number. It is shown rounded HALF_UP to two
		// places, so "12.345" displays as 12.35 and "5" as 5.00.
		tv_psd_price.setText(new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).toString());
		// Posts showMain to run 200 ms later. Until then the panel stays at the zero scale set in
		// initGui.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showMain();
			}
		}, 200);
	}

	/**
	 * Puts the typed digits in the "password" extra with RESULT_OK and closes the screen. It is
	 * reached only from the single-string success callback in checkPwd.
	 */
	private void overPsd() {
		Intent intent = new Intent();
		intent.putExtra("password",intput_sb.toString());
		setResult(RESULT_OK,intent);
		finish();
	}

	@Override
	protected void initAction() {
		layout_psd_maininput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPsdLayout(true);
			}
		});
		tv_psd_num9.setOnClickListener(this);
		tv_psd_num8.setOnClickListener(this);
		tv_psd_num7.setOnClickListener(this);
		tv_psd_num6.setOnClickListener(this);
		tv_psd_num5.setOnClickListener(this);
		tv_psd_num4.setOnClickListener(this);
		tv_psd_num3.setOnClickListener(this);
		tv_psd_num2.setOnClickListener(this);
		tv_psd_num1.setOnClickListener(this);
		tv_psd_num0.setOnClickListener(this);
		tv_psd_btn_b.setOnClickListener(this);
		tv_psd_btn_c.setOnClickListener(this);
		// Finishing here without setResult leaves the caller with Android's default
		// RESULT_CANCELED and no password extra.
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PrintPsdActivity.this.finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_psd_btn_b:
			InputText(-1);
			break;
		case R.id.tv_psd_btn_c:
			InputText(-2);
			break;
		case R.id.tv_psd_num0:
			InputText(0);
			break;
		case R.id.tv_psd_num1:
			InputText(1);
			break;
		case R.id.tv_psd_num2:
			InputText(2);
			break;
		case R.id.tv_psd_num3:
			InputText(3);
			break;
		case R.id.tv_psd_num4:
			InputText(4);
			break;
		case R.id.tv_psd_num5:
			InputText(5);
			break;
		case R.id.tv_psd_num6:
			InputText(6);
			break;
		case R.id.tv_psd_num7:
			InputText(7);
			break;
		case R.id.tv_psd_num8:
			InputText(8);
			break;
		case R.id.tv_psd_num9:
			InputText(9);
			break;

		default:
			break;
		}
	}

	/**
	 * -1 deletes the last digit only when at least one is held, -2 empties the buffer, and any
	 * other code is treated as a digit. The dots are redrawn after every change.
	 */
	private void InputText(int nummer) {
		switch (nummer) {
		case -1:
			if (intput_sb.length() > 0) {
				intput_sb.deleteCharAt(intput_sb.length() - 1);
				changeInputBorder();
			}
			break;
		case -2:
			intput_sb.setLength(0);
			changeInputBorder();
			break;
		default:
			changText(nummer);
			break;
		}
	}

	/**
	 * A digit is appended only while fewer than six are held. The length-6 test runs separately,
	 * so tapping 1,2,3,4,5,6 makes "123456" and starts checkPwd, and a digit tapped while six are
	 * already held adds nothing but calls checkPwd again.
	 */
	private void changText(int nummer) {
		if (intput_sb.length() < 6) {
			intput_sb.append(nummer + "");
			changeInputBorder();
		}
		if (intput_sb.length() == 6) {
			checkPwd();
		}
	}

	/**
	 * Sends the typed password with the user ids and the device's physical_id, added to the base
	 * map from HttpUtils.getParams.
	 */
	private void checkPwd(){
		String url = RequestUrlConsts.CHECK_BANLANCE_PWD();
		HashMap<String, String> params = HttpUtils.getParams();
		params.put("password", intput_sb.toString());
		params.put("uid", uid);
		// Only an empty openid is replaced by Constant.offlineOpenid. A null openid passes through
		// as null, and "".equals does not throw on it.
		params.put("openid", "".equals(openid) ? Constant.offlineOpenid : openid);
		params.put("member_id", member_id);
		params.put("uc_id", uc_id);
		params.put("physical_id", Constant.physical_id);
		Logs.e(TAG,"密码");
		// The progress dialog opened here is hidden by the single-string, string-with-info and
		// list success callbacks and by onFailure.
		showProgressDialog();
		HttpUtils.getInstance().Post(activity, url, params,true, new XuRequestCallback<BABaseVo>(BABaseVo.class, false) {
			@Override
			public void OnSuccess(String json , String info) {
				Logs.e(TAG,"OnSuccess1");
				hideProgressDialog();
			}
			@Override
			public void OnSuccess(String info) {
				Logs.e(TAG,"OnSuccess2");
				hideProgressDialog();
				overPsd();
			}
			@Override
			public void OnSuccess(BABaseVo baBaseVo) {
				Logs.e(TAG,"OnSuccess3");
			}
			@Override
			public void OnSuccess(ArrayList<BABaseVo> list) {
				Logs.e(TAG,"OnSuccess4");
				hideProgressDialog();
			}
			@Override
			public void onFailure(String errorCode, String msg) {
				Logs.e("***onFailure***","onFailure");
				hideProgressDialog();
				ToastTools.showShort(activity, msg);
				intput_sb.setLength(0);
				changeInputBorder();
			}
		});
	}

	/**
	 * Grows the panel from scale 0 to 1 over 200 ms with a fast-out-slow-in curve.
	 */
	private void showMain() {
		ViewCompat.animate(layout_psd_main).scaleY(1).scaleX(1).setInterpolator(new FastOutSlowInInterpolator()).setDuration(200).start();
	}

	/**
	 * Every child of the dot row is cast to ImageView. The first N children, where N is the buffer
	 * length, get the dark dot and the rest are cleared with resource 0. With three digits and six
	 * children, children 0–2 show dots and 3–5 are blank.
	 */
	private void changeInputBorder() {
		Logs.e("lenght", "---" + intput_sb.length());
		for (int index = 0; index < layout_psd_maininput.getChildCount(); index++) {
			ImageView child = (ImageView) layout_psd_maininput.getChildAt(index);
			Logs.e("index:" + index, "---");
			if (index < intput_sb.length()) {
				child.setImageResource(R.drawable.tradepage_darkdot);
			} else {
				child.setImageResource(0);
			}
		}
	}

	/**
	 * Shows or removes the keypad input layout. The only caller shown passes true, from a tap on
	 * the dot row.
	 */
	private void showPsdLayout(boolean show) {
		layout_psd_input.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_print_psd;
	}

}
