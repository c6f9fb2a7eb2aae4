// Stand-in for the app's shop server (the real PHP server can't be had here): the endpoint table.
package shopserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps app.php's (c, a) pairs to endpoints. Each area class registers its own endpoints;
 * "open" ones need no ticket, "user" ones need the ticket of a logged-in account.
 */
public class Routes {

    /** One endpoint: works on the data and returns the err_msg payload (JsonElement, String or Raw). */
    public interface Action {
        Object run(Request req, ShopData data);
    }

    /** A reply body sent as it is, not wrapped in err_code/err_msg. */
    public static final class Raw {
        final String body;

        public Raw(String body) {
            this.body = body;
        }
    }

    /** A reply that is not JSON (a web page, a picture, a stored file), sent with its content type. */
    public static final class Page {
        final String type;
        final byte[] body;

        public Page(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    static final class Entry {
        final Action action;
        final boolean needsLogin;

        Entry(Action action, boolean needsLogin) {
            this.action = action;
            this.needsLogin = needsLogin;
        }
    }

    private final Map<String, Entry> table = new HashMap<>();
    private final Map<String, Action> pages = new HashMap<>();

    /** An endpoint anyone may call (login, register, sms code, agreement...). */
    public void open(String c, String a, Action action) {
        table.put(c + "/" + a, new Entry(action, false));
    }

    /** An endpoint for a logged-in account: the request's user is set before it runs. */
    public void user(String c, String a, Action action) {
        table.put(c + "/" + a, new Entry(action, true));
    }

    /** A path other than app.php that anyone may open (a web page); a path ending in "/" serves every file in it. */
    public void page(String path, Action action) {
        pages.put(path, action);
    }

    Entry get(String c, String a) {
        return table.get(c + "/" + a);
    }

    /** The action for the path itself, or else for the folder it lies in; null when there is none. */
    Action page(String path) {
        Action action = pages.get(path);
        return action != null ? action : pages.get(path.substring(0, path.lastIndexOf('/') + 1));
    }
}
