package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static shopserver.ShopData.str;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.*;
import com.android.liqiang365seller.utils.SharedPreferenceUtil;
import com.android.liqiang365seller.utils.address.AreaVo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Store settings: store info, logo, category, creating a store, notices, contact, certification, template, the hub. */
public class StoreSettingsTest extends StoreSettingsScreens {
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
        click(edit, R.id.modify_save);
        toast("请输入店铺名称");
        assertFalse(edit.isFinishing());
        type(edit, R.id.modify_ed, "立强精品店");
        click(edit, R.id.modify_save);
        until(edit::isFinishing);
        assertEquals("立强精品店", str(store("1"), "name"));
        shadowOf(info).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("立强精品店", text(info, R.id.tv_storeName));
    }

    @Test
    public void mainCategoryIsChosen() throws Exception {
        click(storeSettings(), R.id.iv_shopManagerLogo);
        ShopInformationActivity info = next(ShopInformationActivity.class);
        shows(info, R.id.tv_saleCategory, "食品生鲜:乳品");
        click(info, R.id.rl_select);
        dialogView(R.id.tv_save).performClick();   // the first pair, where the picker starts
        toast("保存成功");
        assertEquals("11", str(store("1"), "sale_category_id"));
        assertEquals("服装鞋包:男装", text(info, R.id.tv_saleCategory));
    }

    /** Accepts the agreement on the first start, which also fills the app's region list; then logs the merchant in. */
    private void firstStartAsMerchant() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        dialogView(R.id.tv_agree).performClick();
        until(() -> !SharedPreferenceUtil.getInfoFromShared("IS_FIRST_LOAD_CITY", true));
        loginAs("13800000001", "123456");
        shadowOf(app).clearNextStartedActivities();
    }

    private static void pickArea(Activity a, int row, String name) {
        a.findViewById(row).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_address_listView);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((AreaVo) list.getItemAtPosition(i)).getName())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    @Test
    public void merchantCreatesAStore() throws Exception {
        firstStartAsMerchant();
        StoreCreateActivity form = Robolectric.buildActivity(StoreCreateActivity.class).setup().get();
        shows(form, R.id.tv_readmeTitle, "《分销商入驻协议》");
        type(form, R.id.et_name, "立强优选滨江店");
        click(form, R.id.rl_category);
        dialogView(R.id.tv_save).performClick();
        pickArea(form, R.id.activity_change_address_province, "浙江省");
        pickArea(form, R.id.activity_change_address_city, "杭州市");
        pickArea(form, R.id.activity_change_address_area, "西湖区");
        type(form, R.id.et_address, "文三路1号");
        type(form, R.id.et_contactMan, "王老板");
        type(form, R.id.et_phone, "13800000001");
        type(form, R.id.et_legalPerson, "王立强");
        click(form, R.id.tv_save);
        assertEquals("请勾选", ShadowToast.getTextOfLatestToast());
        click(form, R.id.iv_check);
        click(form, R.id.tv_save);
        until(form::isFinishing);
        JsonObject created = store("3");
        assertEquals("立强优选滨江店", str(created, "name"));
        assertEquals("330106", str(created.getAsJsonObject("contact"), "county"));
        assertEquals("文三路1号", str(created.getAsJsonObject("contact"), "address"));
    }

    @Test
    public void noticesAreSwitched() throws Exception {
        click(storeSettings(), R.id.rl_notice);
        MessageNoticeActivity notices = next(MessageNoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.XRecyclerView_notice);
        until(() -> list.getAdapter().getItemCount() >= 3);
        click(notices, R.id.iv_checkAll);
        click(notices, R.id.iv_checkAllWechat);
        click(notices, R.id.tv_save);
        toast("设置成功");
        assertEquals("1^2|2^2|3^2", str(store("1"), "notice_power"));
    }

    @Test
    public void contactIsSaved() throws Exception {
        click(storeSettings(), R.id.rl_contactUs);
        ContactUsActivity contact = next(ContactUsActivity.class);
        shows(contact, R.id.activity_change_address_area, "黄浦区");
        assertEquals("55550000", text(contact, R.id.et_phone2));
        type(contact, R.id.et_phone2, "");
        click(contact, R.id.tv_save);
        assertEquals("请输入号码", ShadowToast.getTextOfLatestToast());
        type(contact, R.id.et_phone2, "66668888");
        type(contact, R.id.et_address, "人民路100号");
        click(contact, R.id.tv_save);
        toast("保存成功");
        JsonObject saved = store("1").getAsJsonObject("contact");
        assertEquals("66668888", str(saved, "phone2"));
        assertEquals("人民路100号", str(saved, "address"));
    }

    @Test
    public void certificationIsSent() throws Exception {
        click(storeSettings(), R.id.rl_approve);
        StoreApprove2Activity form = next(StoreApprove2Activity.class);
        until(() -> form.findViewById(R.id.et_input) != null && form.findViewById(R.id.et_input).isShown());
        EditText name = form.findViewById(R.id.et_input);
        name.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        click(form, R.id.tv_save);
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        name.setText("李四");
        click(form, R.id.tv_save);
        toast("提交成功，请等待审核");
        assertEquals("李四", str(store("1").getAsJsonObject("certification"), "真实姓名"));
        assertEquals("2", str(store("1"), "approve"));
    }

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

    @Test
    public void hubOpensGuaranteeQrCodeAndPreview() throws Exception {
        ShopManagerActivity hub = storeSettings();
        click(hub, R.id.rl_tradeGuarantee);
        assertEquals("您尚未加入担保交易", text(next(TradeGuaranteeActivity.class), R.id.tv_trade));
        click(hub, R.id.activity_main_bottom_02);
        next(StoreQrcodeActivity.class);
        assertEquals(server.baseUrl() + "wap/qrcode.php?id=1", started.getStringExtra("qrcode"));
        click(hub, R.id.activity_main_bottom_01);
        assertEquals("立强优选旗舰店", text(next(WebViewCommonActivity.class), R.id.title_second_title));
        assertEquals(server.baseUrl() + "wap/home.php?id=1", started.getStringExtra("URL"));
    }

    @Test
    public void storeLogoIsUploaded() throws Exception {
        click(storeSettings(), R.id.iv_shopManagerLogo);
        ShopInformationActivity info = next(ShopInformationActivity.class);
        click(info, R.id.rl_storeLogo);
        dialogView(R.id.alert_dialog_avatar_02).performClick();   // the gallery, then the crop screen answer
        shadowOf(info).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(330, 330, Bitmap.Config.ARGB_8888);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        toast("保存成功");
        String url = str(first("uploads"), "url");
        assertEquals(url, str(store("1"), "logo"));
    }
}
