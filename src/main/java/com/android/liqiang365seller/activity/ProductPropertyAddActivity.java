/*
 * Lets a seller pick up to three specification groups from a server list, add named values to each
 * group through a server call that returns each value's id, attach an uploaded image to any value,
 * and then hand every combination of value ids back to the calling screen. Tapping a group header
 * fetches the spec list and opens a picker, and the field buju decides which group's pid/name pair
 * the choice fills. Adding a value posts that pair's pid and appends the returned id to the
 * group's list, which its grid adapter shares. Tapping a grid item records the target in addPhoto
 * and property0N, then runs permission check, chooser, camera or gallery, system crop and upload,
 * and the returned URL is written into that item. Save builds the keys in dataMessage, returns
 * them with setResult and finishes.
 */
package com.android.liqiang365seller.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.PropertyGirdViewAdapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.property.Property;
import com.android.liqiang365seller.entity.property.PropertyMsgVo;
import com.android.liqiang365seller.utils.FileUtil;
import com.android.liqiang365seller.utils.ListviewHelper;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.PhotoUtils;
import com.android.liqiang365seller.utils.PickerScrollViewProperty;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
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

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Overrides the base-class hooks initGui, initData, initAction and getContentLayout; the field
 * activity and the showProgressDialog/hideProgressDialog methods used below are not declared here,
 * so they come from BABaseActivity.
 */
public class ProductPropertyAddActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "ProductPropertyAddActivity";
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x00000003;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x00000004;
    /**
     * Request codes for the camera capture and the gallery pick; onActivityResult sends both into
     * crop, whose result comes back under PHOTO_REQUEST_CUT (13), so these values must stay
     * distinct from that and from the other request codes handled in the same switch.
     */
    private static final int REQ_CAMERA = 12;
    private static final int REQ_CHOOSE = 11;
    private static int REQUEST_CODE;

    private TextView modify_save;
    private TextView tv_addProperty;
    private TextView title_second_back;
    private TextView title_second_title;
    private RelativeLayout rl_property01;
    private TextView tv_property01;
    private RelativeLayout rl_content01;
    private EditText et_content01;
    private TextView tv_add01;
    private RelativeLayout rl_contentList01;
    private GridView gv_image01;
    private LinearLayout ll_property02;
    private RelativeLayout rl_property02;
    private TextView tv_property02;
    private RelativeLayout rl_content02;
    private EditText et_content02;
    private TextView tv_add02;
    private RelativeLayout rl_contentList02;
    private GridView gv_image02;
    private LinearLayout ll_property03;
    private RelativeLayout rl_property03;
    private TextView tv_property03;
    private RelativeLayout rl_content03;
    private EditText et_content03;
    private TextView tv_add03;
    private RelativeLayout rl_contentList03;
    private GridView gv_image03;

    private PropertyGirdViewAdapter pAdapter01;
    private PropertyGirdViewAdapter pAdapter02;
    private PropertyGirdViewAdapter pAdapter03;
    /**
     * Values of each spec group; each list is the same instance its grid adapter was built with,
     * so appending to it and calling notifyDataSetChanged is what makes a new value appear.
     */
    private List<Property> properties01;
    private List<Property> properties02;
    private List<Property> properties03;

    /**
     * Spec list from the latest successful getProperty response, shown in the picker dialog; each
     * successful fetch replaces it.
     */
    private List<PropertyMsgVo> propertys;
    /**
     * Combination keys filled only in dataMessage; as a set it keeps a key built twice only once.
     */
    private HashSet<String> propertyStrs;
    /**
     * "1", "2" or "3", set by a header tap; getProperty, the picker listener and the dialog's save
     * button all read it to pick which group's pid, name and rows they touch.
     */
    private String buju;
    /**
     * Id of the spec chosen for each group; it is sent with every new value in addContent0N and
     * starts that group's part of each combination key, and stays null until a spec is picked for
     * the group.
     */
    private String pid01;
    private String pid02;
    private String pid03;
    /**
     * Display names of the chosen specs; the picker's save button compares them to refuse the same
     * spec in two groups.
     */
    private String name01;
    private String name02;
    private String name03;

    private Uri imageUri;  //照相的Uri
    /**
     * Set just before a PhotoUtils crop starts and read back under CODE_RESULT_REQUEST to load the
     * cropped bitmap.
     */
    private Uri cropImageUri;  //剪切图片的Uri
    /**
     * URL from the most recent successful upload; imageStrings below collects every such URL in
     * upload order.
     */
    private String uploadFinishUrl = "";
    private ArrayList<String> imageStrings = new ArrayList<>();

    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;
    /**
     * addPhoto ("1" to "3") and property01..03 name the grid item that was tapped; uploadFile
     * writes the returned URL into that Property when the response arrives, so a later tap before
     * then redirects where the URL lands.
     */
    private String addPhoto;
    private Property property01;
    private Property property02;
    private Property property03;

    /**
     * Fixed files on external storage: fileCropUri receives PhotoUtils crops, and cropImgPath is
     * where crop() asks the system cropper to write; every crop overwrites the same file.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private String cropImgPath = Environment.getExternalStorageDirectory().getPath() + "/crop.png";

    /**
     * Path of the current camera output file from openCarcme, read under REQ_CAMERA; it is kept in
     * the saved-instance bundle so it survives recreation while the camera app is in front.
     */
    public String imagePaths;
    public Uri cameraUri;

    @Override
    protected void initGui() {
        // Binds every view field; all of them are null until this runs, and initData and
        // initAction dereference them.
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        rl_property01 = (RelativeLayout) findViewById(R.id.rl_property01);
        tv_property01 = (TextView) findViewById(R.id.tv_property01);
        rl_content01 = (RelativeLayout) findViewById(R.id.rl_content01);
        et_content01 = (EditText) findViewById(R.id.et_content01);
        tv_add01 = (TextView) findViewById(R.id.tv_add01);
        rl_contentList01 = (RelativeLayout) findViewById(R.id.rl_contentList01);
        gv_image01 = (GridView) findViewById(R.id.gv_image01);
        ll_property02 = (LinearLayout) findViewById(R.id.ll_property02);
        rl_property02 = (RelativeLayout) findViewById(R.id.rl_property02);
        tv_property02 = (TextView) findViewById(R.id.tv_property02);
        rl_content02 = (RelativeLayout) findViewById(R.id.rl_content02);
        et_content02 = (EditText) findViewById(R.id.et_content02);
        tv_add02 = (TextView) findViewById(R.id.tv_add02);
        rl_contentList02 = (RelativeLayout) findViewById(R.id.rl_contentList02);
        gv_image02 = (GridView) findViewById(R.id.gv_image02);
        ll_property03 = (LinearLayout) findViewById(R.id.ll_property03);
        rl_property03 = (RelativeLayout) findViewById(R.id.rl_property03);
        tv_property03 = (TextView) findViewById(R.id.tv_property03);
        rl_content03 = (RelativeLayout) findViewById(R.id.rl_content03);
        et_content03 = (EditText) findViewById(R.id.et_content03);
        tv_add03 = (TextView) findViewById(R.id.tv_add03);
        rl_contentList03 = (RelativeLayout) findViewById(R.id.rl_contentList03);
        gv_image03 = (GridView) findViewById(R.id.gv_image03);
        tv_addProperty = (TextView) findViewById(R.id.tv_addProperty);
        modify_save = (TextView) findViewById(R.id.modify_save);
    }

    @Override
    protected void initData() {
        title_second_title.setText("添加商品规格");
        // Each group gets its own list and adapter; the lists are never replaced afterwards, so
        // the adapters, the add callbacks and dataMessage all work on the same instances.
        properties01 = new ArrayList<>();
        pAdapter01 = new PropertyGirdViewAdapter(ProductPropertyAddActivity.this, properties01);
        gv_image01.setAdapter(pAdapter01);
        properties02 = new ArrayList<>();
        pAdapter02 = new PropertyGirdViewAdapter(ProductPropertyAddActivity.this, properties02);
        gv_image02.setAdapter(pAdapter02);
        properties03 = new ArrayList<>();
        pAdapter03 = new PropertyGirdViewAdapter(ProductPropertyAddActivity.this, properties03);
        gv_image03.setAdapter(pAdapter03);
        propertyStrs = new HashSet<>();
    }

    @Override
    protected void initAction() {
        // Every button and header goes to this class's onClick, which tells them apart by view id.
        title_second_back.setOnClickListener(this);
        rl_property01.setOnClickListener(this);
        tv_add01.setOnClickListener(this);
        rl_property02.setOnClickListener(this);
        tv_add02.setOnClickListener(this);
        rl_property03.setOnClickListener(this);
        tv_add03.setOnClickListener(this);
        tv_addProperty.setOnClickListener(this);
        modify_save.setOnClickListener(this);
        // A grid item tap records which group and which Property should receive the next uploaded
        // image, then starts the permission and chooser path.
        gv_image01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addPhoto = "1";
                property01 = (Property) parent.getAdapter().getItem(position);
                addPhoto();
            }
        });
        gv_image02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addPhoto = "2";
                property02 = (Property) parent.getAdapter().getItem(position);
                addPhoto();
            }
        });
        gv_image03.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addPhoto = "3";
                property03 = (Property) parent.getAdapter().getItem(position);
                addPhoto();
            }
        });
    }

    /**
     * On API 23 and above, camera and storage are requested together only when neither is granted;
     * if either one is already granted the chooser opens, and the chosen action checks its own
     * permission later. Below API 23 the chooser opens at once. The request code 2 brings a grant
     * back to showChooseDialog through onRequestPermissionsResult.
     */
    private void addPhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(ProductPropertyAddActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ProductPropertyAddActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ProductPropertyAddActivity.this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                        2);
            } else {
                showChooseDialog();
            }
        } else {
            showChooseDialog();
        }
    }

    /**
     * 弹出选择框
     */
    private void showChooseDialog() {
        // Each of the three options dismisses the dialog before it acts, so the dialog is gone
        // before a permission prompt or another activity starts.
        final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
        mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
            @Override
            public void onTakePhoto() { // 拍照
                mDialog.dismiss();
                verifyIfRequestPermissionForCAMERA();
            }
            @Override
            public void onChoosePhoto() { // 从相册
                mDialog.dismiss();
                chosePic();
            }
            @Override
            public void Cancel() {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * 6.0以下，可直接打开相册，不用判断权限
     */
    private void chosePic() {
        // When storage access is missing on API 23 and above, the request uses code 2, whose grant
        // reopens the chooser rather than the gallery, so the user picks the option again. The
        // intent starts as GET_CONTENT but setAction replaces it with ACTION_PICK, limited to
        // images, and the answer returns under REQ_CHOOSE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(ProductPropertyAddActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ProductPropertyAddActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            } else {
                Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
                intentFromGallery.setAction(Intent.ACTION_PICK);
                intentFromGallery.setType("image/*"); // 设置文件类型
                startActivityForResult(intentFromGallery, REQ_CHOOSE);
            }
        } else {
            Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
            intentFromGallery.setAction(Intent.ACTION_PICK);
            intentFromGallery.setType("image/*"); // 设置文件类型
            startActivityForResult(intentFromGallery, REQ_CHOOSE);
        }
    }

    /**
     * 6.0以下，可直接打开相机
     */
    private void verifyIfRequestPermissionForCAMERA() {
        // Same pattern as chosePic for the camera permission; a grant also returns through code 2
        // to the chooser, not straight to the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(ProductPropertyAddActivity.this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ProductPropertyAddActivity.this,
                        new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                openCarcme();
            }
        } else {
            openCarcme();
        }
    }


    /**
     * Each capture gets a new file named by the current time in milliseconds under sj/temp on
     * external storage, for example 1700000000000.jpg. Missing parent folders are created, and an
     * existing file at that path is deleted first. The file Uri goes in EXTRA_OUTPUT, so the
     * camera writes the full image to imagePaths and reports under REQ_CAMERA.
     */
    private void openCarcme() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imagePaths = Environment.getExternalStorageDirectory().getPath() + "/sj/temp"
                + File.separator + System.currentTimeMillis() + ".jpg";

        File file = new File(imagePaths);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else if (file.exists()) {
            file.delete();
        }
        cameraUri = Uri.fromFile(file);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQ_CAMERA);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.rl_property01) {
            buju = "1";
            getProperty();
        } else if (v.getId() == R.id.tv_add01) {
            // Compares the raw text, so text made only of spaces passes this check and is sent.
            if ("".equals(et_content01.getText().toString())) {
                ToastTools.showShort(activity, "请输入内容");
            } else {
                // The duplicate test is an exact, case-sensitive string match against every value
                // already in this group, so "Red" and "red " count as different.
                if (properties01 != null && properties01.size() > 0) {
                    for (int i = 0; i < properties01.size(); i++) {
                        if (properties01.get(i).getTxt().equals(et_content01.getText().toString())) {
                            ToastTools.showShort(activity, "内容重复");
                            return;
                        }
                    }
                }
                addContent01();
            }
        } else if (v.getId() == R.id.rl_property02) {
            buju = "2";
            getProperty();
        } else if (v.getId() == R.id.tv_add02) {
            if ("".equals(et_content02.getText().toString())) {
                ToastTools.showShort(activity, "请输入内容");
            } else {
                if (properties02 != null && properties02.size() > 0) {
                    for (int i = 0; i < properties02.size(); i++) {
                        if (properties02.get(i).getTxt().equals(et_content02.getText().toString())) {
                            ToastTools.showShort(activity, "内容重复");
                            return;
                        }
                    }
                }
                addContent02();
            }
        } else if (v.getId() == R.id.rl_property03) {
            buju = "3";
            getProperty();
        } else if (v.getId() == R.id.tv_add03) {
            if ("".equals(et_content03.getText().toString())) {
                ToastTools.showShort(activity, "请输入内容");
            } else {
                if (properties03 != null && properties03.size() > 0) {
                    for (int i = 0; i < properties03.size(); i++) {
                        if (properties03.get(i).getTxt().equals(et_content03.getText().toString())) {
                            ToastTools.showShort(activity, "内容重复");
                            return;
                        }
                    }
                }
                addContent03();
            }
        } else if (v.getId() == R.id.tv_addProperty) {
            // The first tap reveals group 2, and the second reveals group 3 and hides this button,
            // so at most three groups show; nothing here hides a group again.
            if (ll_property02.getVisibility() == View.GONE) {
                ll_property02.setVisibility(View.VISIBLE);
            } else if (ll_property02.getVisibility() == View.VISIBLE && ll_property03.getVisibility() == View.GONE) {
                ll_property03.setVisibility(View.VISIBLE);
                tv_addProperty.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.modify_save) {
            dataMessage();
        }
    }

    // 拼接规格组合并返回结果
    private void dataMessage() {
        if (properties03 != null && properties03.size() > 0) {
            for (int i = 0; i < properties03.size(); i++) {
                // Every level-1 and level-2 value is paired with each level-3 value, so an empty
                // level 1 or 2 adds no key. Example:
                // level 1 {a}, level 2 {x, y}, level 3 {m, n} gives a-x-m, a-y-m, a-x-n and a-y-n,
                // four keys.
                for (int j = 0; j < properties02.size(); j++) {
                    for (int k = 0; k < properties01.size(); k++) {
                        propertyStrs.add(pid01 + ":" + properties01.get(k).getSku_id() + ";" + pid02 + ":" + properties02.get(j).getSku_id() +
                                ";" + pid03 + ":" + properties03.get(i).getSku_id());
                    }
                }
            }
        } else if (properties02 != null && properties02.size() > 0) {
            // Pairs every level-2 value with every level-1 value. Example: level 1 {a, b} and
            // level 2 {x, y} give a-x, b-x, a-y and b-y. An empty level 1 adds no key here.
            for (int i = 0; i < properties02.size(); i++) {
                for (int j = 0; j < properties01.size(); j++) {
                    propertyStrs.add(pid01 + ":" + properties01.get(j).getSku_id() + ";" + pid02 + ":" + properties02.get(i).getSku_id());
                }
            }
        } else if (properties01 != null && properties01.size() > 0) {
            for (int i = 0; i < properties01.size(); i++) {
                propertyStrs.add(pid01 + ":" + properties01.get(i).getSku_id());
            }
        }
        // Logs the finished key set before it is returned.
        Logs.e(TAG,"*****"+propertyStrs);
        Intent intent = new Intent();
        // The HashSet goes in as a Serializable extra; the lists are cast to Serializable, which
        // holds because initData created them as ArrayLists.
        intent.putExtra("propertyStrs", propertyStrs);
        intent.putExtra("properties01", (Serializable) properties01);
        intent.putExtra("properties02", (Serializable) properties02);
        intent.putExtra("properties03", (Serializable) properties03);

        // Groups that never had a spec picked send null pid and name extras, which the caller
        // reads back as null.
        intent.putExtra("pid01", pid01);
        intent.putExtra("name01", name01);
        intent.putExtra("pid02", pid02);
        intent.putExtra("name02", name02);
        intent.putExtra("pid03", pid03);
        intent.putExtra("name03", name03);
        // The result is set before finish so that it reaches the calling screen.
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Posts pid01 and the typed text to the add-value endpoint. Only a response with err_code "0"
     * and an err_msg adds anything: err_msg becomes the new value's sku_id, a Property is appended
     * with an empty image, the grid is refreshed and resized, and the field is cleared. Any other
     * answer adds nothing and shows nothing. The text is read again from the field when the
     * response arrives, so an edit made while the request runs changes the stored text.
     */
    private void addContent01() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("pid", pid01);
        params.addBodyParameter("txt", et_content01.getText().toString());
        APPRestClient apiRestClient = new APPRestClient();
        apiRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_ADD_PROPERTY_VALUE(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "商品规格添加Json:" + responseInfo.result);
                JsonParser jp = new JsonParser();
                JsonObject obj = jp.parse(responseInfo.result).getAsJsonObject();
                if (obj.has("err_code")) {
                    if (obj.get("err_code").getAsString().equals("0")) {
                        if (obj.has("err_msg")) {
                            JsonElement element = obj.get("err_msg");
                            Property property = new Property();
                            property.setSku_id(element.getAsString());
                            property.setTxt(et_content01.getText().toString());
                            // Starts with no image; a later grid tap fills it through uploadFile.
                            property.setImg("");
                            properties01.add(property);
                            pAdapter01.notifyDataSetChanged();
                            ListviewHelper.setGridViewHeightBasedOnChildren(gv_image01);
                            et_content01.setText("");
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
     * Same flow as addContent01 for group 2, using pid02, properties02 and gv_image02; the new
     * value's image starts as null.
     */
    private void addContent02() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("pid", pid02);
        params.addBodyParameter("txt", et_content02.getText().toString());
        APPRestClient apiRestClient = new APPRestClient();
        apiRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_ADD_PROPERTY_VALUE(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "商品规格添加Json:" + responseInfo.result);
                JsonParser jp = new JsonParser();
                JsonObject obj = jp.parse(responseInfo.result).getAsJsonObject();
                if (obj.has("err_code")) {
                    if (obj.get("err_code").getAsString().equals("0")) {
                        if (obj.has("err_msg")) {
                            JsonElement element = obj.get("err_msg");
                            Property property = new Property();
                            property.setSku_id(element.getAsString());
                            property.setTxt(et_content02.getText().toString());
                            property.setImg(null);
                            properties02.add(property);
                            pAdapter02.notifyDataSetChanged();
                            ListviewHelper.setGridViewHeightBasedOnChildren(gv_image02);
                            et_content02.setText("");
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
     * Same flow as addContent01 for group 3, using pid03, properties03 and gv_image03; the new
     * value's image starts as null.
     */
    private void addContent03() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("pid", pid03);
        params.addBodyParameter("txt", et_content03.getText().toString());
        APPRestClient apiRestClient = new APPRestClient();
        apiRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_ADD_PROPERTY_VALUE(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "商品规格添加Json:" + responseInfo.result);
                JsonParser jp = new JsonParser();
                JsonObject obj = jp.parse(responseInfo.result).getAsJsonObject();
                if (obj.has("err_code")) {
                    if (obj.get("err_code").getAsString().equals("0")) {
                        if (obj.has("err_msg")) {
                            JsonElement element = obj.get("err_msg");
                            Property property = new Property();
                            property.setSku_id(element.getAsString());
                            property.setTxt(et_content03.getText().toString());
                            property.setImg(null);
                            properties03.add(property);
                            pAdapter03.notifyDataSetChanged();
                            ListviewHelper.setGridViewHeightBasedOnChildren(gv_image03);
                            et_content03.setText("");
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
     * Posts with only the default request parameters to fetch the spec list. On a non-empty list
     * it stores the list, copies the first entry into the pid/name pair that buju selects, and
     * opens the picker. An empty, unparsable or failed response only hides the progress dialog.
     */
    private void getProperty() {
        RequestParams params = APPRestClient.getRequestParams();
        Log.e("商品规格",RequestUrlConsts.PRODUCT_ADD_SPECIFICATIONS()+"&store_id="+Constant.store_id);
        APPRestClient apiRestClient = new APPRestClient();
        apiRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PRODUCT_ADD_SPECIFICATIONS(), params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "商品规格Json:" + responseInfo.result);
                ResultManager resultManager = new ResultManager<PropertyMsgVo>();
                List<PropertyMsgVo> propertyMsgVos = resultManager.resolveEntity(PropertyMsgVo.class, responseInfo.result, "商品规格");
                if (propertyMsgVos != null && propertyMsgVos.size() > 0) {
                    propertys = propertyMsgVos;
                    if ("1".equals(buju)) {
                        // Preselecting entry 0 matches pickerView.setSelected(0), so tapping save
                        // without scrolling keeps the first spec.
                        pid01 = propertys.get(0).getPid();
                        name01 = propertys.get(0).getName();
                    } else if ("2".equals(buju)) {
                        pid02 = propertys.get(0).getPid();
                        name02 = propertys.get(0).getName();
                    } else if ("3".equals(buju)) {
                        pid03 = propertys.get(0).getPid();
                        name03 = propertys.get(0).getName();
                    }
                    showPropertyDialog();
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
     * Opens a full-width dialog whose picker lists propertys. Every selection the picker reports
     * is written into the buju group's pid and name at once, before save is tapped, so closing the
     * dialog another way keeps the last highlighted spec.
     */
    private void showPropertyDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.alert_dialog_property, null);
        dlg.setView(v);
        // The width is changed after show(), and the content view is then set on the dialog's
        // window; the picker and save button are looked up from the dialog only after that.
        dlg.show();

        // 设置dlg的宽度
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes(); // 获取对话框当前的参数值
        Point size = new Point();
        d.getSize(size);
        // Width comes from Display.getSize in pixels, so on a 1080-pixel-wide screen the dialog is
        // 1080 pixels wide.
        lp.width = size.x; // 宽度


        dlg.getWindow().setAttributes(lp);
        dlg.getWindow().setContentView(R.layout.alert_dialog_property);
        PickerScrollViewProperty pickerView = (PickerScrollViewProperty) dlg.findViewById(R.id.pickerView);
        TextView saveView = (TextView) dlg.findViewById(R.id.tv_save);

        pickerView.setData(propertys);
        pickerView.setSelected(0);
        pickerView.setOnSelectListener(new PickerScrollViewProperty.onSelectListener() {
            @Override
            public void onSelect(PropertyMsgVo item) {
                if ("1".equals(buju)) {
                    pid01 = item.getPid();
                    name01 = item.getName();
                } else if ("2".equals(buju)) {
                    pid02 = item.getPid();
                    name02 = item.getName();
                } else if ("3".equals(buju)) {
                    pid03 = item.getPid();
                    name03 = item.getName();
                }
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen name must differ from the names of the other two groups; a group with
                // no spec yet has a null name, and equals against null is false, so such a group
                // never conflicts. Example: group 1 "Color" with group 2 already "Color" shows a
                // toast and leaves the dialog open. On success the header shows the name and the
                // value input and grid rows appear.
                if ("1".equals(buju)) {
                    if (name01.equals(name02) || name01.equals(name03)) {
                        ToastTools.showShort(activity, "规格重复");
                        return;
                    } else {
                        tv_property01.setText(name01);
                        rl_content01.setVisibility(View.VISIBLE);
                        rl_contentList01.setVisibility(View.VISIBLE);
                    }
                } else if ("2".equals(buju)) {
                    if (name02.equals(name01) || name02.equals(name03)) {
                        ToastTools.showShort(activity, "规格重复");
                        return;
                    } else {
                        tv_property02.setText(name02);
                        rl_content02.setVisibility(View.VISIBLE);
                        rl_contentList02.setVisibility(View.VISIBLE);
                    }
                } else if ("3".equals(buju)) {
                    if (name03.equals(name01) || name03.equals(name02)) {
                        ToastTools.showShort(activity, "规格重复");
                        return;
                    } else {
                        tv_property03.setText(name03);
                        rl_content03.setVisibility(View.VISIBLE);
                        rl_contentList03.setVisibility(View.VISIBLE);
                    }
                }
                // Reached only when the chosen group passed the duplicate check.
                dlg.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showChooseDialog();
                } else {
                    Toast.makeText(ProductPropertyAddActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CHOOSE: //相册选取图片
                    uri = afterChosePic2(data);
                    // A pick whose file can't be found has been told already: nothing to crop.
                    if (uri != null) {
                        crop(uri);
                    }
                    break;
                case REQ_CAMERA://照相拍摄
                    // imagePaths was set by openCarcme, or restored in onRestoreInstanceState if
                    // the activity was recreated while the camera ran.
                    uri = Uri.fromFile(new File(imagePaths));
                    crop(uri);
                    break;
                case PHOTO_REQUEST_CUT: // 裁剪结果
                    File cropImg = new File(cropImgPath);
                    // Upload only runs if the cropper actually wrote the output file.
                    if (cropImg.exists()) {
                        uploadFile(cropImg);
                    }
                    break;
                case CODE_GALLERY_REQUEST:
                    // Converts the picked Uri to a file path through PhotoUtils; on API 24 and
                    // above that file is wrapped in a FileProvider content Uri, then cropped
                    // square to 480 by 480 with the result under CODE_RESULT_REQUEST.
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newUri = FileProvider.getUriForFile(this, "com.pigcms.wsc.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastTools.showShort(this, "设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    // Loads the cropped image from cropImageUri, saves it under the fixed name
                    // tempPic.PNG and uploads that file; nothing happens if the bitmap cannot be
                    // read.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        File file = FileUtil.saveBitmap(activity, "tempPic" + ".PNG", bitmap);
                        uploadFile(file);
                    }
                    break;
            }
        }
    }

    /**
     * 调用系统裁剪
     */
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        if (Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")) {//华为机型
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {//其它机型保持原样
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", 330);
        intent.putExtra("outputY", 330);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        //此处注意设置为true返回的是data
        intent.putExtra("return-data", false);
        // Always the same file, so each crop overwrites the previous one before it is uploaded.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropImgPath)));
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * 相册选取图片转换
     */
    private Uri afterChosePic2(Intent data) {
        final String[] filePathColumns = {MediaStore.Images.Media.DATA};
        final Cursor c = this.getContentResolver().query(data.getData(), filePathColumns, null, null, null);
        String imagePath = null;
        if (c == null) {
            imagePath = data.getData().getPath();
        } else {
            // Reads the DATA column from the first row of the query result.
            c.moveToFirst();
            final int columnIndex = c.getColumnIndex(filePathColumns[0]);
            imagePath = c.getString(columnIndex);
        }
        if (c != null) {
            c.close();
        }
        // 兼容空指针问题，有的图片路径获取到时为空
        if (TextUtils.isEmpty(imagePath)) {
            // An empty path ends here with null, and onActivityResult then starts no crop.
            Toast.makeText(this, "您选择的图片不存在！", Toast.LENGTH_SHORT).show();
            return null;
        }
        return Uri.fromFile(new File(imagePath));
    }

    /**
     * 上传
     */
    private void uploadFile(File file) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("file", file, "image/JPEG");
        APPRestClient apiRestClient = new APPRestClient();
        apiRestClient.getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.UPLOAD_IMG(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> paramResponseInfo) {
                if (paramResponseInfo.result.contains("err_code")) {
                    JsonParser jp = new JsonParser();
                    JsonObject obj = jp.parse(paramResponseInfo.result).getAsJsonObject();
                    if (obj.has("err_code")) {
                        if (obj.get("err_code").getAsString().equals("0")) {
                            if (obj.has("err_msg")) {
                                // toString on a JSON string gives it with its quotes, for example
                                // "a/b.jpg" with quotes, and removing every double quote leaves
                                // a/b.jpg.
                                uploadFinishUrl = obj.get("err_msg").toString().replace("\"", "");
                                imageStrings.add(uploadFinishUrl);
                                if ("1".equals(addPhoto)) {
                                    property01.setImg(uploadFinishUrl);
                                    pAdapter01.notifyDataSetChanged();
                                } else if ("2".equals(addPhoto)) {
                                    property02.setImg(uploadFinishUrl);
                                    pAdapter02.notifyDataSetChanged();
                                } else if ("3".equals(addPhoto)) {
                                    property03.setImg(uploadFinishUrl);
                                    pAdapter03.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // For a non-zero err_code, err_msg is shown as is.
                            ToastTools.showShort(activity, obj.get("err_msg").getAsString());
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
    protected int getContentLayout() {
        return R.layout.activity_product_property_add;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePaths", imagePaths);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts back the camera file path so that the REQ_CAMERA branch can find the photo after
        // recreation.
        imagePaths = savedInstanceState.getString("imagePaths");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Request code for the system crop result; it must differ from REQ_CHOOSE (11) and REQ_CAMERA
     * (12) because all three share one switch.
     */
    private static final int PHOTO_REQUEST_CUT = 13;
    private static final int CROP_PICTURE = 3; // 裁剪
    private static final int CROP = 2;
    /**
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }

    }
}
