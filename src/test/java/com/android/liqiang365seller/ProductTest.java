package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.ProductManageActivity;
import com.android.liqiang365seller.activity.ProductModify;
import com.android.liqiang365seller.newhomepage.activity.FXJJActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import cn.sharesdk.onekeyshare.OnekeyShare;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Products: the three lists, search, unshelve/shelve, delete, distribution markup. */
public class ProductTest extends ProductScreens {

    @Test
    public void eachTabListsItsProducts() throws Exception {
        ProductManageActivity a = openProducts();
        // The seed lists the rice before the T-shirt, and names() lays the list out at 1080x4000
        // so both rows are bound before their texts are read.
        assertEquals("东北大米5kg\n纯棉T恤\n", names(list(a, 0)));
        Shop.tap(a.findViewById(R.id.product_manager_storehouse));
        // A tab loads its list only when tapped. count drops the XRecyclerView's header and
        // footer, so 1 means one product row.
        assertTrue(Shop.waitFor(() -> count(list(a, 2)) == 1));
        assertEquals("不锈钢保温杯\n", names(list(a, 2)));
        Shop.tap(a.findViewById(R.id.product_manager_soldout));
        // An empty tab shows the rl_noMessage view instead of rows, so the test waits for that
        // view before checking for zero rows.
        assertTrue(Shop.waitFor(() -> a.findViewById(R.id.rl_noMessage).getVisibility() == View.VISIBLE));
        assertEquals(0, count(list(a, 1)));
    }

    @Test
    public void searchFindsByNameAndSaysWhenNothingMatches() throws Exception {
        ProductManageActivity a = openProducts();
        TextView search = a.findViewById(R.id.title_main_editText);
        search.setText("大米");
        Shop.tap(a.findViewById(R.id.title_main_search));
        // Search matches part of a name, so "大米" leaves only the rice row.
        assertTrue(Shop.waitFor(() -> count(list(a, 0)) == 1));
        assertEquals("东北大米5kg\n", names(list(a, 0)));
        search.setText("电视");
        Shop.tap(a.findViewById(R.id.title_main_search));
        // No match is reported by a toast after the reply, which is why toast() waits for it.
        assertTrue(toast("无此商品"));
        search.setText("");
        Shop.tap(a.findViewById(R.id.title_main_search));
        // This toast is read at once without waiting, so it must already show when the tap
        // returns.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unshelvedProductMovesToTheWarehouseAndBack() throws Exception {
        ProductManageActivity a = openProducts();
        View rice = row(list(a, 0), "东北大米5kg");
        Shop.tap(rice.findViewById(R.id.adapter_product_manager_more));
        Shop.tap(rice.findViewById(R.id.list_item_black_more_selling_down));
        // Unshelving asks first; confirm presses 确定 on the latest dialog once it is showing.
        confirm();
        assertTrue(Shop.waitFor(() -> count(list(a, 0)) == 1));
        // Product 2 is the rice, and status "0" on the server marks it unshelved.
        assertEquals("0", product(server.data(), "2").get("status").getAsString());

        Shop.tap(a.findViewById(R.id.product_manager_storehouse));
        // The warehouse now holds the seeded cup plus the rice, giving 2 rows.
        assertTrue(Shop.waitFor(() -> count(list(a, 2)) == 2));
        View inWarehouse = row(list(a, 2), "东北大米5kg");
        Shop.tap(inWarehouse.findViewById(R.id.adapter_product_manager_more));
        // In the warehouse, the more button opens an action panel on the activity (cl_item) rather
        // than in the row, so the shelve button is found on the activity.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_item).getVisibility());
        Shop.tap(a.findViewById(R.id.tv_shangjia));
        confirm();
        assertTrue(Shop.waitFor(() -> count(list(a, 2)) == 1));
        // Shelving sets status back to "1" and the warehouse drops back to one row.
        assertEquals("1", product(server.data(), "2").get("status").getAsString());
    }

    @Test
    public void deleteRemovesTheProduct() throws Exception {
        ProductManageActivity a = openProducts();
        View tee = row(list(a, 0), "纯棉T恤");
        Shop.tap(tee.findViewById(R.id.adapter_product_manager_more));
        Shop.tap(tee.findViewById(R.id.list_item_black_more_selling_delete));
        confirm();
        assertTrue(Shop.waitFor(() -> count(list(a, 0)) == 1));
        assertEquals("东北大米5kg\n", names(list(a, 0)));
        // Deleting removes product 1 from the server's products array, so product() finds nothing
        // and returns null.
        assertNull(product(server.data(), "1"));
    }

    @Test
    public void warehouseProductIsShared() throws Exception {
        ProductManageActivity m = openProducts();
        Shop.tap(m.findViewById(R.id.product_manager_storehouse));
        assertTrue(Shop.waitFor(() -> count(list(m, 2)) == 1));
        Shop.tap(row(list(m, 2), "不锈钢保温杯").findViewById(R.id.adapter_product_manager_more));
        Shop.tap(m.findViewById(R.id.tv_share));
        confirm();
        // The share shown for a warehouse product carries the product name as its title.
        assertEquals("不锈钢保温杯", OnekeyShare.getLastShown().getTitle());
    }

    @Test
    public void distributionMarkupIsSavedPerSku() throws Exception {
        ProductManageActivity m = openProducts();
        Shop.tap(m.findViewById(R.id.product_manager_storehouse));
        assertTrue(Shop.waitFor(() -> count(list(m, 2)) == 1));
        Shop.tap(row(list(m, 2), "不锈钢保温杯").findViewById(R.id.adapter_product_manager_more));
        assertEquals(View.VISIBLE, m.findViewById(R.id.tv_fxjj).getVisibility());
        Shop.tap(m.findViewById(R.id.tv_fxjj));
        Intent i = shadowOf(app).getNextStartedActivity();
        FXJJActivity fx = Robolectric.buildActivity(FXJJActivity.class, i).setup().get();
        ViewGroup markups = fx.findViewById(R.id.ll2);
        // The markup screen shows one row per SKU, and the cup has two.
        assertTrue(Shop.waitFor(() -> markups.getChildCount() == 2));
        Switch sync = fx.findViewById(R.id.switch_sync);
        // Sync starts on. Turning it off and turning distribution on brings up the per-SKU fields.
        assertTrue(sync.isChecked());
        sync.setChecked(false);
        ((Switch) fx.findViewById(R.id.switch_fx)).setChecked(true);
        assertEquals(View.VISIBLE, markups.getVisibility());
        ((EditText) markups.getChildAt(0).findViewById(R.id.et_value)).setText("5");
        ((EditText) markups.getChildAt(1).findViewById(R.id.et_value)).setText("200");
        Shop.tap(fx.findViewById(R.id.bt_save));
        // 200 is above the bound named in the toast, so nothing is saved and the screen stays
        // open; 5 alone would pass.
        assertTrue(toast("加价金额须在0~89.00之间"));
        ((EditText) markups.getChildAt(1).findViewById(R.id.et_value)).setText("8");
        Shop.tap(fx.findViewById(R.id.bt_save));
        assertTrue(toast("设置成功"));
        // A successful save closes the screen.
        assertTrue(fx.isFinishing());
        JsonObject p = product(server.data(), "3");
        assertEquals("5", p.getAsJsonArray("skus").get(0).getAsJsonObject().get("add_price").getAsString());
        assertEquals("8", p.getAsJsonArray("skus").get(1).getAsJsonObject().get("add_price").getAsString());
        // setting_wholesale_fx "1" and unified_setting "0" match the distribution switch on and
        // the sync switch off.
        assertEquals("1", p.getAsJsonObject("fx").get("setting_wholesale_fx").getAsString());
        assertEquals("0", p.getAsJsonObject("fx").get("unified_setting").getAsString());
    }

    @Test
    public void batchGroupingSetsTheChosenProductsGroups() throws Exception {
        ProductManageActivity m = openProducts();
        Shop.tap(m.findViewById(R.id.title_second_right_01));
        // The title's right button opens a menu dialog, and 批量管理 puts a check box on each row.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "批量管理"));
        Shop.tap(m.findViewById(R.id.ll_editGroup));
        // With no product checked, the group button only shows a toast and opens no picker.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        View rice = row(list(m, 0), "东北大米5kg");
        assertEquals(View.VISIBLE, rice.findViewById(R.id.iv_check).getVisibility());
        Shop.tap(rice.findViewById(R.id.iv_check));
        Shop.tap(m.findViewById(R.id.ll_editGroup));
        // groupDialog returns the shown dialog that holds the group list, not the progress dialog
        // shown above it while groups load.
        Dialog groups = groupDialog();
        RecyclerView rows = groups.findViewById(R.id.group_recyclerview);
        // The group list also adds a header and footer, so count gives the two group rows.
        assertTrue(Shop.waitFor(() -> count(rows) == 2));
        assertEquals("新品\n热卖\n", names(rows, R.id.tv_name));
        Shop.tap(row(rows, R.id.tv_name, "热卖").findViewById(R.id.iv_check));
        Shop.tap(groups.findViewById(R.id.tv_save));
        assertTrue(toast("分组保存成功"));
        // Only the checked rice (id 2) gets the chosen group; the T-shirt (id 1) has no group_ids
        // field at all.
        assertEquals("2", product(server.data(), "2").get("group_ids").getAsString());
        assertNull(product(server.data(), "1").get("group_ids"));
    }

    @Test
    public void branchStockIsRaisedAndNotLoweredBelowZero() throws Exception {
        ProductManageActivity m = openProducts();
        View rice = row(list(m, 0), "东北大米5kg");
        Shop.tap(rice.findViewById(R.id.adapter_product_manager_more));
        Shop.tap(rice.findViewById(R.id.list_item_black_more_selling_modify));
        ProductModify modify = Robolectric.buildActivity(ProductModify.class, shadowOf(m).getNextStartedActivity()).setup().get();
        TextView stock = modify.findViewById(R.id.tv_productallstore);
        // Waits for the branch stock to load; the check only needs its text to contain "0".
        assertTrue(Shop.waitFor(() -> stock.getText().toString().contains("0")));
        Shop.tap(modify.findViewById(R.id.tv_reduce));
        ((EditText) modify.findViewById(R.id.et_num)).setText("3");
        Shop.tap(modify.findViewById(R.id.tv_modify));
        // Reducing 3 from a stock of 0 is refused, and the toast shows during the tap.
        assertEquals("减少的数量不得大于当前门店的商品库存数量", ShadowToast.getTextOfLatestToast());
        Shop.waitFor(() -> true);   // ButterKnife takes one tap per frame: let the looper run between taps
        // Switching to add keeps the typed 3, so the save raises the stock by 3.
        Shop.tap(modify.findViewById(R.id.tv_add));
        Shop.waitFor(() -> true);
        Shop.tap(modify.findViewById(R.id.tv_modify));
        assertTrue(toast("库存修改成功"));
        // The server keeps one entry per branch and SKU, with every value stored as a string.
        assertEquals("[{\"physical_id\":\"1\",\"sku_id\":\"0\",\"quantity\":\"3\"}]",
                product(server.data(), "2").get("physical_stock").toString());
    }
}
