/*
 * Runs the form for adding a customer-service agent, with a cropped avatar image. Tapping the
 * avatar opens a dialog for camera or gallery. Both return under request code CROP, which leads to
 * the system crop screen under CROP_PICTURE. The crop result is saved to a file and sent by
 * uploadFile, whose returned URL goes into uploadFinishUrl and imageStrings. Save checks every
 * field, requires at least one finished upload, and posts action "add" with the URL as "avatar". A
 * response with err_code "0" closes the screen.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.utils.FileUtil;
import com.android.liqiang365seller.utils.ImageTools;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * 添加客服的页面
 */

public class CustomerAddActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "CustomerAddActivity";

    private TextView title_second_back, title_second_title;
    private EditText et_qq, et_nickName, et_realName, et_phone, et_email, et_intro;
    private ImageView iv_addImg;
    private TextView tv_saveEdit;

    /**
     * Holds the URL from the latest successful upload and is posted as "avatar". It stays "" until
     * an upload succeeds.
     */
    private String uploadFinishUrl = "";//上传头像图片返回的url
    /**
     * Each successful upload adds one URL. save only checks that the list is not empty, and the
     * avatar sent is always the last URL.
     */
    private ArrayList<String> imageStrings = new ArrayList<>();
    /**
     * Both the camera and the gallery launch with this code, so onActivityResult handles them in
     * one branch.
     */
    private static final int CROP = 2;// 选取图片的请求码
    /**
     * Set to CROP before each launch.
     */
    private static int REQUEST_CODE;
    /**
     * Used by cropImage, so the cropped result arrives in the second branch of onActivityResult.
     */
    private static final int CROP_PICTURE = 3;// 裁切图片的请求码

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_add;
    }

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        et_qq = (EditText) findViewById(R.id.et_qq);
        et_nickName = (EditText) findViewById(R.id.et_nickName);
        et_realName = (EditText) findViewById(R.id.et_realName);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_email = (EditText) findViewById(R.id.et_email);
        et_intro = (EditText) findViewById(R.id.et_intro);
        iv_addImg = (ImageView) findViewById(R.id.iv_addImg);
        tv_saveEdit = (TextView) findViewById(R.id.tv_saveEdit);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_addKefu));
        // Both of these fields take digits only.
        et_qq.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        iv_addImg.setOnClickListener(this);
        tv_saveEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.iv_addImg:
                AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
                mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
                    @Override
                    public void onTakePhoto() {
                        mDialog.dismiss();
                        //从相机获取
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        REQUEST_CODE = CROP;
                        // The temp file named in the "temp" preferences under "tempName" is
                        // deleted first, so each capture replaces the last one. The name is
                        // committed before the camera starts so onActivityResult can find the file
                        // again.
                        SharedPreferences sharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
                        String deletePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        ImageTools.deletePhotoAtPathAndName(deletePath, sharedPreferences.getString("tempName", ""));
                        // The file name is the current time in milliseconds plus ".PNG", placed in
                        // external storage.
                        String picStr = System.currentTimeMillis() + ".PNG";
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("tempName", picStr);
                        editor.commit();
                        // With EXTRA_OUTPUT the camera writes to that file. Its result intent may
                        // then carry no data URI, and onActivityResult falls back to the stored
                        // name.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), picStr)));
                        startActivityForResult(intent, REQUEST_CODE);
                    }

                    @Override
                    public void onChoosePhoto() {
                        mDialog.dismiss();
                        //从相册取
                        Intent intentGet = new Intent(Intent.ACTION_GET_CONTENT);
                        REQUEST_CODE = CROP;
                        intentGet.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(intentGet, REQUEST_CODE);
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
                break;
            case R.id.tv_saveEdit:
                // Fields are checked in a fixed order, with the avatar check between real name and
                // phone. Only an exactly empty string fails, so a field holding only spaces
                // passes.
                if ("".equals(et_qq.getText().toString())) {
                    ToastTools.showShort(activity, "请输入客服QQ");
                } else if ("".equals(et_nickName.getText().toString())) {
                    ToastTools.showShort(activity, "请输入客服昵称");
                } else if ("".equals(et_realName.getText().toString())) {
                    ToastTools.showShort(activity, "请输入真实姓名");
                } else if (imageStrings == null || imageStrings.size() == 0) {
                    ToastTools.showShort(activity, "请添加头像");
                } else if ("".equals(et_phone.getText().toString())) {
                    ToastTools.showShort(activity, "请输入联系电话");
                } else if ("".equals(et_email.getText().toString())) {
                    ToastTools.showShort(activity, "请输入邮箱");
                } else if ("".equals(et_intro.getText().toString())) {
                    ToastTools.showShort(activity, "请输入客服简介");
                } else {
                    save();
                }

                break;
        }
    }

    private void save() {
        // The base parameters come from APPRestClient, and the form values are added as body
        // fields.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "add");
        params.addBodyParameter("qq", et_qq.getText().toString());
        params.addBodyParameter("avatar", uploadFinishUrl);
        params.addBodyParameter("nickname", et_nickName.getText().toString());
        params.addBodyParameter("truename", et_realName.getText().toString());
        params.addBodyParameter("tel", et_phone.getText().toString());
        params.addBodyParameter("email", et_email.getText().toString());
        params.addBodyParameter("intro", et_intro.getText().toString());

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.CUSTOMER_SET(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                //开启加载动画
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "添加客服Json:" + responseInfo.result);
                JsonParser parser = new JsonParser();  //创建json解析器
                JsonObject json = parser.parse(responseInfo.result).getAsJsonObject();  //创建jsonObject对象
                // err_code "0" shows err_msg and closes the screen, but only when err_msg exists.
                // Other codes show err_msg and stay. A body without err_code does nothing beyond
                // hiding the progress dialog.
                if (json.has("err_code")) {
                    if (json.get("err_code").getAsString().equals("0")) {
                        if (json.has("err_msg")) {
                            JsonElement jsonmsg = json.get("err_msg");
                            ToastTools.showShort(activity, jsonmsg.getAsString());
                            finish();
                        }
                    } else {
                        if (json.has("err_msg")) {
                            JsonElement jsonmsg = json.get("err_msg");
                            ToastTools.showShort(activity, jsonmsg.getAsString());
                        }
                    }

                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                //关闭加载动画
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled camera, gallery or crop changes
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CROP:
                    Uri uri = null;
                    if (data != null) {
                        uri = data.getData();
                    }
                    // No URI in the result means a camera capture, so the file named in
                    // preferences is used.
                    if (uri == null) {
                        // 相机拍照时图片保存在临时文件中
                        SharedPreferences sharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
                        String tempName = sharedPreferences.getString("tempName", "");
                        File temp = new File(Environment.getExternalStorageDirectory(), tempName);
                        uri = Uri.fromFile(temp);
                    }
                    if (uri.toString().contains("content://")) {
                        String url = FileUtil.getRealPathFromURI(uri);
                        cropImage(Uri.fromFile(new File(url)), 330, 330, CROP_PICTURE);
                        Log.e(TAG, "url:" + url + "---Uri---" + Uri.fromFile(new File(url)));
                    } else {
                        // Both branches ask for a 330 by 330 crop under CROP_PICTURE.
                        cropImage(uri, 330, 330, CROP_PICTURE);
                    }
                    break;
                case CROP_PICTURE:
                    Uri uri_2 = null;
                    Bitmap bitmap = null;
                    // This reads data without a null check, unlike the CROP branch.
                    uri_2 = data.getData();
                    if (uri_2 != null) {
                        // A bitmap decoded from a returned URI is used first. The "data" extra is
                        // read only when no bitmap could be decoded.
                        bitmap = BitmapFactory.decodeFile(uri_2.getPath());
                    }
                    if (bitmap == null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            bitmap = (Bitmap) bundle.get("data");
                        }
                    }
                    if (bitmap != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        // The bitmap is written to "tempPic.PNG" through FileUtil, and that file
                        // is uploaded. The preview set below is replaced by the Glide load once
                        // the upload succeeds.
                        File imgFile = FileUtil.saveBitmap(activity, "tempPic.PNG", bitmap);
                        uploadFile(imgFile);
                    }
                    // When no bitmap was obtained this clears the preview, and nothing is
                    // uploaded.
                    iv_addImg.setImageBitmap(bitmap);
                    break;
            }
        }
    }

    private void uploadFile(File file) {
        RequestParams params = APPRestClient.getRequestParams();
        // The image is sent as a multipart field named "file".
        params.addBodyParameter("file", file, "image/JPEG");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.UPLOAD_IMG(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                //开启加载动画
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Parsing starts only when the body contains the text err_code, so other bodies
                // just hide the progress dialog.
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();  //创建json解析器
                    JsonObject json = parser.parse(responseInfo.result).getAsJsonObject();  //创建jsonObject对象
                    if (json.has("err_code")) {
                        if (json.get("err_code").getAsString().equals("0")) {
                            if (json.has("err_msg")) {
                                // toString on a JSON string element keeps its quotes, and replace
                                // removes them. For example, "\"abc.png\"" becomes abc.png.
                                uploadFinishUrl = json.get("err_msg").toString().replace("\"", "");
                                imageStrings.add(uploadFinishUrl);
                                Glide.with(activity).load(uploadFinishUrl).dontAnimate().into(iv_addImg);
                                ToastTools.showShort(activity, "上传图片成功");
                            }
                        } else {
                            if (json.has("err_msg")) {
                                ToastTools.showShort(activity, json.get("err_msg").getAsString());
                            }
                        }

                    }
                }

                //关闭加载动画
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                //关闭加载动画
                hideProgressDialog();
            }
        });
    }

    public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        // Asks a system crop activity for the image. return-data is true, so the cropped bitmap
        // can come back in the "data" extra read under CROP_PICTURE.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Devices whose model contains, or whose manufacturer equals, the checked name get
        // different aspect extras; all others get a 1:1 ratio.
        if (Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")) {//华为特殊处理
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // The output size comes from the caller; onActivityResult passes 330 by 330.
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);

        intent.putExtra("outputFormat", "JPEG");// 图片格式
        intent.putExtra("noFaceDetection", true);// 关闭人脸识别
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // finish is called after the base back handling.
        super.onBackPressed();
        finish();
    }
}
