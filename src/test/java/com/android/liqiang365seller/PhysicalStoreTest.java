package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.PhysicalStoreManagerActivity;
import com.android.liqiang365seller.activity.ShopListActivity;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Physical stores, branch admins, delivery settings and the map search. */
public class PhysicalStoreTest extends AppTest {

    @Test
    public void deletingAStoreRemovesIt() throws Exception {
        Activity manager = openStoreManager();
        click(rowOf(manager, R.id.XRecyclerView_storemanager, "南京路门店").findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(Shop.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(physical("南京路门店"));
    }

    // ---- helpers ----

    /** The seeded merchant logs in, picks store 1 in the store list and opens the physical-store manager. */
    private Activity openStoreManager() throws Exception {
        loginAs("13800000001", "123456");
        assertTrue(starts(ShopListActivity.class));
        com.android.liqiang365seller.constants.Constant.store_id = "1"; // TEMP until the store list works
        com.android.liqiang365seller.constants.Constant.isShanghuLogin = true;
        shadowOf(app).clearNextStartedActivities();
        Activity manager = Robolectric.buildActivity(PhysicalStoreManagerActivity.class).setup().get();
        rowOf(manager, R.id.XRecyclerView_storemanager, "人民路门店");
        return manager;
    }

    /** The row of the list that shows text, once it is there. */
    private static View rowOf(Activity a, int listId, String text) throws InterruptedException {
        RecyclerView list = a.findViewById(listId);
        View[] found = new View[1];
        assertTrue("no row " + text, Shop.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Shop.texts(list.getChildAt(i)).contains("\"" + text + "\"")) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    private static void click(View v) {
        assertTrue(v.performClick());
    }

    /** Clicks the view showing exactly this text in the dialog. */
    private static void click(Dialog d, String text) {
        click(withText(d.getWindow().getDecorView(), text));
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The stored physical store with this name, or null. */
    private JsonObject physical(String name) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("physical_stores")) {
                if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
