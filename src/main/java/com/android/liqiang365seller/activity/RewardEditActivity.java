/*
 * Loads one existing reward promotion by id from the reward endpoint with action "edit" and fills
 * the name, start and end time, tier-setting and product-scope rows. The user can change any row,
 * and saving posts action "update" to the same endpoint. initData must read the "rewardVo" extra
 * before getRewardDesc runs, because both requests use its pigcms_id. The two time rows share one
 * picker dialog, and startOrEndTime tells it which row to fill. Tier settings come back from
 * RewardSetActivity under request code 1 as reward_str, and the chosen products come back from
 * RewardAddProductActivity under request code 2 as productsSelected.
 */
package com.android.liqiang365seller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.reward.RewardVo;
import com.android.liqiang365seller.entity.rewardedit.RewardEditMsgVo;
import com.android.liqiang365seller.entity.rewardproduct.RewardProductVo;
import com.android.liqiang365seller.entity.rewardselectcoupon.CouponListVo;
import com.android.liqiang365seller.entity.rewardselectcoupon.PresentListVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogProduct;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.utils.timeselector.dialog.SelectDateAndTimeDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RewardEditActivity extends BABaseActivity implements View.OnClickListener{

	private static final String TAG = "RewardEditActivity";
	private TextView title_second_back;
	private TextView title_second_title;

	/**
	 * Encoded tier settings, sent unchanged on update. The loaded reward sets it, and a RESULT_OK
	 * from RewardSetActivity replaces it; save refuses while it is null or empty.
	 */
	private String reward_str;
	/**
	 * Label handed to RewardSetActivity. It becomes "多级优惠" when the loaded condition list has more
	 * than one entry (for example 2 tiers) and "普通优惠" otherwise.
	 */
	private String youhui = "普通优惠";

	private TextView et_rewardName;

	private RelativeLayout rl_rewardStartTime;
	private TextView tv_rewardStartTime;
	/**
	 * Server start time as a string of epoch seconds, used only to format the row at load. Saving
	 * reads the row text, not this field; endTime works the same way.
	 */
	private String startTime;
	private RelativeLayout rl_rewardEndTime;
	private TextView tv_rewardEndTime;
	private String endTime;
	private RelativeLayout rl_rewardSet;
	private TextView tv_rewardSet;

	private RelativeLayout rl_isAllProduct;
	private TextView tv_isAllProduct;

	private TextView tv_save;

	//选择的商品列表,选择时的条件
	private List<RewardProductVo> productsSelected ;//查询商品列表的集合
	/**
	 * Product scope sent as is_all: "all" or "part". It is null until the load or the user sets
	 * it, and save stops while it is null.
	 */
	private String isAllProduct;

	private RewardVo rewardVo;

	private List<RewardEditMsgVo.RewardConditionListBean> reward_condition_list;
	/** The coupons and gifts the tiers give, for RewardSetActivity to show them again. */
	private List<CouponListVo> coupon_list;
	private List<PresentListVo> present_list;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_edit_reward;
	}

	@Override
	protected void initGui() {
		title_second_back = findViewById(R.id.tv_back);
		title_second_title = findViewById(R.id.title_second_title);
		et_rewardName = findViewById(R.id.et_rewardName);
		rl_rewardStartTime = findViewById(R.id.rl_rewardStartTime);
		tv_rewardStartTime = findViewById(R.id.tv_rewardStartTime);
		rl_rewardEndTime = findViewById(R.id.rl_rewardEndTime);
		tv_rewardEndTime = findViewById(R.id.tv_rewardEndTime);
		rl_rewardSet = findViewById(R.id.rl_rewardSet);
		tv_rewardSet = findViewById(R.id.tv_rewardSet);
		rl_isAllProduct = findViewById(R.id.rl_isAllProduct);
		tv_isAllProduct = findViewById(R.id.tv_isAllProduct);
		tv_save = findViewById(R.id.tv_save);
	}

	@Override
	protected void initData() {
		title_second_title.setText(getResources().getString(R.string.title_rewardEdit));
		tv_rewardSet.setText("未设置");
		// The cast needs the caller to have put a RewardVo under "rewardVo"; without it the
		// pigcms_id lookups in both requests fail.
		rewardVo = (RewardVo) getIntent().getSerializableExtra("rewardVo");
		getRewardDesc();
	}

	//编辑查询数据
	private void getRewardDesc() {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("action", "edit");
		params.addBodyParameter("id", rewardVo.getPigcms_id());
		APPRestClient client = new APPRestClient();
		HttpUtils httpUtils = client.getHttpClient();
		httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.REWARD(), params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.e(TAG, "满减送详情页Json：" + responseInfo.result);
				ResultManager manager = new ResultManager();
				List<RewardEditMsgVo> entity = manager.resolveEntity(RewardEditMsgVo.class, responseInfo.result, "满减送详情");
				// Only the first resolved entry is read; every later field comes from
				// entity.get(0).
				if (entity != null && entity.get(0) != null) {
					if (entity.get(0).getReward() != null) {
						et_rewardName.setText(entity.get(0).getReward().getName());

						startTime = entity.get(0).getReward().getStart_time();
						SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
						// The server gives seconds and Date takes milliseconds, hence the × 1000.
						// A value that is not numeric makes parseLong throw.
						String start_time = formatDate.format(new Date(Long.parseLong(startTime) * 1000l));
						tv_rewardStartTime.setText(start_time);

						endTime = entity.get(0).getReward().getEnd_time();
						String end_time = formatDate.format(new Date(Long.parseLong(endTime) * 1000l));
						tv_rewardEndTime.setText(end_time);

						// is_all "1" means all products; any other value becomes "part" and leaves
						// the row text to the product-list branch below.
						if (entity.get(0).getReward().getIs_all().equals("1")) {
							isAllProduct = "all";
							tv_isAllProduct.setText("全部商品");
						}else {
							isAllProduct = "part";
						}

						reward_str = entity.get(0).getReward().getReward_str();
						tv_rewardSet.setText("已设置");
					}
					// A non-empty product list overwrites the scope row with its count (3 products
					// show "3件"), even after "全部商品" was set above.
					if (entity.get(0).getProduct_list()!=null && entity.get(0).getProduct_list().size()>0){
						productsSelected = entity.get(0).getProduct_list();
						tv_isAllProduct.setText(entity.get(0).getProduct_list().size()+"件");
					}

					// The number of condition entries picks the youhui label. Coupons and gifts
					// are copied below even when they are null, so RewardSetActivity may receive
					// null lists.
					if (entity.get(0).getReward_condition_list() != null) {
						reward_condition_list = entity.get(0).getReward_condition_list();
						if (reward_condition_list.size()>1) {
							youhui = "多级优惠";
						}else{
							youhui = "普通优惠";
						}
					}
					coupon_list = entity.get(0).getCoupon_list();
					present_list = entity.get(0).getPresent_list();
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
		rl_rewardStartTime.setOnClickListener(this);
		rl_rewardEndTime.setOnClickListener(this);
		rl_rewardSet.setOnClickListener(this);
		rl_isAllProduct.setOnClickListener(this);
		tv_save.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_back ){
			onBackPressed();
		}else if (v.getId() == R.id.rl_rewardStartTime){
			// The flag has to be set before the dialog opens, because onSure reads it when the
			// user confirms.
			startOrEndTime = 1;
			showSelectDateTimeDialog();
		}else if (v.getId() == R.id.rl_rewardEndTime){
			startOrEndTime = 2;
			showSelectDateTimeDialog();
		}else if (v.getId() == R.id.rl_rewardSet){
			Intent intent = new Intent(RewardEditActivity.this, RewardSetActivity.class);
			intent.putExtra("rewardRdit","rewardRdit");
			intent.putExtra("youhui",youhui);
			// The loaded tiers, coupons and gifts are passed so RewardSetActivity can show them
			// again. The lists are cast to Serializable to fit putExtra, and the result returns
			// under request code 1.
			intent.putExtra("reward_condition_list", (Serializable) reward_condition_list);
			intent.putExtra("coupon_list", (Serializable) coupon_list);
			intent.putExtra("present_list", (Serializable) present_list);
			startActivityForResult(intent, 1);
		}else if (v.getId() == R.id.rl_isAllProduct){
			final AlertDialogProduct mDialog = new AlertDialogProduct(activity, R.style.MyDialogForBlack);
			mDialog.setOnResultListener(new AlertDialogProduct.OnResultListener() {
				@Override
				public void onAllProducts() {
					mDialog.dismiss();
					isAllProduct = "all";
					tv_isAllProduct.setText("全部商品");
				}

				@Override
				public void onChosenProducts() {
					mDialog.dismiss();
					// isAllProduct becomes "part" only once the picker returns products. If the
					// picker gives no result, the earlier scope and productsSelected are kept.
					Intent intent = new Intent(RewardEditActivity.this,RewardAddProductActivity.class);
					startActivityForResult(intent,2);
				}

				@Override
				public void Cancel() {
					mDialog.dismiss();
				}
			});
			mDialog.show();
		}else if (v.getId() == R.id.tv_save){
			// Checks run in this order: name, start time, end time, tier setting, product scope.
			// The first one that fails shows a toast and stops the save.
			if (et_rewardName.getText().toString()==null || et_rewardName.getText().toString().length()==0){
				ToastTools.showShort(RewardEditActivity.this, "请输入促销名称");
				return;
			}else if (tv_rewardStartTime.getText().toString()==null || tv_rewardStartTime.getText().toString().length()==0){
				ToastTools.showShort(RewardEditActivity.this, "请选择开始时间");
				return;
			}else if (tv_rewardEndTime.getText().toString()==null || tv_rewardEndTime.getText().toString().length()==0){
				ToastTools.showShort(RewardEditActivity.this, "请选择结束时间");
				return;
			}else if (reward_str == null || reward_str.equals("") || "未设置".equals(tv_rewardSet.getText().toString())){
				ToastTools.showShort(RewardEditActivity.this, "请设置优惠设置");
				return;
			}else if (isAllProduct == null){
				ToastTools.showShort(RewardEditActivity.this, "请选择商品");
				return;
			}else {
				updateReward();
			}
		}
	}

	/*
	* 提交编辑后的满减送
	* */
	private void updateReward() {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("action", "update");
		params.addBodyParameter("id", rewardVo.getPigcms_id());
		params.addBodyParameter("name", et_rewardName.getText().toString());
		// Times are sent as the row text, not as seconds. Loaded values read "yyyy-MM-dd HH:mm",
		// and values picked in the dialog have two spaces between the date and the time.
		params.addBodyParameter("start_time", tv_rewardStartTime.getText().toString());
		params.addBodyParameter("end_time", tv_rewardEndTime.getText().toString());
		params.addBodyParameter("reward_str", reward_str);
		// Both branches send is_all. "part" also sends product_id as the ids joined by commas with
		// the trailing comma removed, so ids 5 and 8 give "5,8". An empty or null selection sends
		// no product_id.
		if ("all" .equals(isAllProduct)){
			params.addBodyParameter("is_all", isAllProduct);
		}else {
			params.addBodyParameter("is_all", isAllProduct);
			if (productsSelected != null && productsSelected.size() > 0) {
				String productIDs = "";
				for (int i = 0; i < productsSelected.size(); i++) {
					productIDs += (productsSelected.get(i).getProduct_id()) + ",";
				}
				params.addBodyParameter("product_id", productIDs.substring(0, productIDs.length() - 1));
			}
		}

		APPRestClient client = new APPRestClient();
		HttpUtils httpUtils = client.getHttpClient();
		httpUtils.send(HttpRequest.HttpMethod.POST, RequestUrlConsts.REWARD(), params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.e(TAG, "添加满减满送Json：" + responseInfo.result);
				JsonParser parser = new JsonParser();
				JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();
				// 读取基本信息
				JsonElement code = jsonObject.get("err_code");
				String errCode = code.getAsString();
				// err_code "0" counts as success, but the screen closes only if err_msg is
				// present, after that message is shown. Any other code only shows err_msg.
				if (errCode.equals("0")) {// 获取成功（操作成功）
					if (jsonObject.has("err_msg")) {
						JsonElement value = jsonObject.get("err_msg");
						ToastTools.showShort(RewardEditActivity.this.activity, value.getAsString());
						finish();
					}
				} else {// 获取失败
					if (jsonObject.has("err_msg")) {
						JsonElement value = jsonObject.get("err_msg");
						ToastTools.showShort(RewardEditActivity.this.activity, value.getAsString());
					}
				}
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				ToastTools.showShort(RewardEditActivity.this.activity, "保存失败，请检查网络");
			}
		});
	}

	/**
	 * 1 means the start row and 2 means the end row; any other value leaves both rows unchanged.
	 */
	private int startOrEndTime;//1标志起始时间-2标志结束时间

	/**
	 * 弹出时间选择框
	 */
	private void showSelectDateTimeDialog() {
		SelectDateAndTimeDialog dialog = new SelectDateAndTimeDialog(this);
		dialog.setOnClickListener(new SelectDateAndTimeDialog.OnClickListener() {
			@Override
			public boolean onSure(int year, int month, int day, long timeMillis, int hour, int min, int minuteInterval) {
				SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
				String time = String.format("%02d:%02d", hour, min);
				if(startOrEndTime==1){
					tv_rewardStartTime.setText(formatDate.format(timeMillis)+"  "+time);
				}else if(startOrEndTime==2){
					tv_rewardEndTime.setText(formatDate.format(timeMillis)+"  "+time);
				}

				return false;
			}

			@Override
			public boolean onCancel() {
				return false;
			}
		});
		Calendar calendar = Calendar.getInstance();
		dialog.show(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 1);//以当前时间为起点
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1: RESULT_OK replaces reward_str and marks the row set, and any other result keeps
		// the old value. Code 2: RESULT_OK always replaces productsSelected, but only a non-empty
		// list switches the scope to "part" and shows the count. The ids built there are only
		// logged.
		switch (requestCode) {
			case 1:
				if (resultCode == RESULT_OK){
					reward_str = data.getExtras().getString("reward_str");
					tv_rewardSet.setText("已设置");
				}
				Log.e(TAG,"reward_str:"+reward_str);
				break;
			case 2:
				if (resultCode == RESULT_OK) {
					productsSelected = (List<RewardProductVo>) data.getExtras().getSerializable("productsSelected");
					if (productsSelected!=null && productsSelected.size() > 0) {
						isAllProduct = "part";
						tv_isAllProduct.setText(productsSelected.size()+"件");
						String productIDs = "";
						for (int i = 0; i < productsSelected.size(); i++) {
							productIDs += (productsSelected.get(i).getProduct_id()) + ",";
						}

						Log.e(TAG, "*********************" + productIDs.substring(0, productIDs.length() - 1));

					}
				}
				break;
		}
	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
