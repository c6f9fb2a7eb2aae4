/*
 * Edits one existing physical store record. On start it posts an "edit" action with the store's
 * pigcms_id to the store settings endpoint, then fills the form, the delivery fields, the weekday
 * toggles and the image grid from the first entity in the reply. The user can change text fields,
 * toggle the two store type boxes and the seven weekdays, pick business hours, and add images by
 * camera or album; each image is cropped to 330x330 and uploaded, and its returned URL is appended
 * to images. A separate delivery screen returns values that overwrite the delivery fields. Saving
 * validates the form and posts an "update" action with every field flattened into body parameters.
 */
package com.android.liqiang365seller.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.PhysicalStoreImageGirdViewAdapter;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.physicalstore.PhysicalStoreVo;
import com.android.liqiang365seller.entity.physicalstoreedit.PhysicalStoreEditMsgVo;
import com.android.liqiang365seller.utils.ACache;
import com.android.liqiang365seller.utils.LogUtil;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.PhotoUtils;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.utils.timeselector.dialog.SelectDoubleTimeDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the click listener for every view wired in initAction and dispatches on the view id in
 * onClick, so a new clickable view needs both a registration there and a case there.
 */
public class PhysicalStoreEditActivity extends BABaseActivity implements View.OnClickListener{

    private static final String TAG = PhysicalStoreEditActivity.class.getSimpleName();
    /**
     * 标题
     */
    private TextView title_second_back, title_second_title;

    /**
     * Opens the map screen when tapped; tv_address shows the chosen address, and save is blocked
     * while its text is empty.
     */
    private RelativeLayout rl_address;
    private TextView tv_address;
    private EditText et_name;//门店名称
    private EditText et_phone1;//联系方式1
    private EditText et_phone2;//联系人电话
    private EditText et_description;//介绍内容
    private RelativeLayout rl_businessHour;//营业时间
    private TextView tv_businessHour;//营业时间展示
    private ImageView iv_addImg;//添加图片
    /**
     * Renders images through pAdapter; each cell can raise the delete callback that initData
     * installs.
     */
    private GridView gv_image;
    private TextView tv_saveEdit;//保存
    /**
     * Their icons mirror checkOne and checkTwo, and every place that changes one of them also
     * changes the matching flag.
     */
    private ImageView iv_checkOne,iv_checkTwo;//门店类型的选择
    private RelativeLayout rl_wuliuSet;//物流设置
    /**
     * Day toggles; tapping tv_0N flips the matching field among one to seven between "" and the
     * digit N and swaps the background and text color.
     */
    private TextView tv_01,tv_02,tv_03,tv_04,tv_05,tv_06,tv_07;//选择星期

    /**
     * Built in initData over images; code that changes images calls notifyDataSetChanged on it
     * afterwards so the grid redraws.
     */
    private PhysicalStoreImageGirdViewAdapter pAdapter;

    /**
     * Image URLs in display order. They come from the load reply or from uploads and shrink
     * through the delete callback. The add-image tap is refused once this holds five entries, and
     * save sends each entry as images[0], images[1] and so on.
     */
    private List<String> images;

    /**
     * address, map_lat and map_long start from Intent extras and fall back to the server only when
     * the extra was null. province, city and county come only from the server and are sent back
     * unchanged. save reads name, phones and description from the EditTexts, not from these
     * fields.
     */
    private String address,map_lat,map_long,province,city,county,name,phone1,phone2,businessHour,s_description;

    /**
     * Passed in by the launching Intent; its pigcms_id names the store in both the load and the
     * update request, and it is forwarded to the map screen.
     */
    private PhysicalStoreVo physicalStoreVo;

    /**
     * 物流设置
     */
    boolean isOpenTC=false;
    /**
     * The delivery fields from here to hangyeName have three sources in turn: the load reply, then
     * the result of the delivery screen under request code 100. They are forwarded to that screen
     * as "edit_" extras and posted by save.
     */
    String fanwei="";//配送的范围
    String qisongfei="";//起送费
    String peisongfei="";//配送费
    /**
     * Up to three custom fee tiers, each a consume amount paired with a fee. save turns empty
     * values into "0" and joins them as "p1-f1,p2-f2,p3-f3".
     */
    String price1 = "", peisong1 = "";
    String price2 = "", peisong2 = "";
    String price3 = "", peisong3 = "";
    /**
     * Set to false by the load when the shop city, area and business type codes are all "0", and
     * to true when they are all present and any one differs.
     */
    boolean isOpenDD=false;//是否开启达达服务
    String cityCode="";//达达服务的城市code
    String areaCode="";//区域
    String hangyeId="";//行业id
    String cityName="";//达达服务的城市Name
    String areaName="";//区域
    String hangyeName="";//行业名称


    /**
     * Each holds "" when its day is off and the day's digit when on. save joins them with commas;
     * for example only one="1" and three="3" selected gives "1,,3,,,,". Save is blocked while all
     * seven are "".
     */
    private String one="",two="",three="",four="",five="",six="",seven="";//营业时间,如果选中，将设置为1-7
    /**
     * "0" or "1" per type box. save maps (1,0) to type 1, (0,1) to type 2 and (1,1) to type 3;
     * onClick refuses to save when both are "0".
     */
    private String checkOne="0",checkTwo="0";

    /**
     * 拍照相关
     */
    private File imgFile; //拍照图片
    /**
     * Request code for the camera result, which is then sent to cropping.
     */
    private static final int CROP = 2;
    /**
     * Request code for the crop result, which uploads file_crop.
     */
    private static final int CROP_PICTURE = 3;
    /**
     * Request code for the album picker result, which is then sent to cropping.
     */
    private static final int CROP_ALBUM = 4;// 相册
    /**
     * Passed to PhotoUtils.openCamera; a RESULT_OK arriving with this code calls startCamera
     * again.
     */
    private static final int CPER_CODE = 10009;
    /**
     * Static, so it is shared by every instance of this screen; it is set to CROP or CROP_ALBUM
     * just before the matching launch.
     */
    private static int REQUEST_CODE;
    private Uri imageUri;

    /**
     * tempFile, mCameraUri and imgFile relate to the camera; startCamera stores the camera target
     * in mCameraUri when PhotoUtils returns a Uri and in imgFile when it returns a File.
     */
    private File tempFile;
    private Uri mCameraUri;
    /**
     * Output target of the most recent cropImage call; the CROP_PICTURE result uploads whatever
     * this points to.
     */
    private File file_crop;
    /**
     * Decides at CROP time whether the camera result is read from mCameraUri (Android Q and later)
     * or from imgFile.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Last URL returned by an upload, with its JSON quotes stripped.
     */
    private String uploadFinishUrl = "";
    /**
     * Set when the map screen opens and consumed by onRestart, so only the restart that follows a
     * map visit reloads the store.
     */
    private boolean reloadOnRestart = false;
    private ArrayList<String> imageStrings = new ArrayList<>();

    /**
     * Binds every view field. initData and initAction dereference these fields, so this binding
     * must run before either of them.
     */
    @Override
protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        rl_address=findViewById(R.id.rl_address);
        tv_address=findViewById(R.id.tv_address);
        et_name=findViewById(R.id.et_name);
        et_phone1=findViewById(R.id.et_phone1);
        et_phone2=findViewById(R.id.et_phone2);
        iv_addImg=findViewById(R.id.iv_addImg);
        gv_image=findViewById(R.id.gv_image);
        rl_businessHour=findViewById(R.id.rl_businessHour);
        tv_businessHour=findViewById(R.id.tv_businessHour);
        et_description=findViewById(R.id.et_description);
        tv_saveEdit=findViewById(R.id.tv_saveEdit);
        iv_checkOne=findViewById(R.id.iv_checkOne);
        iv_checkTwo=findViewById(R.id.iv_checkTwo);
        rl_wuliuSet=findViewById(R.id.rl_wuliuSet);
        tv_01=findViewById(R.id.tv_01);
        tv_02=findViewById(R.id.tv_02);
        tv_03=findViewById(R.id.tv_03);
        tv_04=findViewById(R.id.tv_04);
        tv_05=findViewById(R.id.tv_05);
        tv_06=findViewById(R.id.tv_06);
        tv_07=findViewById(R.id.tv_07);
    }

    @Override
protected void initData() {
        // Phone fields take digits only through a numeric keyboard.
        title_second_title.setText(getResources().getString(R.string.title_editPhysicalStore));
        et_phone1.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_phone2.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Missing extras come back as null. A null address or coordinate makes the load callback
        // use the server's value instead.
        address = getIntent().getStringExtra("address");
        map_lat = getIntent().getStringExtra("latitude");
        map_long = getIntent().getStringExtra("longitude");
        // Required: getPigcms_id is called on it without a null check in both requests.
        physicalStoreVo = (PhysicalStoreVo) getIntent().getSerializableExtra("physicalStore");

        images = new ArrayList<String>();
        // images is handed to the adapter here; later code mutates images and then refreshes the
        // grid through this adapter.
        pAdapter = new PhysicalStoreImageGirdViewAdapter(this, images);
        gv_image.setAdapter(pAdapter);
        //删除图片
        pAdapter.setDeleteItem(new PhysicalStoreImageGirdViewAdapter.InterDeleteItem() {
            @Override
            public void delete(int position) {
                String image=pAdapter.getImages().get(position);
                if(images!=null&&images.size()>0){
                    int length=images.size();
                    for(int i=0;i<length;i++){
                        if(image.equals(images.get(i))){
                            images.remove(i);
                            break;
                        }
                    }
                }
                pAdapter.notifyDataSetChanged();
            }
        });
        // Fires the load last, after the adapter exists, because the success callback writes into
        // images and notifies pAdapter.
        getPhysicalStoreMessage();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from the server when the screen comes back into view after returning from
        // the map screen. The result overwrites the fields set in the load callback.
        if(reloadOnRestart){
            // Cleared before reloading, so restarts after camera, crop or delivery screens do not
            // reload again.
            reloadOnRestart=false;
            getPhysicalStoreMessage();
        }
    }

    //获取物流设置信息以及商铺信息
    private void getPhysicalStoreMessage() {
        // The same endpoint serves load and save, and the "action" body parameter tells them
        // apart: "edit" here and "update" in save.
        final RequestParams params=APPRestClient.getRequestParams();
        params.addBodyParameter("action","edit");//传的参数
        params.addBodyParameter("pigcms_id",physicalStoreVo.getPigcms_id());
        APPRestClient client=new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_PHYSICAL_SET(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // Shown when the request starts; both success and failure hide it again.
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.LogShitou("门店编辑JsonResult:" + responseInfo.result);
                ResultManager<PhysicalStoreEditMsgVo> result=new ResultManager<PhysicalStoreEditMsgVo>();
                // Parses the reply into entities and reads only the first; a null list skips every
                // field update below.
                List<PhysicalStoreEditMsgVo> list=result.resolveEntity(PhysicalStoreEditMsgVo.class, responseInfo.result,"门店编辑");
                if(list!=null&&list.get(0)!=null){
                    //店铺图片
                    if(list.get(0).getStore_physical().getImages_arr()!=null&&list.get(0).getStore_physical().getImages_arr().size()>0){
                        images.clear();
                        images.addAll(list.get(0).getStore_physical().getImages_arr());
                        pAdapter.notifyDataSetChanged();
                    }
                    //店铺名称
                    name=list.get(0).getStore_physical().getName();
                    et_name.setText(name);
                    //联系方式1
                    phone1=list.get(0).getStore_physical().getPhone1();
                    et_phone1.setText(phone1);
                    //联系方式2
                    phone2=list.get(0).getStore_physical().getPhone2();
                    et_phone2.setText(phone2);
                    //店铺地址
                    if(address!=null){
                        tv_address.setText(address);
                    }else{
                        address=list.get(0).getStore_physical().getAddress();
                        tv_address.setText(address);
                    }
                    //经纬度
                    if(map_lat==null){
                        map_lat=list.get(0).getStore_physical().getMap_lat();
                    }
                    if(map_long==null){
                        map_long=list.get(0).getStore_physical().getMap_long();
                    }
                    // These are always taken from the server and later posted back unchanged by
                    // save.
                    province=list.get(0).getStore_physical().getProvince();
                    city=list.get(0).getStore_physical().getCity();
                    county=list.get(0).getStore_physical().getCounty();
                    //营业时间
                    businessHour=list.get(0).getStore_physical().getBusiness_hours();
                    tv_businessHour.setText(businessHour);
                    //店铺介绍
                    s_description=list.get(0).getStore_physical().getS_description();
                    et_description.setText(s_description);
                    //门店类型
                    if(list.get(0).getStore_physical().getType()!=null&&!"".equals(list.get(0).getStore_physical().getType())){
                        String type=list.get(0).getStore_physical().getType();
                        if("1".equals(type)){
                            //自提
                            iv_checkOne.setImageResource(R.drawable.icon_checked);
                            checkOne="1";
                            //送货上门
                            iv_checkTwo.setImageResource(R.drawable.icon_default);
                            checkTwo="0";

                        }else if("2".equals(type)){
                            iv_checkOne.setImageResource(R.drawable.icon_default);
                            checkOne="0";
                            iv_checkTwo.setImageResource(R.drawable.icon_checked);
                            checkTwo="1";
                        }else if("3".equals(type)){
                            //自提
                            iv_checkOne.setImageResource(R.drawable.icon_checked);
                            checkOne="1";
                            //送货上门
                            iv_checkTwo.setImageResource(R.drawable.icon_checked);
                            checkTwo="1";
                        }
                    }

                    //物流设置
                    if(list.get(0).getStore_physical().getSupport_delivery_city()!=null&&!"".equals(list.get(0).getStore_physical().getSupport_delivery_city())){
                        isOpenTC="1".equals(list.get(0).getStore_physical().getSupport_delivery_city());
                    }
                    if(list.get(0).getStore_physical().getDelivery_scope()!=null&&!"".equals(list.get(0).getStore_physical().getDelivery_scope())){
                        fanwei=list.get(0).getStore_physical().getDelivery_scope();
                    }
                    if(list.get(0).getStore_physical().getDelivery_min_amount()!=null&&!"".equals(list.get(0).getStore_physical().getDelivery_min_amount())){
                        qisongfei=list.get(0).getStore_physical().getDelivery_min_amount();
                    }
                    if(list.get(0).getStore_physical().getDelivery_detault_fee()!=null&&!"".equals(list.get(0).getStore_physical().getDelivery_detault_fee())){
                        peisongfei=list.get(0).getStore_physical().getDelivery_detault_fee();
                    }

                    // Fills tier slots in order for lists of one, two or three entries. A
                    // one-entry list sets only price1 and peisong1 and leaves the other slots as
                    // they were. Longer lists match no branch and change nothing.
                    if(list.get(0).getStore_physical().getCustom_delivery_fee()!=null&&list.get(0).getStore_physical().getCustom_delivery_fee().size()>0){
                        //自定义配送
                        if(list.get(0).getStore_physical().getCustom_delivery_fee().size()==1){
                            price1=list.get(0).getStore_physical().getCustom_delivery_fee().get(0).getConsume_amount();
                            peisong1=list.get(0).getStore_physical().getCustom_delivery_fee().get(0).getDelivery_fee();
                        }else
                        if(list.get(0).getStore_physical().getCustom_delivery_fee().size()==2){
                            price1=list.get(0).getStore_physical().getCustom_delivery_fee().get(0).getConsume_amount();
                            peisong1=list.get(0).getStore_physical().getCustom_delivery_fee().get(0).getDelivery_fee();
                            price2=list.get(0).getStore_physical().getCustom_delivery_fee().get(1).getConsume_amount();
                            peisong2=list.get(0).getStore_physical().getCustom_delivery_fee().get(1).getDelivery_fee();
                        }else if(list.get(0).getStore_physical().getCustom_delivery_fee().size()==3){
                            price1=list.get(0).getStore_physical().getCustom_delivery_fee().get(0).getConsume_amount();
                            peisong1=list.get(0).getStore_physical().getCustom_delivery_fee().get(0).getDelivery_fee();
                            price2=list.get(0).getStore_physical().getCustom_delivery_fee().get(1).getConsume_amount();
                            peisong2=list.get(0).getStore_physical().getCustom_delivery_fee().get(1).getDelivery_fee();
                            price3=list.get(0).getStore_physical().getCustom_delivery_fee().get(2).getConsume_amount();
                            peisong3=list.get(0).getStore_physical().getCustom_delivery_fee().get(2).getDelivery_fee();
                        }
                    }

                    // Runs only when all three codes are non-null. All "0" means the service is
                    // off; any other mix copies the codes and their display names.
                    if(list.get(0).getStore_physical().getDada_shop_city()!=null&&list.get(0).getStore_physical().getDada_shop_area()!=null&&list.get(0).getStore_physical().getDada_business_type()!=null){
                        //达达服务
                        if("0".equals(list.get(0).getStore_physical().getDada_shop_city())&&"0".equals(list.get(0).getStore_physical().getDada_shop_area())&&"0".equals(list.get(0).getStore_physical().getDada_business_type())){
                            //没有开启
                            isOpenDD=false;
                        }else{
                            isOpenDD=true;
                            cityCode=list.get(0).getStore_physical().getDada_shop_city();
                            areaCode=list.get(0).getStore_physical().getDada_shop_area();
                            hangyeId=list.get(0).getStore_physical().getDada_business_type();
                            cityName=list.get(0).getStore_physical().getDada_city_name();
                            areaName=list.get(0).getStore_physical().getDada_area_name();
                            hangyeName=list.get(0).getStore_physical().getDada_business_name();
                        }
                    }

                    //设置营业时间
                    if(list.get(0).getStore_physical().getBusiness_time()!=null){
                        if(list.get(0).getStore_physical().getBusiness_time().size()==0){
                            tv_01.setBackgroundResource(R.drawable.circle_bg_transpot);
                            tv_01.setTextColor(getResources().getColor(R.color.simple));
                            one="";
                            tv_02.setBackgroundResource(R.drawable.circle_bg_transpot);
                            tv_02.setTextColor(getResources().getColor(R.color.simple));
                            two="";
                            tv_03.setBackgroundResource(R.drawable.circle_bg_transpot);
                            tv_03.setTextColor(getResources().getColor(R.color.simple));
                            three="";
                            tv_04.setBackgroundResource(R.drawable.circle_bg_transpot);
                            tv_04.setTextColor(getResources().getColor(R.color.simple));
                            four="";
                            tv_05.setBackgroundResource(R.drawable.circle_bg_transpot);
                            tv_05.setTextColor(getResources().getColor(R.color.simple));
                            five="";
                            tv_06.setBackgroundResource(R.drawable.circle_bg_transpot);
                            tv_06.setTextColor(getResources().getColor(R.color.simple));
                            six="";
                            tv_07.setBackgroundResource(R.drawable.circle_bg_transpot);
                            tv_07.setTextColor(getResources().getColor(R.color.simple));
                            seven="";

                        }else if(list.get(0).getStore_physical().getBusiness_time().size()>0){
                            for(int i=0;i<list.get(0).getStore_physical().getBusiness_time().size();i++){
                                if("1".equals(list.get(0).getStore_physical().getBusiness_time().get(i).getValue())){
                                    tv_01.setBackgroundResource(R.drawable.circle_bg_red_trans);
                                    tv_01.setTextColor(getResources().getColor(R.color.main_color));
                                    one="1";
                                }
                                if("2".equals(list.get(0).getStore_physical().getBusiness_time().get(i).getValue())){
                                    tv_02.setBackgroundResource(R.drawable.circle_bg_red_trans);
                                    tv_02.setTextColor(getResources().getColor(R.color.main_color));
                                    two="2";
                                }
                                if("3".equals(list.get(0).getStore_physical().getBusiness_time().get(i).getValue())){
                                    tv_03.setBackgroundResource(R.drawable.circle_bg_red_trans);
                                    tv_03.setTextColor(getResources().getColor(R.color.main_color));
                                    three="3";
                                }
                                if("4".equals(list.get(0).getStore_physical().getBusiness_time().get(i).getValue())){
                                    tv_04.setBackgroundResource(R.drawable.circle_bg_red_trans);
                                    tv_04.setTextColor(getResources().getColor(R.color.main_color));
                                    four="4";
                                }
                                if("5".equals(list.get(0).getStore_physical().getBusiness_time().get(i).getValue())){
                                    tv_05.setBackgroundResource(R.drawable.circle_bg_red_trans);
                                    tv_05.setTextColor(getResources().getColor(R.color.main_color));
                                    five="5";
                                }
                                if("6".equals(list.get(0).getStore_physical().getBusiness_time().get(i).getValue())){
                                    tv_06.setBackgroundResource(R.drawable.circle_bg_red_trans);
                                    tv_06.setTextColor(getResources().getColor(R.color.main_color));
                                    six="6";
                                }
                                if("7".equals(list.get(0).getStore_physical().getBusiness_time().get(i).getValue())){
                                    tv_07.setBackgroundResource(R.drawable.circle_bg_red_trans);
                                    tv_07.setTextColor(getResources().getColor(R.color.main_color));
                                    seven="7";
                                }
                            }
                        }
                    }
                }
                // Hidden on every path through onSuccess, including a null entity list.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed load keeps whatever the form already shows.
                hideProgressDialog();
            }
        });
    }



    /**
     * Every view registered here needs a matching case in onClick, which dispatches on the view
     * id.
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

            case R.id.iv_addImg:
                //图片弹出框dialog
                if(images.size()>=5){
                    ToastTools.showShort(activity,"最多上传5张图片");
                    return;
                }
                final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
                mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
                    @Override
                    public void onTakePhoto() {
                        mDialog.dismiss();
                        // The dialog is dismissed first, then the camera launches through
                        // PhotoUtils.
                        startCamera();
                    }

                    @Override
                    public void onChoosePhoto() {
                        //从相册
                        mDialog.dismiss();
                        // Without storage read permission it only requests it with request code 0
                        // and does not open the picker on this tap.
                        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    0);
                        } else {
                            // The picker result arrives in onActivityResult under CROP_ALBUM and
                            // is then cropped before upload.
                            Intent intent =new Intent(Intent.ACTION_GET_CONTENT);
                            REQUEST_CODE = CROP_ALBUM;
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "image/*");
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
                break;
            case R.id.iv_checkOne:
                //选中自提
                if("0".equals(checkOne)){
                    iv_checkOne.setImageResource(R.drawable.icon_checked);
                    checkOne="1";
                }else{
                    iv_checkOne.setImageResource(R.drawable.icon_default);
                    checkOne="0";
                }

                break;
            case R.id.iv_checkTwo:
                //送货上门
                if("0".equals(checkTwo)){
                    iv_checkTwo.setImageResource(R.drawable.icon_checked);
                    checkTwo="1";
                }else{
                    iv_checkTwo.setImageResource(R.drawable.icon_default);
                    checkTwo="0";
                }
                break;
            case R.id.rl_address:
                //地址修改
                Intent intent=new Intent(PhysicalStoreEditActivity.this,MapViewActivity.class);
                intent.putExtra("TYPE","edit");
                intent.putExtra("physicalStore",physicalStoreVo);
                intent.putExtra("latitude",map_lat);
                intent.putExtra("longitude",map_long);
                reloadOnRestart=true;
                startActivity(intent);
                break;
            case R.id.rl_businessHour:
                //营业时间
                showSelectTimeDialog();
                break;
            case R.id.rl_wuliuSet:
                //物流设置
                Intent intent1=new Intent(activity,PhysicalStoreWuliuActivity.class);
                intent1.putExtra("edit","10000");
                intent1.putExtra("edit_isOpenTC",isOpenTC);
                intent1.putExtra("edit_fanwei",fanwei);
                intent1.putExtra("edit_qisongfei",qisongfei);
                intent1.putExtra("edit_peisongfei",peisongfei);
                intent1.putExtra("edit_price1",price1);
                intent1.putExtra("edit_peisong1",peisong1);
                intent1.putExtra("edit_price2",price2);
                intent1.putExtra("edit_peisong2",peisong2);
                intent1.putExtra("edit_price3",price3);
                intent1.putExtra("edit_peisong3",peisong3);
                intent1.putExtra("edit_isOpenDD",isOpenDD);
                intent1.putExtra("edit_cityCode",cityCode);
                intent1.putExtra("edit_areaCode",areaCode);
                intent1.putExtra("edit_hangyeId",hangyeId);
                intent1.putExtra("edit_cityName",cityName);
                intent1.putExtra("edit_areaName",areaName);
                intent1.putExtra("edit_hangyeName",hangyeName);
                startActivityForResult(intent1,100);
                break;
            case R.id.tv_back:
                //回退
                onBackPressed();
                break;
            // Checks run in this order: address, name, phone2, images, hours, type, weekdays. The
            // first failure shows a toast and stops; phone1 and the description may be empty.
            case R.id.tv_saveEdit:
                //地址不能为空
                if("".equals(tv_address.getText().toString())){
                    ToastTools.showShort(activity,"请选择门店位置");
                    return;
                }
                //门店名称不能为空
                if("".equals(et_name.getText().toString())){
                    ToastTools.showShort(activity,"请输入门店名称");
                    return;
                }
                //联系方式不能为空
                if("".equals(et_phone2.getText().toString())){
                    ToastTools.showShort(activity,"请输入电话号码");
                    return;
                }

                //门店照片
                if(images==null||images.size()==0){
                    ToastTools.showShort(activity,"请添加门店照片");
                    return;
                }
                //营业时间
                if("".equals(tv_businessHour.getText().toString())){
                    ToastTools.showShort(activity,"请输入营业时间");
                    return;
                }
                //门店类型
                if("0".equals(checkOne)&&"0".equals(checkTwo)){
                    ToastTools.showShort(activity,"请选择门店类型");
                    return;
                }

                //判断星期
                if("".equals(one)&&"".equals(two)&&"".equals(three)&&"".equals(four)&&"".equals(five)&&"".equals(six)&&"".equals(seven)){
                    ToastTools.showShort(activity,"请选择星期");
                    return;
                }
                save();

                break;
            // Each day case sets the same styling the load callback uses, so the look and the
            // field never disagree.
            case R.id.tv_01:
                if("".equals(one)){
                    tv_01.setBackgroundResource(R.drawable.circle_bg_red_trans);
                    tv_01.setTextColor(getResources().getColor(R.color.main_color));
                    one="1";
                }else{
                    tv_01.setBackgroundResource(R.drawable.circle_bg_transpot);
                    tv_01.setTextColor(getResources().getColor(R.color.simple));
                    one="";
                }
                break;
            case R.id.tv_02:
                if("".equals(two)){
                    tv_02.setBackgroundResource(R.drawable.circle_bg_red_trans);
                    tv_02.setTextColor(getResources().getColor(R.color.main_color));
                    two="2";
                }else{
                    tv_02.setBackgroundResource(R.drawable.circle_bg_transpot);
                    tv_02.setTextColor(getResources().getColor(R.color.simple));
                    two="";
                }
                break;
            case R.id.tv_03:
                if("".equals(three)){
                    tv_03.setBackgroundResource(R.drawable.circle_bg_red_trans);
                    tv_03.setTextColor(getResources().getColor(R.color.main_color));
                    three="3";
                }else{
                    tv_03.setBackgroundResource(R.drawable.circle_bg_transpot);
                    tv_03.setTextColor(getResources().getColor(R.color.simple));
                    three="";
                }
                break;
            case R.id.tv_04:
                if("".equals(four)){
                    tv_04.setBackgroundResource(R.drawable.circle_bg_red_trans);
                    tv_04.setTextColor(getResources().getColor(R.color.main_color));
                    four="4";
                }else{
                    tv_04.setBackgroundResource(R.drawable.circle_bg_transpot);
                    tv_04.setTextColor(getResources().getColor(R.color.simple));
                    four="";
                }
                break;
            case R.id.tv_05:
                if("".equals(five)){
                    tv_05.setBackgroundResource(R.drawable.circle_bg_red_trans);
                    tv_05.setTextColor(getResources().getColor(R.color.main_color));
                    five="5";
                }else{
                    tv_05.setBackgroundResource(R.drawable.circle_bg_transpot);
                    tv_05.setTextColor(getResources().getColor(R.color.simple));
                    five="";
                }
                break;
            case R.id.tv_06:
                if("".equals(six)){
                    tv_06.setBackgroundResource(R.drawable.circle_bg_red_trans);
                    tv_06.setTextColor(getResources().getColor(R.color.main_color));
                    six="6";
                }else{
                    tv_06.setBackgroundResource(R.drawable.circle_bg_transpot);
                    tv_06.setTextColor(getResources().getColor(R.color.simple));
                    six="";
                }
                break;
            case R.id.tv_07:
                if("".equals(seven)){
                    tv_07.setBackgroundResource(R.drawable.circle_bg_red_trans);
                    tv_07.setTextColor(getResources().getColor(R.color.main_color));
                    seven="7";
                }else{
                    tv_07.setBackgroundResource(R.drawable.circle_bg_transpot);
                    tv_07.setTextColor(getResources().getColor(R.color.simple));
                    seven="";
                }
                break;
        }
    }

    /**
     * openCamera may return a Uri or a File, and the CROP branch of onActivityResult picks the one
     * that matches isAndroidQ. REQUEST_CODE is set before the launch so the result is routed to
     * cropping.
     */
    private void startCamera() {
        imageUri = null;
        REQUEST_CODE = CROP;
        Object photo = PhotoUtils.openCamera(this, REQUEST_CODE,CPER_CODE);
        if (photo instanceof Uri) {
            mCameraUri = (Uri) photo;
        } else if (photo instanceof File){
            imgFile = (File) photo;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_physicalstore_edit;
    }


    /**
     * Builds the update request: text comes from the EditTexts, location and hours from fields,
     * and images are sent as indexed parameters.
     */
    private void save(){
        final RequestParams params=APPRestClient.getRequestParams();
        params.addBodyParameter("action","update");//传的参数
        params.addBodyParameter("pigcms_id",physicalStoreVo.getPigcms_id());
        params.addBodyParameter("name",et_name.getText().toString());
        params.addBodyParameter("phone1",et_phone1.getText().toString());
        params.addBodyParameter("phone2",et_phone2.getText().toString());
        params.addBodyParameter("province",province);
        params.addBodyParameter("city",city);
        params.addBodyParameter("county",county);
        params.addBodyParameter("address",address);
        params.addBodyParameter("map_long",map_long);
        params.addBodyParameter("map_lat",map_lat);
        params.addBodyParameter("business_hours",businessHour);
        params.addBodyParameter("s_description",et_description.getText().toString());
        if(images!=null&&images.size()>0){
            for(int i=0;i<images.size();i++){
                params.addBodyParameter("images["+i+"]",images.get(i));
            }
        }
        // Both flags "0" would add no type, but onClick refuses to call save in that case.
        if("1".equals(checkOne)&&"0".equals(checkTwo)){
            params.addBodyParameter("type","1");
        }else if("0".equals(checkOne)&&"1".equals(checkTwo)){
            params.addBodyParameter("type","2");
        }else if("1".equals(checkOne)&&"1".equals(checkTwo)){
            params.addBodyParameter("type","3");
        }

        if(isOpenTC){
            params.addBodyParameter("support_delivery_city","1");
        }else{
            params.addBodyParameter("support_delivery_city","0");
        }
        params.addBodyParameter("delivery_min_amount",qisongfei);
        params.addBodyParameter("delivery_detault_fee",peisongfei);
        // Always sent as "1" regardless of other input.
        params.addBodyParameter("delivery_scope_type","1");
        params.addBodyParameter("delivery_scope",fanwei);
        // Empty tier values become "0" and the fields keep that value afterwards. For example
        // price1 "10", peisong1 "2" and the rest empty produce "10-2,0-0,0-0".
        if("".equals(price1)){
            price1="0";
        }
        if("".equals(peisong1)){
            peisong1="0";
        }
        if("".equals(price2)){
            price2="0";
        }
        if("".equals(peisong2)){
            peisong2="0";
        }
        if("".equals(price3)){
            price3="0";
        }
        if("".equals(peisong3)){
            peisong3="0";
        }
        params.addBodyParameter("custom_delivery_fee",price1+"-"+peisong1+","+price2+"-"+peisong2+","+price3+"-"+peisong3);

        if(isOpenDD){
            params.addBodyParameter("open_dada_delivery","1");
        }else{
            params.addBodyParameter("open_dada_delivery","0");
        }
        params.addBodyParameter("dada_shop_city",cityCode);
        params.addBodyParameter("dada_shop_area",areaCode);
        params.addBodyParameter("dada_business_type",hangyeId);

        //星期
        params.addBodyParameter("day",one+","+two+","+three+","+four+","+five+","+six+","+seven);

        APPRestClient client=new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.STORE_PHYSICAL_SET(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "保存门店编辑" + responseInfo.result);
                // A reply with err_code "0" counts as success; any other code shows err_msg and
                // keeps the screen open. A reply without err_code only hides the dialog.
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.has("err_code")) {
                    String err_code = jsonObject.get("err_code").getAsString();
                    if (err_code.equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            JsonElement err_msg = jsonObject.get("err_msg");
                            ToastTools.showShort(activity, err_msg.getAsString());
                        }
                        // After a successful update it removes the fourteen delivery-related
                        // ACache keys, opens the store manager with a slide animation and finishes
                        // this screen.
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
                        Intent intent = new Intent(PhysicalStoreEditActivity.this, PhysicalStoreManagerActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_left,
                                R.anim.slide_out_right);
                        finish();
                    } else {
                        if (jsonObject.has("err_msg")) {
                            JsonElement err_msg = jsonObject.get("err_msg");
                            ToastTools.showShort(activity, err_msg.getAsString());
                        }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any cancelled result, including the camera and crop ones, is
        // ignored.
        if(resultCode==RESULT_OK){
            switch (requestCode) {
               case 100:
                   if(resultCode==RESULT_OK){
                       // Overwrites the delivery values with the delivery screen's result; the
                       // display names cityName, areaName and hangyeName are not read here.
                       isOpenTC=data.getBooleanExtra("isOpenTC",false);
                       isOpenDD=data.getBooleanExtra("isOpenDD",false);
                       fanwei=data.getStringExtra("fanwei");//配送的范围
                       qisongfei=data.getStringExtra("qisongfei");//起送费
                       peisongfei=data.getStringExtra("peisongfei");//配送费
                       price1=data.getStringExtra("price1");
                       peisong1=data.getStringExtra("peisong1");
                       price2=data.getStringExtra("price2");
                       peisong2=data.getStringExtra("peisong2");
                       price3=data.getStringExtra("price3");
                       peisong3=data.getStringExtra("peisong3");
                       cityCode=data.getStringExtra("cityCode");
                       areaCode=data.getStringExtra("areaCode");
                       hangyeId=data.getStringExtra("hangyeId");
                       Logs.e(TAG,"isOpenTC--"+isOpenTC+",isOpenDD--"+isOpenDD+",fanwei--"+fanwei+",qisongfei--"+qisongfei
                       +",peisongfei--"+peisongfei+",price1--"+price1+",peisong1--"+peisong1+",price2--"+price2+",peisong2--"+peisong2+",price3--"
                       +price3+",peisong3--"+peisong3+",cityCode--"+cityCode+",areaCode--"+areaCode+",hangyeId--"+hangyeId);
                   }
                   break;
                // The camera result goes to a 330x330 crop whose result returns under
                // CROP_PICTURE.
                case CROP:
                    if (isAndroidQ) {
                        if (null != mCameraUri) {
                            cropImage(mCameraUri, 330, 330, CROP_PICTURE);
                        }
                    } else {
                        cropImage(Uri.fromFile(imgFile), 330, 330, CROP_PICTURE);
                    }
                    break;
                case CROP_PICTURE:
                    //裁剪完成后上传
                    if (file_crop != null) {
                        // Uploads the file targeted by the most recent cropImage call.
                        uploadFile(file_crop);
                    }
                    break;
                case CROP_ALBUM:
                    //从相册选择图片后裁剪
                    Uri url=data.getData();
                    // A content Uri is first resolved to a file path through PhotoUtils and
                    // wrapped as a file Uri; other Uris go to the crop as they are.
                    if(url.toString().contains("content://")){
                        //content 类型的 Uri 先转为文件路径再裁剪
                        String imageUrl = PhotoUtils.getRealPathFromUri(this, url);
                        Uri imageUri = Uri.fromFile(new File(imageUrl));
                        cropImage(imageUri, 330, 330, CROP_PICTURE);
                        Logs.e(TAG,"url:"+imageUrl+"---Uri---"+Uri.fromFile(new File(imageUrl)));
                    }else {
                        cropImage(url, 330, 330, CROP_PICTURE);
                    }
                    break;
                case CPER_CODE:
                    // This result code was handed to PhotoUtils.openCamera, and its arrival
                    // relaunches the camera.
                    startCamera();
                    break;
            }
        }
    }

    /**
     * 上传照片
     */
    private void uploadFile(File file) {
        // Sends the cropped file as the multipart part "file" with type image/JPEG to the upload
        // endpoint.
        RequestParams parmas = APPRestClient.getRequestParams();
        parmas.addBodyParameter("file", file, "image/JPEG");
        APPRestClient restClient = new APPRestClient();
        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.UPLOAD_IMG(), parmas, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The reply is parsed only when its text contains "err_code". On code "0", err_msg
                // holds the URL; toString yields the JSON-quoted form, so quotes are stripped:
                // "a.jpg" becomes a.jpg. The URL is then appended to images and the grid
                // refreshes.
                if(responseInfo.result.contains("err_code")){
                    JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (object.has("err_code")) {
                        String err_code = object.get("err_code").getAsString();
                        if (err_code.equals("0")) {
                            if (object.has("err_msg")) {
                                JsonElement err_msg = object.get("err_msg");
                                uploadFinishUrl = err_msg.toString().replace("\"", "");
                                imageStrings.add(uploadFinishUrl);
                                images.add(uploadFinishUrl);
                                pAdapter.notifyDataSetChanged();
                                ToastTools.showShort(activity, "上传图片成功");
                            }
                        } else {
                            ToastTools.showShort(activity, object.get("err_msg").getAsString());
                        }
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
    /**
     * 裁剪图片
     */
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode){
        // Asks a system crop activity to crop uri into a square outputX by outputY JPEG and write
        // it to a new file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Devices whose model or manufacturer matches this string get a different aspect pair; all
        // others get 1:1.
        if(Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")){
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        }else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        // Each call makes a fresh target named by the current time in milliseconds plus ".jpg" in
        // external storage root, and file_crop points at it until the next call.
        file_crop = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis()+".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file_crop));
        startActivityForResult(intent, requestCode);
    }



    /**
     * Lets the user pick a start and end time and stores them as "HH:mm-HH:mm".
     */
    private void showSelectTimeDialog() {
        SelectDoubleTimeDialog selectTimeDialog = new SelectDoubleTimeDialog(this);
        selectTimeDialog.setOnUpdateTimeListener(new SelectDoubleTimeDialog.OnClickListener() {
            @Override
            public boolean onSure(int startHour, int startMinute, int endHour, int endMinute, int mode) {
                // Zero-pads both parts: start 9:05 and end 18:30 become "09:05-18:30". The text
                // view and businessHour are both set, because validation checks the view and save
                // sends the field.
                String timeLeft = String.format("%02d:%02d", startHour, startMinute);
                String timeRight = String.format("%02d:%02d", endHour, endMinute);
                tv_businessHour.setText(timeLeft + "-" + timeRight);
                businessHour=tv_businessHour.getText().toString();
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
        // Opens with the current time as both the start and the end value.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        selectTimeDialog.show(hour, minute,hour, minute,1);
    }


    /**
     * Also triggered by the back text view through onClick.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
