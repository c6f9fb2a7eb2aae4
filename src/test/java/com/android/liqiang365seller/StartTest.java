/*
 * Drives the app's start screens under Robolectric against the in-process test server, then checks
 * what users see and what the server's data holds afterwards. Each test launches an activity, acts
 * on its views with the helpers from StoreSettingsScreens, and waits on toasts, dialogs or started
 * activities. Several tests stop the server on purpose so that a network call fails. Launched
 * screens are never started for real: the next started intent is taken and built by hand. That is
 * why started activities and dialogs are cleared between phases that check them again.
 */
package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static shopserver.ShopData.str;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.android.liqiang365seller.activity.LoginActivity;
import com.android.liqiang365seller.activity.LoginForgotPwdActivity;
import com.android.liqiang365seller.activity.RegisterNewActivity;
import com.android.liqiang365seller.activity.SplashActivity;
import com.android.liqiang365seller.activity.StoreCreateActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.android.liqiang365seller.utils.alert.VersionUpdateDialog;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The program's start: the agreement on the first run, the login screen, the login itself, registration and a new store. */
public class StartTest extends StoreSettingsScreens {

    @Test
    public void agreementAcceptedIsRememberedAndLeadsToLogin() throws Exception {
        server.stop();   // the agreement's texts can't be fetched: it is asked all the same
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The dialog is waited for, not read at once, because it may only show once the failed
        // fetch for its texts has come back.
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Shop.tap(dialog.findViewById(R.id.tv_agree));
        // A single tap on the agree button must both close the dialog and start the login screen.
        assertFalse(dialog.isShowing());
        assertTrue(starts(LoginActivity.class));

        // Clearing the started intents and the recorded dialogs lets the second launch's checks
        // see only what that launch does; otherwise the first dialog would still count as the
        // latest one.
        shadowOf(app).clearNextStartedActivities();
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();   // a second start asks no more
        assertTrue(starts(LoginActivity.class));
        // No dialog on the second start shows that the acceptance from the first run was stored
        // and read back.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginGoesToTheHomePage() throws Exception {
        loginAs("13800000002", "123456");
        assertTrue(starts(NewHomePageActivity.class));
        // The ticket the app keeps after login must be the one the server holds for that account,
        // which is what later requests are expected to send.
        assertEquals(server.account("13800000002").get("ticket").getAsString(), Constant.ticket);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // The account's password is 123456, so this attempt is refused by the server rather than
        // by a check in the app.
        submitLogin("13800000002", "654321");
        assertTrue(Shop.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("密码错误"));
        // Nothing is started, so the user stays on the login screen after the refusal.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** Opens a screen from the login screen's link, once the server's SMS switch has shown it. */
    @Test
    public void aFailedForcedUpdateIsOfferedAgain() throws Exception {
        // Raising the server's latest version above the app's own and setting must_update makes
        // the login screen offer a forced update as soon as it starts.
        JsonObject latest = server.data().getAsJsonObject("app_version");
        latest.addProperty("version_id", "99.0");
        latest.addProperty("must_update", "1");
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog));
        ArrayList<View> found = new ArrayList<>();
        // The update button is found by its visible text rather than by an id.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "立即更新", View.FIND_VIEWS_WITH_TEXT);
        TextView ok = (TextView) found.get(0);
        ArrayList<String> shown = new ArrayList<>();   // what the button says, in turn (a failure may come at once)
        // Every label the button takes is recorded, because a failed download may reset the label
        // before the tap returns, and reading getText afterwards would then miss the downloading
        // state.
        ok.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        server.stop();   // the download fails
        Shop.tap(ok);
        // The first label after the tap proves the download started, even though it fails.
        assertEquals("下载中..", shown.get(0));
        assertTrue(Shop.waitFor(() -> "重新下载".equals(ok.getText().toString())));
        shown.clear();
        Shop.tap(ok);
        // The label having turned back to the retry text, a second tap must start a new download
        // and not be ignored.
        assertEquals("下载中..", shown.get(0));   // a second download has started
    }

    /**
     * Launches the login screen, waits until the given link is shown, taps it, and builds the
     * screen the app asked for from the very intent it started. Any extras it carries therefore
     * reach the new screen. The caller gets that screen set up and ready for input.
     */
    private <T extends Activity> T openFromLogin(int link, Class<T> screen) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The link is hidden at first and only appears after a server reply, so a tap made earlier
        // would do nothing.
        assertTrue(Shop.waitFor(() -> login.findViewById(link).getVisibility() == View.VISIBLE));
        Shop.tap(login.findViewById(link));
        assertTrue(starts(screen));
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        LoginForgotPwdActivity reset = openFromLogin(R.id.tv_forgotPwd, LoginForgotPwdActivity.class);
        type(reset, R.id.et_phone, "13800000002");
        click(reset, R.id.btn_getCode);
        // The SMS code is read from the server's record of what it sent, so the test types the
        // code the user would have received.
        assertTrue(Shop.waitFor(() -> server.lastSmsCode("13800000002") != null));
        type(reset, R.id.et_newPwd, "abc123");
        // The repeat entry is one character short and differs from the first, so the confirm below
        // must be refused.
        type(reset, R.id.et_newPwdAgain, "abc12");
        type(reset, R.id.et_msgCode, server.lastSmsCode("13800000002"));
        click(reset, R.id.btn_confirm);
        assertEquals("请输入6-20位数密码", ShadowToast.getTextOfLatestToast());   // checked before any call
        type(reset, R.id.et_newPwdAgain, "abc123");
        click(reset, R.id.btn_confirm);
        // Finishing the screen is taken as the sign that the server accepted the reset.
        assertTrue(Shop.waitFor(reset::isFinishing));
        // The server's account record now holds the new password, so the login below depends on
        // the reset and not on the old password.
        assertEquals("abc123", server.account("13800000002").get("password").getAsString());

        // Old start intents are dropped so that starts() only sees the one made by the login
        // below.
        shadowOf(app).clearNextStartedActivities();
        loginAs("13800000002", "abc123");
        assertTrue(starts(NewHomePageActivity.class));
    }

    @Test
    public void registeredAccountCreatesItsStore() throws Exception {
        firstStart();
        RegisterNewActivity register = openFromLogin(R.id.tv_register, RegisterNewActivity.class);
        type(register, R.id.et_registerPhone, "13900000009");
        click(register, R.id.btn_getCode);
        until(() -> server.lastSmsCode("13900000009") != null);
        type(register, R.id.et_registerPwd, "pass12");
        type(register, R.id.et_registerPwdAgain, "pass12");
        click(register, R.id.btn_register);
        // The missing code is caught at once, with no wait, so the app checks it before any
        // request is made.
        assertEquals("您还没有输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_registerCode, server.lastSmsCode("13900000009"));
        click(register, R.id.btn_register);

        StoreCreateActivity form = next(StoreCreateActivity.class);   // logged in as the new account
        assertTrue(register.isFinishing());
        shows(form, R.id.tv_readmeTitle, "《分销商入驻协议》");
        type(form, R.id.et_name, "立强优选滨江店");
        click(form, R.id.rl_category);
        // The category dialog is saved as it opens, which is enough for the form to pass that
        // field.
        Shop.tap(dialogView(R.id.tv_save));
        pickArea(form, R.id.activity_change_address_province, "浙江省");
        pickArea(form, R.id.activity_change_address_city, "杭州市");
        pickArea(form, R.id.activity_change_address_area, "西湖区");
        type(form, R.id.et_address, "文三路1号");
        type(form, R.id.et_contactMan, "王老板");
        type(form, R.id.et_phone, "13900000009");
        type(form, R.id.et_legalPerson, "王立强");
        click(form, R.id.tv_save);
        // Saving without ticking the agreement box is refused at once with this toast.
        assertEquals("请勾选", ShadowToast.getTextOfLatestToast());
        click(form, R.id.iv_check);
        click(form, R.id.tv_save);
        until(form::isFinishing);
        // The store helper maps id 3 to the third entry of the stores list, so the new store must
        // be the third stored one and must belong to the new account.
        JsonObject created = store("3");
        assertEquals(str(server.account("13900000009"), "uid"), str(created, "uid"));
        // The district picked in the form must reach the stored record as its contact's county
        // code.
        assertEquals("330106", str(created.getAsJsonObject("contact"), "county"));

        loginAs("13900000009", "pass12");   // the store list holds the new store: its one store opens
        assertTrue(starts(NewHomePageActivity.class));
        // The login chose store 3 by itself, with no store list shown to the user.
        assertEquals("3", Constant.store_id);
    }
}
