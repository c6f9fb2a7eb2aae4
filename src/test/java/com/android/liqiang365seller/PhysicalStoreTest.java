/*
 * Drives the seller app's physical-store screens under Robolectric against the test server:
 * merchant login, the shop list, the physical-store manager, then the map, place search, address
 * and store forms, delivery settings and the branch-admin screens. Screens are reached by taking
 * the next intent the application started and building that activity with it, so stale intents
 * must be cleared between flows or a later `next` would pick them up. Results are checked through
 * the latest toast and through the server's stored JSON (the `physical_stores` array and
 * accounts). Anything loaded asynchronously is awaited with `Shop.waitFor` before its views are
 * read.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.*;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Physical stores, branch admins, delivery settings and the map search, from the merchant's login. */
public class PhysicalStoreTest extends AppTest {

    @Test
    public void twoStoresAreAddedAtPlacesFoundOnTheMap() throws Exception {
        firstStart();   // which fills the region list that gives the places' codes
        // Each `addStore` call runs the whole flow from a fresh login, so the two stores are added
        // independently of each other.
        addStore("人民", "人民广场", "广场门店");
        addStore("徐家汇", "徐家汇商城", "徐家汇门店");
        // The stored address joins the street address and the place name that the map showed, and
        // the latitude is kept as a string.
        JsonObject added = physical("广场门店");
        assertEquals("人民大道120号人民广场", added.get("address").getAsString());
        assertEquals("31.2317", added.get("lat").getAsString());
        assertEquals("310101", added.get("county").getAsString());
        assertEquals("漕溪北路8号徐家汇商城", physical("徐家汇门店").get("address").getAsString());
        assertEquals("310104", physical("徐家汇门店").get("county").getAsString());   // its own district's code
    }

    @Test
    public void theMapGivesTheNearestPlaceAndANewStoreIsRelocated() throws Exception {
        // A fake fix is put into the static `LocationClient.deviceLocation` before the map opens,
        // so the map's first location and reverse lookup start from it.
        BDLocation fix = new BDLocation();
        fix.setLatitude(31.2310);
        fix.setLongitude(121.4745);
        LocationClient.deviceLocation = fix;   // the device stands near 人民广场
        // The `finally` clears the static fix again, so that it does not leak into tests that
        // expect no device location.
        try {
            click(openStoreManager().findViewById(R.id.title_second_right_01));
            Activity map = next(MapViewActivity.class);
            // The first reverse lookup, from the fake fix, must resolve to the place nearest to
            // it.
            assertTrue(Shop.waitFor(() -> "人民大道120号人民广场".equals(text(map, R.id.tv_address))));
            ((MapView) map.findViewById(R.id.bmapView)).getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(31.1950, 121.4380)));
            assertTrue(Shop.waitFor(() -> "漕溪北路8号徐家汇商城".equals(text(map, R.id.tv_address))));   // dragged
            ((MapView) map.findViewById(R.id.bmapView)).getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(30.5, 121.0)));
            assertTrue(Shop.waitFor(() -> "抱歉，未能找到结果".equals(ShadowToast.getTextOfLatestToast())));   // nothing near
            // Confirming still leads on to the address screen after the failed lookup at the empty
            // spot.
            click(map.findViewById(R.id.tv_confirmAddress));
            click(next(PhysicalStoreAddressActivity.class).findViewById(R.id.tv_save));
            Activity add = next(PhysicalStoreAddActivity.class);
            click(add.findViewById(R.id.rl_address));   // 门店位置 again: located anew
            Activity again = next(MapViewActivity.class);
            // Reopening the map from the form centres it on the device fix again, not on the last
            // dragged spot, so the address reverts to 人民广场.
            assertTrue(Shop.waitFor(() -> "人民大道120号人民广场".equals(text(again, R.id.tv_address))));
            click(again.findViewById(R.id.tv_confirmAddress));
            click(next(PhysicalStoreAddressActivity.class).findViewById(R.id.tv_save));
            assertEquals("人民大道120号人民广场", text(next(PhysicalStoreAddActivity.class), R.id.tv_address));
        } finally {
            LocationClient.deviceLocation = null;
        }
    }

    @Test
    public void editingAStoreChangesIt() throws Exception {
        Activity edit = openEdit("人民路门店");
        type(edit, R.id.et_name, "人民路旗舰门店");
        click(edit.findViewById(R.id.tv_saveEdit));
        assertTrue(starts(PhysicalStoreManagerActivity.class));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Only the name was retyped, so the unchanged phone still being stored shows that the
        // other fields were sent back as they were loaded.
        assertEquals("021-55550001", physical("人民路旗舰门店").get("phone").getAsString());
    }

    @Test
    public void deliverySettingsAreSavedWithTheStore() throws Exception {
        Activity edit = openEdit("南京路门店");
        click(edit.findViewById(R.id.rl_wuliuSet));
        Activity wuliu = next(PhysicalStoreWuliuActivity.class);
        // Tapping this switch is what makes the stored `support_delivery_city` read "1" at the
        // end.
        Shop.tap(wuliu.findViewById(R.id.sb_switchTC));
        type(wuliu, R.id.et_qisongfei, "20");
        type(wuliu, R.id.et_price1, "100");
        // One fee tier: an order of 100 pays a 0.5 fee, which appears as the single
        // `custom_delivery_fee` entry checked below.
        type(wuliu, R.id.et_peisong1, "0.5");
        click(wuliu.findViewById(R.id.tv_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The second section needs a city, a district and a trade, each chosen from a dialog; the
        // district 徐汇区 is expected back as code 310104 in `dada_shop_area`.
        Shop.tap(wuliu.findViewById(R.id.sb_switchDD));
        click(wuliu.findViewById(R.id.rl_city));
        pick("上海");
        click(wuliu.findViewById(R.id.rl_quyu));
        pick("徐汇区");
        click(wuliu.findViewById(R.id.rl_hangye));
        pick("生鲜果蔬");
        click(wuliu.findViewById(R.id.tv_saveDada));
        // Robolectric does not pass a finished activity's result to its caller, so the back press
        // sets the delivery screen's result and `receiveResult` hands it to the edit screen by
        // hand before that screen saves.
        wuliu.onBackPressed();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(wuliu).getResultCode(), shadowOf(wuliu).getResultIntent());
        click(edit.findViewById(R.id.tv_saveEdit));
        assertTrue(starts(PhysicalStoreManagerActivity.class));
        JsonObject stored = physical("南京路门店");
        assertEquals("1", stored.get("support_delivery_city").getAsString());
        assertEquals("20", stored.get("delivery_min_amount").getAsString());
        assertEquals("[{\"consume_amount\":\"100\",\"delivery_fee\":\"0.5\"}]", stored.get("custom_delivery_fee").toString());
        assertEquals("310104", stored.get("dada_shop_area").getAsString());
    }

    @Test
    public void dadaDistrictBeforeCityIsRefused() throws Exception {
        openStoreManager();
        // The delivery screen is built with no intent, right after the login, so that the district
        // row is tapped with no city chosen.
        click(Robolectric.buildActivity(PhysicalStoreWuliuActivity.class).setup().get().findViewById(R.id.rl_quyu));
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAStoreRemovesIt() throws Exception {
        Activity manager = openStoreManager();
        click(rowOf(manager, R.id.XRecyclerView_storemanager, "南京路门店").findViewById(R.id.tv_delete));
        // Confirms the delete dialog.
        pick("确定");
        assertTrue(Shop.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(physical("南京路门店"));
        // The store must disappear both from the server data and, once it reloads, from the
        // manager's list.
        assertTrue(Shop.waitFor(() -> !Shop.texts(manager.findViewById(R.id.XRecyclerView_storemanager)).contains("南京路门店")));
        // `rowOf` asserts that the other store is still listed.
        rowOf(manager, R.id.XRecyclerView_storemanager, "人民路门店");
    }

    @Test
    public void storeFormWithoutANameSaysSo() throws Exception {
        // The form gets an address extra, while the name field is left empty.
        Intent i = new Intent(app, PhysicalStoreAddActivity.class).putExtra("address", "人民大道120号");
        click(Robolectric.buildActivity(PhysicalStoreAddActivity.class, i).setup().get().findViewById(R.id.tv_saveEdit));
        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPlaceSearchSaysSo() throws Exception {
        // Searches with nothing typed in the search field.
        click(Robolectric.buildActivity(MapSearchActivity.class).setup().get().findViewById(R.id.title_main_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void branchAdminAddedForAStoreCanLogIn() throws Exception {
        openStoreManager();
        Activity admins = Robolectric.buildActivity(SubStoreAdminActivity.class).setup().get();
        // Waits for the existing admin's row, so the list has loaded before the add screen opens.
        rowOf(admins, R.id.XRecyclerView_substoreadmin, "电话：13800000002");
        click(admins.findViewById(R.id.title_second_right_01));
        Activity add = next(SubStoreAdminAddActivity.class);
        fillAdmin(add, "13800000009");
        assertTrue(Shop.waitFor(add::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject admin = server.account("13800000009");
        // `fillAdmin` ticks 南京路门店, stored as physical id "2", and two rights that become
        // `order,shouyintai`.
        assertEquals("[\"2\"]", admin.get("physical_ids").toString());
        assertEquals("order,shouyintai", admin.get("app_list").getAsString());

        // Clears the earlier starts, so that `starts` sees the home page from this new login and
        // not the merchant's.
        shadowOf(app).clearNextStartedActivities();
        loginAs("13800000009", "654321");
        assertTrue(starts(NewHomePageActivity.class));
        assertEquals(admin.get("ticket").getAsString(), Constant.ticket);
    }

    @Test
    public void branchAdminWithATakenPhoneIsRefused() throws Exception {
        openStoreManager();
        fillAdmin(Robolectric.buildActivity(SubStoreAdminAddActivity.class).setup().get(), "13800000002");
        assertTrue(Shop.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast())));
        // The account that already held the phone keeps its nickname and is not overwritten with
        // 小周.
        assertEquals("李店长", server.account("13800000002").get("nickname").getAsString());
    }

    @Test
    public void editingABranchAdminChangesItsRights() throws Exception {
        server.account("13800000002").addProperty("password", "pass123456");   // longer than 8
        openStoreManager();
        // Tapping an admin's row opens its edit screen.
        click(rowOf(Robolectric.buildActivity(SubStoreAdminActivity.class).setup().get(), R.id.XRecyclerView_substoreadmin, "电话：13800000002"));
        Activity edit = next(SubStoreAdminEditActivity.class);
        // The edit screen loads the admin's single store and shows the count as "1个".
        assertTrue(Shop.waitFor(() -> "1个".equals(text(edit, R.id.tv_storeName))));
        // Ticking the second right adds `reservation` between the two rights the admin already
        // had.
        click(edit.findViewById(R.id.iv_checkTwo));
        click(edit.findViewById(R.id.tv_save));
        assertTrue(Shop.waitFor(edit::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("order,reservation,shouyintai", server.account("13800000002").get("app_list").getAsString());
        assertEquals("pass123456", server.account("13800000002").get("password").getAsString());   // sent back whole
    }

    // ---- helpers ----

    /** Manager, map, place search, the place, its address, the form with a photo, save. */
    private void addStore(String keyword, String place, String name) throws Exception {
        // Each call logs in afresh through `openStoreManager` and then opens the map with the
        // manager's add button.
        click(openStoreManager().findViewById(R.id.title_second_right_01));
        click(next(MapViewActivity.class).findViewById(R.id.iv_search));
        Activity search = next(MapSearchActivity.class);
        type(search, R.id.title_main_editText, keyword);
        click(search.findViewById(R.id.title_main_search));
        // Picks the search result whose row shows exactly this place name.
        click(rowOf(search, R.id.XRecyclerView_address, place));
        Activity map = next(MapViewActivity.class);
        // For example, "人民大道120号人民广场" matches ".+号人民广场": a street address ending in 号, followed by
        // the place name.
        assertTrue(Shop.waitFor(() -> text(map, R.id.tv_address).matches(".+号" + place)));   // the nearest place's address and name
        click(map.findViewById(R.id.tv_confirmAddress));
        click(next(PhysicalStoreAddressActivity.class).findViewById(R.id.tv_save));
        Activity add = next(PhysicalStoreAddActivity.class);
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone2, "02155550009");
        // The photo dialog's second option starts a picker for a result; the test answers it with
        // a temp PNG, then answers the crop request with a 4×4 bitmap. Each `receiveResult` takes
        // the next for-result intent in order, so the pick must come before the crop.
        click(add.findViewById(R.id.iv_addImg));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_avatar_02));
        Intent picked = new Intent().setData(Uri.fromFile(File.createTempFile("shop", ".png")));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, cropped);
        assertTrue(Shop.waitFor(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast())));
        // The business-hours dialog is confirmed with its defaults.
        click(add.findViewById(R.id.rl_businessHour));
        pick("确定");
        click(add.findViewById(R.id.tv_01));
        click(add.findViewById(R.id.iv_checkOne));
        click(add.findViewById(R.id.tv_saveEdit));
        // A successful save leads to the shop manager, not back to the physical-store list.
        assertTrue(starts(ShopManagerActivity.class));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Clears the intents started during this flow, so that a second `addStore` call's `next`
        // does not pick up stale ones.
        shadowOf(app).clearNextStartedActivities();
    }

    /** The edit screen of the listed store, once it has loaded. */
    private Activity openEdit(String name) throws Exception {
        // Opens the edit screen from the store's row in the manager list.
        click(rowOf(openStoreManager(), R.id.XRecyclerView_storemanager, name).findViewById(R.id.tv_edit));
        Activity edit = next(PhysicalStoreEditActivity.class);
        assertTrue(Shop.waitFor(() -> name.equals(text(edit, R.id.et_name))));
        return edit;
    }

    /** A branch admin of the second physical store with order and till rights, saved. */
    private void fillAdmin(Activity add, String phone) throws Exception {
        type(add, R.id.et_userName, "小周");
        type(add, R.id.et_userPhone, phone);
        type(add, R.id.et_userPwd, "654321");
        click(add.findViewById(R.id.iv_checkOne));
        click(add.findViewById(R.id.iv_checkFour));
        // Waits for the form's store label to show 无 before opening the store picker.
        assertTrue(Shop.waitFor(() -> "无".equals(text(add, R.id.tv_storeName))));
        click(add.findViewById(R.id.rl_storeName));
        // The store name's label sits next to its checkbox, so the checkbox is reached through the
        // label's parent.
        click(((View) find("南京路门店").getParent()).findViewById(R.id.iv_check));
        pick("确定");
        click(add.findViewById(R.id.tv_save));
    }

    /** Merchant login, store 1 from the store list, then the physical-store manager. */
    private Activity openStoreManager() throws Exception {
        loginAs("13800000001", "123456");
        RecyclerView stores = next(ShopListActivity.class).findViewById(R.id.rv);
        // Waits until both of the merchant's shops are listed.
        assertTrue(Shop.waitFor(() -> stores.getAdapter().getItemCount() == 2));
        // A measure and layout pass is forced so that the view holder for position 0 exists; until
        // the list is laid out, `findViewHolderForAdapterPosition` has nothing to return.
        stores.measure(0, 0);
        stores.layout(0, 0, 1000, 2000);
        click(stores.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_in));
        assertTrue(starts(NewHomePageActivity.class));
        // Drops the intents from the login and shop choice, so the caller's next `next` sees only
        // intents started after this point.
        shadowOf(app).clearNextStartedActivities();
        // The manager is built directly, with no intent, once the login and shop choice are done.
        Activity manager = Robolectric.buildActivity(PhysicalStoreManagerActivity.class).setup().get();
        // Waits for the seeded store to be listed before the manager is returned.
        rowOf(manager, R.id.XRecyclerView_storemanager, "人民路门店");
        return manager;
    }

    /** The started activity of that class, set up with its intent. */
    private <T extends Activity> T next(Class<T> activity) throws InterruptedException {
        assertTrue("not started: " + activity.getSimpleName(), starts(activity));
        // Taking the next started intent removes it from the queue, so each call consumes exactly
        // one start.
        return Robolectric.buildActivity(activity, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The row of the list that shows text, once it is there. */
    private static View rowOf(Activity a, int listId, String text) throws InterruptedException {
        RecyclerView list = a.findViewById(listId);
        // A one-element array holds the match because the lambda may only capture effectively
        // final variables.
        View[] found = new View[1];
        assertTrue("no row " + text, Shop.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // The quoted form matches a whole displayed string; for example, "人民路门店" does not
                // match a row showing "人民路旗舰门店".
                if (Shop.texts(list.getChildAt(i)).contains("\"" + text + "\"")) {
                    // If several children match, the last one wins.
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** The view showing exactly this text in the latest dialog, once it is there. */
    private static View find(String text) throws InterruptedException {
        View[] found = new View[1];
        // Retries until the latest dialog's view tree contains a TextView with exactly this text.
        assertTrue("no " + text, Shop.waitFor(() -> (found[0] = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null));
        return found[0];
    }

    /** Taps the text in the latest dialog (or the row holding it). */
    private static void pick(String text) throws InterruptedException {
        View v = find(text);
        // Climbs from the text view to the nearest ancestor that has a click listener, such as a
        // list row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /**
     * Depth-first search in child order: a matching TextView is returned before any of its
     * siblings that come later.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View v) {
        Shop.tap(v);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The stored physical store with this name, or null. */
    private JsonObject physical(String name) {
        // Scans the server's stored stores in order and returns the first one with an exactly
        // equal name.
        for (JsonElement e : server.data().getAsJsonArray("physical_stores")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
