package com.android.liqiang365seller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.liqiang365seller.activity.LoginActivity;
import com.android.liqiang365seller.activity.SplashActivity;
import com.android.liqiang365seller.constants.Constant;
import com.android.liqiang365seller.utils.SharedPreferenceUtil;
import com.android.liqiang365seller.utils.address.MyHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/** Base of the tests: a fresh server stand-in for each test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ShopServer server;
    protected Application app;

    /** Constant's static values as a new process has them: each test leaves them so for the next. */
    private static final Map<Field, Object> FRESH_CONSTANTS = new HashMap<>();

    static {
        for (Field f : Constant.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                try {
                    FRESH_CONSTANTS.put(f, f.get(null));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    @Before
    public void startServer() throws Exception {
        server = Shop.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Robolectric makes a new Application for each test in one process, while ARouter keeps the first one it was
        // given: let the next test's MyApplication.onCreate initialise it again, as a new process would.
        for (Class<?> c : new Class<?>[] {ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = c.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        Field helper = MyHelper.class.getDeclaredField("helper");   // the area database's helper, likewise
        helper.setAccessible(true);
        helper.set(null, null);
        for (Map.Entry<Field, Object> fresh : FRESH_CONSTANTS.entrySet()) {
            fresh.getKey().set(null, fresh.getValue());
        }
    }

    /**
     * Logs in through the login screen, as a user would, and waits until it moves on (home page or store list);
     * the started activity stays queued for the test to read. Constant.ticket, uid, store_id... are then set.
     */
    protected void loginAs(String phone, String password) throws InterruptedException {
        submitLogin(phone, password);
        if (!Shop.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null)) {
            throw new AssertionError("login of " + phone + " did not go on");
        }
    }

    /** Types the account into a new login screen and presses the login button. */
    protected LoginActivity submitLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_loginUserName)).setText(phone);
        ((EditText) login.findViewById(R.id.et_loginUserPwd)).setText(password);
        Shop.tap(login.findViewById(R.id.btn_login_shanghu));
        return login;
    }

    /**
     * Waits until the app starts an activity of that class; false if it starts none or another. Implicit intents
     * ahead of it (a gallery or crop app) are passed over.
     */
    protected boolean starts(Class<?> activity) throws InterruptedException {
        return Shop.waitFor(() -> {
            Intent started = shadowOf(app).peekNextStartedActivity();
            while (started != null && started.getComponent() == null) {
                shadowOf(app).getNextStartedActivity();
                started = shadowOf(app).peekNextStartedActivity();
            }
            return started != null && activity.getName().equals(started.getComponent().getClassName());
        });
    }

    /** Accepts the agreement on the first start, which also fills the app's region list, on to the login screen. */
    protected void firstStart() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Shop.tap(StoreSettingsScreens.dialogView(R.id.tv_agree));
        StoreSettingsScreens.until(() -> !SharedPreferenceUtil.getInfoFromShared("IS_FIRST_LOAD_CITY", true));
        assertTrue(starts(LoginActivity.class));
        shadowOf(app).clearNextStartedActivities();
    }
}
