// Stand-in for the app's shop server (the real PHP server can't be had here): products.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopData.str;

/**
 * Products of a store ("products": status "1" on sale, "0" in the warehouse; skus with properties
 * "pid:vid;pid:vid" from "product_properties"/"property_values"), their groups, categories, postage
 * templates, system attributes, branch-store stock ("physical_stock") and distribution markup ("fx").
 * Uploaded files are kept under "uploads" and answered with their URL.
 */
public class ProductApi {

    /** Products per page of the management lists and the catalogue search. */
    static final int PAGE_SIZE = 10;

    /** Form keys save_goods copies onto the product as they come. */
    private static final String[] PLAIN = {"weight", "code", "postage", "sold_time", "info", "assign_stock", "warranty",
            "invoice", "special_product_type", "virtual_goods_used_type", "check_give_points", "give_points", "return_point",
            "is_wholesale", "is_fx", "send_other", "send_other_postage", "counterfeit_sales", "buyer_quota", "limit_time",
            "is_recommend", "recommend_title", "relation_product_id", "after_subscribe_discount"};

    static void register(Routes r) {
        r.user("store_user", "goods_list", (req, d) -> list(req, d, "1", true));
        r.user("store_user", "stockout_goods_list", (req, d) -> list(req, d, "1", false));
        r.user("store_user", "soldout_goods_list", (req, d) -> list(req, d, "0", null));
        r.user("store_user", "goods_soldout", (req, d) -> setStatus(req, d, "0", "下架成功"));
        r.user("store_user", "goods_unload", (req, d) -> setStatus(req, d, "1", "上架成功"));
        r.user("store_user", "goods_del", ProductApi::delete);
        r.user("store_user", "edit_group", ProductApi::editGroup);
        r.user("goods_create", "get_goodsCategory", ProductApi::groups);
        r.user("goods_create", "getAllCategory", (req, d) -> d.list("product_categories").deepCopy());
        r.user("goods_create", "get_weightUnit", (req, d) -> "克");
        r.user("goods_create", "is_store_bind", ProductApi::isBind);
        r.user("goods_create", "getGoodsProperty", (req, d) -> sysProperties(req, d, null));
        r.user("goods_create", "get_system_product_property_list", (req, d) -> sysProperties(req, d, req.param("pid")));
        r.user("goods_create", "get_postage_template", ProductApi::postageTemplates);
        r.user("goods_create", "get_product_property_list", (req, d) -> d.list("product_properties").deepCopy());
        r.user("goods_create", "get_property_value", ProductApi::propertyValue);
        r.user("goods_create", "save_goods", ProductApi::save);
        r.user("goods_create", "edit_content", (req, d) -> editContent(d, product(req, d, req.param("id"))));
        r.user("goods_create", "copy_product", ProductApi::copy);
        r.user("goods_create", "scan_search", ProductApi::scanSearch);
        r.user("goods_create", "degreees", ProductApi::degrees);
        r.user("goods_create", "edit_physical_quantity", ProductApi::physicalQuantity);
        r.user("goods_create", "change_quantity_save", ProductApi::changeQuantity);
        r.user("goods_create", "fx_product_info", ProductApi::fxInfo);
        r.user("goods_create", "set_fx_price", ProductApi::setFx);
        r.user("attachment", "upload", ProductApi::upload);
    }

    /** The store of the call (its store_id), which the account must work in. */
    static JsonObject store(Request req, ShopData data) {
        String id = req.param("store_id");
        for (JsonElement e : data.storesOf(req.user)) {
            if (id.equals(str(e.getAsJsonObject(), "store_id"))) {
                return data.find("stores", "store_id", id);
            }
        }
        throw new ShopError(ShopError.DENIED, "无权操作该店铺");
    }

    /** The store's product with this id; 10003 otherwise. */
    static JsonObject product(Request req, ShopData data, String id) {
        JsonObject p = data.find("products", "product_id", id);
        if (p == null || !str(p, "store_id").equals(str(store(req, data), "store_id"))) {
            throw new ShopError(ShopError.NOT_FOUND, "商品不存在");
        }
        return p;
    }

    /** {products, product_groups, next_page, show_fx_setting}: by status, in stock or not (null: either), newest first. */
    private static Object list(Request req, ShopData data, String status, Boolean inStock) {
        String storeId = str(store(req, data), "store_id");
        String keyword = req.param("keyword").trim();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.list("products")) {
            JsonObject p = e.getAsJsonObject();
            boolean stock = num(str(p, "quantity")) > 0;
            if (storeId.equals(str(p, "store_id")) && status.equals(str(p, "status"))
                    && (inStock == null || inStock == stock) && str(p, "name").contains(keyword)) {
                all.add(0, p);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            JsonObject p = all.get(i);
            JsonObject row = new JsonObject();
            for (String k : new String[] {"product_id", "store_id", "name", "image", "price", "quantity", "sales", "special_product_type"}) {
                row.addProperty(k, str(p, k));
            }
            row.addProperty("uid", str(data.find("stores", "store_id", storeId), "uid"));
            row.addProperty("physical_quantity", String.valueOf(physicalStock(p, req.param("physical_id"), null)));
            row.addProperty("wap_link", data.baseUrl + "wap/good.php?id=" + str(p, "product_id"));
            products.add(row);
        }
        JsonObject msg = new JsonObject();
        msg.add("products", products);
        msg.add("product_groups", groupsOf(data, storeId));
        msg.addProperty("next_page", page * PAGE_SIZE < all.size());
        msg.addProperty("show_fx_setting", str(data.find("stores", "store_id", storeId), "show_fx_setting"));
        return msg;
    }

    /** The product ids of product_id or product_id[0], product_id[1]... */
    private static List<JsonObject> chosen(Request req, ShopData data) {
        List<JsonObject> out = new ArrayList<>();
        if (!req.param("product_id").isEmpty()) {
            out.add(product(req, data, req.param("product_id")));
        }
        for (int i = 0; req.params.containsKey("product_id[" + i + "]"); i++) {
            out.add(product(req, data, req.param("product_id[" + i + "]")));
        }
        if (out.isEmpty()) {
            throw new ShopError(ShopError.BAD_PARAM, "请选择商品");
        }
        return out;
    }

    private static Object setStatus(Request req, ShopData data, String status, String done) {
        for (JsonObject p : chosen(req, data)) {
            p.addProperty("status", status);
        }
        return done;
    }

    private static Object delete(Request req, ShopData data) {
        for (JsonObject p : chosen(req, data)) {
            data.list("products").remove(p);
        }
        return "删除成功";
    }

    /**
     * data[i]['product_id] with data[i]['group_id] "g1,g2" (the list's batch form), or data[i][product_id] with
     * data[i][group_id] (the edit form's): sets each product's groups.
     */
    private static Object editGroup(Request req, ShopData data) {
        int n = 0;
        for (; req.params.containsKey(groupKey(req, n, "product_id")); n++) {
            String id = req.param(groupKey(req, n, "product_id"));
            if (id.isEmpty()) {
                throw new ShopError(ShopError.BAD_PARAM, "请先保存商品");
            }
            product(req, data, id).addProperty("group_ids", checkGroups(data, str(store(req, data), "store_id"),
                    req.param(groupKey(req, n, "group_id"))));
        }
        if (n == 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请选择分组");
        }
        return "分组保存成功";
    }

    private static String groupKey(Request req, int n, String name) {
        String quoted = "data[" + n + "]['" + name + "]";
        return req.params.containsKey(quoted) ? quoted : "data[" + n + "][" + name + "]";
    }

    private static String checkGroups(ShopData data, String storeId, String ids) {
        for (String g : ids.split(",")) {
            JsonObject group = g.isEmpty() ? null : data.find("product_groups", "group_id", g);
            if (!g.isEmpty() && (group == null || !storeId.equals(str(group, "store_id")))) {
                throw new ShopError(ShopError.NOT_FOUND, "分组不存在");
            }
        }
        return ids;
    }

    private static JsonArray groupsOf(ShopData data, String storeId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("product_groups")) {
            JsonObject g = e.getAsJsonObject();
            if (storeId.equals(str(g, "store_id"))) {
                out.add(g.deepCopy());
            }
        }
        return out;
    }

    private static Object groups(Request req, ShopData data) {
        return groupsOf(data, str(store(req, data), "store_id"));
    }

    private static Object isBind(Request req, ShopData data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("is_bind", "1".equals(str(store(req, data), "is_bind")) ? 1 : 0);
        return msg;
    }

    private static Object postageTemplates(Request req, ShopData data) {
        String storeId = str(store(req, data), "store_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("postage_templates")) {
            if (storeId.equals(str(e.getAsJsonObject(), "store_id"))) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    /** The category's system attributes [{name, property_value: [{pid, vid, value, selected}]}]; selected from the product. */
    private static Object sysProperties(Request req, ShopData data, String productId) {
        String[] cats = req.param("catid").split("-");
        String cat = cats[cats.length - 1].isEmpty() && cats.length > 1 ? cats[0] : cats[cats.length - 1];
        String chosen = productId == null ? "" : str(product(req, data, productId), "sys_fields");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("product_sys_properties")) {
            JsonObject prop = e.getAsJsonObject();
            if (cat.equals(str(prop, "cat_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("name", str(prop, "name"));
                JsonArray values = prop.getAsJsonArray("values").deepCopy();
                for (JsonElement v : values) {
                    JsonObject value = v.getAsJsonObject();
                    boolean on = (";" + chosen + ";").contains(";" + str(value, "pid") + ":" + str(value, "vid") + ";");
                    value.addProperty("selected", on ? "selected" : "");
                }
                row.add("property_value", values);
                out.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("err_code", 0);
        reply.add("err_msg", out);
        return new Routes.Raw(reply.toString());
    }

    /** The id of value txt of spec pid, made when new. */
    private static Object propertyValue(Request req, ShopData data) {
        String pid = req.need("pid", "请选择规格");
        String txt = req.need("txt", "请输入内容");
        if (data.find("product_properties", "pid", pid) == null) {
            throw new ShopError(ShopError.NOT_FOUND, "规格不存在");
        }
        for (JsonElement e : data.list("property_values")) {
            JsonObject v = e.getAsJsonObject();
            if (pid.equals(str(v, "pid")) && txt.equals(str(v, "value"))) {
                return str(v, "vid");
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("vid", data.nextId("property_values", "vid"));
        v.addProperty("pid", pid);
        v.addProperty("value", txt);
        data.list("property_values").add(v);
        return str(v, "vid");
    }

    /** Adds a product (no product_id) or changes the store's product. */
    private static Object save(Request req, ShopData data) {
        JsonObject store = store(req, data);
        boolean adding = req.param("product_id").isEmpty();
        JsonObject p = adding ? new JsonObject() : product(req, data, req.param("product_id"));
        String name = req.need("name", "请输入商品名称");
        String category = req.need("category_id", "请选择分类");
        JsonArray images = new JsonArray();
        for (int i = 0; req.params.containsKey("images[" + i + "]"); i++) {
            images.add(req.param("images[" + i + "]"));
        }
        if (images.size() == 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请添加商品图片");
        }
        JsonArray skus = new JsonArray();
        for (int i = 0; req.params.containsKey("skus[" + i + "][props_str]"); i++) {
            String props = req.param("skus[" + i + "][props_str]");
            JsonObject old = null;
            for (JsonElement e : p.has("skus") ? p.getAsJsonArray("skus") : new JsonArray()) {
                if (props.equals(str(e.getAsJsonObject(), "properties"))) {
                    old = e.getAsJsonObject();
                }
            }
            JsonObject sku = old == null ? new JsonObject() : old;
            if (old == null) {
                sku.addProperty("sku_id", String.valueOf(nextSkuId(data) + i));
            }
            sku.addProperty("properties", props);
            sku.addProperty("price", req.param("skus[" + i + "][price]"));
            sku.addProperty("quantity", String.valueOf((long) num(req.param("skus[" + i + "][quantity]"))));
            sku.addProperty("weight", req.param("skus[" + i + "][weight]"));
            sku.addProperty("code", req.param("skus[" + i + "][code]"));
            skus.add(sku);
        }
        String price = req.param("price").trim();
        if (skus.size() == 0 && price.isEmpty()) {
            throw new ShopError(ShopError.BAD_PARAM, "请输入商品价格");
        }
        if (adding) {
            p.addProperty("product_id", data.nextId("products", "product_id"));
            p.addProperty("store_id", str(store, "store_id"));
            p.addProperty("sales", "0");
            p.addProperty("add_time", ShopData.now());
        }
        p.addProperty("name", name);
        p.addProperty("price", price);
        p.addProperty("image", images.get(0).getAsString());
        p.add("images", images);
        JsonObject cat = category(data, category);
        p.addProperty("category_id", category);
        p.addProperty("category_fid", cat == null ? "0" : str(cat, "cat_id"));
        p.addProperty("status", "1".equals(req.param("status")) ? "1" : "0");
        long quantity = (long) num(req.param("quantity"));
        if (skus.size() > 0) {
            quantity = 0;
            for (JsonElement e : skus) {
                quantity += (long) num(str(e.getAsJsonObject(), "quantity"));
            }
        }
        p.addProperty("quantity", String.valueOf(quantity));
        p.add("skus", skus);
        for (String k : PLAIN) {
            if (req.params.containsKey(k)) {
                p.addProperty(k, req.param(k));
            }
        }
        p.addProperty("postage_template_id", req.param("postage_tpl_id"));
        p.addProperty("group_ids", checkGroups(data, str(store, "store_id"), req.param("group_ids")));
        StringBuilder sys = new StringBuilder();
        for (String k : req.params.keySet()) {
            if (k.startsWith("sys_fields[") && k.endsWith("]sys_property_id")) {
                String v = req.param(k.replace("sys_property_id", "sys_property_value_id"));
                sys.append(sys.length() == 0 ? "" : ";").append(req.param(k)).append(':').append(v);
            }
        }
        p.addProperty("sys_fields", sys.toString());
        JsonArray fields = new JsonArray();
        for (int i = 0; req.params.containsKey("$fields[" + i + "]['name']"); i++) {
            if (!req.param("$fields[" + i + "]['name']").isEmpty()) {
                JsonObject f = new JsonObject();
                f.addProperty("field_name", req.param("$fields[" + i + "]['name']"));
                f.addProperty("field_type", req.param("$fields[" + i + "]['type']"));
                f.addProperty("multi_rows", req.param("$fields[" + i + "]['multi_rows']"));
                f.addProperty("required", req.param("$fields[" + i + "]['required']"));
                fields.add(f);
            }
        }
        p.add("fields", fields);
        if (adding) {
            data.list("products").add(p);
        }
        return adding ? "添加成功" : "保存成功";
    }

    private static long nextSkuId(ShopData data) {
        long max = 0;
        for (JsonElement e : data.list("products")) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement s : p.has("skus") ? p.getAsJsonArray("skus") : new JsonArray()) {
                max = Math.max(max, (long) num(str(s.getAsJsonObject(), "sku_id")));
            }
        }
        return max + 1;
    }

    /** The first-level category holding category id (itself or as a child), or null. */
    private static JsonObject category(ShopData data, String id) {
        for (JsonElement e : data.list("product_categories")) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(str(c, "cat_id"))) {
                return c;
            }
            for (JsonElement child : c.getAsJsonArray("cat_list")) {
                if (id.equals(str(child.getAsJsonObject(), "cat_id"))) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The edit form's data: {product, category_id, category_name, images, fields, sku_data, property_list, spec_list_java, group_groups...}. */
    static JsonObject editContent(ShopData data, JsonObject p) {
        JsonObject product = new JsonObject();
        for (String k : PLAIN) {
            product.addProperty(k, str(p, k));
        }
        for (String k : new String[] {"name", "price", "quantity", "status", "category_id", "category_fid", "postage_template_id"}) {
            product.addProperty(k, str(p, k));
        }
        product.addProperty("sold_time", str(p, "sold_time").isEmpty() ? "0" : str(p, "sold_time"));
        JsonObject msg = new JsonObject();
        msg.add("product", product);
        msg.addProperty("category_id", str(p, "category_id"));
        JsonObject cat = category(data, str(p, "category_id"));
        String catName = "";
        if (cat != null) {
            catName = str(cat, "cat_name");
            for (JsonElement child : cat.getAsJsonArray("cat_list")) {
                if (str(p, "category_id").equals(str(child.getAsJsonObject(), "cat_id"))) {
                    catName += "-" + str(child.getAsJsonObject(), "cat_name");
                }
            }
        }
        msg.addProperty("category_name", catName);
        JsonArray images = new JsonArray();
        for (JsonElement e : p.has("images") ? p.getAsJsonArray("images") : new JsonArray()) {
            JsonObject image = new JsonObject();
            image.addProperty("image", e.getAsString());
            images.add(image);
        }
        msg.add("images", images);
        msg.add("fields", p.has("fields") ? p.get("fields").deepCopy() : new JsonArray());
        JsonArray skus = new JsonArray();
        Map<String, JsonArray> levels = new LinkedHashMap<>();
        for (JsonElement e : p.has("skus") ? p.getAsJsonArray("skus") : new JsonArray()) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            sku.addProperty("property_name", valueNames(data, str(sku, "properties")));
            skus.add(sku);
            for (String pv : str(sku, "properties").split(";")) {
                String[] ids = pv.split(":");
                JsonArray values = levels.computeIfAbsent(ids[0], k -> new JsonArray());
                JsonObject v = new JsonObject();
                v.addProperty("pid", ids[0]);
                v.addProperty("vid", ids[1]);
                v.addProperty("value", valueNames(data, pv));
                if (!values.contains(v)) {
                    values.add(v);
                }
            }
        }
        msg.add("sku_data", skus);
        JsonArray propertyList = new JsonArray();
        JsonObject spec = new JsonObject();
        String[] names = {"one", "two", "three"};
        int n = 0;
        for (Map.Entry<String, JsonArray> level : levels.entrySet()) {
            JsonObject prop = new JsonObject();
            prop.addProperty("name", str(data.find("product_properties", "pid", level.getKey()), "name"));
            propertyList.add(prop);
            spec.add(names[n++], level.getValue());
        }
        msg.add("property_list", propertyList);
        msg.add("spec_list_java", spec);
        JsonArray groups = new JsonArray();
        for (String g : str(p, "group_ids").split(",")) {
            if (!g.isEmpty()) {
                JsonObject group = new JsonObject();
                group.addProperty("group_id", g);
                groups.add(group);
            }
        }
        msg.add("group_groups", groups);
        msg.add("degree_list", new JsonArray());
        msg.add("product_relation_list", new JsonArray());
        return msg;
    }

    /** "颜色:白色;尺码:M" style names of a "pid:vid;pid:vid" string (values only). */
    static String valueNames(ShopData data, String props) {
        StringBuilder sb = new StringBuilder();
        for (String pv : props.split(";")) {
            String[] ids = pv.split(":");
            JsonObject v = ids.length < 2 ? null : data.find("property_values", "vid", ids[1]);
            sb.append(sb.length() == 0 ? "" : " ").append(v == null ? pv : str(v, "value"));
        }
        return sb.toString();
    }

    /** Another store's (or this one's) product found by scan_search, as an edit form to copy. */
    private static Object copy(Request req, ShopData data) {
        store(req, data);
        JsonObject p = data.find("products", "product_id", req.need("product_id", "请选择商品"));
        if (p == null) {
            throw new ShopError(ShopError.NOT_FOUND, "商品不存在");
        }
        return editContent(data, p);
    }

    /** {count, product_list: [{product_id, name, image, barcode, store_name, type}], next_page}: type 2 by code, 1 by name or code. */
    private static Object scanSearch(Request req, ShopData data) {
        String text = req.need("name", "请输入商品名称或商品编码");
        boolean byCode = "2".equals(req.param("type"));
        JsonArray found = new JsonArray();
        for (JsonElement e : data.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (text.equals(str(p, "code")) || !byCode && str(p, "name").contains(text)) {
                JsonObject row = new JsonObject();
                row.addProperty("product_id", str(p, "product_id"));
                row.addProperty("name", str(p, "name"));
                row.addProperty("image", str(p, "image"));
                row.addProperty("barcode", str(p, "code"));
                row.addProperty("store_name", str(data.find("stores", "store_id", str(p, "store_id")), "name"));
                row.addProperty("type", req.param("type"));
                found.add(row);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            rows.add(found.get(i));
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("count", String.valueOf(found.size()));
        msg.add("product_list", rows);
        msg.addProperty("next_page", page * PAGE_SIZE < found.size());
        return msg;
    }

    /** The member levels [{pigcms_id, name, discount}] kept under "member_degrees". */
    private static Object degrees(Request req, ShopData data) {
        store(req, data);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("member_degrees")) {
            out.add(e.deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("err_code", 0);
        reply.add("err_msg", out);
        return new Routes.Raw(reply.toString());
    }

    /** Stock held at a branch store for one sku (null: all skus). */
    private static long physicalStock(JsonObject p, String physicalId, String skuId) {
        long sum = 0;
        for (JsonElement e : p.has("physical_stock") ? p.getAsJsonArray("physical_stock") : new JsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (physicalId.equals(str(s, "physical_id")) && (skuId == null || skuId.equals(str(s, "sku_id")))) {
                sum += (long) num(str(s, "quantity"));
            }
        }
        return sum;
    }

    /** The branch store named by physical_id, one of the account's; without one, the account's first. */
    private static String physicalId(Request req) {
        JsonElement ids = req.user.get("physical_ids");
        String id = req.param("physical_id");
        if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0) {
            if (id.isEmpty()) {
                return ids.getAsJsonArray().get(0).getAsString();
            }
            if (ids.getAsJsonArray().contains(new JsonPrimitive(id))) {
                return id;
            }
        }
        throw new ShopError(ShopError.DENIED, "无权操作该门店");
    }

    /** {name, image, price, quantity (no skus) or property_list + sku_list}: the product's stock at the caller's branch store. */
    private static Object physicalQuantity(Request req, ShopData data) {
        JsonObject p = product(req, data, req.need("product_id", "请选择商品"));
        String physical = physicalId(req);
        JsonObject msg = new JsonObject();
        msg.addProperty("name", str(p, "name"));
        msg.addProperty("image", str(p, "image"));
        msg.addProperty("price", str(p, "price"));
        if (p.getAsJsonArray("skus").size() == 0) {
            msg.addProperty("quantity", String.valueOf(physicalStock(p, physical, null)));
        }
        JsonObject form = editContent(data, p);
        JsonArray props = new JsonArray();
        String[] names = {"one", "two", "three"};
        for (int i = 0; i < form.getAsJsonArray("property_list").size(); i++) {
            JsonArray values = form.getAsJsonObject("spec_list_java").getAsJsonArray(names[i]);
            JsonObject prop = new JsonObject();
            prop.addProperty("pid", str(values.get(0).getAsJsonObject(), "pid"));
            prop.addProperty("name", str(form.getAsJsonArray("property_list").get(i).getAsJsonObject(), "name"));
            prop.add("values", values.deepCopy());
            props.add(prop);
        }
        JsonArray skus = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject sku = new JsonObject();
            sku.addProperty("sku_id", str(e.getAsJsonObject(), "sku_id"));
            sku.addProperty("properties", str(e.getAsJsonObject(), "properties"));
            sku.addProperty("quantity", String.valueOf(physicalStock(p, physical, str(sku, "sku_id"))));
            skus.add(sku);
        }
        msg.add("property_list", props);
        msg.add("sku_list", skus);
        return msg;
    }

    /** Adds to or takes from the branch store's stock of one sku (sku_id "0" or empty: the product). */
    private static Object changeQuantity(Request req, ShopData data) {
        JsonObject p = product(req, data, req.need("product_id", "请选择商品"));
        String physical = physicalId(req);
        String sku = req.param("sku_id").isEmpty() ? "0" : req.param("sku_id");
        long change = req.intParam("quantity", -1);
        if (change <= 0) {
            throw new ShopError(ShopError.BAD_PARAM, "变更数量仅限正整数");
        }
        long now = physicalStock(p, physical, sku);
        boolean plus = "plus".equals(req.param("change_type"));
        if (!plus && change > now) {
            throw new ShopError(ShopError.BAD_PARAM, "减少的数量不得大于当前门店的商品库存数量");
        }
        if (!p.has("physical_stock")) {
            p.add("physical_stock", new JsonArray());
        }
        JsonObject row = null;
        for (JsonElement e : p.getAsJsonArray("physical_stock")) {
            JsonObject s = e.getAsJsonObject();
            if (physical.equals(str(s, "physical_id")) && sku.equals(str(s, "sku_id"))) {
                row = s;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("physical_id", physical);
            row.addProperty("sku_id", sku);
            p.getAsJsonArray("physical_stock").add(row);
        }
        row.addProperty("quantity", String.valueOf(plus ? now + change : now - change));
        return "库存修改成功";
    }

    /** {price, original_price, add_price(_min/_max), original_unified_setting, setting_wholesale_fx, sku[]}. */
    private static Object fxInfo(Request req, ShopData data) {
        JsonObject p = product(req, data, req.need("product_id", "请选择商品"));
        JsonObject fx = p.has("fx") ? p.getAsJsonObject("fx") : new JsonObject();
        JsonObject msg = new JsonObject();
        msg.addProperty("price", str(p, "price"));
        msg.addProperty("original_price", str(fx, "original_price").isEmpty() ? str(p, "price") : str(fx, "original_price"));
        msg.addProperty("add_price", str(fx, "add_price").isEmpty() ? "0" : str(fx, "add_price"));
        msg.addProperty("add_price_min", "0");
        msg.addProperty("add_price_max", str(p, "price"));
        msg.addProperty("original_unified_setting", "0".equals(str(fx, "unified_setting")) ? 0 : 1);
        msg.addProperty("setting_wholesale_fx", str(fx, "setting_wholesale_fx").isEmpty() ? "0" : str(fx, "setting_wholesale_fx"));
        JsonArray skus = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("sku_id", str(s, "sku_id"));
            row.addProperty("value_name", valueNames(data, str(s, "properties")));
            row.addProperty("original_price", str(s, "original_price").isEmpty() ? str(s, "price") : str(s, "original_price"));
            row.addProperty("add_price", str(s, "add_price").isEmpty() ? "0" : str(s, "add_price"));
            row.addProperty("add_price_min", "0");
            row.addProperty("add_price_max", str(s, "price"));
            skus.add(row);
        }
        msg.add("sku", skus);
        return msg;
    }

    /** Saves the markup: unified (add_price, original_price) and per sku from price_data [{sku_id, add_price, original_price}]. */
    private static Object setFx(Request req, ShopData data) {
        JsonObject p = product(req, data, req.need("product_id", "请选择商品"));
        boolean on = "1".equals(req.param("setting_wholesale_fx"));
        JsonObject fx = new JsonObject();
        fx.addProperty("setting_wholesale_fx", on ? "1" : "0");
        fx.addProperty("unified_setting", req.param("unified_setting"));
        fx.addProperty("original_price", req.param("original_price"));
        fx.addProperty("add_price", markup(req.param("add_price"), str(p, "price"), on));
        JsonArray rows = JsonParser.parseString(req.param("price_data").isEmpty() ? "[]" : req.param("price_data")).getAsJsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject sku = null;
            for (JsonElement s : p.getAsJsonArray("skus")) {
                if (str(row, "sku_id").equals(str(s.getAsJsonObject(), "sku_id"))) {
                    sku = s.getAsJsonObject();
                }
            }
            if (sku == null) {
                throw new ShopError(ShopError.NOT_FOUND, "规格不存在");
            }
            sku.addProperty("add_price", markup(str(row, "add_price"), str(sku, "price"), on));
            sku.addProperty("original_price", str(row, "original_price"));
        }
        p.add("fx", fx);
        return "设置成功";
    }

    /** The markup checked against 0..price ("" when none is set). */
    private static String markup(String value, String max, boolean on) {
        if (!on || value.isEmpty()) {
            return value;
        }
        double v = num(value);
        if (v < 0 || v > num(max)) {
            throw new ShopError(ShopError.BAD_PARAM, "加价金额须在0~" + max + "之间");
        }
        return value;
    }

    /** Keeps an uploaded file under "uploads" and answers the URL it is served under. */
    private static Object upload(Request req, ShopData data) {
        store(req, data);
        byte[] file = req.files.get("file");
        if (file == null || file.length == 0) {
            throw new ShopError(ShopError.BAD_PARAM, "请选择图片");
        }
        String id = data.nextId("uploads", "id");
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("url", data.baseUrl + "upload/" + id + ".jpg");
        u.addProperty("data", Base64.getEncoder().encodeToString(file));
        data.list("uploads").add(u);
        return str(u, "url");
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
