package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.android.liqiang365seller.activity.LoginActivity;
import com.android.liqiang365seller.activity.LoginForgotPwdActivity;
import com.android.liqiang365seller.activity.RegisterNewActivity;
import com.android.liqiang365seller.activity.SplashActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The program's start: the agreement on the first run, then the login screen and the login itself. */
public class StartTest extends AppTest {

    @Test
    public void agreementAcceptedIsRememberedAndLeadsToLogin() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(starts(LoginActivity.class));

        shadowOf(app).clearNextStartedActivities();
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();   // a second start asks no more
        assertTrue(starts(LoginActivity.class));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginGoesToTheHomePage() throws Exception {
        loginAs("13800000002", "123456");
        assertTrue(starts(NewHomePageActivity.class));
        assertEquals(server.account("13800000002").get("ticket").getAsString(), Constant.ticket);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        submitLogin("13800000002", "654321");
        assertTrue(Shop.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("密码错误"));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** Opens a screen from the login screen's link, once the server's SMS switch has shown it. */
    private <T extends Activity> T openFromLogin(int link, Class<T> screen) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(Shop.waitFor(() -> login.findViewById(link).getVisibility() == View.VISIBLE));
        login.findViewById(link).performClick();
        assertTrue(starts(screen));
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        LoginForgotPwdActivity reset = openFromLogin(R.id.tv_forgotPwd, LoginForgotPwdActivity.class);
        type(reset, R.id.et_phone, "13800000002");
        reset.findViewById(R.id.btn_getCode).performClick();
        assertTrue(Shop.waitFor(() -> server.lastSmsCode("13800000002") != null));
        type(reset, R.id.et_newPwd, "abc123");
        type(reset, R.id.et_newPwdAgain, "abc12");
        type(reset, R.id.et_msgCode, server.lastSmsCode("13800000002"));
        reset.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入6-20位数密码", ShadowToast.getTextOfLatestToast());   // checked before any call
        type(reset, R.id.et_newPwdAgain, "abc123");
        reset.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Shop.waitFor(reset::isFinishing));
        assertEquals("abc123", server.account("13800000002").get("password").getAsString());

        shadowOf(app).clearNextStartedActivities();
        loginAs("13800000002", "abc123");
        assertTrue(starts(NewHomePageActivity.class));
    }

    @Test
    public void registeredAccountCanLogIn() throws Exception {
        RegisterNewActivity register = openFromLogin(R.id.tv_register, RegisterNewActivity.class);
        type(register, R.id.et_registerPhone, "13900000009");
        register.findViewById(R.id.btn_getCode).performClick();
        assertTrue(Shop.waitFor(() -> server.lastSmsCode("13900000009") != null));
        type(register, R.id.et_registerPwd, "pass12");
        type(register, R.id.et_registerPwdAgain, "pass12");
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("您还没有输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_registerCode, server.lastSmsCode("13900000009"));
        register.findViewById(R.id.btn_register).performClick();
        assertTrue(Shop.waitFor(register::isFinishing));
        assertEquals("pass12", server.account("13900000009").get("password").getAsString());

        shadowOf(app).clearNextStartedActivities();
        submitLogin("13900000009", "pass12");
        assertTrue(Shop.waitFor(() -> server.account("13900000009").get("ticket").getAsString().equals(Constant.ticket)));
    }
}
