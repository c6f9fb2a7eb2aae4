/*
 * Shared base for the start, store settings and account tests: helpers to launch the screens the
 * app starts, log in and open the hub or user centre, act on views, wait on conditions and read
 * the server's data. next() keeps the last started intent in a field so subclasses can inspect its
 * extras. Waiting helpers all go through Shop.waitFor and fail the test when the condition never
 * holds.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.liqiang365seller.activity.*;
import com.android.liqiang365seller.newhomepage.activity.UserCenterActivity;
import com.android.liqiang365seller.utils.SharedPreferenceUtil;
import com.android.liqiang365seller.utils.address.AreaVo;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the store settings and account tests share: opening the screens as the app does, waiting, typing, reading. */
public abstract class StoreSettingsScreens extends AppTest {
    /**
     * The intent behind the screen last opened by next(), kept for subclasses to read its extras.
     */
    protected Intent started;

    protected <T extends Activity> T next(Class<T> c) throws Exception {
        // The class name in the message tells which screen failed to start.
        assertTrue("starts " + c.getSimpleName(), starts(c));
        started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(c, started).setup().get();
    }

    /** Logs the staff of store 1 in and opens the store settings hub, as the home page's tile does. */
    protected ShopManagerActivity storeSettings() throws Exception {
        loginAs("13800000002", "123456");
        // Intents started by the login are dropped, so the hub's own launches are the only ones
        // seen afterwards.
        shadowOf(app).clearNextStartedActivities();
        ShopManagerActivity hub = Robolectric.buildActivity(ShopManagerActivity.class).setup().get();
        // The hub is returned only after the store name has loaded from the server.
        shows(hub, R.id.tv_shopManagerName, "立强优选旗舰店");
        return hub;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        Shop.tap(a.findViewById(id));
    }

    /** Picks a region by name in the address dialog that the row opens. */
    static void pickArea(Activity a, int row, String name) {
        click(a, row);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_address_listView);
        for (int i = 0; i < list.getCount(); i++) {
            // Regions are matched by name against the list's items; if no name matches, the test
            // fails naming the region sought.
            if (name.equals(((AreaVo) list.getItemAtPosition(i)).getName())) {
                // Clicking through the list runs its item listener, just as a user's tap does.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    /** The view of the latest dialog, once a dialog holding it is up (a progress dialog may come first). */
    static View dialogView(int id) throws Exception {
        // Both the dialog and the view are required, since a dialog lacking the view may show
        // first.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static void until(BooleanSupplier condition) throws Exception {
        assertTrue(Shop.waitFor(condition));
    }

    static void shows(Activity a, int id, String s) throws Exception {
        until(() -> s.equals(text(a, id)));
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static void toast(String s) throws Exception {
        until(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected JsonObject store(String id) {
        // The id is turned into a list position, so store n must be the nth entry; a non-numeric
        // id throws.
        return server.data().getAsJsonArray("stores").get(Integer.parseInt(id) - 1).getAsJsonObject();
    }

    protected JsonObject first(String list) {
        return server.data().getAsJsonArray(list).get(0).getAsJsonObject();
    }

    protected AccountInformationActivity account() throws Exception {
        // The user centre's avatar is the way into the account screen.
        click(userCentre(), R.id.iv_personalImg);
        return next(AccountInformationActivity.class);
    }

    protected UserCenterActivity userCentre() throws Exception {
        loginAs("13800000002", "123456");
        shadowOf(app).clearNextStartedActivities();
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        shows(centre, R.id.tv_personalNickname, "李店长");
        return centre;
    }

    static File png(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 48 by 48 bitmap is written as PNG, and the quality argument has no effect
            // for that lossless format.
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
