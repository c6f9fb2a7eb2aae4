/*
 * Static image helpers that decode a drawable resource to a Bitmap and delete one named file from
 * a directory.
 */
package com.android.liqiang365seller.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 图片工具
 */
public class ImageTools {

    /** 从资源解码图片 */
    public static Bitmap decodeResource(Resources res, int resId) {
        return BitmapFactory.decodeResource(res, resId);
    }

    /** 删除 path 目录下名为 photoName 的文件；名字为空时不删除任何东西 */
    public static void deletePhotoAtPathAndName(String path, String photoName) {
        if (path == null || photoName == null || photoName.length() == 0) {
            return;
        }
        File file = new File(path, photoName);
        // Only a regular file is deleted; directories and missing names are skipped, and the
        // result of delete is ignored.
        if (file.isFile()) {
            file.delete();
        }
    }
}
