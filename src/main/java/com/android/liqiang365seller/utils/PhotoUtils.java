/*
 * Static helpers that start camera, gallery and crop activities for a result, and that turn a
 * returned Uri into a Bitmap or a file path. Callers supply their own request codes and read the
 * outcome in onActivityResult. openCamera checks permission and picks a storage target by API
 * level, returning that target so the caller can find the photo later. getPath resolves file,
 * document and content Uris by querying the DATA column through getDataColumn. When no existing
 * file is found, it falls back to FileUtil.copyToCache.
 */
package com.android.liqiang365seller.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;

/**
 * 拍照、相册选图、系统裁剪、Uri 转路径
 */
public class PhotoUtils {
    private static final String TAG = "PhotoUtils";

    /** 拍照，照片写到 imageUri */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N the camera app needs granted read and write access to write the photo to
        // a content Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /** 打开相册选图 */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相机。没有相机权限时打开本应用的系统设置页（请求码 permissionCode，返回后调用方再次尝试），返回 null。
     * Android Q 及以上照片写入媒体库，返回 content Uri；更低版本写入应用图片目录，返回 File。
     */
    public static Object openCamera(Activity activity, int requestCode, int permissionCode) {
        // Without camera permission, the app's system settings page opens under permissionCode and
        // the camera does not start.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ToastTools.showShort(activity, "请在设置中开启相机权限");
            Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(settings, permissionCode);
            return null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in milliseconds followed by .jpg.
        String name = System.currentTimeMillis() + ".jpg";
        // From Android Q the photo is written to a newly inserted MediaStore row, and its content
        // Uri is returned to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Uses the external media store when storage is mounted and the internal store
            // otherwise.
            Uri target = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            Uri uri = activity.getContentResolver().insert(target, values);
            // insert can return null; in that case a toast is shown and no camera is launched.
            if (uri == null) {
                ToastTools.showShort(activity, "无法创建照片文件");
                return null;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
            return uri;
        }
        // Before Q the photo goes to the app-specific pictures directory, or to the internal files
        // directory when that is unavailable.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
        // This branch returns a File rather than a Uri, so callers must check the type of the
        // returned Object.
        return file;
    }

    /**
     * 系统裁剪
     *
     * @param orgUri  原图
     * @param desUri  裁剪结果写入的位置
     * @param aspectX 宽高比 X
     * @param aspectY 宽高比 Y
     * @param width   输出宽
     * @param height  输出高
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        // The extras below are keys read by activities that handle this crop action.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data false, the cropped image is written to desUri instead of being returned
        // as a Bitmap in the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /** 读取 Uri 指向的图片，失败返回 null */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Logs.e(TAG, "getBitmapFromUri: " + e.getMessage());
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** 媒体库 Uri 转文件路径，见 getPath */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // Gives the same result as getPath.
        return getPath(context, uri);
    }

    /**
     * Uri 转文件路径：file:// 直接取路径；文档 Uri（相册/下载/外部存储）和媒体库 Uri 查 DATA 列；
     * 查不到时把内容复制到缓存目录并返回该文件路径。
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // The document id of a document Uri encodes where the file lives, and the authority
        // decides how that id is read.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // An id like "primary:DCIM/a.jpg" maps to the primary external storage directory +
                // /DCIM/a.jpg. Ids for other volumes leave path null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // The downloads id is parsed as a numeric row id. A non-numeric id leaves path
                    // null, so the copy fallback is used.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    path = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException ignored) {
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // An id like "image:42" selects the external images table and queries _id=42.
                // Unknown types leave path null.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri, such as a gallery pick result, is queried directly for its DATA
            // column.
            path = getDataColumn(context, uri, null, null);
        }
        // A path is returned only if the file exists; otherwise the copy fallback is tried. If
        // that also gives null, the unverified path, which may itself be null, is returned.
        if (path != null && new File(path).exists()) {
            return path;
        }
        String copy = FileUtil.copyToCache(context, uri);
        return copy != null ? copy : path;
    }

    /**
     * Reads the DATA column of the first matching row. No row, a missing column or any query
     * exception gives null, and a non-null cursor is closed in finally.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Logs.e(TAG, "getDataColumn: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
