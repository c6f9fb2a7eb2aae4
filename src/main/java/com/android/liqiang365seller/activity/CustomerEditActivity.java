/*
 * Loads one customer-service agent's profile into an edit form, lets the user replace the avatar,
 * and posts the edited profile back to the CUSTOMER_SET endpoint. initData reads the "customerVo"
 * extra and calls getCustomerDesc, which fills the fields and seeds uploadFinishUrl with the
 * current avatar. A new avatar goes from the camera or gallery to onActivityResult(CROP), then
 * cropImage, then onActivityResult(CROP_PICTURE), then uploadFile, which replaces uploadFinishUrl
 * with the URL the server returns. The "tempName" entry in the "temp" preferences links a camera
 * capture to its result. save runs only after onClick's validation passes, and it sends
 * uploadFinishUrl with the field texts.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.customer.CustomerVo;
import com.android.liqiang365seller.entity.customeredit.CustomerEditMsgVo;
import com.android.liqiang365seller.utils.FileUtil;
import com.android.liqiang365seller.utils.ImageTools;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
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
import java.util.List;

public class CustomerEditActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "CustomerEditActivity";

    private EditText et_qq, et_nickName, et_realName, et_phone, et_email, et_intro;
    private ImageView iv_addImg;
    private TextView tv_saveEdit;

    private TextView title_second_back;
    private TextView title_second_title;

    /**
     * Set to CROP before both the camera and the gallery are launched, so both results reach the
     * same branch of onActivityResult.
     */
    private static int REQUEST_CODE;//请求码
    /**
     * CROP tags the raw camera or gallery result, which is then handed to cropImage; CROP_PICTURE
     * tags the cropped image coming back.
     */
    private static final int CROP = 2;//裁剪
    private static final int CROP_PICTURE = 3;

    /**
     * Avatar URL sent by save. It starts empty, takes the agent's current avatar from
     * getCustomerDesc and is replaced after each successful upload; save refuses to run while it
     * is null or empty.
     */
    private String uploadFinishUrl ="";

    private ArrayList<String> imageStrings = new ArrayList<>();

    /**
     * Must arrive in the launching Intent under "customerVo"; getCustomerDesc and save both read
     * its service id.
     */
    private CustomerVo customerVo;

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
        // Gives a digit-only keyboard and input for the QQ and phone fields.
        et_qq.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        customerVo = (CustomerVo) getIntent().getSerializableExtra("customerVo");

        // 获取客服编辑信息
        getCustomerDesc();
    }

    /**
     * Posts action "edit" with the agent's service_id and fills the form from the info of the
     * first parsed element. A failed request leaves every field empty and uploadFinishUrl at its
     * initial value, so save then stops at the avatar check until an upload succeeds.
     */
    private void getCustomerDesc() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "edit");
        params.addBodyParameter("service_id", customerVo.getService_id());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.CUSTOMER_SET(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "客服编辑页Json："+responseInfo.result);
                ResultManager<CustomerEditMsgVo> listResultManager = new ResultManager<CustomerEditMsgVo>();
                List<CustomerEditMsgVo> msgList = listResultManager.resolveEntity(CustomerEditMsgVo.class, responseInfo.result, "客服编辑页");
                // A null list, a null first element or null info leaves the form as it was; only
                // element 0 is ever used.
                if (msgList != null) {
                    if (msgList.get(0) == null) return;
                    if (msgList.get(0).getInfo() == null) return;
                    et_qq.setText(msgList.get(0).getInfo().getQq());

                    // The person icon shows while loading and also if the avatar URL fails to
                    // load.
                    Glide.with(activity)
                            .load(msgList.get(0).getInfo().getAvatar())
                            .placeholder(R.drawable.more_icon_person)
                            .error(R.drawable.more_icon_person)
                            .dontAnimate()
                            .into(iv_addImg);

                    et_nickName.setText(msgList.get(0).getInfo().getNickname());
                    et_realName.setText(msgList.get(0).getInfo().getTruename());
                    et_phone.setText(msgList.get(0).getInfo().getTel());
                    et_email.setText(msgList.get(0).getInfo().getEmail());
                    et_intro.setText(msgList.get(0).getInfo().getIntro());

                    // Seeding the URL here lets an unchanged avatar pass validation and be resent
                    // as it is on save.
                    uploadFinishUrl = msgList.get(0).getInfo().getAvatar();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);//后退键
        iv_addImg.setOnClickListener(this);//添加头像image
        tv_saveEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                //后退键
                onBackPressed();
                break;
            case R.id.iv_addImg:
                AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
                mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
                    @Override
                    public void onTakePhoto() {
                        mDialog.dismiss();
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        REQUEST_CODE = CROP;
                        // 删除上一张截图的图片
                        SharedPreferences sharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
                        ImageTools.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), sharedPreferences.getString("tempName", ""));
                        // A millisecond timestamp name gives each capture its own file.
                        String tempName = String.valueOf(System.currentTimeMillis()) + ".PNG";

                        // The name is kept in preferences, not in a field, so onActivityResult can
                        // rebuild the file Uri after the camera returns; commit writes it
                        // synchronously before the camera starts.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("tempName", tempName);
                        editor.commit();
                        // The camera writes the full image to this file, which is why the CROP
                        // branch falls back to tempName when the result Intent is null.
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempName)));
                        startActivityForResult(getImageByCamera, REQUEST_CODE);
                    }

                    @Override
                    public void onChoosePhoto() {
                        mDialog.dismiss();
                        // The picked image's Uri comes back in the result's data, which the CROP
                        // branch reads.
                        Intent getImageByalbum = new Intent(Intent.ACTION_GET_CONTENT);
                        REQUEST_CODE = CROP;
                        getImageByalbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(getImageByalbum, REQUEST_CODE);
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
                break;
            case R.id.tv_saveEdit:

                // Fields are checked in form order, with the avatar checked right after the real
                // name; the first empty one shows a toast and stops the save. Only exactly empty
                // text fails, so a field holding only spaces passes.
                if ("".equals(et_qq.getText().toString())) {
                    ToastTools.showShort(activity, "请输入客服QQ");
                    return;
                } else if ("".equals(et_nickName.getText().toString())) {
                    ToastTools.showShort(activity, "请输入客服昵称");
                    return;
                } else if ("".equals(et_realName.getText().toString())) {
                    ToastTools.showShort(activity, "请输入真实姓名");
                    return;
                } else if (uploadFinishUrl == null || "".equals(uploadFinishUrl)) {
                    ToastTools.showShort(activity, "请添加头像");
                    return;
                } else if ("".equals(et_phone.getText().toString())) {
                    ToastTools.showShort(activity, "请输入联系电话");
                    return;
                } else if ("".equals(et_email.getText().toString())) {
                    ToastTools.showShort(activity, "请输入邮箱");
                    return;
                } else if ("".equals(et_intro.getText().toString())) {
                    ToastTools.showShort(activity, "请输入客服简介");
                    return;
                }

                // 保存客服信息
                save();
                break;
        }
    }

    /**
     * Posts action "update" with the service id, the avatar URL and every field. On err_code "0"
     * it toasts err_msg and closes the screen; any other err_code toasts err_msg and keeps the
     * form open for another try.
     */
    private void save() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("action", "update");
        params.addBodyParameter("service_id", customerVo.getService_id());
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
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG, "编辑保存客服Json:"+responseInfo.result);
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                // A reply without err_code shows nothing; the screen closes only when err_code is
                // "0" and err_msg is also present.
                if (jsonObject.has("err_code")) {
                    if (jsonObject.get("err_code").getAsString().equals("0")) {
                        if (jsonObject.has("err_msg")) {
                            JsonElement statusElement = jsonObject.get("err_msg");
                            String status = statusElement.getAsString();
                            ToastTools.showShort(activity, status);
                            finish();
                        }
                    } else {
                        if (jsonObject.has("err_msg")) {
                            JsonElement statusElement = jsonObject.get("err_msg");
                            String status = statusElement.getAsString();
                            ToastTools.showShort(activity, status);
                        }
                    }
                }
                // Reached for every parsed reply, so the dialog shown in onStart is hidden
                // whatever the err_code.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CROP:
                    Uri uri = null;
                    // Gallery results carry the image Uri; a camera given EXTRA_OUTPUT returns a
                    // null Intent, so the Uri is rebuilt from the stored tempName.
                    if (result != null) {
                        uri = result.getData();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
                        String tempName = sharedPreferences.getString("tempName", "");
                        uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempName));
                    }
                    // Crops to 330 by 330 pixels and routes the result to the CROP_PICTURE branch.
                    cropImage(uri, 330, 330, CROP_PICTURE);
                    break;
                case CROP_PICTURE:
                    // First tries to decode the file at the returned URI's path. If that gives
                    // nothing, it falls back to the "data" bitmap that return-data requests. The
                    // resulting bitmap is saved as tempPic.PNG and uploaded.
                    Bitmap photo = null;
                    Uri photoUri = result.getData();
                    if (photoUri != null) {
                        photo = BitmapFactory.decodeFile(photoUri.getPath());
                    }
                    if (photo == null) {
                        Bundle extra = result.getExtras();
                        if (extra != null) {
                            photo = (Bitmap) extra.get("data");
                        }
                    }
                    if (photo != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        // The saved file, not the bitmap, is what uploadFile sends.
                        File BitMapPatch = FileUtil.saveBitmap(activity, "tempPic.PNG", photo);
                        uploadFile(BitMapPatch);  // 上传图片
                    }
                    // Shows the local crop at once as a preview; the server copy replaces it when
                    // the upload succeeds. With a null photo this clears the view and leaves
                    // uploadFinishUrl unchanged.
                    iv_addImg.setImageBitmap(photo);
                    break;
            }
        }
    }

    /**
     * Sends the image as a multipart "file" part to UPLOAD_IMG. On err_code "0" the err_msg field
     * holds the uploaded image's URL, which becomes the avatar that save sends; any other code
     * only toasts err_msg.
     */
    private void uploadFile(File absolutePath) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("file", absolutePath, "image/JPEG");

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.UPLOAD_IMG(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                //上传成功后要做的事
                if (responseInfo.result.contains("err_code")) {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        if (jsonObject.get("err_code").getAsString().equals("0")) {
                            if (jsonObject.has("err_msg")) {
                                // toString on a JSON string keeps its quotes, so they are
                                // stripped: the JSON value "img/a.png" becomes img/a.png. Any
                                // quote inside the value is removed as well.
                                uploadFinishUrl = jsonObject.get("err_msg").toString().replace("\"", "");
                                imageStrings.add(uploadFinishUrl);
                                // Reloads the view from the server URL in place of the local
                                // preview.
                                Glide.with(activity)
                                        .load(uploadFinishUrl)
                                        .dontAnimate()
                                        .into(iv_addImg);
                                ToastTools.showShort(activity, "上传图片成功");
                            }
                        } else if (jsonObject.has("err_msg")) {
                            ToastTools.showShort(activity, jsonObject.get("err_msg").getAsString());
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                //上传失败后要做的事
                hideProgressDialog();
            }
        });
    }

    /**
     * Launches the system crop activity on the given image with a fixed output size and the given
     * request code. Huawei devices, matched by model or manufacturer, get their own aspect pair;
     * every other device gets 1:1.
     */
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        if (Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        //裁剪图片的宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", "JPEG");//返回格式
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
