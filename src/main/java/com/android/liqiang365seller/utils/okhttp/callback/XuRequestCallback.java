/*
 * Turns a raw response body into typed callbacks on a subclass. onResponse first parses the body
 * to a JsonObject. In raw mode it reports the whole body and its status without judging them.
 * Otherwise it takes the status, data and message from either of two envelope shapes, and a status
 * other than "0" goes to onFailure. On success the data is converted with Gson, then exactly one
 * data callback runs, then OnSuccess(body, code). Conversion finishes before any success callback
 * runs, so a conversion error produces onFailure alone.
 */
package com.android.liqiang365seller.utils.okhttp.callback;

import com.android.liqiang365seller.utils.okhttp.ResponseParams;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * HttpUtils 的请求回调（在主线程调用）。
 * <p>
 * 服务器报文有两种：{"err_code", "err_msg"[, "err_dom"]}（app.php）和 {"error", "msg", "data"}
 * （merchants.php），状态 "0" 为成功。
 * <ul>
 * <li>原始报文模式（构造时 isRaw 为 true）：不论状态，都把整段报文交给 OnSuccess(报文, 状态)，
 * 实体类型为 String 时也交给 OnSuccess(报文)，由调用方自己解析。</li>
 * <li>实体模式：状态不是 "0" 时调用 onFailure(状态, 提示)；成功时数据是对象就解析成 T 交给
 * OnSuccess(T)，是数组就交给 OnSuccess(ArrayList)，是文字（或没有数据）就交给 OnSuccess(String 提示)，
 * 最后都调用 OnSuccess(报文, 状态)。</li>
 * </ul>
 * 网络错误、报文无法解析时调用 onFailure(错误码, 提示)。
 */
public abstract class XuRequestCallback<T> implements MessageCallback {

    /** 成功的状态 */
    private static final String SUCCESS = "0";
    /** 报文解析失败的错误码 */
    private static final String CODE_PARSE_ERROR = "-2";

    /**
     * Target type for Gson conversion; String.class is handled specially in both modes.
     */
    private final Class<T> clazz;
    private final boolean isRaw;

    public XuRequestCallback(Class<T> clazz) {
        this(clazz, false);
    }

    public XuRequestCallback(Class<T> clazz, boolean isRaw) {
        this.clazz = clazz;
        this.isRaw = isRaw;
    }

    /** 原始报文和状态（实体模式下只在成功时调用） */
    public abstract void OnSuccess(String result, String code);

    /** 数据为对象时解析出的实体（原始报文模式且 T 为 String 时是整段报文） */
    public void OnSuccess(T t) {
    }

    /** 数据为数组时解析出的实体列表 */
    public abstract void OnSuccess(ArrayList<T> list);

    public abstract void onFailure(String code, String msg);

    /**
     * 按报文调用上面的回调。由 HttpUtils 在主线程调用。
     */
    @SuppressWarnings("unchecked")
    public final void onResponse(String body) {
        if (isRaw) {
            String code = "";
            // A body that is not a JSON object still reaches OnSuccess(body, code), with an empty
            // code.
            JsonObject object = parseObject(body);
            if (object != null) {
                code = getCode(object);
            }
            OnSuccess(body, code);
            if (clazz == String.class) {
                OnSuccess((T) body);
            }
            return;
        }

        JsonObject object = parseObject(body);
        if (object == null) {
            onFailure(CODE_PARSE_ERROR, "数据解析失败");
            return;
        }
        String code;
        JsonElement data;
        String message;
        // err_code is checked first, so a body holding both err_code and error is read in the
        // err_code shape. Example: {"err_code":1001,"err_msg":"x"} gives code "1001" and
        // onFailure("1001", "x").
        if (object.has("err_code")) {
            code = getCode(object);
            data = object.get("err_msg");
            message = getText(data);
        } else if (object.has(ResponseParams.getKeyStatus())) {
            code = getCode(object);
            data = object.get("data");
            message = getText(object.get(ResponseParams.getKeyMessage()));
        } else {
            // 没有外层状态的报文，整段就是数据
            code = SUCCESS;
            data = object;
            message = "";
        }

        if (!SUCCESS.equals(code)) {
            onFailure(code, message);
            return;
        }

        // 先解析，再回调（回调里的异常不当作解析失败）
        T entity = null;
        ArrayList<T> list = null;
        // Missing, null or primitive data counts as a message.
        // {"error":"0","msg":"ok","data":"done"} calls OnSuccess("ok"), using the msg field and
        // not the data text; in the err_code shape the message is err_msg's text.
        boolean isMessage = data == null || data.isJsonNull() || data.isJsonPrimitive();
        try {
            Gson gson = new Gson();
            if (isMessage) {
                entity = null;
            } else if (data.isJsonArray()) {
                list = new ArrayList<T>();
                JsonArray array = data.getAsJsonArray();
                for (int i = 0; i < array.size(); i++) {
                    // Each element is converted on its own, so one element of the wrong shape
                    // fails the whole list with the parse-error code.
                    list.add(gson.fromJson(array.get(i), clazz));
                }
            } else if (clazz == String.class) {
                // For String targets an object is passed on as its JSON text rather than mapped by
                // Gson.
                entity = (T) data.toString();
            } else {
                entity = gson.fromJson(data, clazz);
            }
        } catch (RuntimeException e) {
            onFailure(CODE_PARSE_ERROR, "数据解析失败");
            return;
        }
        if (isMessage) {
            ((MessageCallback) this).OnSuccess(message);
        } else if (list != null) {
            OnSuccess(list);
        } else {
            OnSuccess(entity);
        }
        OnSuccess(body, code);
    }

    private static JsonObject parseObject(String body) {
        try {
            // Malformed JSON and non-object roots, such as a top-level array, both end as null.
            JsonElement element = new JsonParser().parse(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String getCode(JsonObject object) {
        // Same priority as onResponse: err_code before error. A numeric 0 becomes "0" through
        // getAsString, so numeric and string statuses compare alike.
        JsonElement code = object.has("err_code") ? object.get("err_code") : object.get(ResponseParams.getKeyStatus());
        return code == null || code.isJsonNull() ? "" : getText(code);
    }

    /** 文字：字符串/数字原样，其它取 JSON 文本，没有时为空串 */
    private static String getText(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        // Primitives give their plain text, so 0 becomes "0" and true becomes "true"; objects and
        // arrays give compact JSON.
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.toString();
    }
}

/**
 * 数据为文字时的回调。放在接口里而不是 XuRequestCallback 中，这样 XuRequestCallback&lt;String&gt;
 * 里它与 OnSuccess(T) 不会成为两个同签名的方法。
 */
interface MessageCallback {
    default void OnSuccess(String msg) {
    }
}
