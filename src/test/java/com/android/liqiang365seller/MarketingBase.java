package com.android.liqiang365seller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.newhomepage.activity.NewHomePageActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** What the marketing and customer tests share: opening screens, rows, picking times, the stored records. */
public abstract class MarketingBase extends AppTest {

    /** Logs in as the store-1 staff account, then opens the screen with the intent the home page's tile uses. */
    protected <T extends Activity> T fromHome(Class<T> screen) throws Exception {
        loginAs("13800000002", "123456");
        assertTrue(starts(NewHomePageActivity.class));
        shadowOf(app).clearNextStartedActivities();
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    /** The intent of the next started activity, which must be of that class. */
    protected Intent next(Class<?> screen) throws Exception {
        assertTrue(screen.getSimpleName() + " not started", starts(screen));
        return shadowOf(app).getNextStartedActivity();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next started activity, which must be of that class, set up. */
    protected <T extends Activity> T open(Class<T> screen) throws Exception {
        return open(screen, next(screen));
    }

    /** Hands the finished child's result to the parent that started it. */
    protected static void result(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    protected static void click(Activity a, int id) {
        Shop.tap(a.findViewById(id));
    }

    /** Taps a view of the dialog now showing. */
    protected static void inDialog(int id) {
        Shop.tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String screen(Activity a) {
        return Shop.texts(a.getWindow().getDecorView());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    protected static View text(View root, String s) {
        return find(root, v -> v instanceof TextView && v.isShown() && s.equals(((TextView) v).getText().toString()));
    }

    /** The list row that shows this text. */
    protected static View row(Activity a, String s) throws Exception {
        assertTrue(s + " not shown", Shop.waitFor(() -> text(a.getWindow().getDecorView(), s) != null));
        View v = text(a.getWindow().getDecorView(), s);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Picks now (plus years) in the date-time dialog the view opens. */
    protected static void pickTime(Activity a, int id, int years) {
        Shop.tap(a.findViewById(id));
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) find(d.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        year.setValue(year.getValue() + years);
        Shop.tap(text(d.getWindow().getDecorView(), "确定"));
    }

    protected List<JsonObject> stored(String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
