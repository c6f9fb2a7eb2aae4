// Stand-in for the app's shop server (the real PHP server can't be had here): the account's stores.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

import static shopserver.ShopData.str;

/**
 * c=store_user, store-level calls: the list of stores the logged-in account works in. Also the web pages
 * the app opens: a store's home page (wap/home.php?id=N), its QR code (wap/qrcode.php?id=N, a PNG of the
 * home page's address) and each uploaded file (upload/N.jpg) as it was stored.
 */
public class StoreApi {

    /** Stores per page of my_stores. */
    static final int PAGE_SIZE = 10;

    static void register(Routes r) {
        r.user("store_user", "my_stores", StoreApi::myStores);
        r.page("wap/home.php", StoreApi::homePage);
        r.page("wap/qrcode.php", StoreApi::qrcode);
        r.page("upload/", StoreApi::uploaded);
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

    /** The stored store of the id parameter; 10003 otherwise. */
    private static JsonObject store(Request req, ShopData data) {
        JsonObject store = data.find("stores", "store_id", req.param("id"));
        if (store == null) {
            throw new ShopError(ShopError.NOT_FOUND, "店铺不存在");
        }
        return store;
    }

    /** The store's home page: its logo, name, intro and phone. */
    private static Object homePage(Request req, ShopData data) {
        JsonObject store = store(req, data);
        String name = html(str(store, "name"));
        String logo = str(store, "logo");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                + (logo.isEmpty() ? "" : "<img src=\"" + html(logo) + "\" width=\"64\" height=\"64\">")
                + "<h1>" + name + "</h1><p>" + html(str(store, "intro")) + "</p>"
                + "<p>联系电话：" + html(str(store, "tel")) + "</p></body></html>";
        return new Routes.Page("text/html", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A PNG of the QR code of the store's home page address. */
    private static Object qrcode(Request req, ShopData data) {
        String url = data.baseUrl + "wap/home.php?id=" + str(store(req, data), "store_id");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Routes.Page("image/png", png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An uploaded file, as it was stored under "uploads". */
    private static Object uploaded(Request req, ShopData data) {
        JsonObject file = data.find("uploads", "url", data.baseUrl + req.path);
        if (file == null) {
            throw new ShopError(ShopError.NOT_FOUND, "文件不存在");
        }
        return new Routes.Page("image/jpeg", Base64.getDecoder().decode(str(file, "data")));
    }
}
