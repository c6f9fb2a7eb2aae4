package com.android.liqiang365seller;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/**
 * Starts the program as a device would: the server stand-in, the Application from the manifest and its launcher
 * activity, then prints what the screen shows and saves target/screen.png (and target/dialog.png for a dialog).
 * Not matched by surefire's default includes; run it with `mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        ShopServer server = Shop.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        System.out.println("server:      " + server.baseUrl());
        System.out.println("application: " + app.getClass().getName());
        System.out.println("launcher:    " + launcher.getName());
        View root = activity.getWindow().getDecorView();
        System.out.print(Shop.texts(root));
        System.out.println("screenshot:  " + Shop.png(root, "target/screen.png").getAbsolutePath());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.print(Shop.texts(dialogRoot));
            System.out.println("dialog:      " + Shop.png(dialogRoot, "target/dialog.png").getAbsolutePath());
        }
        server.stop();
    }
}
