package com.android.liqiang365seller;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.liqiang365seller.constants.RequestUrlConsts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** What the start and the tests share: the server stand-in, the setting that points the app at it, waiting, the screen. */
public final class Shop {
    private Shop() {
    }

    /** Starts a server stand-in with fresh seed data and points the app's URLs at it. */
    public static ShopServer startServer() throws Exception {
        ShopServer server = ShopServer.start();
        String placeholder = RequestUrlConsts.ServiceBaseUrl;
        // Static URL fields were built from the placeholder when the class loaded: point them at the server too.
        for (Field f : RequestUrlConsts.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
                String value = (String) f.get(null);
                if (value != null && value.startsWith(placeholder)) {
                    f.set(null, server.baseUrl() + value.substring(placeholder.length()));
                }
            }
        }
        RequestUrlConsts.ServiceBaseUrl = server.baseUrl();
        return server;
    }

    /** Runs the main looper, its clock too, until the condition holds (replies arrive on it from the HTTP threads); false after 15 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // runs what is due, delayed posts too
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Taps a view as a finger does: it must be shown, have a size and a word or picture, and lie in the window, or in a
     * list or scroll view that brings it there.
     */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = v.toString();
        if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0) {
            throw new AssertionError(name + " can't be tapped: shown " + v.isShown() + ", " + v.getWidth() + "x" + v.getHeight());
        }
        if (!marked(v)) {
            throw new AssertionError(name + " shows no word or picture");
        }
        boolean scrolls = false;
        for (ViewParent p = v.getParent(); p instanceof View && !scrolls; p = p.getParent()) {
            scrolls = p instanceof ScrollView || p instanceof NestedScrollView || p instanceof AbsListView
                    || p instanceof RecyclerView || p instanceof HorizontalScrollView || p instanceof ViewPager;
        }
        if (!scrolls && !v.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError(name + " lies outside the window");
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a view, or a shown view inside it, shows a word or a picture. */
    private static boolean marked(View v) {
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            return t.getText().length() > 0 || v instanceof CompoundButton || Arrays.stream(t.getCompoundDrawables()).anyMatch(d -> d != null);
        }
        if (v instanceof ImageView) {
            return ((ImageView) v).getDrawable() != null || v.getBackground() != null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (marked(g.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return true;   // a view that draws itself (a switch, a chart)
    }

    /** The visible texts of a view tree, one view a line, indented by depth. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        texts(v, 0, sb);
        return sb.toString();
    }

    private static void texts(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v instanceof TextView) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    /** A PNG of the view tree (real pixels need @GraphicsMode(NATIVE)). */
    public static File png(View root, String path) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
