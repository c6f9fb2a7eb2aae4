/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served imsdk AAR needs its Android-only native library
 * and the IM server. Own code, written from how the app calls it.
 */
package com.tencent.imsdk.session;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class SessionWrapper {

    /** True when this process is the app's main process (its name is the package name) or cannot be told apart. */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }
}
