package com.android.liqiang365seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import shopserver.ShopServer;

/** Base of the tests: a fresh server stand-in for each test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ShopServer server;
    protected Application app;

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
    }

    /** Waits until the app starts an activity of that class; false if it starts none or another. */
    protected boolean starts(Class<?> activity) throws InterruptedException {
        return Shop.waitFor(() -> {
            Intent started = shadowOf(app).peekNextStartedActivity();
            return started != null && activity.getName().equals(started.getComponent().getClassName());
        });
    }
}
