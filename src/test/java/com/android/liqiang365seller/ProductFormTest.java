package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.zcw.togglebutton.ToggleButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The product forms: add (with and without specs), a refused add, edit, copy by barcode. */
public class ProductFormTest extends ProductScreens {

    @Test
    public void addedProductIsStoredAndListed() throws Exception {
        ProductManageActivity m = openProducts();
        ProductAddActivity add = openAddForm(m);
        addPicture(add);
        pickCategory(add);
        type(add, R.id.et_name, "羊毛围巾");
        type(add, R.id.et_price, "99");
        type(add, R.id.et_quantity, "30");
        add.findViewById(R.id.rl_postage).performClick();
        Intent i = shadowOf(add).getNextStartedActivityForResult().intent;
        ProductPostageActivity postage = Robolectric.buildActivity(ProductPostageActivity.class, i).setup().get();
        postage.findViewById(R.id.rl_postageTemplate).performClick();
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ListView templates = ShadowDialog.getLatestDialog().findViewById(R.id.layout_alert_title_list);
        templates.performItemClick(null, 0, 0);
        postage.findViewById(R.id.tv_save).performClick();
        shadowOf(add).receiveResult(i, Activity.RESULT_OK, shadowOf(postage).getResultIntent());
        assertEquals("江浙沪包邮", ((TextView) add.findViewById(R.id.tv_postage)).getText().toString());
        add.findViewById(R.id.tv_up).performClick();
        assertTrue(toast("添加成功"));
        assertTrue(add.isFinishing());
        JsonObject p = product(server.data(), "5");
        assertEquals("羊毛围巾", p.get("name").getAsString());
        assertEquals("1", p.get("status").getAsString());
        assertEquals("11", p.get("category_id").getAsString());
        assertEquals("30", p.get("quantity").getAsString());
        assertEquals("1", p.get("postage_template_id").getAsString());
        assertEquals(server.data().getAsJsonArray("uploads").get(0).getAsJsonObject().get("url"), p.getAsJsonArray("images").get(0));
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
        add.findViewById(R.id.tv_up).performClick();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(4, server.data().getAsJsonArray("products").size());
    }

    @Test
    public void productWithSpecsIsAddedWithOneSkuPerValue() throws Exception {
        ProductAddActivity add = openAddForm(openProducts());
        addPicture(add);
        pickCategory(add);
        type(add, R.id.et_name, "棉袜");
        add.findViewById(R.id.rl_addProperty).performClick();
        Intent i = shadowOf(add).getNextStartedActivityForResult().intent;
        ProductPropertyAddActivity spec = Robolectric.buildActivity(ProductPropertyAddActivity.class, i).setup().get();
        spec.findViewById(R.id.rl_property01).performClick();
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pickerView) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();   // first spec: 颜色
        for (String colour : new String[] {"白色", "红色"}) {
            type(spec, R.id.et_content01, colour);
            spec.findViewById(R.id.tv_add01).performClick();
            assertTrue(Shop.waitFor(() -> ((EditText) spec.findViewById(R.id.et_content01)).getText().length() == 0));
        }
        spec.findViewById(R.id.modify_save).performClick();
        shadowOf(add).receiveResult(i, Activity.RESULT_OK, shadowOf(spec).getResultIntent());
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_property).getVisibility());
        ((ToggleButton) add.findViewById(R.id.tb_batch)).performClick();   // 批量设置
        type(add, R.id.et_pricePro, "15");
        type(add, R.id.et_quantityPro, "20");
        type(add, R.id.et_weightPro, "50");
        add.findViewById(R.id.tv_up).performClick();
        assertTrue(toast("添加成功"));
        JsonObject p = product(server.data(), "5");
        assertEquals(2, p.getAsJsonArray("skus").size());
        assertEquals("40", p.get("quantity").getAsString());
        assertTrue(server.data().getAsJsonArray("property_values").toString().contains("\"红色\""));
    }

    @Test
    public void editedProductIsSavedWithItsSkus() throws Exception {
        ProductManageActivity m = openProducts();
        View tee = row(list(m, 0), "纯棉T恤");
        tee.findViewById(R.id.adapter_product_manager_more).performClick();
        tee.findViewById(R.id.list_item_black_more_selling_edit).performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        ProductEditActivity edit = Robolectric.buildActivity(ProductEditActivity.class, i).setup().get();
        EditText name = edit.findViewById(R.id.et_name);
        assertTrue(Shop.waitFor(() -> "纯棉T恤".contentEquals(name.getText())));
        assertEquals("服装-上衣", ((TextView) edit.findViewById(R.id.tv_category)).getText().toString());
        addPicture(edit);
        name.setText("纯棉T恤新款");
        edit.findViewById(R.id.tv_saveEdit).performClick();
        assertTrue(toast("编辑成功"));
        JsonObject p = product(server.data(), "1");
        assertEquals("纯棉T恤新款", p.get("name").getAsString());
        assertEquals("[{\"sku_id\":\"1\",\"properties\":\"1:1;2:3\",\"price\":\"59.00\",\"quantity\":\"60\",\"weight\":\"\",\"code\":\"\"},"
                + "{\"sku_id\":\"2\",\"properties\":\"1:1;2:4\",\"price\":\"59.00\",\"quantity\":\"60\",\"weight\":\"\",\"code\":\"\"}]",
                p.get("skus").toString());
        manager.pause().resume();
        assertTrue(Shop.waitFor(() -> names(list(m, 0)).contains("纯棉T恤新款")));
    }

    @Test
    public void scannedBarcodeFindsTheProductToCopy() throws Exception {
        ProductAddActivity add = openAddForm(openProducts());
        add.findViewById(R.id.tv_saoma).performClick();
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "6901234567892"));
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.product_num) != null));
        Dialog found = ShadowDialog.getLatestDialog();
        assertEquals("1条", ((TextView) found.findViewById(R.id.product_num)).getText().toString());
        RecyclerView rows = found.findViewById(R.id.product_list);
        assertEquals("东北大米5kg\n", names(rows));
        row(rows, "东北大米5kg").findViewById(R.id.adapter_product_manager).performClick();
        Intent copy = shadowOf(app).getNextStartedActivity();
        assertEquals("2", copy.getStringExtra("product_id"));
        ProductAddActivity form = Robolectric.buildActivity(ProductAddActivity.class, copy).setup().get();
        assertTrue(Shop.waitFor(() -> "东北大米5kg".contentEquals(((EditText) form.findViewById(R.id.et_name)).getText())));
        assertEquals("6901234567892", ((EditText) form.findViewById(R.id.et_code)).getText().toString());
    }

    @Test
    public void continuedFormSavesTheAdvancedSettingsIntoTheWarehouse() throws Exception {
        ProductAddActivity add = openAddForm(openProducts());
        addPicture(add);
        pickCategory(add);
        type(add, R.id.et_name, "羊毛手套");
        type(add, R.id.et_price, "49");
        add.findViewById(R.id.tv_reAdd).performClick();
        ProductEditContinueActivity more = Robolectric.buildActivity(ProductEditContinueActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        type(more, R.id.et_wzSale, "100");
        more.findViewById(R.id.tv_save).performClick();
        assertTrue(toast("保存成功"));
        JsonObject p = product(server.data(), "5");
        assertEquals("羊毛手套", p.get("name").getAsString());
        assertEquals("0", p.get("status").getAsString());
        assertEquals("100", p.get("counterfeit_sales").getAsString());
    }
}
