package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.ProductAddActivity;
import com.android.liqiang365seller.activity.ProductAddMessageActivity;
import com.android.liqiang365seller.activity.ProductEditActivity;
import com.android.liqiang365seller.activity.ProductManageActivity;
import com.android.liqiang365seller.activity.ProductMessageActivity;
import com.android.liqiang365seller.application.MyApplication;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.android.liqiang365seller.newhomepage.model.HomePageItemModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** What the product tests share: the list opened from the start, the add form, pictures, lists, dialogs. */
public abstract class ProductScreens extends AppTest {

    protected ActivityController<ProductManageActivity> manager;

    /** Logs in as the store-1 staff and taps the home page's 商品管理 tile. */
    protected ProductManageActivity openProducts() throws Exception {
        loginAs("13800000002", "123456");
        assertTrue(starts(NewHomePageActivity.class));
        NewHomePageActivity home = Robolectric.buildActivity(NewHomePageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView tiles = home.findViewById(R.id.rcv_home);
        assertTrue(Shop.waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0));
        List<?> items = ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData();
        layOut(tiles);
        for (int n = 0; n < items.size(); n++) {
            if ("商品管理".equals(((HomePageItemModel) items.get(n)).getName())) {
                Shop.tap(tiles.findViewHolderForAdapterPosition(n).itemView);
            }
        }
        assertTrue(starts(ProductManageActivity.class));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        manager = Robolectric.buildActivity(ProductManageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ProductManageActivity a = manager.get();
        assertTrue(Shop.waitFor(() -> count(list(a, 0)) > 0));
        return a;
    }

    static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** Opens the add form from the list's 添加商品 bar. */
    protected ProductAddActivity openAddForm(ProductManageActivity m) {
        Shop.tap(m.findViewById(R.id.tv_addProduct));
        Intent i = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(ProductAddActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(ProductAddActivity.class, i).setup().get();
    }

    /** The edit form of a listed product (tab 0), from its row's 编辑, once loaded. */
    protected ProductEditActivity editForm(ProductManageActivity m, String name) throws Exception {
        View row = row(list(m, 0), name);
        Shop.tap(row.findViewById(R.id.adapter_product_manager_more));
        Shop.tap(row.findViewById(R.id.list_item_black_more_selling_edit));
        ProductEditActivity edit = Robolectric.buildActivity(ProductEditActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertTrue(Shop.waitFor(() -> name.contentEquals(((EditText) edit.findViewById(R.id.et_name)).getText())));
        return edit;
    }

    /**
     * Saves a text message from the message screens the form opened: the edit form lists its messages first (新增),
     * the add form opens the editor; the editor's 保存 shows the message screen, whose 保存 hands it to the form.
     */
    static void saveMessage(Activity form, String title) {
        Intent next = shadowOf(form).getNextStartedActivity();
        if (ProductMessageActivity.class.getName().equals(next.getComponent().getClassName())) {
            ProductMessageActivity list = Robolectric.buildActivity(ProductMessageActivity.class, next).setup().get();
            Shop.tap(list.findViewById(R.id.title_second_right_01));
            next = shadowOf(list).getNextStartedActivity();
        }
        ProductAddMessageActivity editor = Robolectric.buildActivity(ProductAddMessageActivity.class, next).setup().get();
        type(editor, R.id.et_title, title);
        Shop.tap(editor.findViewById(R.id.rl_type));
        Shop.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));   // 文本格式
        Shop.tap(editor.findViewById(R.id.tv_save));
        ProductMessageActivity message = Robolectric.buildActivity(ProductMessageActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        Shop.tap(message.findViewById(R.id.tv_save));
    }

    /** Adds a picture the way a user does: 从相册选择, the gallery hands back a file, the crop app writes its result. */
    static void addPicture(Activity form) throws Exception {
        Shop.tap(form.findViewById(R.id.iv_addImg));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        File picked = new File(form.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Files.write(new File(Environment.getExternalStorageDirectory(), "crop.png").toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 4, 5});
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(toast("上传图片成功"));
    }

    /** Opens the category picker and keeps its first choice (服装-上衣). */
    static void pickCategory(Activity form) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        Shop.tap(form.findViewById(R.id.rl_category));
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != before));
        Shop.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        assertEquals("服装-上衣", ((TextView) form.findViewById(R.id.tv_category)).getText().toString());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The list of tab 0 (selling), 1 (sold out) or 2 (warehouse). */
    static RecyclerView list(Activity a, int tab) {
        int[] ids = {R.id.product_selling_recyclerview, R.id.product_soldout_recyclerview, R.id.product_storehouse_recyclerview};
        return a.findViewById(ids[tab]);
    }

    /** The rows of an XRecyclerView (its adapter adds a header and a footer). */
    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    /** The names shown in a list, one a line. */
    static String names(RecyclerView list) {
        return names(list, R.id.tv_productName);
    }

    /** The texts of the view with this id in each row, one a line. */
    static String names(RecyclerView list, int textId) {
        layOut(list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            if (name != null) {
                sb.append(name.getText()).append('\n');
            }
        }
        return sb.toString();
    }

    /** The row of the list showing this product name. */
    static View row(RecyclerView list, String name) {
        return row(list, R.id.tv_productName, name);
    }

    /** The row whose view with this id shows this text. */
    static View row(RecyclerView list, int textId, String name) {
        names(list, textId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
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
            Shop.tap(v);
            return true;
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

    /** The group picker now showing (a progress dialog shows over it while its groups load). */
    static Dialog groupDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = d.isShowing() && d.findViewById(R.id.group_recyclerview) != null ? d : found;
        }
        return found;
    }

    /** Each test's screens stay registered on EventBus's process-wide bus: the next test starts with a new one, as a new process does. */
    @After
    public void newEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        MyApplication.AddMsgEventList.clear();
    }

    static boolean toast(String text) throws InterruptedException {
        return Shop.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
