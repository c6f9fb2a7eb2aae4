/*
 * Builds JSON objects that each describe one text line for a receipt printer. setStringContent
 * fills a fixed set of keys with the text, the size and an alignment word from toPosition.
 * setfreeLine reuses it with a text made only of newlines to feed blank lines.
 */
package com.android.liqiang365seller.utils.pay.print;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 富友打印机打印数据（"spos" 数组里的一行）。
 */
public class PrintDataUtils {

    /**
     * 一行文字。
     *
     * @param content  文字
     * @param position 对齐：1 左，2 居中，3 右
     * @param size     字号：1 小，2 中，3 大
     */
    public static JSONObject setStringContent(String content, int position, int size) throws JSONException {
        JSONObject line = new JSONObject();
        line.put("content-type", "txt");
        line.put("content", content);
        line.put("size", String.valueOf(size));
        line.put("position", toPosition(position));
        line.put("offset", "0");
        line.put("bold", "0");
        line.put("italic", "0");
        line.put("height", "-1");
        return line;
    }

    /**
     * 走纸空行。
     *
     * @param lines 空几行
     */
    public static JSONObject setfreeLine(String lines) throws JSONException {
        int count;
        try {
            // Text that is not a number, such as "x", falls back to one blank line. "3" gives
            // three newlines, left-aligned at size 2. Zero or a negative count gives empty content
            // because the loop never runs.
            count = Integer.parseInt(lines.trim());
        } catch (NumberFormatException e) {
            count = 1;
        }
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < count; i++) {
            content.append('\n');
        }
        return setStringContent(content.toString(), 1, 2);
    }

    /**
     * Any value other than 2 or 3, including 0 and 1, maps to "left".
     */
    private static String toPosition(int position) {
        switch (position) {
            case 2:
                return "center";
            case 3:
                return "right";
            default:
                return "left";
        }
    }
}
