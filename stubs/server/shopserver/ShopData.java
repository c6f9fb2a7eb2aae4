// Stand-in for the app's shop server (the real PHP server can't be had here): the data it holds.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Everything the server holds, as one Gson tree loaded from seed.json: named arrays of records
 * ("accounts", "stores", "orders", ...) plus "settings". Records keep their values as JSON
 * strings, the way the PHP server sends them. Callers lock on root.
 */
public class ShopData {

    public final JsonObject root;
    /** "http://127.0.0.1:PORT/", for URLs the replies carry. */
    public final String baseUrl;

    ShopData(JsonObject root, String baseUrl) {
        this.root = root;
        this.baseUrl = baseUrl;
    }

    /** The named array of records (created empty when the seed has none). */
    public JsonArray list(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The named object, e.g. "settings" (created empty when missing). */
    public JsonObject object(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The first record of the list whose key equals value, or null. */
    public JsonObject find(String listName, String key, String value) {
        for (JsonElement e : list(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** One more than the largest numeric id under key in the list, as a string. */
    public String nextId(String listName, String key) {
        long max = 0;
        for (JsonElement e : list(listName)) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), key)));
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not count
            }
        }
        return String.valueOf(max + 1);
    }

    public JsonObject accountByPhone(String phone) {
        return find("accounts", "phone", phone);
    }

    /** The account holding this ticket, or null (an empty ticket matches nothing). */
    public JsonObject accountByTicket(String ticket) {
        return ticket.isEmpty() ? null : find("accounts", "ticket", ticket);
    }

    /**
     * The stores the account works in, each a copy carrying the account's role there as "type"
     * ("0" merchant owns it, "1" staff of it, "2" anchor, "3" assistant) and the shop's url.
     */
    public JsonArray storesOf(JsonObject account) {
        JsonArray out = new JsonArray();
        String uid = str(account, "uid");
        String role = str(account, "type");
        for (JsonElement e : list("stores")) {
            JsonObject store = e.getAsJsonObject();
            String id = str(store, "store_id");
            boolean mine = "0".equals(role) ? uid.equals(str(store, "uid")) : id.equals(str(account, "store_id"));
            if (mine) {
                JsonObject copy = store.deepCopy();
                copy.addProperty("type", role);
                copy.addProperty("url", baseUrl + "wap/home.php?id=" + id);
                out.add(copy);
            }
        }
        return out;
    }

    /** The value under key as a string ("" when missing or null). */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Unix time in seconds, as the server stores times. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
