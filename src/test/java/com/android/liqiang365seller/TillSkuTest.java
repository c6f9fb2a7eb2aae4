/*
 * Checks that the till's manual product picker asks for a SKU when a product has SKUs, and that
 * the chosen SKU is what reaches the server's till cart. till() walks from the staff login through
 * the physical store list and the staff menu to the till. Each screen is built from the intent the
 * previous one started, and the picker's result is handed back to the till with receiveResult.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.MainYgActivity;
import com.android.liqiang365seller.activity.PhysicalStoreListActivity;
import com.android.liqiang365seller.activity.offline.OfflineMainActivity;
import com.android.liqiang365seller.activity.offline.ProductCategoryActivity;
import com.android.liqiang365seller.utils.service.LoadUrlService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The till's SKU picker: a product with SKUs goes into the cart as the chosen SKU. */
public class TillSkuTest extends AppTest {

    /**
     * Asserts that screen was started, then builds it from that very intent so it gets the extras
     * its caller set.
     */
    private <T extends Activity> T launch(Class<T> screen) throws InterruptedException {
        assertTrue(screen.getName(), starts(screen));
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec, and the 1000×6000 layout makes the list create
     * views for its rows. Without it, findViewHolderForAdapterPosition gives null.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 6000);
        return rv;
    }

    /** Staff login → its physical store → 零售收银. */
    private OfflineMainActivity till() throws Exception {
        loginAs("13800000002", "123456");
        // Intents started during login are cleared, so later launch calls see only those started
        // from here on.
        shadowOf(app).clearNextStartedActivities();
        PhysicalStoreListActivity list = Robolectric.buildActivity(PhysicalStoreListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.XRecyclerView_storemanager);
        // One store plus two more items puts the store row at position 1.
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1 + 2));
        Shop.tap(laidOut(rv).findViewHolderForAdapterPosition(1).itemView);
        LoadUrlService session = Robolectric.buildService(LoadUrlService.class).create().get();
        // The created service's binder is registered for bindService, so screens that bind
        // LoadUrlService receive this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LoadUrlService.class), session.onBind(null));
        MainYgActivity main = launch(MainYgActivity.class);
        GridView grid = main.findViewById(R.id.gv_shopManager);
        assertTrue(Shop.waitFor(() -> grid.getAdapter().getCount() == 5));
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Menu items are matched by their text among the five in the grid.
            if ("零售收银".equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
            }
        }
        return launch(OfflineMainActivity.class);
    }

    @Test
    public void aSkuIsPickedIntoTheCart() throws Exception {
        OfflineMainActivity till = till();
        Shop.tap(till.findViewById(R.id.ll_sgsx));
        Intent ask = shadowOf(app).getNextStartedActivity();
        ProductCategoryActivity pick = Robolectric.buildActivity(ProductCategoryActivity.class, ask).setup().get();
        RecyclerView rv = pick.findViewById(R.id.rv_product);
        assertTrue(Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2));
        Shop.tap(laidOut(rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add));
        // The SKU dialog appears after the tap. The wait ends once the latest dialog holds
        // btn_addCart.
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_addCart) != null));
        Dialog sku = ShadowDialog.getLatestDialog();
        GridView sizes = sku.findViewById(R.id.alert_dialog_shopping_type_02_grid);
        assertEquals("尺码", ((TextView) sku.findViewById(R.id.alert_dialog_shopping_type_02_name)).getText().toString());
        // Position 1 of the 尺码 grid is chosen.
        sizes.performItemClick(null, 1, 1);   // L (颜色 has one value, chosen already)
        Shop.tap(sku.findViewById(R.id.btn_addCart));
        Shop.tap(pick.findViewById(R.id.tv_jiesuan));
        assertTrue(Shop.waitFor(pick::isFinishing));
        // The result is delivered for ask, the intent that started the picker.
        shadowOf(till).receiveResult(ask, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The till shows ¥59.00 for the chosen SKU, and the first line of the server's first till
        // cart records sku_id "2".
        assertTrue(Shop.waitFor(() -> "¥59.00".equals(((TextView) till.findViewById(R.id.tv_jiesuanPrice)).getText().toString())));
        JsonObject line = server.data().getAsJsonArray("till_carts").get(0).getAsJsonObject().getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals("2", line.get("sku_id").getAsString());
    }
}
