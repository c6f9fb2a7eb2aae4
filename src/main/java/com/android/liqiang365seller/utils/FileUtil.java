/*
 * Turns images into local files. saveBitmap writes a PNG into the app's external or internal cache
 * directory. getRealPathFromURI returns a file path for a picked image Uri: the Uri's own path for
 * file Uris, the media store DATA column when present, and otherwise a copy made by copyToCache.
 * The path lookup uses the application context from MyApplication, not one passed in.
 */
package com.android.liqiang365seller.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.liqiang365seller.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：保存图片、把相册 Uri 转成文件路径
 */
public class FileUtil {

    /**
     * 把图片以 PNG 保存到应用缓存目录（有外部缓存目录时优先），返回文件；失败返回 null。
     */
    public static File saveBitmap(Activity activity, String fileName, Bitmap bitmap) {
        // getExternalCacheDir returns null when external storage is unavailable; the internal
        // cache is used then.
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        // An existing file with the same name is overwritten.
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            Logs.e("FileUtil", "saveBitmap: " + e.getMessage());
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * content:// Uri 转文件路径：先查媒体库的 DATA 列，查不到时把内容复制到缓存目录再返回该路径。
     * file:// Uri 直接返回路径。
     */
    public static String getRealPathFromURI(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = MyApplication.getContext();
        Cursor cursor = null;
        try {
            // Only the DATA column is requested; a null cursor, an empty result or an exception
            // all fall through to copying.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // Index -1 means the column is absent; a null value also falls through to copying.
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Logs.e("FileUtil", "getRealPathFromURI: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached whenever the query gives no path, so callers still get a path as long as the
        // content can be opened.
        return copyToCache(context, uri);
    }

    /** 把 Uri 的内容复制到缓存目录，返回文件路径；失败返回 null */
    static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // The timestamp gives each pick its own file; the .jpg suffix is used whatever the
            // content type.
            File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logs.e("FileUtil", "copyToCache: " + e.getMessage());
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
