// Stand-in for the app's shop server (the real PHP server can't be had here): platform-wide calls.
package shopserver;

import com.google.gson.JsonObject;

import static shopserver.ShopData.str;

/**
 * Calls that need no login: the user agreement and privacy policy (wxapp), the platform's custom
 * names (widget) and the app version check (app).
 */
public class CommonApi {

    static void register(Routes r) {
        r.open("wxapp", "get_agreement", CommonApi::agreement);
        r.open("widget", "common_var", CommonApi::commonVar);
        r.open("app", "check_version", CommonApi::checkVersion);
    }

    /** [{name, content}]: index 0 the user agreement, 1 the privacy policy. */
    private static Object agreement(Request req, ShopData data) {
        return data.list("agreements").deepCopy();
    }

    /** {common_var: {DIY_FX_NAME, DIY_FX_SELLER_NAME}}. */
    private static Object commonVar(Request req, ShopData data) {
        JsonObject settings = data.object("settings");
        JsonObject vars = new JsonObject();
        vars.addProperty("DIY_FX_NAME", str(settings, "DIY_FX_NAME"));
        vars.addProperty("DIY_FX_SELLER_NAME", str(settings, "DIY_FX_SELLER_NAME"));
        JsonObject msg = new JsonObject();
        msg.add("common_var", vars);
        return msg;
    }

    /**
     * Compares the app's version_id with the latest one. has_version "1" when newer exists
     * (must_update then as stored: "0" optional, "1" forced), else has_version "0", must_update "2".
     */
    private static Object checkVersion(Request req, ShopData data) {
        JsonObject latest = data.object("app_version");
        boolean newer = compareVersions(str(latest, "version_id"), req.param("version_id")) > 0;
        JsonObject msg = new JsonObject();
        msg.addProperty("version_id", str(latest, "version_id"));
        msg.addProperty("has_version", newer ? "1" : "0");
        msg.addProperty("must_update", newer ? str(latest, "must_update") : "2");
        msg.addProperty("describe", str(latest, "describe"));
        msg.addProperty("introdution", str(latest, "introdution"));
        msg.addProperty("download_url", data.baseUrl + str(latest, "download_path"));
        return msg;
    }

    /** Compares dotted versions part by part as numbers ("1.10" > "1.9", "1.0" == "1.0.0"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[i].replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
