package com.android.liqiang365seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.android.liqiang365seller.activity.LoginActivity;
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
}
