/*
 * Robolectric tests that drive the seller app's account, message, platform, peer-pay and rights
 * screens against the test server. Each test checks what the screens show and what the server
 * stored afterwards. A test opens a screen through the inherited helpers, types or taps as a user
 * would, and waits for the expected toast or view. It then reads the server's record for the
 * seeded seller account, store 1, or the first row of a table such as system_messages or uploads.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopserver.ShopData.str;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.activity.*;
import com.android.liqiang365seller.newhomepage.activity.UserCenterActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account (nickname, password, QQ, sex, avatar), system messages, platform pages, peer-pay and rights. */
public class AccountInfoTest extends StoreSettingsScreens {
    @Test
    public void nicknameIsChanged() throws Exception {
        click(account(), R.id.account_information_rel_userName);
        ModifyActivity edit = next(ModifyActivity.class);
        // The edit form must open filled with the current nickname, so this also checks that the
        // value is carried over from the account screen.
        assertEquals("李店长", text(edit, R.id.modify_ed));
        type(edit, R.id.modify_ed, "李经理");
        click(edit, R.id.modify_save);
        toast("修改成功");
        assertTrue(edit.isFinishing());
        // The server's account record is read back to prove the change was sent, not only shown.
        assertEquals("李经理", str(server.account("13800000002"), "nickname"));
    }

    @Test
    public void passwordIsChangedTwice() throws Exception {
        AccountInformationActivity account = account();
        click(account, R.id.account_information_rel_changePassWord);
        ModifyActivity edit = next(ModifyActivity.class);
        type(edit, R.id.et_oldPwd, "123456");
        type(edit, R.id.et_newPwd, "654321");
        // Three submissions are made on one form: mismatched entries, a matching but
        // four-character password, then a valid one. Only the last should change the stored
        // password.
        type(edit, R.id.et_newRePwd, "654322");
        click(edit, R.id.modify_save);
        assertEquals("您输入的两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_newPwd, "6543");
        type(edit, R.id.et_newRePwd, "6543");
        click(edit, R.id.modify_save);
        toast("请输入6-20位数密码");   // the server's refusal, and the form stays
        // After a refusal the form must stay open so the user can correct the entries in place.
        assertFalse(edit.isFinishing());
        type(edit, R.id.et_newPwd, "654321");
        type(edit, R.id.et_newRePwd, "654321");
        click(edit, R.id.modify_save);
        toast("密码修改成功");
        assertEquals("654321", str(server.account("13800000002"), "password"));

        click(account, R.id.account_information_rel_changePassWord);   // the old password is now the new one
        ModifyActivity again = next(ModifyActivity.class);
        type(again, R.id.et_oldPwd, "654321");
        type(again, R.id.et_newPwd, "abcdef");
        type(again, R.id.et_newRePwd, "abcdef");
        // Toasts are reset so the success toast checked next must come from this second save and
        // not the first.
        ShadowToast.reset();
        click(again, R.id.modify_save);
        toast("密码修改成功");
        assertEquals("abcdef", str(server.account("13800000002"), "password"));
    }

    @Test
    public void qqIsChanged() throws Exception {
        click(account(), R.id.account_information_rel_qq);
        ModifyActivity edit = next(ModifyActivity.class);
        type(edit, R.id.modify_ed, "12345678");
        click(edit, R.id.modify_save);
        toast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("12345678", str(server.account("13800000002"), "qq"));
    }

    @Test
    public void systemMessageIsReadOnOpening() throws Exception {
        click(userCentre(), R.id.rl_xitongxiaoxi);
        SystemMessageActivity messages = next(SystemMessageActivity.class);
        // The seeded data holds one unread message. Position 1 is its row, since position 0 is the
        // refresh header counted in the item total below.
        shows(messages, R.id.tv_unRead, "未读(1)");
        RecyclerView unread = messages.findViewById(R.id.XRecyclerView_unRead);
        Shop.tap(unread.getLayoutManager().findViewByPosition(1));
        assertEquals("平台升级通知", ((TextView) dialogView(R.id.tv_title)).getText().toString());
        // Opening the message alone marks it read on the server, before the dialog is closed.
        assertEquals("1", str(first("system_messages"), "is_read"));

        Shop.tap(dialogView(R.id.tv_save));
        click(messages, R.id.tv_unRead);   // the tab asks again: the 未读 reply is now empty
        shows(messages, R.id.tv_unRead, "未读(0)");
        assertEquals(0, unread.getAdapter().getItemCount() - 2);   // less the refresh header and loading footer
        assertTrue(messages.findViewById(R.id.rl_noMessage).isShown());
        click(messages, R.id.tv_read);
        // The read count is 2: the message just opened plus one that was already read.
        shows(messages, R.id.tv_read, "已读(2)");
        until(() -> Shop.texts(messages.findViewById(R.id.XRecyclerView_read)).contains("平台升级通知"));
    }

    @Test
    public void platformPagesShowTheirInfo() throws Exception {
        UserCenterActivity centre = userCentre();
        click(centre, R.id.rl_aboutUs);
        AboutUsActivity about = next(AboutUsActivity.class);
        shows(about, R.id.tv_platformEmail, "联系邮箱:service@example.com");
        click(about, R.id.rl_platformSite);
        assertEquals("立强商城", text(next(WebViewCommonActivity.class), R.id.title_second_title));
        // The web page screen receives the platform site address through its URL extra.
        assertEquals("https://www.example.com", started.getStringExtra("URL"));
        click(centre, R.id.rl_zixunkefu);
        PlatformServiceActivity service = next(PlatformServiceActivity.class);
        shows(service, R.id.tv_tip, "工作时间：9:00-18:00\n节假日请留言");
        click(centre, R.id.rl_distributionMarket);
        DistributionMarketActivity market = next(DistributionMarketActivity.class);
        assertEquals("成为分销商后，可以从供货商处挑选商品，上架到自己的店铺销售。", text(market, R.id.tv_txt02));
    }

    @Test
    public void peerPayIsSwitchedOn() throws Exception {
        loginAs("13800000002", "123456");
        // The screen is built directly after login. Waiting for its single list row ensures its
        // data has arrived before the switch is toggled.
        GiveOrAskforActivity peerPay = Robolectric.buildActivity(GiveOrAskforActivity.class).setup().get();
        ListView list = peerPay.findViewById(R.id.list_qiuzhu);
        until(() -> list.getCount() == 1);
        click(peerPay, R.id.give_or_askfor_swich);
        toast("已开启找人代付");
        // Switching on must store 1 in store 1's peerpay_status on the server.
        assertEquals("1", str(store("1"), "peerpay_status"));
    }

    @Test
    public void rightsCaseIsOpenedFromItsOrder() throws Exception {
        loginAs("13800000002", "123456");
        // Intents queued by the login are cleared so the next started activity read below is the
        // one opened from the order detail.
        shadowOf(app).clearNextStartedActivities();
        Intent order = new Intent(app, OrderDetailActivity.class).putExtra("order_id", "6");   // as the order list opens it
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, order).setup().get();
        // The rights entry is waited for until it is shown, not merely present, because it appears
        // only once the order has loaded.
        until(() -> detail.findViewById(R.id.tv_orderProductRights) != null && detail.findViewById(R.id.tv_orderProductRights).isShown());
        click(detail, R.id.tv_orderProductRights);
        RightDetailActivity rights = next(RightDetailActivity.class);
        shows(rights, R.id.tv_status, "维权中");
        assertEquals("尺码不合适", text(rights, R.id.tv_rightContent));
    }

    @Test
    public void sexIsChanged() throws Exception {
        AccountInformationActivity account = account();
        click(account, R.id.account_information_rel_sex);
        // The dialog's second option is 女, which the server stores as 2.
        Shop.tap(dialogView(R.id.alert_dialog_sex_02));
        toast("修改成功");
        assertEquals("女", text(account, R.id.account_information_rel_sex_text));
        assertEquals("2", str(server.account("13800000002"), "sex"));
    }

    @Test
    public void avatarIsUploaded() throws Exception {
        // The read permission and mounted storage let the avatar flow read the picked file from
        // external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AccountInformationActivity account = account();
        click(account, R.id.account_information_rel_avatar);
        Shop.tap(dialogView(R.id.alert_dialog_avatar_02));   // the gallery hands back a photo, the crop screen its output
        File photo = png(new File(Environment.getExternalStorageDirectory(), "picked.png"));
        // The first started intent is the gallery pick. Answering it with the photo's URI makes
        // the screen start the crop intent that is read next.
        shadowOf(account).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(app).getNextStartedActivity();
        // The crop's output file named in EXTRA_OUTPUT is written before its result is delivered,
        // so the screen finds an image to upload.
        png(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(account).receiveResult(crop, Activity.RESULT_OK, new Intent());
        toast("修改成功");
        // The avatar must equal the URL the server recorded for the first upload, tying the upload
        // to the profile change.
        assertEquals(str(first("uploads"), "url"), str(server.account("13800000002"), "avatar"));
    }
}
