// Stand-in for the app's shop server (the real PHP server can't be had here): live broadcasts.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static shopserver.ShopData.str;

/**
 * c=store_user, live calls. Lives are stored under "lives" with a numeric status:
 * 0 not started, 1 on air, 2 ended.
 */
public class LiveApi {

    /** err_code the app reads as "本场直播未开始". */
    static final int NOT_STARTED = 1000;

    static void register(Routes r) {
        r.user("store_user", "resume_login", LiveApi::resumeLogin);
    }

    /** Reconnects the assistant to an on-air live of one of the account's stores. */
    private static Object resumeLogin(Request req, ShopData data) {
        JsonObject live = live(req, data, req.need("live_id", "缺少直播ID"));
        if (!"1".equals(str(live, "status"))) {
            throw new ShopError(NOT_STARTED, "本场直播未开始");
        }
        live.addProperty("assistant_login_time", ShopData.now());
        return "重新连接成功";
    }

    /** The live with this id in a store the account works in; 10003 otherwise. */
    private static JsonObject live(Request req, ShopData data, String id) {
        JsonObject live = data.find("lives", "id", id);
        if (live != null) {
            for (JsonElement s : data.storesOf(req.user)) {
                if (str(s.getAsJsonObject(), "store_id").equals(str(live, "store_id"))) {
                    return live;
                }
            }
        }
        throw new ShopError(ShopError.NOT_FOUND, "直播不存在");
    }
}
