/*
 * Second step of setting a payment password: the user re-enters six digits, which must match the
 * "psd" extra passed from the first step. Keypad taps take the same path as in the password
 * prompt, onClick → InputText → changText → changeInputBorder, but reaching six digits submits
 * nothing. Only the save button runs save, which checks for blank input, then length, then
 * equality before posting to the set-password URL. A success response returns RESULT_OK and closes
 * the screen.
 */
package com.android.liqiang365seller.activity.offline;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.activity.BABaseActivity;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.StringTools;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.okhttp.HttpUtils;
import com.android.liqiang365seller.utils.okhttp.callback.XuRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设置密码第二步
 */
public class SetPwd2Activity extends BABaseActivity implements View.OnClickListener{

	private static final String TAG = SetPwd2Activity.class.getSimpleName();
	private LinearLayout title_lin_back;
	private TextView title_text;
	private Button btn_save;
	private LinearLayout layout_psd;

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

	private TextView tv_psd_btn_b;
	private TextView tv_psd_btn_c;

	/**
	 * Created in initData, so initData must run before any keypad handler touches it.
	 */
	private StringBuffer intput_sb;

	/**
	 * Replaced in initData by the "psd" extra. If the extra is absent it becomes null, and the
	 * equality check in save then always reports a mismatch.
	 */
	private String pwd = "";
	private String pigcms_id;

	@Override
	protected void initGui() {
		title_lin_back = (LinearLayout) findViewById(R.id.title_lin_back);
		title_text = (TextView) findViewById(R.id.title_text);
		btn_save = (Button) findViewById(R.id.btn_save);
		layout_psd = (LinearLayout) findViewById(R.id.layout_psd);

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

		tv_psd_btn_b = (TextView) findViewById(R.id.tv_psd_btn_b);
		tv_psd_btn_c = (TextView) findViewById(R.id.tv_psd_btn_c);
		title_lin_back.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initData() {
		pwd = getIntent().getStringExtra("psd");
		title_text.setText("确认支付密码");
		intput_sb = new StringBuffer();
		
	}

	@Override
	protected void initAction() {
		title_lin_back.setOnClickListener(this);
		layout_psd.setOnClickListener(this);
		btn_save.setOnClickListener(this);

		tv_psd_num1.setOnClickListener(this);
		tv_psd_num2.setOnClickListener(this);
		tv_psd_num3.setOnClickListener(this);
		tv_psd_num4.setOnClickListener(this);
		tv_psd_num5.setOnClickListener(this);
		tv_psd_num6.setOnClickListener(this);
		tv_psd_num7.setOnClickListener(this);
		tv_psd_num8.setOnClickListener(this);
		tv_psd_num9.setOnClickListener(this);
		tv_psd_num0.setOnClickListener(this);

		tv_psd_btn_c.setOnClickListener(this);
		tv_psd_btn_b.setOnClickListener(this);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_set_pwd2;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_lin_back:// 返回
			finish();
			break;
		case R.id.btn_save:// 保存
			save();
			break;
			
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
	 * Same codes as the keypad map: -1 removes the last digit if there is one, -2 clears all, and
	 * any other value is appended as a digit.
	 */
	private void InputText(int nummer) {
		switch (nummer) {
		case -1:
			if(intput_sb.length()>0){
				intput_sb.deleteCharAt(intput_sb.length()-1);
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
	 * Caps input at six digits. Unlike the first-step flow it never submits on its own, and extra
	 * taps at six are ignored.
	 */
	private void changText(int nummer) {
		if(intput_sb.length()<6){
			intput_sb.append(nummer+"");
			changeInputBorder();
		}
	}
	
	/**
	 * Assumes every child of layout_psd is an ImageView. Positions below the buffer length get the
	 * dark dot and the rest are cleared.
	 */
	private void changeInputBorder() {
		Logs.e("lenght", "---"+intput_sb.length());
		for(int index = 0 ; index < layout_psd.getChildCount(); index ++){
			ImageView child = (ImageView) layout_psd.getChildAt(index);
			Logs.e("index:"+index, "---");
			if(index<intput_sb.length()){//黑色
				child.setImageResource(R.drawable.tradepage_darkdot);
			}else{
				child.setImageResource(0);
			}
		}
	}

	/**
	 * 保存
	 */
	private void save() {
		// The checks run in order and stop at the first failure. Empty input gets the first toast,
		// "123" gets the six-digit toast, and "123456" against pwd "654321" gets the mismatch
		// toast.
		if(StringTools.isBlank(intput_sb.toString())){
			ToastTools.showShort(this,"请输入余额支付密码");
			return;
		}
		if(intput_sb.length()<6){
			ToastTools.showShort(this,"请输入6位密码");
			return;
		}
		if(! intput_sb.toString().equals(pwd)){
			Logs.e("******","///");
			ToastTools.showShort(activity, "两次输入的密码不一致");
			return;
		}
		String url= RequestUrlConsts.OFFLIKE_SET_PSW();
		HashMap<String, String> params = new HashMap<String, String>();

		showProgressDialog();
		// Both the string-with-info and the object success overloads show the success toast, set
		// RESULT_OK and finish. The list overload only hides the dialog.
		HttpUtils.getInstance().Post(activity, url, params, true, new XuRequestCallback<BABaseVo>(BABaseVo.class,false) {
			@Override
			public void OnSuccess(String json,String info) {
				Logs.e("OnSuccess", "String");
				hideProgressDialog();
				ToastTools.showShort(activity, "密码设置成功");
				setResult(RESULT_OK);
				finish();
			}
			@Override
			public void OnSuccess(BABaseVo baBaseVo) {
				Logs.e("--OnSuccess", "object");
				hideProgressDialog();
				ToastTools.showShort(activity, "密码设置成功");
				setResult(RESULT_OK);
				finish();
			}
			@Override
			public void OnSuccess(ArrayList<BABaseVo> list) {
				Logs.e("--list", "");
				hideProgressDialog();
			}
			@Override
			public void onFailure(String errorCode, String msg) {
				hideProgressDialog();
				ToastTools.showShort(activity, msg);
			}
		});
	}
}
