/*
 * Starts LoginActivity from the application context, dropping the current activity stack.
 */
package com.android.liqiang365seller.newhomepage.util;

import android.content.Intent;

import com.android.liqiang365seller.activity.LoginActivity;
import com.android.liqiang365seller.application.MyApplication;

public class AppUtils {

    public static void logOut() {
        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
        // NEW_TASK is required when starting from a non-Activity context, and CLEAR_TASK empties
        // the existing task first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

}
