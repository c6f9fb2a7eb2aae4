// Stand-in for the app's shop server (the real PHP server can't be had here): the account's stores.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * c=store_user, store-level calls: the list of stores the logged-in account works in.
 */
public class StoreApi {

    /** Stores per page of my_stores. */
    static final int PAGE_SIZE = 10;

    static void register(Routes r) {
        r.user("store_user", "my_stores", StoreApi::myStores);
    }

    /**
     * {list: [store + type (the account's role) + url], next_page}. Pages count from 1;
     * page 0 (the login screen's) is the first page too.
     */
    private static Object myStores(Request req, ShopData data) {
        JsonArray all = data.storesOf(req.user);
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        JsonObject msg = new JsonObject();
        msg.add("list", list);
        msg.addProperty("next_page", page * PAGE_SIZE < all.size());
        return msg;
    }
}
