/*
 * Activity for creating a store: it gathers a name, a two-level sale category, a
 * province/city/area address, contact details and a consent checkbox, then posts them to the save
 * endpoint. getMessage loads the category tree and the readme from the server once at startup and
 * again on each tap of the category row. After a tap, the load's callback opens the category
 * picker, whose selections fill the shared categoryName/categoryId fields. Address levels come
 * from the local DatabaseUtil; each level needs its parent's code, and choosing a new parent
 * clears the codes below it. On a server reply with err_code "0" and an err_msg, the activity
 * returns RESULT_OK and finishes.
 */
package com.android.liqiang365seller.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.storecreate.Categories;
import com.android.liqiang365seller.entity.storecreate.Children;
import com.android.liqiang365seller.entity.storecreate.StoreCreateMsgVo;
import com.android.liqiang365seller.utils.LogUtil;
import com.android.liqiang365seller.utils.PickerScrollViewCategory1;
import com.android.liqiang365seller.utils.PickerScrollViewCategory2;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.address.AreaVo;
import com.android.liqiang365seller.utils.address.DatabaseUtil;
import com.android.liqiang365seller.utils.alert.AlertDialogAddress;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

public class StoreCreateActivity extends BABaseActivity implements View.OnClickListener {

	private final static String TAG = "StoreCreateActivity";

	private TextView title_second_back;
	private TextView title_second_title;
	private EditText et_name;
	private RelativeLayout rl_category;
	private EditText et_address;
	private TextView tv_selectCategory;

	private EditText et_contactMan;
	private EditText et_phone;
	private EditText et_legalPerson;
	private EditText et_qq;
	private ImageView iv_check;
	private TextView tv_readmeTitle;

	private TextView tv_save;
	private TextView tv_approve;

	/**
	 * Becomes true on the first tap of the category row and is never reset. It makes getMessage's
	 * callback open the picker, so the load done in initData shows no dialog.
	 */
	private boolean isClickCategory = false;

	/**
	 * Toggled only by iv_check. tv_save's clickability follows it, and the save branch checks it
	 * again before calling saveStore.
	 */
	private String isCheck = "0"; // 0:未阅读,1:阅读

	/**
	 * These four hold the current category choice. getMessage resets them to the first category
	 * and its first child, and the picker listeners overwrite them. categoryId1 is sent as
	 * sale_category_fid and categoryId2 as sale_category_id; both level-two values become "" when
	 * the chosen parent has no children.
	 */
	private String categoryName1;
	private String categoryName2;
	private String categoryId1;
	private String categoryId2;

	/**
	 * Replaced on every successful getMessage response; the picker dialog reads it directly.
	 */
	private List<Categories> categories;

	private String readMeContent;

	private DatabaseUtil databaseUtil; // 地址接口引用

	private TextView activity_change_address_province, activity_change_address_city,
			activity_change_address_area;
	private String provinceName, cityName, areaName; // 省份、城市、区域名
	/**
	 * These start as "" rather than null, so the equals("") checks in onClick and in save
	 * validation can run before any address is picked.
	 */
	private String provincePcode = "", cityPcode = "", areaPcode = ""; // 省份、城市、区域编号

	@Override
	protected int getContentLayout() {
		return R.layout.activity_store_create;
	}

	@Override
	protected void initGui() {

		title_second_back = (TextView) findViewById(R.id.tv_back);
		title_second_title = (TextView) findViewById(R.id.title_second_title);

		et_name = (EditText) findViewById(R.id.et_name);
		rl_category = (RelativeLayout) findViewById(R.id.rl_category);
		tv_selectCategory = (TextView) findViewById(R.id.tv_selectCategory);
		et_address = (EditText) findViewById(R.id.et_address);

		et_contactMan = (EditText) findViewById(R.id.et_contactMan);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_legalPerson = (EditText) findViewById(R.id.et_legalPerson);
		et_qq = (EditText) findViewById(R.id.et_qq);

		iv_check = (ImageView) findViewById(R.id.iv_check);
		tv_readmeTitle = (TextView) findViewById(R.id.tv_readmeTitle);

		tv_save = (TextView) findViewById(R.id.tv_save);
		tv_approve = (TextView) findViewById(R.id.tv_approve);

		activity_change_address_province = (TextView) findViewById(R.id.activity_change_address_province);
		activity_change_address_city = (TextView) findViewById(R.id.activity_change_address_city);
		activity_change_address_area = (TextView) findViewById(R.id.activity_change_address_area);

	}

	@Override
	protected void initData() {
		// databaseUtil must exist before any address label is tapped, because the query methods
		// use it without a null check.
		title_second_title.setText(getResources().getString(R.string.title_createStore));
		databaseUtil = new DatabaseUtil(this);
		// isClickCategory is still false here, so this load only sets the default categories and
		// the readme without opening the picker.
		getMessage();
	}

	@Override
	protected void initAction() {
		title_second_back.setOnClickListener(this);
		rl_category.setOnClickListener(this);
		iv_check.setOnClickListener(this);
		tv_save.setOnClickListener(this);
		tv_readmeTitle.setOnClickListener(this);
		tv_approve.setOnClickListener(this);

		activity_change_address_province.setOnClickListener(this);
		activity_change_address_city.setOnClickListener(this);
		activity_change_address_area.setOnClickListener(this);
	}

	/**
	 * Posts a request that carries only the base parameters and parses the reply with
	 * ResultManager into StoreCreateMsgVo entries; only the first entry is used. Example: with
	 * categories [A(children a1, a2), B(no children)], the defaults become A/a1 and their cat_ids.
	 */
	private void getMessage() {
		RequestParams localRequestParams = APPRestClient.getRequestParams();
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_CREATE(), localRequestParams,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {

						LogUtil.LogShitou("创建店铺Json:" + info.result);

						ResultManager<StoreCreateMsgVo> aResultManager = new ResultManager<StoreCreateMsgVo>();
						List<StoreCreateMsgVo> list = aResultManager.resolveEntity(StoreCreateMsgVo.class,
								info.result, "创建店铺");

						if (null != list && null != list.get(0)) {

							categories = list.get(0).getCategories();

							if (null != categories && categories.size() > 0) {
								categoryName1 = categories.get(0).getName();
								categoryId1 = categories.get(0).getCat_id();
								if (null != categories.get(0).getChildren() && categories.get(0).getChildren().size() > 0) {
									categoryName2 = categories.get(0).getChildren().get(0).getName();
									categoryId2 = categories.get(0).getChildren().get(0).getCat_id();
								} else {
									categoryName2 = "";
									categoryId2 = "";
								}
							}

							// The readme text is kept for showTxtDialog, and its title becomes the
							// clickable label that opens it.
							tv_readmeTitle.setText(list.get(0).getReadme_title());
							readMeContent = list.get(0).getReadme_content();

							// The picker opens only after a user tap and only when at least one
							// category arrived; otherwise the tap just refreshes the data.
							if (isClickCategory && categories != null && categories.size() > 0) {
								showCategoryDialog();
							}

						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
						ToastTools.showShort(activity, msg);
					}
				});
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.tv_back) {
			onBackPressed();
		}
		else if (view.getId() == R.id.activity_change_address_province) {
			queryProvince();
		} else if (view.getId() == R.id.activity_change_address_city) {
			// City needs a province code, and area needs both province and city codes, because
			// each query is keyed by its parent's code.
			if (provincePcode.equals("")) {
				ToastTools.showShort(this, "请先选择省份");
			} else {
				queryCity(provincePcode);
			}
		} else if (view.getId() == R.id.activity_change_address_area) {
			if (provincePcode.equals("")) {
				ToastTools.showShort(this, "请先选择省份");
			} else if (cityPcode.equals("")) {
				ToastTools.showShort(this, "请先选择城市");
			} else {
				queryArea(cityPcode);
			}
		} else if (view.getId() == R.id.rl_category) {
			// Each tap fetches the categories again instead of reusing the list. The dialog
			// appears only when the response arrives.
			isClickCategory = true;
			getMessage();
		} else if (view.getId() == R.id.iv_check) {
			// Clicking the checkbox toggles between "0" and "1" and enables or disables the save
			// button to match.
			if ("0".equals(isCheck)) {
				isCheck = "1";
				iv_check.setImageResource(R.drawable.icon_checked);
				tv_save.setClickable(true);
			} else if ("1".equals(isCheck)) {
				isCheck = "0";
				iv_check.setImageResource(R.drawable.icon_default);
				tv_save.setClickable(false);
			}
		} else if (view.getId() == R.id.tv_save) {
			// Checks run in this order, and the first empty field shows its toast and stops the
			// save. QQ is optional. The category check reads the label, which only the picker's
			// confirm button fills and which cancelling clears.
			if ("".equals(et_name.getText().toString())) {
				ToastTools.showShort(activity, "请输入店铺名称");
			} else if ("".equals(tv_selectCategory.getText().toString())) {
				ToastTools.showShort(activity, "请选择主营类目");
			} else if ("".equals(et_address.getText().toString())) {
				ToastTools.showShort(activity, "请输入门店地址");
			} else if ("".equals(et_contactMan.getText().toString())) {
				ToastTools.showShort(activity, "请输入经营人姓名");
			} else if ("".equals(et_phone.getText().toString())) {
				ToastTools.showShort(activity, "请输入经营人手机号");
			} else if ("".equals(et_legalPerson.getText().toString())) {
				ToastTools.showShort(activity, "请输入法人姓名");
			} else if ("".equals(provincePcode)) {
				ToastTools.showShort(activity, "请选择省份");
			} else if ("".equals(cityPcode)) {
				ToastTools.showShort(activity, "请选择城市");
			} else if ("".equals(areaPcode)) {
				ToastTools.showShort(activity, "请选择区县");
			}else {
				if ("1".equals(isCheck)) {
					saveStore();
				} else {
					ToastTools.showShort(activity, "请勾选");
				}
			}
		} else if (view.getId() == R.id.tv_readmeTitle) {
			showTxtDialog();
		} else if (view.getId() == R.id.tv_approve) {
			startActivity(new Intent(activity, StoreApprove2Activity.class));
		}

	}

	/**
	 * Shows readMeContent in a dialog. Because setContentView runs after show, the views are
	 * looked up in the replaced window content rather than in the inflated dialogView.
	 */
	private void showTxtDialog() {

		final AlertDialog dialog = new AlertDialog.Builder(activity).create();

		View dialogView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_storecreate_txt, null);

		dialog.setView(dialogView);
		dialog.show();

		Window win = dialog.getWindow();
		win.setContentView(R.layout.alert_dialog_storecreate_txt);

		TextView tv_txt = (TextView) dialog.findViewById(R.id.tv_txt);
		ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);

		tv_txt.setText(readMeContent);

		iv_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		//分销商
		if(!"null".equals(Constant.DIY_FX_SELLER_NAME) && Constant.DIY_FX_SELLER_NAME!=null){
			tv_txt.setText(tv_txt.getText().toString().replace("分销商",Constant.DIY_FX_SELLER_NAME));
		}
		if(!"null".equals(Constant.DIY_FX_NAME) && Constant.DIY_FX_NAME!=null){
			tv_txt.setText(tv_txt.getText().toString().replace("分销",Constant.DIY_FX_NAME));
		}
	}

	/**
	 * Sends the form as POST body parameters, using the address codes rather than the names.
	 * categoryId2 is "" when the chosen parent category has no children.
	 */
	private void saveStore() {
		RequestParams localRequestParams = APPRestClient.getRequestParams();
		localRequestParams.addBodyParameter("store_name", et_name.getText().toString());
		localRequestParams.addBodyParameter("sale_category_id", categoryId2);
		localRequestParams.addBodyParameter("sale_category_fid", categoryId1);
		localRequestParams.addBodyParameter("contact_man", et_contactMan.getText().toString());
		localRequestParams.addBodyParameter("legal_person", et_legalPerson.getText().toString());
		localRequestParams.addBodyParameter("tel", et_phone.getText().toString());
		localRequestParams.addBodyParameter("qq", et_qq.getText().toString());
		localRequestParams.addBodyParameter("province", provincePcode);
		localRequestParams.addBodyParameter("city", cityPcode);
		localRequestParams.addBodyParameter("area", areaPcode);
		localRequestParams.addBodyParameter("address ", et_address.getText().toString());

		Log.e(TAG, "sale_category_id:" + categoryId2 + " ,sale_category_fid:" + categoryId1);

		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_SAVE(), localRequestParams,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {

						LogUtil.LogShitou("保存店铺Json:" + info.result);

						JsonParser localJsonParser = new JsonParser();
						JsonObject localJsonObject = localJsonParser.parse(info.result).getAsJsonObject();

						// A reply without err_code changes nothing beyond hiding the progress
						// dialog. With err_code "0", the activity finishes only when err_msg is
						// also present.
						if (localJsonObject.has("err_code")) {

							if (localJsonObject.get("err_code").getAsString().equals("0")) {
								if (localJsonObject.has("err_msg")) {
									JsonElement msg = localJsonObject.get("err_msg");
									ToastTools.showShort(activity, msg.getAsString());
									Intent result = new Intent();
									// RESULT_OK with an empty Intent tells a caller that started
									// this screen for a result that the store was saved.
									setResult(RESULT_OK,result);
									finish();
								}

							} else {
								if (localJsonObject.has("err_msg")) {
									JsonElement msg = localJsonObject.get("err_msg");
									ToastTools.showShort(activity, msg.getAsString());
								}
							}
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
						ToastTools.showShort(activity, msg);
					}
				});
	}

	/**
	 * Shows a two-column category picker at full screen width, using the display width from the
	 * deprecated getWidth. Both columns start at index 0, which matches the defaults getMessage
	 * has just reset, so the fields and the visible selection agree.
	 */
	private void showCategoryDialog() {

		final AlertDialog dialog = new AlertDialog.Builder(activity).create();

		View dialogView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_storecreate_category, null);
		dialog.setView(dialogView);
		dialog.show();
		WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高度
		@SuppressWarnings("deprecation")
		Display display = m.getDefaultDisplay();
		android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参值
		p.width = display.getWidth(); // 宽度设置为屏幕宽度
		dialog.getWindow().setAttributes(p); // 设置生效
		Window win = dialog.getWindow();
		win.setContentView(R.layout.alert_dialog_storecreate_category);

		final PickerScrollViewCategory1 pickerView1 = (PickerScrollViewCategory1) dialog
				.findViewById(R.id.pickerView1);
		final PickerScrollViewCategory2 pickerView2 = (PickerScrollViewCategory2) dialog
				.findViewById(R.id.pickerView2);
		TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);

		if (categories == null || categories.size() == 0) {
			return;
		}

		pickerView1.setData(categories);
		pickerView2.setData(categories.get(0).getChildren());

		pickerView1.setSelected(0);
		pickerView2.setSelected(0);

		// Choosing a parent resets the child choice to that parent's first child and refreshes the
		// second column. When the parent has no children, the child values become "" and the
		// second column is hidden.
		pickerView1.setOnSelectListener(new PickerScrollViewCategory1.onSelectListener() {

			@Override
			public void onSelect(Categories category) {
				categoryName1 = category.getName();
				categoryId1 = category.getCat_id();
				if (null != category.getChildren() && category.getChildren().size() > 0) {
					categoryName2 = category.getChildren().get(0).getName();
					categoryId2 = category.getChildren().get(0).getCat_id();
				} else {
					categoryName2 = "";
					categoryId2 = "";
				}

				if (null != category.getChildren() && category.getChildren().size() > 0) {
					pickerView2.setVisibility(View.VISIBLE);
					pickerView2.setData(category.getChildren());
					pickerView2.setSelected(0);
				} else {
					pickerView2.setVisibility(View.INVISIBLE);
				}
			}
		});

		pickerView2.setOnSelectListener(new PickerScrollViewCategory2.onSelectListener() {

			@Override
			public void onSelect(Children category) {
				categoryName2 = category.getName();
				categoryId2 = category.getCat_id();
			}
		});

		// Cancelling blanks the label, so save validation fails until a choice is confirmed, even
		// though the id fields keep the last picked values.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface d) {
				tv_selectCategory.setText("");
			}
		});

		// Confirming writes "parent:child" to the label. For a parent with no children the label
		// ends with the colon, for example "B:".
		tv_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				tv_selectCategory.setText(categoryName1 + ":" + categoryName2);
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Each query passes a level number (1 province, 2 city, 3 area) that the dialog callback uses
	 * to decide which fields to update.
	 */
	private void queryProvince() {
		List<AreaVo> list = databaseUtil.queryProvince();
		showAddressView(list, 1);
	}

	private void queryCity(String parentCode) {
		List<AreaVo> list = databaseUtil.queryCityOrArea(parentCode);
		showAddressView(list, 2);
	}

	private void queryArea(String parentCode) {
		List<AreaVo> list = databaseUtil.queryCityOrArea(parentCode);
		showAddressView(list, 3);
	}

	/**
	 * Opens the list dialog for one address level and writes the picked entry's name and pcode
	 * into that level's fields.
	 */
	private void showAddressView(final List<AreaVo> strList, final int type) {
		final AlertDialogAddress mDialog = new AlertDialogAddress(this, R.style.MyDialogForBlack, strList, type);
		mDialog.setOnResultListener(new AlertDialogAddress.OnResultListener() {
			@Override
			public void Cancel() {
				mDialog.dismiss();
			}

			@Override
			public void onItemClick(int position) {
				if (type == 1) {
					// A different province clears the city and area codes and labels, because they
					// belonged to the old province. Picking the same name again keeps the lower
					// choices.
					if (!strList.get(position).getName().equals(provinceName)) {
						provinceName = strList.get(position).getName();
						provincePcode = strList.get(position).getPcode();
						activity_change_address_province.setText(provinceName);

						cityPcode = "";
						// cityName is nulled so that the next city pick counts as a change even if
						// it has the same name as the old city, and cityPcode gets the new
						// province's code.
						cityName = null;
						areaPcode = "";
						activity_change_address_city.setText("选择城市 ");
						activity_change_address_area.setText("选择区县 ");
					}
				} else if (type == 2) {
					// A different city clears only the area. Example: after choosing province P,
					// city C and area X, picking city D leaves areaPcode "", so save asks for a
					// district again.
					if (!strList.get(position).getName().equals(cityName)) {
						cityName = strList.get(position).getName();
						cityPcode = strList.get(position).getPcode();
						activity_change_address_city.setText(cityName);

						areaPcode = "";
						activity_change_address_area.setText("选择区县 ");
					}
				} else if (type == 3) {
					// The area has no lower level, so it is always overwritten without a name
					// comparison.
					areaName = strList.get(position).getName();
					areaPcode = strList.get(position).getPcode();
					activity_change_address_area.setText(areaName);
				}
				mDialog.dismiss();
			}
		});
		// The enter/exit animation is set on the window before show so it applies to this
		// appearance.
		mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
		mDialog.show();
	}
}
