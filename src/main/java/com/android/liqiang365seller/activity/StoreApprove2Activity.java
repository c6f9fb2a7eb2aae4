/*
 * Shows the store certification form. The server supplies the list of fields, and the user fills
 * them in and submits them back. initGui sets up the list, initData creates the adapter over
 * diy_list and calls getInfo, and initAction wires up the buttons. For an image row, OnImageClick
 * stores the row index and its views, then a dialog leads to the camera or gallery, then cropping
 * in onActivityResult, then uploadFile, which stores the returned URL in imageStrings at that
 * index. Saving checks every row in order through rowView and then calls commitMsg, which sends
 * each row's current value under the row's name.
 */
package com.android.liqiang365seller.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.adapter.StoreApprove2Adapter;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.entity.certification.CertificationMsgVo;
import com.android.liqiang365seller.entity.certification.DiyListVo;
import com.android.liqiang365seller.utils.FileUtil;
import com.android.liqiang365seller.utils.PhotoUtils;
import com.android.liqiang365seller.utils.RegexTool;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
import com.android.liqiang365seller.utils.alert.AlertDialogForList;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.android.liqiang365seller.utils.service.ResultManager;
import com.android.liqiang365seller.xrecyclerview.XRecyclerView;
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
import java.util.List;

/**
 * 店铺认证
 */
public class StoreApprove2Activity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "StoreApprove2Activity";
    private TextView title_second_back;
    private TextView title_second_title;
    private XRecyclerView XRecyclerView_approve;
    private TextView tv_save;
    private StoreApprove2Adapter storeApproveAdapter;
    /**
     * The adapter is given this same list instance, so getInfo refills it in place and then calls
     * notifyDataSetChanged.
     */
    private List<DiyListVo> diy_list;
    /**
     * URLs of successfully uploaded images, stored at their row position. Rows without an upload
     * hold an empty string or lie past the end.
     */
    private ArrayList<String> imageStrings = new ArrayList<>();
    public static String uploadImage;

    /**
     * Each of these four fields holds the view from the most recently tapped row. Validation and
     * commitMsg point the text and select fields at each row's own view (rowView) in turn.
     */
    private EditText et_input;
    private TextView tv_selectValue;
    private TextView tv_uploadImg;
    private ImageView iv_certificate;
    /**
     * Set by OnImageClick before the picker opens. uploadFile reads it when the upload starts, so
     * the returned URL goes to the row that was tapped.
     */
    private int imagePosition;

    /**
     * Static. Holds the last uploaded image URL with its JSON quotes removed.
     */
    public static String uploadFinishUrl = "";


    //拍照保存图
    private static final int CODE_CAMERA_REQUEST = 0xa1;

    //打开相册
    private static final int CODE_GALLERY_REQUEST = 0xa0;

    //剪切图片
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private static int REQUEST_CODE;
    private static final int CROP = 2;
    private static final int CROP_PICTURE = 3;

    //判断sd卡是否存在
    public static boolean hasSdcard() {
        // Only the MEDIA_MOUNTED state counts as available; any other state, such as a read-only
        // mount, returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The camera writes the full photo to this fixed path, so each new capture overwrites the last
     * one.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * The crop step writes its output here, and onActivityResult reads the cropped image back from
     * this file under CODE_RESULT_REQUEST.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * Passed with a 1:1 aspect ratio to PhotoUtils.cropImageUri as the requested crop output size.
     */
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;

    @Override
    protected void initGui() {
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        XRecyclerView_approve = (XRecyclerView) findViewById(R.id.XRecyclerView_approve);
        tv_save = (TextView) findViewById(R.id.tv_save);

        // A vertical linear layout places one form field per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView_approve.setLayoutManager(linearLayoutManager);
        XRecyclerView_approve.setRefreshProgressStyle(22);
        XRecyclerView_approve.setLaodingMoreProgressStyle(7);
        XRecyclerView_approve.setArrowImageView(R.drawable.iconfont_downgrey);
        XRecyclerView_approve.setPullRefreshEnabled(false);
    }

    @Override
    protected void initData() {
        title_second_title.setText(getResources().getString(R.string.title_storeApprove));
        // Created before the adapter so that the adapter and this activity share the same list.
        diy_list = new ArrayList<>();
        storeApproveAdapter = new StoreApprove2Adapter(StoreApprove2Activity.this, diy_list, new StoreApprove2Adapter.OnItemEvent() {
            @Override
            public void OnTextClick(View view, int position) {
                Log.e(TAG, "text--position:" + position);
                // Only keeps a reference to the tapped field. The values that are validated and
                // submitted are read again from each row through rowView.
                et_input = (EditText) view.findViewById(R.id.et_input);
            }

            @Override
            public void OnSelectClick(View view, final int position) {
                Log.e(TAG, "select--position:" + position);
                tv_selectValue = (TextView) view.findViewById(R.id.tv_selectValue);
                // Shows the first option as soon as the row is tapped, so closing the dialog
                // without a choice leaves that option selected. value_obj must contain at least
                // one option, or get(0) throws.
                tv_selectValue.setText(diy_list.get(position).getConfig().getValue_obj().get(0).getTxt());
                List<String> list = new ArrayList<>();
                for (int i = 0; i < diy_list.get(position).getConfig().getValue_obj().size(); i++) {
                    list.add(diy_list.get(position).getConfig().getValue_obj().get(i).getTxt());
                }
                // valueList holds the option texts in order. The itemClick parameter hides the
                // outer row position, so it indexes options: with options A and B, tapping the
                // second sets the row to B.
                final List<String> valueList = new ArrayList<>();
                final AlertDialogForList mDialog = new AlertDialogForList(activity, R.style.MyDialogForBlack);
                valueList.addAll(list);
                mDialog.setList(activity, valueList);
                mDialog.setOnResultListener(new AlertDialogForList.OnResultListener() {
                    @Override
                    public void close() {
                        mDialog.dismiss();
                    }

                    @Override
                    public void itemClick(int position) {
                        mDialog.dismiss();
                        tv_selectValue.setText(valueList.get(position));
                    }
                });
                // The enter and exit animation is set on the window before show so it applies to
                // this dialog.
                mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                mDialog.show();
            }

            @Override
            public void OnImageClick(View view, int position) {
                Log.e(TAG, "image--position:" + position);
                // Recorded before the picker dialog opens, because the image result arrives later
                // in onActivityResult and has no row of its own.
                imagePosition = position;
                tv_uploadImg = (TextView) view.findViewById(R.id.tv_uploadImg);
                iv_certificate = (ImageView) view.findViewById(R.id.iv_certificate);
                showImageDialog();
            }
        });

        XRecyclerView_approve.setAdapter(storeApproveAdapter);

        // Loads the form fields once, when the screen's data is first set up.
        getInfo();
    }

    //获取店铺认证
    private void getInfo() {
        RequestParams params = APPRestClient.getRequestParams();
        // The server identifies the store from the shared openid.
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.STORE_APPROVE(),
                params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e(TAG, "店铺认证Json:" + responseInfo.result);
                        // resolveEntity parses the response into a list, and the form fields are
                        // in the first element's diy_list.
                        ResultManager resultManager = new ResultManager<CertificationMsgVo>();
                        List<CertificationMsgVo> lists = resultManager
                                .resolveEntity(CertificationMsgVo.class, responseInfo.result, "店铺认证");
                        // Clearing first makes a reload replace the rows rather than append to
                        // them.
                        diy_list.clear();
                        // The checks run in order so that each one guards the next: null list,
                        // null first element, null or empty field list.
                        if (lists == null || lists.get(0) == null || lists.get(0).getDiy_list() == null || lists.get(0).getDiy_list().size() <= 0) {
                            ToastTools.showShort(activity, "已无更多数据");
                        } else {
                            diy_list.addAll(lists.get(0).getDiy_list());
                            storeApproveAdapter.notifyDataSetChanged();
                        }

                        // Reached in both branches, so the progress dialog started in onStart is
                        // always hidden after a response is handled.
                        hideProgressDialog();

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                });
    }

    //跳转到选择弹框
    private void showImageDialog() {
        // Offers three choices, take a photo, pick from the gallery, or cancel, and each choice
        // dismisses the dialog first.
        final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
        mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {

            @Override
            public void onTakePhoto() {
                mDialog.dismiss();//拍照
                autoObtainCameraPermission();
            }

            @Override
            public void onChoosePhoto() {
                mDialog.dismiss();//取图册
                autoObtainStoragePermission();
            }

            @Override
            public void Cancel() {
                mDialog.dismiss();//取消
            }
        });
        mDialog.show();
    }

    // 相机权限处理-- Android 6.0 申请权限
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;

    // 判断是否具有打开相机权限
    private void autoObtainCameraPermission() {

        // Taking a photo needs both the CAMERA and READ_EXTERNAL_STORAGE permissions. If either is
        // missing, both are requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(StoreApprove2Activity.this, "com.pigcms.wsc.fileprovider", fileUri);
                }
                // The camera app writes to imageUri, and control returns to onActivityResult with
                // CODE_CAMERA_REQUEST.
                PhotoUtils.takePicture(StoreApprove2Activity.this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastTools.showShort(this, "设备没有SD卡！");
            }
        } else {

            //申请权限：
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                // Only informs the user that the permission was refused before. The request below
                // still runs.
                ToastTools.showShort(this, "您已经拒绝过一次");
            }
            // The outcome arrives in onRequestPermissionsResult under
            // CAMERA_PERMISSIONS_REQUEST_CODE.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * android 6.0 以上打开相册需要判断是否具有SDCard读取权限
     */
    private void autoObtainStoragePermission() {
        // Picking from the gallery needs only READ_EXTERNAL_STORAGE. Once it is granted, the
        // gallery opens straight away; otherwise the gallery opens from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * 权限接受判断
     *
     * @param requestCode  申请码
     * @param permissions  申请权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:

                // Only the first result, the CAMERA grant, decides whether to go ahead. An empty
                // array, as when the request is interrupted, counts as refused.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        // Repeats the capture path of autoObtainCameraPermission, so the photo
                        // flow continues once access has been granted.
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(StoreApprove2Activity.this, "com.pigcms.wsc.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(StoreApprove2Activity.this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastTools.showShort(this, "设备没有SD卡！");
                    }


                } else {
                    ToastTools.showShort(this, "请允许打开相机！！");
                }
                break;

            case STORAGE_PERMISSIONS_REQUEST_CODE:

                // Continues to the gallery only if the single requested permission was granted.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastTools.showShort(this, "请允许打操作SDCard！！");
                }
                break;
            default:

                break;
        }
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        // onRefresh reloads the fields after a one-second delay. onLoadMore only ends its loading
        // state, since the form is not paged.
        XRecyclerView_approve.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A Handler created on the UI thread posts run() back to the UI thread, so
                // touching views inside it is allowed.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getInfo();
                        // refreshComplete runs as soon as getInfo has sent its request, not when
                        // the response arrives, because the request is asynchronous.
                        XRecyclerView_approve.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        XRecyclerView_approve.loadMoreComplete();
                    }
                }, 1000);
            }
        });

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_store_approve2;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_save) {
            // Rows are checked top to bottom. The first failure shows a toast and returns, so
            // commitMsg runs only when every row passes.
            for (int i = 0; i < diy_list.size(); i++) {
                if ("text".equals(diy_list.get(i).getConfig_type())) {
                    et_input = rowView(i).findViewById(R.id.et_input);
                    // The rules apply only when the first rule is "required". A second rule is
                    // checked only after that, so a row with rules required plus email and the
                    // text "a@b" is checked by RegexTool.isEmail. validate_obj must not be empty.
                    if ("required".equals(diy_list.get(i).getConfig().getValidate_obj().get(0).getCode())) {
                        if (et_input.getText().toString().length() == 0) {
                            ToastTools.showShort(activity, "请输入");
                            return;
                        }
                        // Only the second rule is checked. Codes other than number, email and qq
                        // apply no format check.
                        if (diy_list.get(i).getConfig().getValidate_obj().size() > 1) {
                            if ("number".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                // "number" rows must contain digits only.
                                if (!TextUtils.isDigitsOnly(et_input.getText().toString())) {
                                    ToastTools.showShort(activity, "请输入数字");
                                    return;
                                }
                            } else if ("email".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                if (!RegexTool.isEmail(et_input.getText().toString())) {
                                    ToastTools.showShort(activity, "请输入正确的邮箱");
                                    return;
                                }
                            } else if ("qq".equals(diy_list.get(i).getConfig().getValidate_obj().get(1).getCode())) {
                                if (!RegexTool.regexQQNumber(et_input.getText().toString())) {
                                    ToastTools.showShort(activity, "请输入正确的QQ");
                                    return;
                                }
                            }
                        }
                    }
                } else if ("image".equals(diy_list.get(i).getConfig_type())) {
                    // An image row counts as filled once imageStrings holds a URL at its
                    // position, which uploadFile sets only after a successful upload.
                    if (i >= imageStrings.size() || TextUtils.isEmpty(imageStrings.get(i))) {
                        ToastTools.showShort(activity, "选择图片");
                        return;
                    }
                }
            }
            // Reached only after the loop has finished without returning.
            commitMsg();
        }
    }

    /** The shown row of diy_list item i: the list's refresh header stands before the rows. */
    private View rowView(int i) {
        return XRecyclerView_approve.getLayoutManager().findViewByPosition(i + 1);
    }

    //提交店铺认证消息
    private void commitMsg() {
        RequestParams params = APPRestClient.getRequestParams();
        // Each row adds one body parameter keyed by its name. Select rows send the shown option,
        // text rows send the typed text, and image rows send the uploaded URL.
        if (diy_list != null && diy_list.size() > 0) {
            for (int i = 0; i < diy_list.size(); i++) {
                if ("select".equals(diy_list.get(i).getConfig_type())) {
                    tv_selectValue = rowView(i).findViewById(R.id.tv_selectValue);
                    Log.e(TAG, "select--name--" + diy_list.get(i).getName() + ",value--" + tv_selectValue.getText().toString());
                    params.addBodyParameter(diy_list.get(i).getName(), tv_selectValue.getText().toString());
                } else if ("text".equals(diy_list.get(i).getConfig_type())) {
                    et_input = rowView(i).findViewById(R.id.et_input);
                    Log.e(TAG, "text--name--" + diy_list.get(i).getName() + ",value--" + et_input.getText().toString());
                    params.addBodyParameter(diy_list.get(i).getName(), et_input.getText().toString());
                } else if ("image".equals(diy_list.get(i).getConfig_type())) {
                    Log.e(TAG, "image--name--" + diy_list.get(i).getName() + ",value--" + imageStrings.get(i));
                    // The index exists because validation in onClick has already confirmed a
                    // stored URL for every image row.
                    params.addBodyParameter(diy_list.get(i).getName(), imageStrings.get(i));
                }
            }
        }
        // The values are submitted to the STORE_APPROVE_SET endpoint.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.STORE_APPROVE_SET(),
                params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e(TAG, "提交店铺认证Json：" + responseInfo.result);

                        JsonParser jsonParser = new JsonParser();
                        // The response must be a JSON object with an err_code field. The string
                        // "0" means success.
                        JsonObject jsonObj = jsonParser.parse(responseInfo.result).getAsJsonObject();
                        if (jsonObj.get("err_code").getAsString().equals("0")) {//成功时
                            // The screen closes only when err_code is "0" and err_msg is present.
                            // Otherwise it stays open, and a non-zero err_code shows a message.
                            if (jsonObj.has("err_msg")) {
                                JsonElement je = jsonObj.get("err_msg");
                                ToastTools.showShort(activity, je.getAsString());
                                finish();
                            }
                        } else {
                            // Shows the server's err_msg when one is present, otherwise a generic
                            // failure message.
                            ToastTools.showShort(activity, jsonObj.has("err_msg") ? jsonObj.get("err_msg").getAsString() : "提交失败");
                        }

                        // Also runs after finish(), so the progress dialog is hidden even when the
                        // screen closes.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                        // A network or HTTP failure leaves the form unchanged, so the user can
                        // submit again.
                        ToastTools.showShort(activity, "提交失败");
                    }
                });
    }

    /**
     * 回调函数
     *
     * @param requestCode
     * @param resultCode
     * @param imageReturnIntent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        // If the user cancels the camera, the gallery or the crop, the flow stops and no row
        // changes.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CODE_CAMERA_REQUEST: //调用相机后返回
                // The camera has written the photo to fileUri through imageUri. It is now cropped
                // into fileCropUri, and the result returns under CODE_RESULT_REQUEST.
                cropImageUri = Uri.fromFile(fileCropUri);
                PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                break;

            case CODE_GALLERY_REQUEST: //访问相册完成回调
                if (hasSdcard()) {
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // PhotoUtils.getPath turns the gallery's returned URI into a file path. From
                    // Android N on, that path is wrapped again through FileProvider so the crop
                    // app can read it.
                    Uri newUri = Uri.parse(PhotoUtils.getPath(this, imageReturnIntent.getData()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newUri = FileProvider.getUriForFile(this, "com.pigcms.wsc.fileprovider", new File(newUri.getPath()));
                    }

                    PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                } else {
                    ToastTools.showShort(this, "设备没有SD卡！");
                }
                break;
            case CODE_RESULT_REQUEST:
                // Reads the cropped image back from fileCropUri. A null bitmap skips the upload
                // without any message.
                Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                if (bitmap != null) {
                    // Saved under a fixed file name, so each upload replaces the previous
                    // temporary file.
                    File file = FileUtil.saveBitmap(activity, "tempPic.PNG", bitmap);
                    uploadFile(file);
                }
                break;

            default:
                break;
        }
    }

    //上传图片
    private void uploadFile(File file) {
        RequestParams params = APPRestClient.getRequestParams();
        // Sent as a multipart part named "file" with the image/JPEG content type.
        params.addBodyParameter("file", file, "image/JPEG");
        // Copied now so the URL goes to the row that started this upload, even if another image
        // row is tapped before the response arrives.
        final int position = imagePosition;

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                RequestUrlConsts.UPLOAD_IMG(),
                params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Bodies that do not mention err_code are not parsed, and only the
                        // progress dialog is hidden.
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser jsonParser = new JsonParser();
                            JsonObject jsonObj = jsonParser.parse(responseInfo.result).getAsJsonObject();
                            if (jsonObj.has("err_code")) {
                                if (jsonObj.get("err_code").getAsString().equals("0")) {//成功时
                                    if (jsonObj.has("err_msg")) {
                                        JsonElement je = jsonObj.get("err_msg");
                                        // toString on a JSON string keeps its quotes, so they are
                                        // removed. For example, "\"a.png\"" becomes a.png.
                                        uploadFinishUrl = je.toString().replace("\"", "");
                                        // Pads the list with empty strings up to the row index.
                                        // With size 1 and position 3, three entries are added, and
                                        // then index 3 is set.
                                        while (imageStrings.size() <= position) {
                                            imageStrings.add("");
                                        }
                                        imageStrings.set(position, uploadFinishUrl);
                                        // Swaps the placeholder for the preview on the last tapped
                                        // image row.
                                        tv_uploadImg.setVisibility(View.GONE);
                                        iv_certificate.setVisibility(View.VISIBLE);
                                        Glide.with(activity).load(uploadFinishUrl).dontAnimate().into(iv_certificate);
                                        ToastTools.showShort(activity, "上传图片成功");
                                    }
                                } else {
                                    JsonElement je = jsonObj.get("err_msg");
                                    // toString keeps the JSON quotes around the server's message.
                                    ToastTools.showShort(activity, je.toString());
                                }
                            }
                        }

                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A failed upload leaves imageStrings unchanged, so saving still reports
                        // that this row needs an image.
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Builds a system crop intent for uri with a fixed output size and JPEG format, and requests
     * the cropped data back in the result. The result arrives in onActivityResult under
     * requestCode.
     */
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 这里比例是1:1或者是9998:9999可以自行设定
        if (Build.MODEL.contains("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI")) {//华为特殊处理
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", outputX);  //输出图片大小
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", "JPEG");// 返回格式
        intent.putExtra("noFaceDetection", true); // 关闭人脸识别
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 后退
     */
    @Override
    public void onBackPressed() {
        // Runs the default back handling and then finish(), so the activity closes.
        super.onBackPressed();
        finish();
    }
}
