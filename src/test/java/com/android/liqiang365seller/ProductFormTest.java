/*
 * Exercises the product add and edit forms through the `ProductScreens` helpers, together with
 * their sub-screens: postage, specs, the continued settings screen and the barcode scanner.
 * Screens started for a result are built from their intents, and their results are fed back by
 * hand with `receiveResult`. Checks read the latest toast and the products stored in the server
 * data. The seed holds four products, as the refused add asserts, so each new product is looked up
 * as id "5".
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.ProductAddActivity;
import com.android.liqiang365seller.activity.ProductEditActivity;
import com.android.liqiang365seller.activity.ProductEditContinueActivity;
import com.android.liqiang365seller.activity.ProductManageActivity;
import com.android.liqiang365seller.activity.ProductPostageActivity;
import com.android.liqiang365seller.activity.ProductPropertyAddActivity;
import com.android.liqiang365seller.zxing.android.CaptureActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The product forms: add (with and without specs), a refused add, edit, copy by barcode. */
public class ProductFormTest extends ProductScreens {

    @Test
    public void addedProductIsStoredAndListed() throws Exception {
        ProductManageActivity m = openProducts();
        ProductAddActivity add = openAddForm(m);
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);   // the camera is allowed, the photos not
        Shop.tap(add.findViewById(R.id.iv_addImg));
        // The tap asks for several permissions in one request, and the storage permission is the
        // second one in it.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(add).getLastRequestedPermission().requestedPermissions[1]);
        shadowOf(add).getNextStartedActivityForResult();   // the system's question, answered yes
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Shop.tap(add.findViewById(R.id.iv_addImg));
        // `click` here reports whether the option was found and tapped in the dialog.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("file://")));   // a pick without a file
        assertEquals("您选择的图片不存在！", ShadowToast.getTextOfLatestToast());
        // Drains every remaining for-result start and checks that none of them is a crop request.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(add).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals("com.android.camera.action.CROP", next.intent.getAction());   // nothing to crop
        }
        addPicture(add);
        pickCategory(add);
        type(add, R.id.et_name, "羊毛围巾");
        type(add, R.id.et_price, "99");
        type(add, R.id.et_quantity, "30");
        Shop.tap(add.findViewById(R.id.rl_postage));
        Intent i = shadowOf(add).getNextStartedActivityForResult().intent;
        ProductPostageActivity postage = Robolectric.buildActivity(ProductPostageActivity.class, i).setup().get();
        // The first tap opens a list of templates, and the first one is chosen.
        Shop.tap(postage.findViewById(R.id.rl_postageTemplate));
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ListView templates = ShadowDialog.getLatestDialog().findViewById(R.id.layout_alert_title_list);
        templates.performItemClick(null, 0, 0);
        // The server data is locked while it is changed, so that the change does not interleave
        // with a request being served.
        synchronized (server.data()) {
            server.data().getAsJsonArray("postage_templates").remove(0);   // gone on the next fetch
        }
        Shop.tap(postage.findViewById(R.id.rl_postageTemplate));
        assertTrue(toast("暂无模板"));   // not a dialog of the old names
        Shop.tap(postage.findViewById(R.id.tv_save));
        // Hands the postage screen's result back to the add form, where the chosen template's name
        // must show.
        shadowOf(add).receiveResult(i, Activity.RESULT_OK, shadowOf(postage).getResultIntent());
        assertEquals("江浙沪包邮", ((TextView) add.findViewById(R.id.tv_postage)).getText().toString());
        Shop.tap(add.findViewById(R.id.tv_up));
        assertTrue(toast("添加成功"));
        assertTrue(add.isFinishing());
        JsonObject p = product(server.data(), "5");
        assertEquals("羊毛围巾", p.get("name").getAsString());
        // Submitting with `tv_up` stores the product with status "1", unlike the continued form's
        // save, which stores "0".
        assertEquals("1", p.get("status").getAsString());
        assertEquals("11", p.get("category_id").getAsString());
        assertEquals("30", p.get("quantity").getAsString());
        assertEquals("1", p.get("postage_template_id").getAsString());
        // The product's first image is the URL of the first upload.
        assertEquals(server.data().getAsJsonArray("uploads").get(0).getAsJsonObject().get("url"), p.getAsJsonArray("images").get(0));
        // The product list is expected to reload after the manager's controller is paused and
        // resumed; the new product then tops the first list, making three names.
        manager.pause().resume();
        assertTrue(Shop.waitFor(() -> count(list(m, 0)) == 3));
        assertEquals("羊毛围巾\n东北大米5kg\n纯棉T恤\n", names(list(m, 0)));
    }

    @Test
    public void productWithoutNameIsRefused() throws Exception {
        ProductAddActivity add = openAddForm(openProducts());
        addPicture(add);
        pickCategory(add);
        type(add, R.id.et_price, "99");
        Shop.tap(add.findViewById(R.id.tv_up));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The product count stays at the four seeded products.
        assertEquals(4, server.data().getAsJsonArray("products").size());
    }

    @Test
    public void productWithSpecsIsAddedWithOneSkuPerValue() throws Exception {
        ProductAddActivity add = openAddForm(openProducts());
        addPicture(add);
        pickCategory(add);
        type(add, R.id.et_name, "棉袜");
        addColours(add, "白色", "红色");
        // Batch setting gives every SKU the same price, stock and weight.
        Shop.tap(add.findViewById(R.id.tb_batch));   // 批量设置
        type(add, R.id.et_pricePro, "15");
        type(add, R.id.et_quantityPro, "20");
        type(add, R.id.et_weightPro, "50");
        Shop.tap(add.findViewById(R.id.tv_up));
        assertTrue(toast("添加成功"));
        JsonObject p = product(server.data(), "5");
        assertEquals(2, p.getAsJsonArray("skus").size());
        // The total quantity is the sum over the SKUs: 2 values × 20 = 40.
        assertEquals("40", p.get("quantity").getAsString());
        assertTrue(server.data().getAsJsonArray("property_values").toString().contains("\"红色\""));
    }

    @Test
    public void buyerMessageIsSavedWithANewProduct() throws Exception {
        ProductAddActivity add = openAddForm(openProducts());
        addPicture(add);
        pickCategory(add);
        type(add, R.id.et_name, "刻字保温杯");
        type(add, R.id.et_price, "69");
        Shop.tap(add.findViewById(R.id.rl_addMessage));
        saveMessage(add, "刻字内容");
        assertEquals("已设置", ((TextView) add.findViewById(R.id.tv_message)).getText().toString());
        Shop.tap(add.findViewById(R.id.tv_up));
        assertTrue(toast("添加成功"));
        // A message field is saved as text, single-row and optional.
        assertEquals("[{\"field_name\":\"刻字内容\",\"field_type\":\"text\",\"multi_rows\":\"0\",\"required\":\"0\"}]",
                product(server.data(), "5").get("fields").toString());
    }

    @Test
    public void buyerMessageIsAddedToAnEditedProduct() throws Exception {
        ProductEditActivity edit = editForm(openProducts(), "纯棉T恤");
        addPicture(edit);
        Shop.tap(edit.findViewById(R.id.rl_addMessage));
        saveMessage(edit, "尺码备注");
        Shop.tap(edit.findViewById(R.id.tv_saveEdit));
        assertTrue(toast("编辑成功"));
        assertEquals("尺码备注", product(server.data(), "1").getAsJsonArray("fields").get(0).getAsJsonObject().get("field_name").getAsString());
    }

    @Test
    public void groupsAreSavedFromTheEditForm() throws Exception {
        ProductEditActivity edit = editForm(openProducts(), "纯棉T恤");
        Shop.tap(edit.findViewById(R.id.rl_group));
        Dialog groups = groupDialog();
        RecyclerView rows = groups.findViewById(R.id.group_recyclerview);
        // Waits for the two groups to load into the dialog.
        assertTrue(Shop.waitFor(() -> count(rows) == 2));
        Shop.tap(row(rows, R.id.tv_name, "热卖").findViewById(R.id.iv_check));
        Shop.tap(groups.findViewById(R.id.tv_save));
        assertTrue(toast("分组保存成功"));
        // Only one group is ticked, so a single id is stored.
        assertEquals("2", product(server.data(), "1").get("group_ids").getAsString());
    }

    @Test
    public void continuedOnSaleProductStaysOnSale() throws Exception {
        ProductEditActivity edit = editForm(openProducts(), "纯棉T恤");
        addPicture(edit);
        // This button starts the continued settings screen as a plain start, not for a result.
        Shop.tap(edit.findViewById(R.id.tv_reModity));
        ProductEditContinueActivity more = Robolectric.buildActivity(ProductEditContinueActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        type(more, R.id.et_wzSale, "300");
        Shop.tap(more.findViewById(R.id.tv_save));
        assertTrue(toast("保存成功"));
        // Saving through the continued screen keeps the product's on-sale status and stores the
        // fake sales figure.
        assertEquals("1", product(server.data(), "1").get("status").getAsString());
        assertEquals("300", product(server.data(), "1").get("counterfeit_sales").getAsString());
    }

    @Test
    public void editedProductIsSavedWithItsSkus() throws Exception {
        ProductManageActivity m = openProducts();
        ProductEditActivity edit = editForm(m, "纯棉T恤");
        EditText name = edit.findViewById(R.id.et_name);
        // The category loads from the stored product and is shown as parent-child.
        assertEquals("服装-上衣", ((TextView) edit.findViewById(R.id.tv_category)).getText().toString());
        addPicture(edit);
        name.setText("纯棉T恤新款");
        Shop.tap(edit.findViewById(R.id.tv_saveEdit));
        assertTrue(toast("编辑成功"));
        JsonObject p = product(server.data(), "1");
        assertEquals("纯棉T恤新款", p.get("name").getAsString());
        // Both SKUs are sent back with their property pairs, the price formatted as "59.00", and
        // empty weight and code.
        assertEquals("[{\"sku_id\":\"1\",\"properties\":\"1:1;2:3\",\"price\":\"59.00\",\"quantity\":\"60\",\"weight\":\"\",\"code\":\"\"},"
                + "{\"sku_id\":\"2\",\"properties\":\"1:1;2:4\",\"price\":\"59.00\",\"quantity\":\"60\",\"weight\":\"\",\"code\":\"\"}]",
                p.get("skus").toString());
        manager.pause().resume();
        assertTrue(Shop.waitFor(() -> names(list(m, 0)).contains("纯棉T恤新款")));
    }

    @Test
    public void scannedBarcodeFindsTheProductToCopy() throws Exception {
        ProductAddActivity add = openAddForm(openProducts());
        Shop.tap(add.findViewById(R.id.tv_saoma));
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner returns the code in the `codedContent` extra.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "6901234567892"));
        // The dialog counts as loaded once its product count view exists.
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.product_num) != null));
        Dialog found = ShadowDialog.getLatestDialog();
        assertEquals("1条", ((TextView) found.findViewById(R.id.product_num)).getText().toString());
        RecyclerView rows = found.findViewById(R.id.product_list);
        assertEquals("东北大米5kg\n", names(rows));
        Shop.tap(row(rows, "东北大米5kg").findViewById(R.id.adapter_product_manager));
        Intent copy = shadowOf(app).getNextStartedActivity();
        // Choosing the match starts a new add form with the found product's id as `product_id`.
        assertEquals("2", copy.getStringExtra("product_id"));
        ProductAddActivity form = Robolectric.buildActivity(ProductAddActivity.class, copy).setup().get();
        // The copied product's fields load asynchronously.
        assertTrue(Shop.waitFor(() -> "东北大米5kg".contentEquals(((EditText) form.findViewById(R.id.et_name)).getText())));
        // The barcode field keeps the scanned code.
        assertEquals("6901234567892", ((EditText) form.findViewById(R.id.et_code)).getText().toString());
    }

    @Test
    public void continuedFormSavesTheAdvancedSettingsIntoTheWarehouse() throws Exception {
        ProductAddActivity add = openAddForm(openProducts());
        addPicture(add);
        pickCategory(add);
        type(add, R.id.et_name, "羊毛手套");
        type(add, R.id.et_price, "49");
        addColours(add, "灰色");
        // Opens the list of spec values and picks the first (the only) one, so that its own price,
        // stock and weight can be set.
        Shop.tap(add.findViewById(R.id.rl_pro01));   // the one row's own price, stock and weight
        ListView values = ShadowDialog.getLatestDialog().findViewById(R.id.alert_black_list);
        values.performItemClick(null, 0, 0);
        type(add, R.id.et_pricePro, "45");
        type(add, R.id.et_quantityPro, "12");
        type(add, R.id.et_weightPro, "80");
        // Saves the values for the selected spec value.
        Shop.tap(add.findViewById(R.id.tv_saveCurrentPro));
        Shop.tap(add.findViewById(R.id.tv_reAdd));
        ProductEditContinueActivity more = Robolectric.buildActivity(ProductEditContinueActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        type(more, R.id.et_wzSale, "100");
        Shop.tap(more.findViewById(R.id.tv_save));
        assertTrue(toast("保存成功"));
        JsonObject p = product(server.data(), "5");
        assertEquals("羊毛手套", p.get("name").getAsString());
        // The continued form's save leaves the new product at status "0".
        assertEquals("0", p.get("status").getAsString());
        assertEquals("100", p.get("counterfeit_sales").getAsString());
        assertEquals("45", p.getAsJsonArray("skus").get(0).getAsJsonObject().get("price").getAsString());
        // With a single SKU, the product's total quantity is that SKU's 12.
        assertEquals("12", p.get("quantity").getAsString());
    }

    /** The spec 颜色 with these values, from the form's 添加规格 screen. */
    private static void addColours(ProductAddActivity add, String... colours) throws Exception {
        Shop.tap(add.findViewById(R.id.rl_addProperty));
        Intent i = shadowOf(add).getNextStartedActivityForResult().intent;
        ProductPropertyAddActivity spec = Robolectric.buildActivity(ProductPropertyAddActivity.class, i).setup().get();
        Shop.tap(spec.findViewById(R.id.rl_property01));
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pickerView) != null));
        // The picker's default is taken as the first spec.
        Shop.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));   // first spec: 颜色
        for (String colour : colours) {
            type(spec, R.id.et_content01, colour);
            Shop.tap(spec.findViewById(R.id.tv_add01));
            // The field empties once a value has been accepted, so each value is added before the
            // next one is typed.
            assertTrue(Shop.waitFor(() -> ((EditText) spec.findViewById(R.id.et_content01)).getText().length() == 0));
        }
        Shop.tap(spec.findViewById(R.id.modify_save));
        // Passes the spec screen's result to the add form, which then shows its spec section.
        shadowOf(add).receiveResult(i, Activity.RESULT_OK, shadowOf(spec).getResultIntent());
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_property).getVisibility());
    }

}
