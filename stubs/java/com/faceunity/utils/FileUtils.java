/*
 * Stand-in for the FaceUnity beauty renderer (com.faceunity: the nama SDK plus its app-side helpers), which no
 * registry here serves and which needs native code and OpenGL. Own code, written from how the app calls it.
 */
package com.faceunity.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /** Asset folder of the face-change templates, copied to the same name under the app's files dir. */
    private static final String TEMPLATE_DIR = "change_face";

    /**
     * Copies the face-change templates out of the assets so the renderer can read them as files. The templates
     * come with the FaceUnity SDK, which is absent: the app's assets hold none, so nothing is copied today.
     * Files already copied are left as they are.
     */
    public static void copyAssetsChangeFaceTemplate(Context context) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(TEMPLATE_DIR);
            if (names == null || names.length == 0) {
                return;
            }
            File dir = new File(context.getFilesDir(), TEMPLATE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            for (String name : names) {
                File target = new File(dir, name);
                if (target.exists()) {
                    continue;
                }
                InputStream in = assets.open(TEMPLATE_DIR + "/" + name);
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    in.close();
                    out.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
