// Stand-in for the app's shop server (the real PHP server can't be had here): the home page's calls.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static shopserver.ShopData.str;

/**
 * c=store_user, what the home page and its tab screens read: the chosen store with the account and
 * its permissions (store_select), and the store's push switch (set_push, read back by store_info).
 */
public class HomeApi {

    /** The rbac flags; a merchant has all, staff those named in its app_list. */
    static final List<String> RIGHTS = Arrays.asList("coupon", "reward", "present", "order", "goods", "reservation",
            "shouyintai", "data_statistics", "edit_content", "edit_physical_quantity", "goods_soldout", "goods_del",
            "tencent_live", "virtual_order");
    /** Order statuses that count as paid: 待发货, 已发货, 已完成, 已收货. */
    static final List<String> PAID = Arrays.asList("2", "3", "4", "7");

    static void register(Routes r) {
        r.user("store_user", "store_select", HomeApi::storeSelect);
        r.user("store_user", "set_push", HomeApi::setPush);
    }

    /**
     * {store, appuser, rbac, anchor_store, days_m_income (this month's paid total), week_orders (last 7 days),
     * store_uv_today / store_uv_yestoday (visitors today / yesterday), physical_name}.
     */
    private static Object storeSelect(Request req, ShopData data) {
        JsonObject store = store(req, data);
        String id = str(store, "store_id");
        JsonObject appuser = new JsonObject();
        for (String k : new String[] {"uid", "nickname", "phone", "avatar", "idcode", "anchor_idprefix", "have_anchor_store",
                "anchor_assistant_adrole"}) {
            appuser.addProperty(k, str(req.user, k));
        }
        JsonObject rbac = new JsonObject();
        List<String> granted = Arrays.asList(str(req.user, "app_list").split(","));
        for (String right : RIGHTS) {
            rbac.addProperty(right, "0".equals(str(req.user, "type")) || granted.contains(right) ? "1" : "0");
        }
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long month = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        double income = 0;
        int week = 0;
        for (JsonElement e : data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            long time = Long.parseLong(str(o, "add_time"));
            if (id.equals(str(o, "store_id"))) {
                if (time >= month && PAID.contains(str(o, "status"))) {
                    income += Double.parseDouble(str(o, "total"));
                }
                if (time >= today - 6 * 86400) {
                    week++;
                }
            }
        }
        JsonObject msg = new JsonObject();
        msg.add("store", store);
        msg.add("appuser", appuser);
        msg.add("rbac", rbac);
        msg.add("anchor_store", new JsonArray());
        msg.addProperty("days_m_income", String.format("%.2f", income));
        msg.addProperty("week_orders", String.valueOf(week));
        msg.addProperty("store_uv_today", String.valueOf(visitors(data, id, today, today + 86400)));
        msg.addProperty("store_uv_yestoday", String.valueOf(visitors(data, id, today - 86400, today)));
        JsonObject physical = data.find("physical_stores", "physical_id", req.param("physical_id"));
        msg.addProperty("physical_name", physical == null ? "" : str(physical, "name"));
        return msg;
    }

    /** Stores jpush_open ("0" on, "1" off) on the store. */
    private static Object setPush(Request req, ShopData data) {
        String open = req.need("jpush_open", "缺少推送设置");
        if (!open.equals("0") && !open.equals("1")) {
            throw new ShopError(ShopError.BAD_PARAM, "推送设置错误");
        }
        data.find("stores", "store_id", str(store(req, data), "store_id")).addProperty("jpush_open", open);
        return "设置成功";
    }

    /** A copy of the store named by store_id among the account's stores; 10003 otherwise. */
    static JsonObject store(Request req, ShopData data) {
        for (JsonElement e : data.storesOf(req.user)) {
            if (req.param("store_id").equals(str(e.getAsJsonObject(), "store_id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopError(ShopError.NOT_FOUND, "店铺不存在");
    }

    /** Distinct visitors of the store's stored visits in [from, to). */
    private static int visitors(ShopData data, String storeId, long from, long to) {
        Set<String> seen = new HashSet<>();
        for (JsonElement e : data.list("visits")) {
            JsonObject v = e.getAsJsonObject();
            long t = Long.parseLong(str(v, "time"));
            if (storeId.equals(str(v, "store_id")) && t >= from && t < to) {
                seen.add(str(v, "visitor"));
            }
        }
        return seen.size();
    }
}
