/*
 * Converts between a flat Bundle and a JSON object string. bundleToJson writes every non-null
 * entry and widens Float to double. jsonToBundle maps JSON numbers and booleans back to typed
 * Bundle entries, so a float round-trips as a float. Nested objects and arrays come back as their
 * JSON text, and a parse error yields an empty Bundle.
 */
package com.android.liqiang365seller.utils;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Bundle 与 JSON 字符串互转（美颜参数上传/下载用）。只处理一层键值：数字、布尔、字符串。
 */
public class JsonUtils {

    /** Bundle 转 JSON；Bundle 为 null 或为空时返回 "" */
    public static String bundleToJson(Bundle bundle) {
        if (bundle == null || bundle.isEmpty()) {
            return "";
        }
        JSONObject json = new JSONObject();
        try {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // A Float is stored as its double value; every other value goes through
                // JSONObject.wrap.
                if (value instanceof Float) {
                    json.put(key, ((Float) value).doubleValue());
                } else if (value != null) {
                    json.put(key, JSONObject.wrap(value));
                }
            }
        } catch (JSONException e) {
            Logs.e("JsonUtils", "bundleToJson: " + e.getMessage());
        }
        return json.toString();
    }

    /** JSON 转 Bundle：整数放 int/long，小数放 float，布尔放 boolean，其余放字符串；解析失败返回空 Bundle */
    public static Bundle jsonToBundle(String jsonString) {
        Bundle bundle = new Bundle();
        if (jsonString == null || jsonString.length() == 0) {
            return bundle;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                // JSONObject yields Integer for integers that fit an int and Long for larger ones.
                // A long 5 written by bundleToJson therefore comes back as an int.
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Number) {
                    bundle.putFloat(key, ((Number) value).floatValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value != JSONObject.NULL) {
                    bundle.putString(key, value.toString());
                }
            }
        } catch (JSONException e) {
            Logs.e("JsonUtils", "jsonToBundle: " + e.getMessage());
        }
        return bundle;
    }
}
