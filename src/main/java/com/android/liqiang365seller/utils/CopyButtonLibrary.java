/*
 * Holds a context and text from the constructor; init copies that text to the clipboard as plain
 * text and shows a short toast. When no clipboard service is returned, init does nothing.
 */
package com.android.liqiang365seller.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文字到剪贴板并提示
 */
public class CopyButtonLibrary {
    private Context context;
    private String text;

    public CopyButtonLibrary(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    /** 执行复制 */
    public void init() {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastTools.showShort(context, "复制成功");
    }
}
