/*
 * Lets a user pick an image by camera or gallery and uploads it as a multipart POST, reporting
 * progress through an IUploadPic callback. showChooseDialog starts the camera or gallery activity.
 * The host activity must forward its onActivityResult here, where the request code selects the
 * image file. That file is either the one remembered in cameraFile or the gallery Uri resolved
 * through PhotoUtils.getPath, and upload then sends it. Set the callback before results arrive,
 * because each callback site skips a null listener.
 */
package com.android.liqiang365seller.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.constants.RequestUrlConsts;
import com.android.liqiang365seller.utils.alert.AlertDialogAvatar;
import com.android.liqiang365seller.utils.service.APPRestClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

/**
 * 选择图片（拍照/相册）并上传到服务器，通过 IUploadPic 回调上传结果（图片地址）。
 * 宿主页面要把 onActivityResult 转交给本类的 onActivityResult。
 */
public class PhotoUploadUtil {
    /**
     * These request codes route results back in onActivityResult and must not clash with the
     * host's own request codes.
     */
    private static final int REQUEST_CAMERA = 0x3101;
    private static final int REQUEST_GALLERY = 0x3102;

    private Activity activity;
    private IUploadPic iUploadPic;
    /**
     * Set by openCamera as the file the camera writes to, and read when the camera result arrives.
     */
    private File cameraFile;

    public PhotoUploadUtil(Activity activity) {
        this.activity = activity;
    }

    public void setiUploadPic(IUploadPic iUploadPic) {
        this.iUploadPic = iUploadPic;
    }

    /** 弹出"拍照/从相册选择"对话框 */
    public void showChooseDialog() {
        final AlertDialogAvatar dialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
        dialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
            @Override
            public void Cancel() {
                dialog.dismiss();
            }

            @Override
            public void onTakePhoto() {
                dialog.dismiss();
                openCamera();
            }

            @Override
            public void onChoosePhoto() {
                dialog.dismiss();
                PhotoUtils.openPic(activity, REQUEST_GALLERY);
            }
        });
        dialog.show();
    }

    private void openCamera() {
        // Falls back to the internal cache directory when getExternalCacheDir returns null.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        cameraFile = new File(dir, "upload_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        } else {
            uri = Uri.fromFile(cameraFile);
        }
        PhotoUtils.takePicture(activity, uri, REQUEST_CAMERA);
    }

    /** 处理拍照/相册的返回结果，得到图片后上传 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return without any callback.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        File file = null;
        if (requestCode == REQUEST_CAMERA) {
            file = cameraFile;
        } else if (requestCode == REQUEST_GALLERY) {
            if (data == null || data.getData() == null) {
                return;
            }
            String path = PhotoUtils.getPath(activity, data.getData());
            if (path != null) {
                file = new File(path);
            }
        } else {
            // Results with other request codes are ignored, so the host can forward all of its
            // results.
            return;
        }
        // This covers a camera file that was never written and a gallery Uri whose path could not
        // be resolved.
        if (file == null || !file.exists()) {
            if (iUploadPic != null) {
                iUploadPic.onFailure("获取图片失败");
            }
            return;
        }
        upload(file);
    }

    private void upload(File file) {
        RequestParams params = APPRestClient.getRequestParams();
        // The file is sent in the "file" form field with type image/JPEG, whatever its actual
        // format.
        params.addBodyParameter("file", file, "image/JPEG");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, RequestUrlConsts.UPLOAD_IMG(), params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        if (iUploadPic != null) {
                            iUploadPic.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (iUploadPic == null) {
                            return;
                        }
                        try {
                            // Success requires err_code to equal "0" as a string. err_msg is then
                            // passed on, and IUploadPic.onSuccess receives it as the image url.
                            JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                            String msg = json.has("err_msg") ? json.get("err_msg").getAsString() : "";
                            if (json.has("err_code") && "0".equals(json.get("err_code").getAsString())) {
                                iUploadPic.onSuccess(msg);
                            } else {
                                iUploadPic.onFailure(msg.length() > 0 ? msg : "图片上传失败");
                            }
                        } catch (Exception e) {
                            // A non-JSON body or a missing field ends here as a generic failure.
                            iUploadPic.onFailure("图片上传失败");
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (iUploadPic != null) {
                            iUploadPic.onFailure("图片上传失败");
                        }
                    }
                });
    }

    /** 上传过程回调 */
    public interface IUploadPic {
        void onStart();

        /**
         * Receives the server's err_msg from a successful upload.
         */
        void onSuccess(String url);

        void onFailure(String msg);
    }
}
