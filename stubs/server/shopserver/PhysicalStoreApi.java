// Stand-in for the app's shop server (the real PHP server can't be had here): physical stores, branch admins,
// Dada delivery lists and the places the map search finds.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static shopserver.ShopData.str;

/**
 * c=store_user: physical_store (list), physical_set (add / edit / update / del), dada_info, dada_area,
 * substore_admin (list / add / insert / edit / update / del). Branch admins are accounts of type "1" with
 * the store's id, their physical stores under "physical_ids" and their rights in "app_list", so they log in
 * like the seeded staff account. c=map&a=suggestion: the stored "places" whose name or address holds the
 * keyword (the Baidu place-search stand-in asks it); c=map&a=nearby: those within NEAR metres of a point, nearest
 * first (the Baidu reverse-geocode stand-in asks it).
 */
public class PhysicalStoreApi {

    /** Admins per page of the substore_admin list. */
    static final int PAGE_SIZE = 10;
    /** How far, in metres, a place counts as near a point. */
    static final double NEAR = 1000;
    private static final String[] RIGHTS = {"order", "goods", "reservation", "shouyintai"};

    static void register(Routes r) {
        r.user("store_user", "physical_store", PhysicalStoreApi::list);
        r.user("store_user", "physical_set", PhysicalStoreApi::set);
        r.user("store_user", "dada_info", PhysicalStoreApi::dadaInfo);
        r.user("store_user", "dada_area", PhysicalStoreApi::dadaArea);
        r.user("store_user", "substore_admin", PhysicalStoreApi::admins);
        r.open("map", "suggestion", PhysicalStoreApi::suggestion);
        r.open("map", "nearby", PhysicalStoreApi::nearby);
    }

    /** {store_physical: [...]}: the merchant's physical stores of the current store, or a staff account's own; name filters. */
    private static Object list(Request req, ShopData data) {
        boolean merchant = "0".equals(str(req.user, "type"));
        String storeId = storeOf(req, data);
        JsonArray mine = req.user.has("physical_ids") ? req.user.getAsJsonArray("physical_ids") : new JsonArray();
        String name = req.param("name").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("physical_stores")) {
            JsonObject p = e.getAsJsonObject();
            boolean visible = merchant ? storeId.equals(str(p, "store_id")) : mine.contains(p.get("physical_id"));
            if (visible && str(p, "name").contains(name)) {
                out.add(brief(p, data));
            }
        }
        JsonObject msg = new JsonObject();
        msg.add("store_physical", out);
        return msg;
    }

    private static Object set(Request req, ShopData data) {
        String action = req.param("action");
        if ("add".equals(action)) {
            JsonObject p = new JsonObject();
            p.addProperty("physical_id", data.nextId("physical_stores", "physical_id"));
            p.addProperty("store_id", storeOf(req, data));
            fill(p, req);
            data.list("physical_stores").add(p);
            return "添加成功";
        }
        JsonObject p = physical(req, data);
        if ("edit".equals(action)) {
            JsonObject msg = new JsonObject();
            msg.add("store_physical", detail(p, data));
            return msg;
        } else if ("update".equals(action)) {
            fill(p, req);
            return "修改成功";
        } else if ("del".equals(action)) {
            data.list("physical_stores").remove(p);
            for (JsonElement e : data.list("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("physical_ids")) {
                    a.getAsJsonArray("physical_ids").remove(p.get("physical_id"));
                }
            }
            return "删除成功";
        }
        throw new ShopError(ShopError.BAD_PARAM, "未知操作: " + action);
    }

    /** Sets the store's fields from an add or update form, after checking the ones it needs. */
    private static void fill(JsonObject p, Request req) {
        p.addProperty("name", req.need("name", "请输入门店名称"));
        p.addProperty("phone", req.need("phone2", "请输入电话号码"));
        p.addProperty("address", req.need("address", "请选择门店位置"));
        JsonArray images = indexed(req, "images");
        if (images.size() == 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请添加门店照片");
        }
        p.add("images", images);
        p.addProperty("phone1", req.param("phone1"));
        for (String k : new String[]{"province", "city", "county", "business_hours", "s_description", "type",
                "support_delivery_city", "delivery_scope", "delivery_min_amount", "delivery_detault_fee",
                "open_dada_delivery", "dada_shop_city", "dada_shop_area", "dada_business_type"}) {
            p.addProperty(k, req.param(k));
        }
        p.addProperty("long", req.param("map_long"));
        p.addProperty("lat", req.param("map_lat"));
        JsonArray fees = new JsonArray();
        for (String pair : req.param("custom_delivery_fee").split(",")) {
            String[] pf = pair.split("-");
            if (pf.length == 2 && !(isZero(pf[0]) && isZero(pf[1]))) {
                JsonObject fee = new JsonObject();
                fee.addProperty("consume_amount", pf[0]);
                fee.addProperty("delivery_fee", pf[1]);
                fees.add(fee);
            }
        }
        p.add("custom_delivery_fee", fees);
        JsonArray days = new JsonArray();
        for (String d : req.param("day").split(",")) {
            if (!d.trim().isEmpty()) {
                days.add(d.trim());
            }
        }
        p.add("days", days);
    }

    /** A list row: pigcms_id, store_id, name, province, city, county, address, images. */
    private static JsonObject brief(JsonObject p, ShopData data) {
        JsonObject o = new JsonObject();
        o.addProperty("pigcms_id", str(p, "physical_id"));
        for (String k : new String[]{"store_id", "name", "province", "city", "county", "address"}) {
            o.addProperty(k, str(p, k));
        }
        o.add("images", urls(p, data));
        return o;
    }

    /** The edit form's store_physical. */
    private static JsonObject detail(JsonObject p, ShopData data) {
        JsonObject o = brief(p, data);
        o.add("images_arr", urls(p, data));
        o.addProperty("phone1", str(p, "phone1"));
        o.addProperty("phone2", str(p, "phone"));
        o.addProperty("map_long", str(p, "long"));
        o.addProperty("map_lat", str(p, "lat"));
        for (String k : new String[]{"business_hours", "s_description", "type", "support_delivery_city", "delivery_scope",
                "delivery_min_amount", "delivery_detault_fee"}) {
            o.addProperty(k, str(p, k));
        }
        o.add("custom_delivery_fee", p.has("custom_delivery_fee") ? p.get("custom_delivery_fee") : new JsonArray());
        JsonArray times = new JsonArray();
        if (p.has("days")) {
            for (JsonElement d : p.getAsJsonArray("days")) {
                JsonObject t = new JsonObject();
                t.add("value", d);
                times.add(t);
            }
        }
        o.add("business_time", times);
        boolean dada = "1".equals(str(p, "open_dada_delivery"));
        JsonObject lists = data.object("dada");
        o.addProperty("dada_shop_city", dada ? str(p, "dada_shop_city") : "0");
        o.addProperty("dada_shop_area", dada ? str(p, "dada_shop_area") : "0");
        o.addProperty("dada_business_type", dada ? str(p, "dada_business_type") : "0");
        o.addProperty("dada_city_name", nameOf(lists.getAsJsonArray("cities"), "code", str(p, "dada_shop_city")));
        JsonElement areas = lists.getAsJsonObject("areas").get(str(p, "dada_shop_city"));
        o.addProperty("dada_area_name", areas == null ? "" : nameOf(areas.getAsJsonArray(), "code", str(p, "dada_shop_area")));
        o.addProperty("dada_business_name", nameOf(lists.getAsJsonArray("business"), "id", str(p, "dada_business_type")));
        return o;
    }

    /** {dada_cities: [{name, code}], dada_business: [{name, id}]}. */
    private static Object dadaInfo(Request req, ShopData data) {
        JsonObject msg = new JsonObject();
        msg.add("dada_cities", data.object("dada").get("cities").deepCopy());
        msg.add("dada_business", data.object("dada").get("business").deepCopy());
        return msg;
    }

    /** The districts [{name, code}] of the Dada city with this code. */
    private static Object dadaArea(Request req, ShopData data) {
        JsonElement areas = data.object("dada").getAsJsonObject("areas").get(req.need("code", "请先选择城市"));
        return areas == null ? new JsonArray() : areas.deepCopy();
    }

    private static Object admins(Request req, ShopData data) {
        String storeId = storeOf(req, data);
        String action = req.param("action");
        if (action.isEmpty()) {
            JsonArray all = new JsonArray();
            for (JsonElement e : data.list("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if ("1".equals(str(a, "type")) && storeId.equals(str(a, "store_id"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("uid", str(a, "uid"));
                    o.addProperty("nickname", str(a, "nickname"));
                    o.addProperty("phone", str(a, "phone"));
                    StringBuilder names = new StringBuilder();
                    for (JsonElement id : ids(a)) {
                        JsonObject p = data.find("physical_stores", "physical_id", id.getAsString());
                        if (p != null) {
                            names.append(names.length() == 0 ? "" : ",").append(str(p, "name"));
                        }
                    }
                    o.addProperty("store_physical_name", names.toString());
                    all.add(o);
                }
            }
            int page = Math.max(1, req.intParam("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                list.add(all.get(i));
            }
            JsonObject msg = new JsonObject();
            msg.add("store_admin_list", list);
            msg.addProperty("next_page", page * PAGE_SIZE < all.size());
            return msg;
        }
        if ("add".equals(action)) {
            JsonObject msg = new JsonObject();
            msg.add("store_physical", choices(data, storeId, new JsonArray()));
            return msg;
        }
        if ("insert".equals(action)) {
            JsonObject a = new JsonObject();
            a.addProperty("uid", data.nextId("accounts", "uid"));
            a.addProperty("type", "1");
            a.addProperty("store_id", storeId);
            a.addProperty("avatar", "");
            a.addProperty("ticket", "");
            a.addProperty("reg_time", ShopData.now());
            fillAdmin(a, req, data, storeId);
            data.list("accounts").add(a);
            return "添加成功";
        }
        JsonObject a = data.find("accounts", "uid", req.need("uid", "缺少管理员"));
        if (a == null || !"1".equals(str(a, "type")) || !storeId.equals(str(a, "store_id"))) {
            throw new ShopError(ShopError.NOT_FOUND, "该管理员不存在");
        }
        if ("edit".equals(action)) {
            JsonObject msg = new JsonObject();
            msg.add("store_physical", choices(data, storeId, ids(a)));
            JsonObject user = new JsonObject();
            for (String k : new String[]{"nickname", "phone", "password"}) {
                user.addProperty(k, str(a, k));
            }
            msg.add("user_info", user);
            JsonObject first = new JsonObject();
            first.addProperty("pigcms_id", ids(a).size() > 0 ? ids(a).get(0).getAsString() : "");
            msg.add("store_physical_name", first);
            JsonArray app = new JsonArray();
            String granted = "," + str(a, "app_list") + ",";
            for (String right : RIGHTS) {
                JsonObject o = new JsonObject();
                o.addProperty("action_id", granted.contains("," + right + ",") ? right : "");
                app.add(o);
            }
            msg.add("app", app);
            return msg;
        } else if ("update".equals(action)) {
            fillAdmin(a, req, data, storeId);
            return "修改成功";
        } else if ("del".equals(action)) {
            data.list("accounts").remove(a);
            return "删除成功";
        }
        throw new ShopError(ShopError.BAD_PARAM, "未知操作: " + action);
    }

    /** Name, phone (a free mobile number), password, physical stores of this store and rights of an admin form. */
    private static void fillAdmin(JsonObject a, Request req, ShopData data, String storeId) {
        String phone = req.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new ShopError(ShopError.BAD_PARAM, "请输入正确的手机号");
        }
        JsonObject other = data.accountByPhone(phone);
        if (other != null && other != a) {
            throw new ShopError(ShopError.BAD_PARAM, "该手机号已注册");
        }
        String password = req.need("password", "请输入密码");
        JsonArray ids = indexed(req, "item_store_id");
        for (JsonElement id : ids) {
            JsonObject p = data.find("physical_stores", "physical_id", id.getAsString());
            if (p == null || !storeId.equals(str(p, "store_id"))) {
                throw new ShopError(ShopError.BAD_PARAM, "门店不存在");
            }
        }
        if (ids.size() == 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请选择门店");
        }
        a.addProperty("nickname", req.need("nickname", "请输入用户名"));
        a.addProperty("phone", phone);
        a.addProperty("password", password);
        a.add("physical_ids", ids);
        StringBuilder rights = new StringBuilder();
        for (String right : req.param("app_list").split(",")) {
            if (!right.isEmpty()) {
                rights.append(rights.length() == 0 ? "" : ",").append(right);
            }
        }
        a.addProperty("app_list", rights.toString());
    }

    /** [{pigcms_id, name, selected}] of the store's physical stores, "1" for those in chosen. */
    private static JsonArray choices(ShopData data, String storeId, JsonArray chosen) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("physical_stores")) {
            JsonObject p = e.getAsJsonObject();
            if (storeId.equals(str(p, "store_id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("pigcms_id", str(p, "physical_id"));
                o.addProperty("name", str(p, "name"));
                o.addProperty("selected", chosen.contains(p.get("physical_id")) ? "1" : "0");
                out.add(o);
            }
        }
        return out;
    }

    /** [{key, city, district, lat, lng}]: places whose name or address holds the keyword. */
    private static Object suggestion(Request req, ShopData data) {
        String keyword = req.need("keyword", "请输入搜索内容").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("places")) {
            JsonObject p = e.getAsJsonObject();
            if (!keyword.isEmpty() && (str(p, "name").contains(keyword) || str(p, "address").contains(keyword))) {
                JsonObject o = new JsonObject();
                o.addProperty("key", str(p, "name"));
                for (String k : new String[]{"city", "district", "lat", "lng"}) {
                    o.addProperty(k, str(p, k));
                }
                out.add(o);
            }
        }
        return out;
    }

    /** [{name, address, province, city, district, lat, lng}]: places within NEAR metres of lat, lng, nearest first. */
    private static Object nearby(Request req, ShopData data) {
        double lat = Double.parseDouble(req.need("lat", "缺少纬度"));
        double lng = Double.parseDouble(req.need("lng", "缺少经度"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : data.list("places")) {
            JsonObject p = e.getAsJsonObject();
            double dLat = Double.parseDouble(str(p, "lat")) - lat;
            double dLng = (Double.parseDouble(str(p, "lng")) - lng) * Math.cos(Math.toRadians(lat));
            double metres = 111195 * Math.sqrt(dLat * dLat + dLng * dLng);
            if (metres <= NEAR) {
                JsonObject o = p.deepCopy();
                o.addProperty("distance", metres);
                near.add(o);
            }
        }
        near.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        JsonArray out = new JsonArray();
        near.forEach(out::add);
        return out;
    }

    /** The store the call acts in (the store_id param); a merchant must own it, staff act in their own. */
    private static String storeOf(Request req, ShopData data) {
        if (!"0".equals(str(req.user, "type"))) {
            return str(req.user, "store_id");
        }
        String id = req.param("store_id");
        JsonObject store = data.find("stores", "store_id", id);
        if (store == null || !str(req.user, "uid").equals(str(store, "uid"))) {
            throw new ShopError(ShopError.DENIED, "无权操作该店铺");
        }
        return id;
    }

    /** The physical store pigcms_id names, which must belong to the store the call acts in. */
    private static JsonObject physical(Request req, ShopData data) {
        JsonObject p = data.find("physical_stores", "physical_id", req.need("pigcms_id", "缺少门店"));
        if (p == null || !storeOf(req, data).equals(str(p, "store_id"))) {
            throw new ShopError(ShopError.NOT_FOUND, "该门店不存在");
        }
        return p;
    }

    /** The values of name[0], name[1], ... in order. */
    private static JsonArray indexed(Request req, String name) {
        JsonArray out = new JsonArray();
        for (int i = 0; req.params.containsKey(name + "[" + i + "]"); i++) {
            out.add(req.param(name + "[" + i + "]"));
        }
        return out;
    }

    private static JsonArray ids(JsonObject account) {
        return account.has("physical_ids") ? account.getAsJsonArray("physical_ids") : new JsonArray();
    }

    /** Image paths as URLs: a stored relative path is served from the server's base URL. */
    private static JsonArray urls(JsonObject p, ShopData data) {
        JsonArray out = new JsonArray();
        if (p.has("images")) {
            for (JsonElement e : p.getAsJsonArray("images")) {
                String s = e.getAsString();
                out.add(s.startsWith("http") ? s : data.baseUrl + s);
            }
        }
        return out;
    }

    private static String nameOf(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private static boolean isZero(String s) {
        try {
            return Double.parseDouble(s) == 0;
        } catch (NumberFormatException e) {
            return s.trim().isEmpty();
        }
    }
}
