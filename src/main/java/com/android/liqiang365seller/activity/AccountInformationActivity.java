/*
 * Lets the user view and edit account details: avatar, nickname, sex, QQ, signature and password.
 * The entry screen must pass a UserInfoVo under the extra "userinfo"; initData fills the labels
 * from it. Sex changes go straight to the personal-settings endpoint through modifySex. A new
 * avatar moves through permission checks, a camera or gallery pick, a 1:1 crop into a fixed file,
 * saving as a bitmap, uploadFile and then modifyAvatar. Request codes and the imageUri and
 * cropImageUri fields carry state between these steps. The other rows open ModifyActivity with a
 * TITLE extra.
 */
package com.android.liqiang365seller.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.personal.UserInfoVo;
import com.android.liqiang365seller.utils.FileUtil;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.PhotoUtils;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
import com.android.liqiang365seller.utils.alert.AlertDialogSex;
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

import java.io.File;
import java.util.ArrayList;

/**
 * Click listener for all tappable rows; initAction registers this instance on each of them, and
 * onClick dispatches on the view id.
 */
public class AccountInformationActivity extends BABaseActivity implements View.OnClickListener{
    private static final String TAG = "AccountInformationActivity";
    private TextView title_second_back;
    private TextView title_second_title;
    private RelativeLayout account_information_rel_avatar;  //头像布局
    private ImageView account_information_rel_avatar_icon;             //头像icon
    private TextView tv_accountInformationPhone;            //用户名
    private TextView tv_accountInformationNickname;         //用户名
    private RelativeLayout account_information_rel_userName;        //修改用户名
    private RelativeLayout account_information_rel_sex;     //性别
    private TextView account_information_rel_sex_text;     //性别
    private RelativeLayout account_information_rel_qq;      //QQ
    private RelativeLayout account_information_rel_signature;   //个性签名布局
    private TextView tv_accountInformationSignInfo;         //个性签名
    private RelativeLayout account_information_rel_changePassWord;  // 修改密码布局

    /**
     * Address returned by the last successful upload; modifyAvatar receives the same value as a
     * parameter.
     */
    private String uploadFinishUrl="";
    /**
     * Each address returned by uploadFile is appended here, so repeated uploads in one session
     * accumulate entries.
     */
    private ArrayList<String> imageStrings = new ArrayList<String>();
    /**
     * Profile read from the launching intent; it is forwarded unchanged to ModifyActivity for the
     * nickname and signature rows.
     */
    private UserInfoVo userinfo;
    private static int REQUEST_CODE;
    private static final int CROP = 2;
    private static final int CROP_PICTURE = 3;


    /**
     * Permission request codes; onRequestPermissionsResult tells the camera request and the
     * gallery request apart by these values.
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;

    /**
     * Activity-result codes for the avatar chain: camera (0xa1) or gallery (0xa0) leads to a crop,
     * and the crop result (0xa2) leads to the upload.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Set before the camera is launched and read again in onActivityResult as the crop source,
     * because the camera result does not return it.
     */
    private Uri imageUri;
    /**
     * Destination of the crop; the CODE_RESULT_REQUEST case reads the cropped bitmap back from
     * this Uri.
     */
    private Uri cropImageUri;
    /**
     * Both files sit at fixed paths in the external storage root, so each new photo or crop
     * overwrites the previous one.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Pixel size requested from the crop step; both sides are 480, which matches the 1:1 aspect
     * passed with it.
     */
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;

    /**
     * Returns true only when the storage state is exactly MEDIA_MOUNTED; every other state,
     * including a read-only mount, gives false and blocks the photo flow.
     */
    public  static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {// 有存储的SDCard
            return true;
        } else {
            return false;
        }
    }
    @Override
    protected void initGui() {
        // Binds the title bar and the profile rows from the content layout; initData and
        // initAction use these fields, so they must already be set.
        title_second_back=(TextView) findViewById(R.id.tv_back);
        title_second_title=(TextView) findViewById(R.id.title_second_title);
        account_information_rel_avatar=(RelativeLayout) findViewById(R.id.account_information_rel_avatar);
        account_information_rel_avatar_icon=(ImageView) findViewById(R.id.account_information_rel_avatar_icon);
        tv_accountInformationPhone=(TextView) findViewById(R.id.tv_accountInformationPhone);
        tv_accountInformationNickname=(TextView) findViewById(R.id.tv_accountInformationNickname);
        account_information_rel_userName=(RelativeLayout) findViewById(R.id.account_information_rel_userName);
        account_information_rel_sex=(RelativeLayout) findViewById(R.id.account_information_rel_sex);
        account_information_rel_sex_text=(TextView) findViewById(R.id.account_information_rel_sex_text);
        account_information_rel_qq=(RelativeLayout) findViewById(R.id.account_information_rel_qq);
        account_information_rel_signature=(RelativeLayout) findViewById(R.id.account_information_rel_signature);
        tv_accountInformationSignInfo=(TextView) findViewById(R.id.tv_accountInformationSignInfo);
        account_information_rel_changePassWord=(RelativeLayout) findViewById(R.id.account_information_rel_changePassWord);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_wodezhanghao));
        /**
         *  获取来自上一个界面的个人信息userinfo
         */
         userinfo=(UserInfoVo) getIntent().getSerializableExtra("userinfo");

        // A null or unloadable avatar address shows the default person icon, both while loading
        // and on error.
        Glide.with(this).load(userinfo.getAvatar())
                .placeholder(R.drawable.more_icon_person)
                .error(R.drawable.more_icon_person)
                .dontAnimate()
                .into(account_information_rel_avatar_icon);
        tv_accountInformationPhone.setText(userinfo.getPhone());
        tv_accountInformationNickname.setText(userinfo.getNickname());
        tv_accountInformationSignInfo.setText(userinfo.getIntro());
        // Sex is a string code: "1" male, "2" female, "0" unknown. Any other value, including
        // null, leaves the label as the layout defines it.
        if ("1".equals(userinfo.getSex())){
            account_information_rel_sex_text.setText(getResources().getString(R.string.modify_nan));
        }else if ("2".equals(userinfo.getSex())){
            account_information_rel_sex_text.setText(getResources().getString(R.string.modify_nv));
        }else if ("0".equals(userinfo.getSex())){
            account_information_rel_sex_text.setText(getResources().getString(R.string.modify_weizhi));
        }

    }

    //修改性别
    private void modifySex(final String sexString) {

        // Starts from the shared base parameters from APPRestClient and adds the action name and
        // the new value.
        RequestParams params = APPRestClient.getRequestParams();

        //添加其他的Parames
        params.addBodyParameter("action", "sex"); //修改类型，后台有相对应的action识别
        // sexString is final because the callback below uses it to update the label after the
        // server replies.
        params.addBodyParameter("sex", sexString); //性别值

        // The request is asynchronous; the label changes only inside onSuccess, after the server
        // confirms.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PERSONAL_SET(), params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                //展示loading菊花
               showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG,"修改性别"+"Json" + responseInfo.result);
                JsonParser jsonParser = new JsonParser();
                // The body must be a JSON object; the code then reads err_code and err_msg from
                // it.
                JsonObject result = jsonParser.parse(responseInfo.result).getAsJsonObject();
                // Without err_code nothing is shown, and the dialog is only hidden.
                if (result.has("err_code")) {//请求成功
                    String err_code = result.get("err_code").getAsString();
                    // Only err_code "0" counts as success. For example, sending "2" with a reply
                    // of err_code "0" sets the female label and toasts err_msg if present; any
                    // other code only toasts err_msg.
                    if (err_code.equals("0")) { //返回0表示修改成功
                        //修改界面显示性别
                        if ("1".equals(sexString)){
                            account_information_rel_sex_text.setText(getResources().getString(R.string.modify_nan));
                        }else if ("2".equals(sexString)){
                            account_information_rel_sex_text.setText(getResources().getString(R.string.modify_nv));
                        }else if ("0".equals(sexString)){
                            account_information_rel_sex_text.setText(getResources().getString(R.string.modify_weizhi));
                        }
                        // On success err_msg carries a confirmation text, which is shown as a
                        // toast.
                        if (result.has("err_msg")) {              //返回err_msg为提示语
                            JsonElement err_msg = result.get("err_msg");
                            ToastTools.showShort(activity,err_msg.getAsString());
                        }
                    } else {
                        if (result.has("err_msg")) {              //返回err_msg为错误提示语，比如登录已失效
                            JsonElement err_msg = result.get("err_msg");
                            ToastTools.showShort(activity,err_msg.getAsString());
                        }
                    }
                }
                //无论成功失败都隐藏菊花
                hideProgressDialog();
            }

            // On a transport failure nothing is shown to the user; the label keeps its old value.
            @Override
            public void onFailure(HttpException e, String s) {
                //无论成功失败都隐藏菊花
                hideProgressDialog();
            }
        });
    }

    //初始化各种控件的点击事件
    @Override
    protected void initAction() {
        // Every row uses the same listener, so each new clickable row needs its id handled in
        // onClick.
        title_second_back.setOnClickListener(this);
        account_information_rel_avatar.setOnClickListener(this);
        account_information_rel_userName.setOnClickListener(this);
        account_information_rel_sex.setOnClickListener(this);
        account_information_rel_qq.setOnClickListener(this);
        account_information_rel_signature.setOnClickListener(this);
        account_information_rel_changePassWord.setOnClickListener(this);
    }


    //点击事件分发
    @Override
    public void onClick(View view) {
        //返回上一个页面
        if (view.getId()==R.id.tv_back){
            // Returns through the overridden onBackPressed, which also calls finish.
            onBackPressed();
        }else if (view.getId()==R.id.account_information_rel_avatar){  //修改头像
            /**
             * 1.选择头像 对话框
             * 2.调用相册或者相机
             * 3.截图图片Bitmap
             * 4.上传图片
             * 5.修改图片 网络请求
             */
            AlertDialogAvatar mDialog=new AlertDialogAvatar(activity,R.style.MyDialogForBlack);
            // Both photo choices dismiss the dialog right after starting the permission check,
            // whether or not permission is already granted.
            mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
                @Override
                public void onTakePhoto() {
                    //1选择相机
                    autoObtainCameraPermission();
                    mDialog.dismiss();
                }

                @Override
                public void onChoosePhoto() {
                    //2选择相册
                    autoObtainStoragePermission();
                    mDialog.dismiss();
                }

                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }
            });
            mDialog.show();

        }else if (view.getId()==R.id.account_information_rel_userName){  //修改用户昵称
            // Nickname and signature rows send the profile as a Serializable bundle; the QQ and
            // password rows send only TITLE.
            Intent intent = new Intent(AccountInformationActivity.this, ModifyActivity.class);
            intent.putExtra("TITLE", getResources().getString(R.string.account_information_nicheng));
            Bundle bundle = new Bundle();
            bundle.putSerializable("userinfo", userinfo);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (view.getId()==R.id.account_information_rel_sex){  //修改性别
            //弹出选择性别的对话框
            AlertDialogSex mDialog=new AlertDialogSex(activity,R.style.MyDialogForBlack);
            // Each choice maps to the server's sex code and calls modifySex, which changes the
            // label only after the server accepts the change.
            mDialog.setOnResultListener(new AlertDialogSex.OnResultListener() {
                @Override
                public void onUnknown() {
                    mDialog.dismiss();
                    //0代表未知
                    //修改性别为未知接口
                    modifySex("0");
                }

                @Override
                public void onFemale() {
                    mDialog.dismiss();
                    //2代表女
                    //修改性别为女 接口,Json
                    modifySex("2");
                }

                @Override
                public void onMale() {
                    mDialog.dismiss();
                    //1代表男
                    //修改性别为男接口
                    modifySex("1");
                }

                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }
            });
            mDialog.show();

        }else if (view.getId()==R.id.account_information_rel_qq){       //修改QQ
            // Only the TITLE extra is passed here, with no profile.
            Intent intent = new Intent(AccountInformationActivity.this, ModifyActivity.class);
            intent.putExtra("TITLE", "QQ");
            startActivity(intent);
        }else if (view.getId()==R.id.account_information_rel_signature){    //修改个性签名
            Intent intent = new Intent(AccountInformationActivity.this, ModifyActivity.class);
            intent.putExtra("TITLE", getResources().getString(R.string.account_information_gerenqianming));
            Bundle bundle = new Bundle();
            bundle.putSerializable("userinfo", userinfo);
            intent.putExtras(bundle);
            startActivity(intent);

        }else if (view.getId()==R.id.account_information_rel_changePassWord){    //修改密码
            Intent intent = new Intent(AccountInformationActivity.this, ModifyActivity.class);
            intent.putExtra("TITLE", getResources().getString(R.string.account_information_xiugaimima));
            startActivity(intent);
        }

    }

    /**
     * 相机
     * 检测权限
     */
    private void autoObtainCameraPermission() {

        // The camera path needs both CAMERA and READ_EXTERNAL_STORAGE; if either is missing, both
        // are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Without mounted storage the photo cannot be written to fileUri, so the capture is
            // not started.
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority is the package name plus ".fileprovider"; it must match the
                    // provider declared in the manifest, or getUriForFile throws.
                    imageUri = FileProvider.getUriForFile(this, activity.getPackageName() + ".fileprovider", fileUri);
                }
                // imageUri was stored in the field first, because the CODE_CAMERA_REQUEST case
                // reads it back for cropping.
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastTools.showShort(this,"设备没有SD卡！");
            }

        } else {
            //如果拒绝过一次，再次弹出窗口来请求，再拒绝执行回调就会执行需要做的事
            //没拒绝执行返回
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                //说明已经拒绝了一次
                ToastTools.showShort(this,"您已经拒绝过一次");

            }
            // The rationale toast only adds a hint; the request is made either way, and its
            // outcome arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }

    }
    /**
     * 相册
     * 检测权限
     */
    private void autoObtainStoragePermission() {

        // The gallery path only needs READ_EXTERNAL_STORAGE. If it is already granted the picker
        // opens now; otherwise it opens from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            // The chosen image comes back in onActivityResult under CODE_GALLERY_REQUEST.
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }

    }

    //权限判断和申请
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Dispatches on the request code set in autoObtainCameraPermission or
        // autoObtainStoragePermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only grantResults[0] is checked, which belongs to CAMERA, the first entry in the
            // requested array. An empty array, as after a cancelled dialog, counts as a denial.
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                //如果用户取消，permissions可能为null.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //选择了“始终允许”
                    // Repeats the storage check and Uri setup from autoObtainCameraPermission, so
                    // the capture starts right after the grant.
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(this, activity.getPackageName() + ".fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastTools.showShort(this,"设备没有SD卡！");
                    }
                } else {
                    // A denial only shows a toast; the user must tap the avatar row again to
                    // retry.
                    ToastTools.showShort(this,"请允许打开相机！！");
                }
                break;
            // On a grant the gallery opens at once; on a denial only a toast is shown.
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                //如果用户取消，permissions可能为null.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  //选择了“始终允许”
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastTools.showShort(this,"请允许打操作SDCard！！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored in every case, so backing out of the camera,
        // gallery or crop ends the avatar flow quietly.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery and camera both return full-size images, so each is sent to the crop
                // step first.
                case CODE_GALLERY_REQUEST:
                    //将URI给裁剪工具进行裁剪
                    //因为拍照或者获取相册都是直接拿取原图，因此需要自己进行裁剪
                    if (hasSdcard()) {
                        // The crop writes to fileCropUri; the field is set before launching so the
                        // result case can read it.
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // PhotoUtils.getPath turns the picked content Uri into a file path, which
                        // is parsed back into a Uri.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // On API 24 and later the path is wrapped as a content Uri through a
                            // FileProvider with a fixed authority.
                            newUri = FileProvider.getUriForFile(this, "com.pigcms.wsc.fileprovider", new File(newUri.getPath()));
                        }
                        // Requests a 1:1 crop of 480 by 480 pixels; the result comes back as
                        // CODE_RESULT_REQUEST.
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastTools.showShort(this,"设备没有SD卡！");
                    }
                    break;
                // The camera wrote its photo to imageUri, set before launch, so that Uri is
                // cropped directly.
                case CODE_CAMERA_REQUEST:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    break;
                // Last step of the chain: read the cropped image, save it, and upload it.
                case CODE_RESULT_REQUEST:
                    // If the bitmap cannot be read, it is null and the flow stops without a
                    // message.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        //保存图片到SDCard
                        File file = FileUtil.saveBitmap(activity, "tempPic.PNG", bitmap);
                        // The bitmap is saved by FileUtil under the name "tempPic.PNG", and the
                        // file it returns is sent to uploadFile.
                        uploadFile(file);
                    }
                    break;
            }
        }

    }

    //上传图片
    private void uploadFile(File file) {
        // Sends the saved file as a multipart part named "file" to the image upload endpoint.
        RequestParams params = APPRestClient.getRequestParams();
        //添加其他的Parames
        params.addBodyParameter("file",file,"image/JPEG");

        // On success the next request, modifyAvatar, is started from inside this callback, so the
        // two requests run in order.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,RequestUrlConsts.UPLOAD_IMG(), params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                    // Parsing is skipped when the raw text lacks "err_code", which avoids parsing
                    // bodies that are clearly not the expected reply.
                    if (responseInfo.result.contains("err_code")){
                        JsonParser jsonParser = new JsonParser();
                        JsonObject result = jsonParser.parse(responseInfo.result).getAsJsonObject();
                    if (result.has("err_code")) {
                        String err_code = result.get("err_code").getAsString();
                        if (err_code.equals("0")) {
                            // On success err_msg holds the uploaded image address, not a message.
                            if (result.has("err_msg")) {
                                //err_msg为上传后的图片地址
                                uploadFinishUrl = result.get("err_msg").toString().replace("\"", "");
                                // toString gives the JSON text with quotes, so replace removes
                                // them. For example, the element "abc" gives "\"abc\"", which
                                // becomes abc before it is stored and sent on.
                                imageStrings.add(uploadFinishUrl);

                                //提交更改到个人中心
                                modifyAvatar(uploadFinishUrl);

                            }
                        }else {
                            // On failure err_msg is a readable error, read as a plain string and
                            // shown.
                            ToastTools.showShort(activity,result.get("err_msg").getAsString());
                        }
                    }
                }
                // Hides the upload's progress dialog; modifyAvatar manages its own dialog through
                // its own callback.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    //修改头像
    private void modifyAvatar(final String uploadFinishUrl) {
        // Saves the uploaded address as the user's avatar, using action "avatar" on the same
        // endpoint as modifySex.
        RequestParams params = APPRestClient.getRequestParams();

        //添加其他的Parames
        params.addBodyParameter("action", "avatar");                 //修改类型，上传之后并将返回的图片地址添加到用户信息
        params.addBodyParameter("avatar", uploadFinishUrl);          //图片地址

        // Same reply handling as modifySex: only err_code "0" changes the screen, and err_msg is
        // toasted in both cases.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.PERSONAL_SET(), params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                //展示loading菊花
               showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Logs.e(TAG,"修改头像"+"Json" + responseInfo.result);
                JsonParser jsonParser = new JsonParser();
                // The icon is reloaded from the new address only after the server confirms, so a
                // rejected change keeps the old avatar.
                JsonObject result = jsonParser.parse(responseInfo.result).getAsJsonObject();
                if (result.has("err_code")) {//请求成功
                    String err_code = result.get("err_code").getAsString();
                    if (err_code.equals("0")) { //返回0表示修改成功
                        //修改界面头像

                        Glide.with(activity).load(uploadFinishUrl)
                                .placeholder(R.drawable.more_icon_person)
                                .error(R.drawable.more_icon_person)
                                .dontAnimate()
                                .into(account_information_rel_avatar_icon);
                        // err_msg is shown here as a confirmation, unlike in uploadFile where it
                        // carries the address.
                        if (result.has("err_msg")) {              //返回err_msg为提示语
                            JsonElement err_msg = result.get("err_msg");
                            ToastTools.showShort(activity,err_msg.getAsString());
                        }
                    } else {
                        if (result.has("err_msg")) {              //返回err_msg为错误提示语，比如登录已失效
                            JsonElement err_msg = result.get("err_msg");
                            ToastTools.showShort(activity,err_msg.getAsString());
                        }
                    }
                }
                //无论成功失败都隐藏菊花
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                //无论成功失败都隐藏菊花
                hideProgressDialog();
            }
        });
    }


    /**
     * Builds a crop intent for the platform crop action. The caller picks the output size and
     * request code, and the cropped image is asked for as data in the result.
     */
    public void cropImage(Uri uri, int outputX, int outputY ,int requestCode ){
        // The crop action is handled by whatever app on the device offers it;
        // startActivityForResult below relies on one existing.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");//对华为荣耀比例错误的处理
        // Devices whose model or manufacturer matches the string get a different aspect pair; all
        // others get 1:1.
        if ( Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")){
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        }else{
            intent.putExtra("aspectX",1);
            intent.putExtra("aspectY",1);
        }
        // outputX and outputY are the pixel size of the returned image.
        intent.putExtra("outputX", outputX);        //返回数据的宽度
        intent.putExtra("outputY", outputY);        //返回数据的高度
        intent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); //no face detection
        // return-data asks for the bitmap in the result intent rather than a file, so the result
        // handler must read it from there.
        intent.putExtra("return-data", true);       //选择返回图片Bitmap

        // The result arrives in onActivityResult with the given requestCode.
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentLayout() {
        // Content layout handed to the base class; it must contain every id looked up in initGui.
        return R.layout.activity_account_information;
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is followed by an explicit finish, so the back arrow and the system
        // back key both close this screen.
        super.onBackPressed();
        finish();
    }



}
