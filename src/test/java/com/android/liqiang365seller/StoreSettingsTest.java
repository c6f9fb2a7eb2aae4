/*
 * Drives the seller app's store-settings screens in Robolectric against the test server and checks
 * both what each screen shows and what lands in the server's record for store "1". A test starts
 * at the hub from storeSettings() and moves on with next(...) to the screen just started, typing,
 * tapping or picking as a user would. Where one screen answers another, the answer is handed back
 * by hand with receiveResult or callOnActivityResult, because screens are built one at a time
 * rather than run on a back stack. The private helpers read the notice checkboxes, decode the QR
 * image and sample a view's centre pixel by drawing views into bitmaps.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopserver.ShopData.str;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.*;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Store settings: store info, logo, category, notices, contact, certification, template, the hub and its web pages. */
public class StoreSettingsTest extends StoreSettingsScreens {
    /**
     * Renames the store. An empty name is refused with a toast and the screen stays open. A new
     * name is then saved to the server and appears on the information screen once the edit
     * screen's result is delivered.
     */
    @Test
    public void storeNameIsChanged() throws Exception {
        ShopManagerActivity hub = storeSettings();
        assertEquals("未认证", text(hub, R.id.tv_approve));
        click(hub, R.id.iv_shopManagerLogo);
        ShopInformationActivity info = next(ShopInformationActivity.class);
        shows(info, R.id.tv_saleCategory, "食品生鲜:乳品");
        assertEquals("上海立强贸易有限公司", text(info, R.id.tv_companyName));
        click(info, R.id.rl_storeName);
        ModifyStoreInfoActivity edit = next(ModifyStoreInfoActivity.class);
        assertEquals("立强优选旗舰店", text(edit, R.id.modify_ed));
        type(edit, R.id.modify_ed, "");
        // The empty name has to be rejected before any save, which is why the screen is then
        // checked to be still open.
        click(edit, R.id.modify_save);
        toast("请输入店铺名称");
        assertFalse(edit.isFinishing());
        type(edit, R.id.modify_ed, "立强精品店");
        click(edit, R.id.modify_save);
        // Saving finishes the edit screen, so the server record is read only after until(...) sees
        // isFinishing.
        until(edit::isFinishing);
        assertEquals("立强精品店", str(store("1"), "name"));
        // The info screen gets no real result here, so the edit screen's result intent is
        // delivered to it directly, for the intent held in started. Without this, tv_storeName
        // would keep the old name.
        shadowOf(info).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("立强精品店", text(info, R.id.tv_storeName));
    }

    /**
     * Saving the category picker without moving it stores the pair it opens on. That replaces the
     * store's 食品生鲜:乳品 with 服装鞋包:男装, whose id is "11".
     */
    @Test
    public void mainCategoryIsChosen() throws Exception {
        click(storeSettings(), R.id.iv_shopManagerLogo);
        ShopInformationActivity info = next(ShopInformationActivity.class);
        shows(info, R.id.tv_saleCategory, "食品生鲜:乳品");
        click(info, R.id.rl_select);
        Shop.tap(dialogView(R.id.tv_save));   // the first pair, where the picker starts
        toast("保存成功");
        assertEquals("11", str(store("1"), "sale_category_id"));
        assertEquals("服装鞋包:男装", text(info, R.id.tv_saleCategory));
    }

    /**
     * ticks(...) turns each notice row's on, SMS and WeChat boxes into three digits. So "110 100
     * 000" means row 1 is on with SMS, row 2 is on alone and row 3 is off. As the asserts show,
     * the saved notice_power lists the rows switched on as row^channel, joined by '|'.
     */
    @Test
    public void noticesAreSwitched() throws Exception {
        ShopManagerActivity hub = storeSettings();
        MessageNoticeActivity notices = notices(hub);
        assertEquals("110 100 000", ticks(notices));   // the store's 1^1|2
        click(notices, R.id.tv_save);   // nothing touched
        until(notices::isFinishing);
        assertEquals("1^1|2^1", str(store("1"), "notice_power"));   // row 1's SMS is the channel for every row sent
        // The screen is reopened so it reads back the record as it now stands, "1^1|2^1", shown as
        // "110 110 000".
        notices = notices(hub);
        assertEquals("110 110 000", ticks(notices));
        // Tapping the ticked SMS boxes of rows 1 and 2, then row 3's on and SMS boxes, leaves "000
        // 000 101". Rows 1 and 2 are off, and row 3 is on with WeChat ticked, which is saved as
        // "3^2".
        tick(notices, 1, R.id.iv_checkMessage);
        tick(notices, 2, R.id.iv_checkMessage);
        tick(notices, 3, R.id.iv_check);
        tick(notices, 3, R.id.iv_checkMessage);
        assertEquals("000 000 101", ticks(notices));
        click(notices, R.id.tv_save);
        until(notices::isFinishing);
        assertEquals("3^2", str(store("1"), "notice_power"));
        notices = notices(hub);
        // The two select-all boxes together switch every row on with WeChat, which is saved as
        // "1^2|2^2|3^2".
        click(notices, R.id.iv_checkAll);
        click(notices, R.id.iv_checkAllWechat);
        click(notices, R.id.tv_save);
        until(notices::isFinishing);
        assertEquals("1^2|2^2|3^2", str(store("1"), "notice_power"));
    }

    /**
     * Opens the notice screen and waits until the list holds the three rows plus two more items (3
     * + 2). It also waits until row 3 has a view holder, so tick and ticks find every row without
     * a null holder.
     */
    private MessageNoticeActivity notices(ShopManagerActivity hub) throws Exception {
        click(hub, R.id.rl_notice);
        MessageNoticeActivity notices = next(MessageNoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.XRecyclerView_notice);
        until(() -> list.getAdapter().getItemCount() >= 3 + 2 && list.findViewHolderForAdapterPosition(3) != null);
        return notices;
    }

    /** Taps a box of the notice row (1-3; the list's refresh header is 0). */
    private static void tick(MessageNoticeActivity notices, int row, int box) {
        // findViewHolderForAdapterPosition gives null for a row that has no view, so this relies
        // on notices(...) having waited for row 3.
        RecyclerView list = notices.findViewById(R.id.XRecyclerView_notice);
        Shop.tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(box));
    }

    /** Each row's on, SMS and WeChat boxes, 1 where ticked. */
    private static String ticks(MessageNoticeActivity notices) {
        RecyclerView list = notices.findViewById(R.id.XRecyclerView_notice);
        StringBuilder sb = new StringBuilder();
        for (int row = 1; row <= 3; row++) {
            View v = list.findViewHolderForAdapterPosition(row).itemView;
            // Rows are separated by one space and boxes are not, e.g. "110 100 000".
            sb.append(row > 1 ? " " : "");
            for (int box : new int[] {R.id.iv_check, R.id.iv_checkMessage, R.id.iv_checkWechat}) {
                ImageView icon = v.findViewById(box);
                // A box counts as ticked only when its drawable was created from
                // R.drawable.icon_checked. Any other drawable gives 0.
                sb.append(shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.icon_checked ? 1 : 0);
            }
        }
        return sb.toString();
    }

    /**
     * Sets the contact address through the map by searching, picking a place and confirming it. An
     * empty second phone is refused. The saved contact holds the typed street together with the
     * picked place's point.
     */
    @Test
    public void contactIsSaved() throws Exception {
        firstStart();
        click(storeSettings(), R.id.rl_contactUs);
        ContactUsActivity contact = next(ContactUsActivity.class);
        shows(contact, R.id.activity_change_address_area, "黄浦区");
        assertEquals("55550000", text(contact, R.id.et_phone2));
        click(contact, R.id.ll_location);   // the map, its place search, a place: the new map's result is the contact's
        // The map's request code is kept, because the confirmed address comes back to the contact
        // screen under it.
        int toMap = shadowOf(contact).getNextStartedActivityForResult().requestCode;
        click(next(MapViewActivity.class), R.id.iv_search);
        MapSearchActivity search = next(MapSearchActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT sends the search screen's result to the map's own caller,
        // the contact screen. The second map, opened from the search, carries the same flag, so
        // its answer is delivered under toMap.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        type(search, R.id.title_main_editText, "天河城");
        click(search, R.id.title_main_search);
        RecyclerView hits = search.findViewById(R.id.XRecyclerView_address);
        // Child 1 is the row tapped next, so the wait needs at least two children and child 1
        // naming 天河城.
        until(() -> hits.getChildCount() > 1 && Shop.texts(hits.getChildAt(1)).contains("天河城"));
        Shop.tap(hits.getChildAt(1));
        MapViewActivity map = next(MapViewActivity.class);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        until(() -> text(map, R.id.tv_address).equals("天河路208号天河城"));
        click(map, R.id.tv_confirmAddress);
        // The answer of the forwarded map is passed to the contact screen under the map's request
        // code, with the map's own result code and intent.
        shadowOf(contact).callOnActivityResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        shows(contact, R.id.et_address, "天河路208号天河城");
        shows(contact, R.id.activity_change_address_province, "广东省");
        pickArea(contact, R.id.activity_change_address_area, "天河区");   // the codes are the map's places, not the stored ones
        // Blanking the second phone makes the save stop with "请输入号码", which is read from the
        // latest toast directly.
        type(contact, R.id.et_phone2, "");
        click(contact, R.id.tv_save);
        assertEquals("请输入号码", ShadowToast.getTextOfLatestToast());
        type(contact, R.id.et_phone2, "66668888");
        // All three area levels are picked again, province, then city, then area, before the
        // second save.
        pickArea(contact, R.id.activity_change_address_province, "广东省");
        pickArea(contact, R.id.activity_change_address_city, "广州市");
        pickArea(contact, R.id.activity_change_address_area, "天河区");
        type(contact, R.id.et_address, "天河路100号");
        click(contact, R.id.tv_save);
        toast("保存成功");
        // The saved contact keeps the typed street 天河路100号. Its longitude and latitude, 113.327
        // and 23.1322, still come from the place picked on the map.
        JsonObject saved = store("1").getAsJsonObject("contact");
        assertEquals("66668888", str(saved, "phone2"));
        assertEquals("440106", str(saved, "county"));
        assertEquals("天河路100号", str(saved, "address"));
        assertEquals("113.327", str(saved, "long"));   // the picked place's point
        assertEquals("23.1322", str(saved, "lat"));
    }

    /**
     * Adds a second text row to the server's certification fields. Submitting is refused while
     * either row is empty. Once both rows hold text they are stored under their row names and
     * approve becomes "2".
     */
    @Test
    public void certificationIsSent() throws Exception {
        // deepCopy gives an independent object, so renaming it to 身份证号 leaves the first field as
        // 真实姓名. Adding the same object twice would rename both rows.
        JsonObject idNumber = server.data().getAsJsonArray("certification_fields").get(0).getAsJsonObject().deepCopy();
        idNumber.addProperty("name", "身份证号");
        server.data().getAsJsonArray("certification_fields").add(idNumber);   // a second text row
        click(storeSettings(), R.id.rl_approve);
        StoreApprove2Activity form = next(StoreApprove2Activity.class);
        // The rows load after the screen opens, so the wait ends when an et_input exists and is
        // shown.
        until(() -> form.findViewById(R.id.et_input) != null && form.findViewById(R.id.et_input).isShown());
        assertEquals("真实姓名", text(form, R.id.tv_info));
        click(form, R.id.tv_save);   // no row touched yet
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = form.findViewById(R.id.XRecyclerView_approve);
        // Each row has its own et_input, so the field is looked up inside the row view at
        // positions 1 and 2 of the layout manager.
        EditText name = rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.et_input);
        EditText id = rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.et_input);
        name.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        name.setText("李四");
        // The next refusal shows the same 请输入 text. Without the reset, the assert would pass on
        // the earlier toast.
        ShadowToast.reset();
        click(form, R.id.tv_save);
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());   // the ID row is still empty
        id.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        id.setText("310101");
        click(form, R.id.tv_save);
        toast("提交成功，请等待审核");
        assertEquals("李四", str(store("1").getAsJsonObject("certification"), "真实姓名"));
        assertEquals("310101", str(store("1").getAsJsonObject("certification"), "身份证号"));
        assertEquals("2", str(store("1"), "approve"));
    }

    /**
     * The grid holds two templates. Position 1 is opened and applied, which stores template_id
     * "2".
     */
    @Test
    public void templateIsApplied() throws Exception {
        click(storeSettings(), R.id.ll_storetemplate);
        StoreTemplateActivity list = next(StoreTemplateActivity.class);
        GridView grid = list.findViewById(R.id.gv_storeTemplate);
        until(() -> grid.getCount() == 2);
        grid.performItemClick(null, 1, 1);
        StoreTemplateDescActivity desc = next(StoreTemplateDescActivity.class);
        click(desc, R.id.tv_use);
        toast("模板使用成功");
        assertEquals("2", str(store("1"), "template_id"));
    }

    /**
     * From the hub, the guarantee screen reports that the store has not joined. The QR screen
     * shows a code for the store's home URL, and the preview loads that same URL. The page is then
     * fetched to check its heading.
     */
    @Test
    public void hubOpensGuaranteeQrCodeAndPreview() throws Exception {
        ShopManagerActivity hub = storeSettings();
        click(hub, R.id.rl_tradeGuarantee);
        assertEquals("您尚未加入担保交易", text(next(TradeGuaranteeActivity.class), R.id.tv_trade));
        click(hub, R.id.activity_main_bottom_02);
        ImageView qrcode = next(StoreQrcodeActivity.class).findViewById(R.id.iv_qrcode);
        String home = server.baseUrl() + "wap/home.php?id=1";
        // decodeQr gives null until the image is drawn and readable, so until(...) keeps polling.
        until(() -> home.equals(decodeQr(qrcode)));   // the code the stand-in drew, as a scanner reads it
        click(hub, R.id.activity_main_bottom_01);
        WebViewCommonActivity preview = next(WebViewCommonActivity.class);
        assertEquals("立强优选旗舰店", text(preview, R.id.title_second_title));
        assertEquals(home, shadowOf((WebView) preview.findViewById(R.id.webview)).getLastLoadedUrl());
        // The page at the home URL is read as UTF-8 and must carry the store's name as its h1.
        try (InputStream page = new URL(home).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>立强优选旗舰店</h1>"));
        }
    }

    /** The text of the QR code an image view shows, or null while it shows none. */
    private static String decodeQr(ImageView view) {
        // The view is drawn at its laid-out size. Bitmap.createBitmap rejects a zero width or
        // height, so the view must already be laid out.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        // getPixels fills the array row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        try {
            // HybridBinarizer turns luminance into black and white, then QRCodeReader looks for a
            // code in it.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            // ReaderException covers both "no code found" and a code that fails its checks. Both
            // give null, so callers can poll until a code appears.
            return null;
        }
    }

    /**
     * Gallery branch. The gallery's content URI leads to a crop request, and the cropped 330×330
     * bitmap returned under "data" is uploaded. Its URL becomes the store's logo.
     */
    @Test
    public void storeLogoIsUploaded() throws Exception {
        click(storeSettings(), R.id.iv_shopManagerLogo);
        ShopInformationActivity info = next(ShopInformationActivity.class);
        click(info, R.id.rl_storeLogo);
        Shop.tap(dialogView(R.id.alert_dialog_avatar_02));   // the gallery, then the crop screen answer
        // The gallery request is the next started activity. Answering it with a content URI makes
        // the info screen start the crop.
        shadowOf(info).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop answer carries the bitmap itself in the "data" extra.
        Bitmap cropped = Bitmap.createBitmap(330, 330, Bitmap.Config.ARGB_8888);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        toast("保存成功");
        // The upload's url and the store's logo must be the same string.
        String url = str(first("uploads"), "url");
        assertEquals(url, str(store("1"), "logo"));
    }

    /**
     * Camera branch. The camera gets a content URI as EXTRA_OUTPUT, and the crop starts on that
     * same URI. The cropped bitmap is solid blue, so a newly built hub can be checked to show it.
     */
    @Test
    public void storeLogoTakenByCameraShowsOnTheHub() throws Exception {
        // External storage is reported mounted before the camera option is chosen.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(storeSettings(), R.id.iv_shopManagerLogo);
        ShopInformationActivity info = next(ShopInformationActivity.class);
        click(info, R.id.rl_storeLogo);
        Shop.tap(dialogView(R.id.alert_dialog_avatar_01));   // the camera, then the crop screen answer
        Intent camera = shadowOf(app).getNextStartedActivity();
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        // With EXTRA_OUTPUT the camera writes to that URI and returns no data. The result intent
        // is therefore null, and the crop's data has to be photo.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals(photo, crop.getData());
        Bitmap cropped = Bitmap.createBitmap(330, 330, Bitmap.Config.ARGB_8888);
        // A solid colour means any sampled pixel of the shown logo identifies the upload.
        cropped.eraseColor(Color.BLUE);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        toast("保存成功");
        assertEquals(str(first("uploads"), "url"), str(store("1"), "logo"));

        // A new hub is built so that it loads the logo as the server now has it.
        View logo = Robolectric.buildActivity(ShopManagerActivity.class).setup().get().findViewById(R.id.iv_shopManagerLogo);
        until(() -> centre(logo) == Color.BLUE);   // the stand-in serves the uploaded picture
    }

    /**
     * Draws the view into a bitmap of its own size and returns the colour at the middle. For a
     * 200×100 view that is (100, 50); integer division rounds down for odd sizes.
     */
    private static int centre(View view) {
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
