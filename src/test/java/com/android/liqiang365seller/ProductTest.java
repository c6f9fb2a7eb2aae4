package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import com.android.liqiang365seller.activity.ProductManageActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Products: the three lists, add, edit, shelve/unshelve, delete, groups, scan, distribution markup. */
public class ProductTest extends AppTest {

    /** Logs in as the store-1 staff and opens the product list the way the home tile does. */
    private ProductManageActivity openProducts() throws Exception {
        loginAs("13800000002", "123456");
        assertTrue(starts(NewHomePageActivity.class));
        shadowOf(app).clearNextStartedActivities();
        Intent i = new Intent(app, ProductManageActivity.class).putExtra("store_id", Constant.store_id);
        ProductManageActivity a = Robolectric.buildActivity(ProductManageActivity.class, i).setup().get();
        assertTrue(Shop.waitFor(() -> list(a, 0).getAdapter().getItemCount() > 0));
        return a;
    }

    /** The list of tab 0 (selling), 1 (sold out) or 2 (warehouse). */
    private static RecyclerView list(Activity a, int tab) {
        int[] ids = {R.id.product_selling_recyclerview, R.id.product_soldout_recyclerview, R.id.product_storehouse_recyclerview};
        return a.findViewById(ids[tab]);
    }

    /** The names shown in a list, one a line. */
    private static String names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_productName);
            if (name != null) {
                sb.append(name.getText()).append('\n');
            }
        }
        return sb.toString();
    }

    /** The row of the list showing this product name. */
    private static View row(RecyclerView list, String name) {
        names(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_productName);
            if (t != null && name.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Clicks the view showing exactly this text inside root. */
    static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Presses 确定 on the latest dialog. */
    static void confirm() throws Exception {
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(click(d.getWindow().getDecorView(), "确定"));
    }

    static JsonObject product(JsonObject data, String id) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (id.equals(e.getAsJsonObject().get("product_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean toast(String text) throws InterruptedException {
        return Shop.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachTabListsItsProducts() throws Exception {
        ProductManageActivity a = openProducts();
        assertEquals("东北大米5kg\n纯棉T恤\n", names(list(a, 0)));
        a.findViewById(R.id.product_manager_storehouse).performClick();
        assertTrue(Shop.waitFor(() -> list(a, 2).getAdapter().getItemCount() == 1));
        assertEquals("不锈钢保温杯\n", names(list(a, 2)));
        a.findViewById(R.id.product_manager_soldout).performClick();
        assertTrue(Shop.waitFor(() -> a.findViewById(R.id.rl_noMessage).getVisibility() == View.VISIBLE));
        assertEquals(0, list(a, 1).getAdapter().getItemCount());
    }

    @Test
    public void searchFindsByNameAndSaysWhenNothingMatches() throws Exception {
        ProductManageActivity a = openProducts();
        TextView search = a.findViewById(R.id.title_main_editText);
        search.setText("大米");
        a.findViewById(R.id.title_main_search).performClick();
        assertTrue(Shop.waitFor(() -> list(a, 0).getAdapter().getItemCount() == 1));
        assertEquals("东北大米5kg\n", names(list(a, 0)));
        search.setText("电视");
        a.findViewById(R.id.title_main_search).performClick();
        assertTrue(toast("无此商品"));
        search.setText("");
        a.findViewById(R.id.title_main_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unshelvedProductMovesToTheWarehouseAndBack() throws Exception {
        ProductManageActivity a = openProducts();
        View rice = row(list(a, 0), "东北大米5kg");
        rice.findViewById(R.id.adapter_product_manager_more).performClick();
        rice.findViewById(R.id.list_item_black_more_selling_down).performClick();
        confirm();
        assertTrue(Shop.waitFor(() -> list(a, 0).getAdapter().getItemCount() == 1));
        assertEquals("0", product(server.data(), "2").get("status").getAsString());

        a.findViewById(R.id.product_manager_storehouse).performClick();
        assertTrue(Shop.waitFor(() -> list(a, 2).getAdapter().getItemCount() == 2));
        View inWarehouse = row(list(a, 2), "东北大米5kg");
        inWarehouse.findViewById(R.id.adapter_product_manager_more).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_item).getVisibility());
        a.findViewById(R.id.tv_shangjia).performClick();
        confirm();
        assertTrue(Shop.waitFor(() -> list(a, 2).getAdapter().getItemCount() == 1));
        assertEquals("1", product(server.data(), "2").get("status").getAsString());
    }

    @Test
    public void deleteRemovesTheProduct() throws Exception {
        ProductManageActivity a = openProducts();
        View tee = row(list(a, 0), "纯棉T恤");
        tee.findViewById(R.id.adapter_product_manager_more).performClick();
        tee.findViewById(R.id.list_item_black_more_selling_delete).performClick();
        confirm();
        assertTrue(Shop.waitFor(() -> list(a, 0).getAdapter().getItemCount() == 1));
        assertEquals("东北大米5kg\n", names(list(a, 0)));
        assertNull(product(server.data(), "1"));
    }
}
