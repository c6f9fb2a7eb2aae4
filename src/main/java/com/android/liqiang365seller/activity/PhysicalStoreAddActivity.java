/*
 * Gathers the details for a new physical store on one screen and posts them to the store-setting
 * endpoint. The address, coordinates and region codes come from the launching intent. Photos are
 * taken or picked, cropped to 330x330 and uploaded one at a time; each returned URL is appended to
 * images, which the grid adapter shows. Delivery settings return from a sub-activity under request
 * code 100 and wait in fields until save. Weekday toggles, two store-type checkboxes and a
 * business-hours picker fill the rest, and tv_saveEdit checks them in a fixed order before save()
 * sends everything.
 */
package com.android.liqiang365seller.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.PhysicalStoreImageGirdViewAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
import com.android.liqiang365seller.utils.ACache;
import com.android.liqiang365seller.utils.FileUtil;
import com.android.liqiang365seller.utils.ImageTools;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.timeselector.dialog.SelectDoubleTimeDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PhysicalStoreAddActivity extends BABaseActivity implements View.OnClickListener {
	/**
	 * Request code for both camera capture and gallery pick; the result under this code is passed
	 * on to cropImage, whose own result comes back under CROP_PICTURE.
	 */
	private final static int CROP = 2;
	private final static int CROP_PICTURE = 3;
	/**
	 * Static, so it is shared by every instance of the activity; both picker callbacks set it to
	 * CROP right before launching.
	 */
	private static int REQUEST_CODE;   //请求码
	private final static String TAG="PhysicalStoreAddActivity";
	  /**
	   * Delivery settings copied from the request-code-100 result; until that result arrives save
	   * sends these defaults (false and empty strings).
	   */
	  boolean isOpenTC = false;
	 String fanwei = "";
	 String qisongfei ="";
	 String peisongfei = "";
	 String price1 ="";
	 String peisong1 = "";
	 String price2 ="";
	 String peisong2 = "";
	 String price3 = "";
	 String peisong3 ="";
	 boolean isOpenDD = false;
	 String cityId = "";
	 String quyuId = "";
	 String cityCode = "";
	 String  areaCode = "";
	 String hangyeId = "";
	 /**
	  * Weekday flags: an empty string means the day is off, otherwise it holds that day's digit
	  * "1" to "7", as set by the tv_01 to tv_07 toggles.
	  */
	 private String one = "";
	 private String two = "";
	 private String three = "";
	 private String four = "";
	 private String five = "";
	 private String six = "";
	 private String seven = "";
	 
	 private TextView tv_saveEdit;//添加
	 private ImageView iv_addImg;
	 private EditText et_phone1;//客服电话
	 private EditText et_phone2;//门店电话
	 private EditText et_name;//门店名称
	 private EditText et_description;
	 private GridView gv_image;
	 private TextView tv_address;//位置信息
	 private ImageView iv_checkOne;
	 private ImageView iv_checkTwo;
	 /**
	  * Store-type checkboxes held as "0" or "1"; save turns the pair into type 1, 2 or 3.
	  */
	 private String checkOne = "0";
	 private String checkTwo = "0";
	 private TextView title_second_back;
	 private TextView title_second_title;
	 private RelativeLayout rl_businessHour;//营业时间
	 private RelativeLayout rl_wuliuSet;//物流信息
	 private TextView tv_businessHour;
	 
	 /**
	  * Last URL returned by the image upload, with its JSON quotes removed.
	  */
	 private String uploadFinishUrl = "";//图片上传成功的路径
	 private PhysicalStoreVo physicalStoreVo;//门店bean实体
	 /**
	  * URLs of the uploaded photos, in upload order; save sends them as images[0], images[1] and
	  * so on, and the add button refuses a sixth.
	  */
	 private List<String> images;//门店图片集合
	 private ArrayList<String> imageStrings = new ArrayList<String>();
	 private PhysicalStoreImageGirdViewAdapter pAdapter;
	 
	 private TextView tv_01;
	 private TextView tv_02;
	 private TextView tv_03;
	 private TextView tv_04;
	 private TextView tv_05;
	 private TextView tv_06;
	 private TextView tv_07;
	 /**
	  * Location values taken from the launching intent in initData and sent unchanged by save.
	  */
	 private String address;
	 private String map_lat;
	 private String map_long;
	 private RelativeLayout rl_address;
	 private String province;
	 private String city;
	 private String county;

	/**
	 * Looks up every view the other methods use; initAction and initData dereference these fields,
	 * so it must run before them.
	 */
	@Override
	protected void initGui() {
		title_second_back=(TextView) findViewById(R.id.tv_back);
		title_second_title=(TextView) findViewById(R.id.title_second_title);
		rl_address = (RelativeLayout) findViewById(R.id.rl_address);
		tv_address = (TextView) findViewById(R.id.tv_address);
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone1 = (EditText) findViewById(R.id.et_phone1);
		et_phone2 = (EditText) findViewById(R.id.et_phone2);
		iv_addImg = (ImageView) findViewById(R.id.iv_addImg);//添加图片
		gv_image = (GridView) findViewById(R.id.gv_image);
		rl_businessHour = (RelativeLayout) findViewById(R.id.rl_businessHour);//营业时间
		tv_businessHour = (TextView) findViewById(R.id.tv_businessHour);
		et_description = (EditText) findViewById(R.id.et_description);
		tv_saveEdit = (TextView) findViewById(R.id.tv_saveEdit);//添加
		iv_checkOne = (ImageView) findViewById(R.id.iv_checkOne);
		iv_checkTwo = (ImageView) findViewById(R.id.iv_checkTwo);
		rl_wuliuSet = (RelativeLayout) findViewById(R.id.rl_wuliuSet);
		
		tv_01 = (TextView) findViewById(R.id.tv_01);
		tv_02 = (TextView) findViewById(R.id.tv_02);
		tv_03 = (TextView) findViewById(R.id.tv_03);
		tv_04 = (TextView) findViewById(R.id.tv_04);
		tv_05 = (TextView) findViewById(R.id.tv_05);
		tv_06 = (TextView) findViewById(R.id.tv_06);
		tv_07 = (TextView) findViewById(R.id.tv_07);
	}

	/**
	 * Reads the location extras and builds the photo grid. A missing extra gives null, and
	 * setText(null) leaves tv_address empty, which the save check then reports as a missing
	 * location.
	 */
	@Override
	protected void initData() {
		title_second_title.setText(getResources().getString(R.string.title_addPhysicalStore));
		et_phone1.setInputType(InputType.TYPE_CLASS_NUMBER);
		et_phone2.setInputType(InputType.TYPE_CLASS_NUMBER);
		address = getIntent().getStringExtra("address");
		map_lat = getIntent().getStringExtra("latitude");
		map_long = getIntent().getStringExtra("longitude");
		province = getIntent().getStringExtra("provincePcode");
		city = getIntent().getStringExtra("cityPcode");
		county = getIntent().getStringExtra("areaPcode");
		tv_address.setText(address);
		
		
		//门店图片适配
		images = new ArrayList<String>();
		pAdapter=new PhysicalStoreImageGirdViewAdapter(PhysicalStoreAddActivity.this, images);
		gv_image.setAdapter(pAdapter);
		// Delete callback: takes the URL at the tapped position from the adapter and removes the
		// first equal entry in images, so a duplicated URL loses only one copy.
		pAdapter.setDeleteItem(new PhysicalStoreImageGirdViewAdapter.InterDeleteItem() {
			@Override
			public void delete(int position) {
				String subUrl = (String) pAdapter.getImages().get(position);//需要删除的图片
				//1、从门店图片集中移除选中的图片
				if(images != null && images.size() > 0){
					int size = images.size();
					for(int i=0;i<size;i++){
						String oldUrl = images.get(i);
						if(subUrl.equals(oldUrl)){
							// The break is required: after remove the list is shorter than the
							// cached size, so continuing the loop could read past its end.
							images.remove(i);
							break;
						}
					}
				}
				//2、重新加载适配器
				pAdapter.notifyDataSetChanged();
			}
		});
		
	
		
	}

	/**
	 * Routes every clickable view to onClick; it depends on initGui having assigned these fields.
	 */
	@Override
	protected void initAction() {
		title_second_back.setOnClickListener(this);
		rl_address.setOnClickListener(this);
		iv_addImg.setOnClickListener(this);
		rl_businessHour.setOnClickListener(this);
		tv_saveEdit.setOnClickListener(this);
		iv_checkOne.setOnClickListener(this);
		iv_checkTwo.setOnClickListener(this);
		rl_wuliuSet.setOnClickListener(this);
		tv_01.setOnClickListener(this);
		tv_02.setOnClickListener(this);
		tv_03.setOnClickListener(this);
		tv_04.setOnClickListener(this);
		tv_05.setOnClickListener(this);
		tv_06.setOnClickListener(this);
		tv_07.setOnClickListener(this);
		
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.rl_address:
			//点击地址跳转到地图
			Intent mIntent = new Intent(PhysicalStoreAddActivity.this,MapViewActivity.class);
			mIntent.putExtra("physicalStore", physicalStoreVo);
			mIntent.putExtra("latitude", map_lat);
			mIntent.putExtra("longitude", map_long);
			mIntent.putExtra("TYPE", "add");
			startActivity(mIntent);
			break;
		case R.id.iv_addImg:
			// The five-photo cap is checked only when the picker is about to open.
			if(images.size() >= 5){
				ToastTools.showShort(activity, "最多上传5张图片");
				return;
			}
			//初始化图片选择方式
			final AlertDialogAvatar mDialog=new AlertDialogAvatar(activity,R.style.MyDialogForBlack);
			mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
				
				@Override
				public void onTakePhoto() {
					//拍照：先删除SD卡上的临时文件，再开启相机
					mDialog.dismiss();
					// Camera path: deletes the file named by the previous tempName, stores a new
					// name built from the current milliseconds (such as <millis>.PNG) and commits
					// it before launching, so onActivityResult can rebuild the file path when the
					// camera returns no data.
					Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
					REQUEST_CODE = CROP;//设置requestCode，具体参照startActivityForResult(Intent,requestCode)的requestCode
					SharedPreferences sp = getSharedPreferences("temp", Context.MODE_PRIVATE);
					ImageTools.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), sp.getString("tempName", ""));
					String fileName=System.currentTimeMillis()+".PNG";
					SharedPreferences.Editor editor=sp.edit();
					editor.putString("tempName", fileName);
					//通过 MediaStore.EXTRA_OUTPUT 让相机把照片存储在SD卡根目录下的这个文件中
					editor.commit();
					intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName)));
					startActivityForResult(intent, REQUEST_CODE);
					
				}
				
				@Override
				public void onChoosePhoto() {
					mDialog.dismiss();
					//从图库选择其实就是一个打开图库的过程
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					REQUEST_CODE = CROP;
					intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
					startActivityForResult(intent, REQUEST_CODE);
				}
				
				@Override
				public void Cancel() {
					mDialog.dismiss();
				}
			});
			mDialog.show();
			break;
		case R.id.rl_businessHour:
			showSelectTimeDialog();
			break;
		// Checks run in this order and the first failure shows its toast and returns, so the user
		// sees one message at a time; phone1 and the description are not required.
		case R.id.tv_saveEdit:
			if("".equals(tv_address.getText().toString())){
				ToastTools.showShort(activity, "请选择门店位置");
				return;
			}
			if("".equals(et_name.getText().toString())){
				ToastTools.showShort(activity, "请输入门店名称");
				return;
			}
			if("".equals(et_phone2.getText().toString())){
				ToastTools.showShort(activity, "请输入电话号码");
				return;
			}
			if(images == null || images.size() == 0){
				ToastTools.showShort(activity, "请添加门店照片");
				return;
			}
			if("".equals(tv_businessHour.getText().toString())){
				ToastTools.showShort(activity, "营业时间");
				return;
			}
			// At least one store type must be ticked, which guarantees save picks one of the three
			// type values.
			if("0".equals(checkOne) && "0".equals(checkTwo)){
				ToastTools.showShort(activity, "请选择门店类型");
				return;
			}
			// At least one weekday must be on; otherwise save would send a day string of only
			// commas.
			if("".equals(one)&&"".equals(two)&&"".equals(three)&&"".equals(four)&&"".equals(five)&&"".equals(six)&&"".equals(seven)){
				ToastTools.showShort(activity, "请选择星期");
				return;
			}
			
			save();
			break;
		// Each weekday cell toggles: off to on shows the red circle and stores the day digit, on
		// to off restores the plain style and empties the flag.
		case R.id.tv_01:
			if("".equals(one)){
				tv_01.setBackgroundResource(R.drawable.circle_bg_red_trans);
				tv_01.setTextColor(getResources().getColor(R.color.main_color));
				one = "1";
			}else{
				tv_01.setBackgroundResource(R.drawable.circle_bg_transpot);
				tv_01.setTextColor(getResources().getColor(R.color.simple));
				one = "";
			}
			
			break;
		case R.id.tv_02:
			if("".equals(two)){
				tv_02.setBackgroundResource(R.drawable.circle_bg_red_trans);
				tv_02.setTextColor(getResources().getColor(R.color.main_color));
				two = "2";
			}else{
				tv_02.setBackgroundResource(R.drawable.circle_bg_transpot);
				tv_02.setTextColor(getResources().getColor(R.color.simple));
				two = "";
			}
			break;
		case R.id.tv_03:
			if("".equals(three)){
				tv_03.setBackgroundResource(R.drawable.circle_bg_red_trans);
				tv_03.setTextColor(getResources().getColor(R.color.main_color));
				three = "3";
			}else{
				tv_03.setBackgroundResource(R.drawable.circle_bg_transpot);
				tv_03.setTextColor(getResources().getColor(R.color.simple));
				three = "";
			}
			break;
		case R.id.tv_04:
			if("".equals(four)){
				tv_04.setBackgroundResource(R.drawable.circle_bg_red_trans);
				tv_04.setTextColor(getResources().getColor(R.color.main_color));
				four = "4";
			}else{
				tv_04.setBackgroundResource(R.drawable.circle_bg_transpot);
				tv_04.setTextColor(getResources().getColor(R.color.simple));
				four = "";
			}
			break;
		case R.id.tv_05:
			if("".equals(five)){
				tv_05.setBackgroundResource(R.drawable.circle_bg_red_trans);
				tv_05.setTextColor(getResources().getColor(R.color.main_color));
				five = "5";
			}else{
				tv_05.setBackgroundResource(R.drawable.circle_bg_transpot);
				tv_05.setTextColor(getResources().getColor(R.color.simple));
				five = "";
			}
			break;
		case R.id.tv_06:
			if("".equals(six)){
				tv_06.setBackgroundResource(R.drawable.circle_bg_red_trans);
				tv_06.setTextColor(getResources().getColor(R.color.main_color));
				six = "6";
			}else{
				tv_06.setBackgroundResource(R.drawable.circle_bg_transpot);
				tv_06.setTextColor(getResources().getColor(R.color.simple));
				six = "";
			}
			break;
		case R.id.tv_07:
			if("".equals(seven)){
				tv_07.setBackgroundResource(R.drawable.circle_bg_red_trans);
				tv_07.setTextColor(getResources().getColor(R.color.main_color));
				seven = "7";
			}else{
				tv_07.setBackgroundResource(R.drawable.circle_bg_transpot);
				tv_07.setTextColor(getResources().getColor(R.color.simple));
				seven = "";
			}
			break;
		// Both type checkboxes toggle independently between "0" and "1"; either, or both, may be
		// ticked.
		case R.id.iv_checkOne:
			if("0".equals(checkOne)){
				iv_checkOne.setImageResource(R.drawable.icon_checked);
				checkOne = "1";
			}else{
				iv_checkOne.setImageResource(R.drawable.icon_default);
				checkOne = "0";
			}
			break;
		case R.id.iv_checkTwo:
			if("0".equals(checkTwo)){
				iv_checkTwo.setImageResource(R.drawable.icon_checked);
				checkTwo = "1";
			}else{
				iv_checkTwo.setImageResource(R.drawable.icon_default);
				checkTwo = "0";
			}
			break;
		case R.id.rl_wuliuSet:
			// The delivery settings screen answers under request code 100, which onActivityResult
			// reads into the delivery fields.
			Intent wuliuIntent = new Intent(activity, PhysicalStoreWuliuActivity.class);
			startActivityForResult(wuliuIntent, 100);
			break;
		
		

		default:
			break;
		}
	}
	/**
	 * Builds the add-store form from the views and fields and posts it. It assumes the onClick
	 * checks have already passed; it does not repeat them.
	 */
	private void save(){
	    String url=RequestUrlConsts.STORE_PHYSICAL_SET();
		RequestParams mParams=APPRestClient.getRequestParams();
		mParams.addBodyParameter("action", "add");
		mParams.addBodyParameter("name",et_name.getText().toString());
		mParams.addBodyParameter("phone1", et_phone1.getText().toString());
		mParams.addBodyParameter("phone2", et_phone2.getText().toString());
		mParams.addBodyParameter("province", province);
		mParams.addBodyParameter("city", city);
		mParams.addBodyParameter("county", county);
		mParams.addBodyParameter("address", address);
		mParams.addBodyParameter("map_long", map_long);
		mParams.addBodyParameter("map_lat", map_lat);
		mParams.addBodyParameter("business_hours", tv_businessHour.getText().toString());
		mParams.addBodyParameter("s_description", et_description.getText().toString());
		
		//上传门店图片集合
		if(images != null && images.size() > 0){
			for(int i=0;i<images.size();i++){
				mParams.addBodyParameter("images["+i+"]",images.get(i));
			}
		}
		
		// Maps the checkbox pair: only the first gives 1, only the second gives 2, both give 3.
		if("1".equals(checkOne) && "0".equals(checkTwo)){
			mParams.addBodyParameter("type", "1");
		}else if("0".equals(checkOne) && "1".equals(checkTwo)){
			mParams.addBodyParameter("type", "2");
		}else if("1".equals(checkOne) && "1".equals(checkTwo)){
			mParams.addBodyParameter("type", "3");
		}
		
		//获取物流存储内容
		if(isOpenTC){
			mParams.addBodyParameter("support_delivery_city", "1");
		}else{
			mParams.addBodyParameter("support_delivery_city", "0");
		}
		mParams.addBodyParameter("delivery_min_amount", qisongfei);
		mParams.addBodyParameter("delivery_detault_fee", peisongfei);
		mParams.addBodyParameter("delivery_scope_type", "1");
		mParams.addBodyParameter("delivery_scope", fanwei);
		// Empty tier values become "0" so custom_delivery_fee always has three price-fee pairs.
		// For example price1 "20", peisong1 "5" and the rest empty give "20-5,0-0,0-0". The fields
		// themselves are overwritten, so the zeros stay for later saves.
		if ("".equals(price1)) {
			price1 = "0";
		}
		if ("".equals(peisong1)) {
			peisong1 = "0";
		}
		if ("".equals(price2)) {
			price2 = "0";
		}
		if ("".equals(peisong2)) {
			peisong2 = "0";
		}
		if ("".equals(price3)) {
			price3 = "0";
		}
		if ("".equals(peisong3)) {
			peisong3 = "0";
		}
		mParams.addBodyParameter("custom_delivery_fee", price1+"-"+peisong1+","+price2+"-"+peisong2+","+price3+"-"+peisong3);
		
		if (isOpenDD) {
			mParams.addBodyParameter("open_dada_delivery", "1");
		}else{
			mParams.addBodyParameter("open_dada_delivery", "0");
		}
		mParams.addBodyParameter("dada_shop_city", cityCode);
		mParams.addBodyParameter("dada_shop_area", areaCode);
		mParams.addBodyParameter("dada_business_type", hangyeId);
		// Off days leave empty slots, so Monday and Wednesday give "1,,3,,,," with seven positions
		// kept.
		mParams.addBodyParameter("day", one+","+two+","+three+","+four+","+five+","+six+","+seven);
		
		HttpUtils httpUtils=new APPRestClient().getHttpClient();
		// onStart shows the progress dialog; each later path hides it again.
		httpUtils.send(HttpRequest.HttpMethod.POST,url, mParams, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Logs.e(TAG, "添加门店Json:"+responseInfo.result);
				JsonParser parser=new JsonParser();
				// Success means err_code equals "0". err_msg is shown as a toast whether the call
				// succeeded or failed.
				JsonObject jsonObjectAll=parser.parse(responseInfo.result).getAsJsonObject();
				if(jsonObjectAll.has("err_code")){
					JsonElement codeElement = jsonObjectAll.get("err_code");
					if(codeElement.getAsString().equals("0")){
						if(jsonObjectAll.has("err_msg")){
							JsonElement errmsgElement = jsonObjectAll.get("err_msg");
							ToastTools.showShort(activity, errmsgElement.getAsString());
						}
						//清除缓存的物流信息
						ACache mCache = ACache.get(activity);
						mCache.remove("fanwei");
					    mCache.remove("qisongfei");
					    mCache.remove("peisongfei");
					    mCache.remove("price1");
					    mCache.remove("peisong1");
					    mCache.remove("price2");
					    mCache.remove("peisong2");
					    mCache.remove("price3");
					    mCache.remove("peisong3");
					    mCache.remove("cityId");
					    mCache.remove("quyuId");
					    mCache.remove("hangyeId");
					    mCache.remove("isOpenTC");
					    mCache.remove("isOpenDD");
						// On success the cached delivery keys are removed, the shop manager screen
						// opens with a slide animation, and this activity finishes.
						startActivity(new Intent(PhysicalStoreAddActivity.this, ShopManagerActivity.class));
						overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
						finish();
					}else{
						if(jsonObjectAll.has("err_msg")){
							JsonElement errmsgElement = jsonObjectAll.get("err_msg");
							ToastTools.showShort(activity, errmsgElement.getAsString());
						}
					}
				}
				
				hideProgressDialog();
			}
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				
				// Network or HTTP failure: only a toast, and the form stays filled so the user can
				// retry.
				ToastTools.showShort(activity, "添加门店失败，请检查网络");
				hideProgressDialog();
			}
		});
			}
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_physicalstore_add;
	}
	
	/**
	 * Only RESULT_OK is handled, so a cancelled camera, gallery or crop leaves the photo list
	 * unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case CROP:
				//门店图片：拍照或从图库选择后裁剪
				Uri uri;
				// A gallery pick carries the URI in data; when data is null the camera has written
				// to EXTRA_OUTPUT, so the path is rebuilt from the saved tempName.
				if (data!=null) {
					uri = data.getData();
				} else {
					SharedPreferences sp = getSharedPreferences("temp", Context.MODE_PRIVATE);
					String s=sp.getString("tempName", "");
					uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
							s));
				}
				if (uri.toString().contains("content://")) {
					String url = FileUtil.getRealPathFromURI(uri);// 可以得到file的绝对路径
					cropImage(Uri.fromFile(new File(url)), 330, 330, CROP_PICTURE);// 转换为文件类型的uri再裁剪
					Logs.e(TAG, "url:" + url + "---Uri---" + Uri.fromFile(new File(url)));
				} else {
					cropImage(uri, 330, 330, CROP_PICTURE);
				}
				break;
			// The cropped file is uploaded, or the bitmap in the "data" extra, which cropImage
			// requests with return-data, when the file can't be decoded.
			case CROP_PICTURE:
				Bitmap theBitmap = null;
				Uri u = data.getData();
				if (u != null) {
					theBitmap = BitmapFactory.decodeFile(u.getPath());
				}
				if (theBitmap == null) {
					// 从返回的extras中取裁剪后的图片
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						theBitmap = (Bitmap) bundle.get("data");
					}
				}
				// The bitmap is written to the fixed name tempPic.PNG, which each upload reuses,
				// and sent to uploadFile; when no bitmap was found nothing is uploaded.
				if (theBitmap != null) {
					File file=FileUtil.saveBitmap(activity, "tempPic.PNG", theBitmap);
					uploadFile(file);
				}
				break;
			//物流信息
			case 100:
				if(resultCode == RESULT_OK){
					// Every delivery field is replaced by the returned extras; a missing boolean
					// extra becomes false and a missing string extra becomes null.
					isOpenTC = data.getBooleanExtra("isOpenTC", false);
					isOpenDD = data.getBooleanExtra("isOpenDD", false);
					fanwei = data.getStringExtra("fanwei");
					qisongfei = data.getStringExtra("qisongfei");
					peisongfei = data.getStringExtra("peisongfei");
					price1 = data.getStringExtra("price1");
					peisong1 = data.getStringExtra("peisong1");
					price2 = data.getStringExtra("price2");
					peisong2 = data.getStringExtra("peisong2");
					price3 = data.getStringExtra("price3");
					peisong3 = data.getStringExtra("peisong3");
					cityId = data.getStringExtra("cityId");
					 quyuId = data.getStringExtra("quyuId");
					 cityCode = data.getStringExtra("cityCode");
					  areaCode = data.getStringExtra("areaCode");
					 hangyeId = data.getStringExtra("hangyeId");
					 Logs.e(TAG, "isOpenTC--"+isOpenTC+",isOpenDD--"+isOpenDD+",fanwei--"+fanwei+",qisongfei--"+qisongfei
							 +",peisongfei--"+peisongfei+",price1--"+price1+",peisong1--"+peisong1+
							 ",price2--"+price2+",peisong2--"+peisong2+",price3--"+price3+",peisong3--"+
							 peisong3+",cityCode--"+cityCode+",areaCode--"+areaCode+",hangyeId--"+hangyeId);
				}
				break;
			default:
				break;
			}

		}
	}
	
	/**
	 * Posts one image file to the upload endpoint; on success the returned URL is appended to
	 * images and the grid is refreshed.
	 */
	private void uploadFile(File file) {
		RequestParams mParams = APPRestClient.getRequestParams();
		mParams.addBodyParameter("file", file,"image/JPEG");
		HttpUtils httpUtils = new APPRestClient().getHttpClient();
		httpUtils.send(HttpRequest.HttpMethod.POST,
				RequestUrlConsts.UPLOAD_IMG(), mParams,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String showPicString = "";
						// A response without the text err_code is not parsed; the progress dialog
						// is still hidden below.
						if(responseInfo.result.contains("err_code")){
							JsonParser jsonParser = new JsonParser();
							JsonElement jsonElement = jsonParser.parse(responseInfo.result);
							JsonObject jsonObject = jsonElement.getAsJsonObject();
							//判断是否请求成功，成功的标志是err_code等于0
							if(jsonObject.has("err_code")){
								JsonElement jsonElementErrCode = jsonObject.get("err_code");
								if (jsonElementErrCode.getAsString().equals("0")) {
									JsonElement errMsgElement = null;
									//成功时err_msg字段中是图片的路径
									if(jsonObject.has("err_msg")){
										errMsgElement = jsonObject.get("err_msg");
										//图片服务器返回的路径
										showPicString = errMsgElement.toString();
										uploadFinishUrl = showPicString.replace("\"", "");
										imageStrings.add(uploadFinishUrl);
										images.add(uploadFinishUrl);
										pAdapter.notifyDataSetChanged();
										ToastTools.showShort(activity, "上传图片成功");
									}
								}else{
									// On a non-zero err_code the server's err_msg is shown and the
									// list is left as it was.
									ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
								}
							}
						}
						
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// An upload failure only hides the progress dialog; no message is shown.
						hideProgressDialog();
					}
				});
	}
	/**
	 * 裁剪图片
	 * @param uri
	 * @param outputX
	 * @param outputY
	 * @param requestCode
	 */
	public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		// Asks a crop activity for an outputX by outputY image. Its result returns to
		// onActivityResult under requestCode, which this class passes as CROP_PICTURE.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// Huawei devices, matched by model or manufacturer, get their own aspect pair; all others
		// crop 1:1.
		if(Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")){
			intent.putExtra("aspectX", 9998);//华为手机使用单独的裁剪比例
			intent.putExtra("aspectY", 9999);
		}else{
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
		}
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("outputFormat","JPEG");
		intent.putExtra("noFaceDetection", true);
		// return-data asks for the cropped bitmap in the "data" extra, which the CROP_PICTURE
		// branch falls back to when the URI gives no decodable file.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCode);
	}
	

	/**
	 * 时间段选择器
	 */
	private void showSelectTimeDialog(){
		// Shows a start and end time picker whose confirm writes the business hours as
		// HH:mm-HH:mm.
		SelectDoubleTimeDialog dialog = new SelectDoubleTimeDialog(PhysicalStoreAddActivity.this);
		dialog.setOnUpdateTimeListener(new SelectDoubleTimeDialog.OnClickListener() {
			@Override
			public boolean onSure(int startHour, int startMinute, int endHour, int endMinute, int position) {
				// Zero padding keeps a fixed width, e.g. 9, 5, 18, 0 become "09:05-18:00".
				String startHourStr = String.format("%02d", startHour);
				String startMinuteStr = String.format("%02d", startMinute);
				String endHourStr = String.format("%02d", endHour);
				String endMinuteStr = String.format("%02d", endMinute);
				String startTime = startHourStr+":"+startMinuteStr;
				String endTime = endHourStr+":"+endMinuteStr;
				tv_businessHour.setText(startTime+"-"+endTime);
				return false;
			}

			@Override
			public boolean onCancel() {
				return false;
			}
		});
		// Both ends start at the current hour and minute.
		Calendar c= Calendar.getInstance();
		int curHour = c.get(Calendar.HOUR_OF_DAY);
		int curMinute =  c.get(Calendar.MINUTE);
		dialog.show(curHour,curMinute,curHour,curMinute,1);
	}

}
