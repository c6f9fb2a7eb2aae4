/*
 * Decides whether the activity now in front belongs to this app or to a package on a fixed
 * whitelist, so callers can tell an expected screen switch from another app taking the foreground.
 * The whitelist is filled once in a static block. A shared static switch can turn the check off so
 * that every call passes. The check reads the top activity of the first running task from
 * ActivityManager and compares its package name.
 */
package com.android.liqiang365seller.utils.pay;

import android.app.ActivityManager;
import android.content.Context;

import com.android.liqiang365seller.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class AntiHijackingUtil {
    public static final String TAG = "AntiHijackingUtil";
    /**
     * Static and shared by every caller; only the static block below adds to it.
     */
    private static List<String> safePackages = new ArrayList<>();//安全App列表
    /**
     * When false, checkActivity returns true at once without reading the task list.
     */
    private static boolean isCanListen = true; // 当前是否拦截

    //在这里手动添加配置白名单
    static {
        safePackages.add("com.yitong.common.zxing");//扫码
        safePackages.add("com.lkl.cloudpos.payment");//拉卡拉
        safePackages.add("com.sec.android.app.camera");//三星照相机
        safePackages.add("com.android.contacts");//联系人
        safePackages.add("com.android.phone");//电话
        safePackages.add("com.android.documentsui");//相册选图
    }

    public static void configSafePackages(List<String> packages) {
    }

    /**
     * 是否启用拦截功能
     */
    public static void setEnable(boolean enable) {
        isCanListen = enable;
    }

    /**
     * 跳转Activity之前检查，检查是否允许拦截跳转到新Activity。
     * true 表示可以跳转，
     * false 表示停止跳转, 用于拦截判断
     */
    public static boolean checkActivity(Context supportContext) {
        if (!isCanListen) {//如果当前页面是禁止拦截状态
            Logs.e("已进入暂停模式", "checkActivity----");
            return true;
        }
        //调取当前正在运行的Activity所在app的包名
        String packageName = ((ActivityManager)supportContext.getSystemService(supportContext.ACTIVITY_SERVICE))
                .getRunningTasks(1).get(0).topActivity.getPackageName();

        //打log提供调试
        Logs.d(TAG, "[runningActivityPackageName]" + packageName);
        Logs.d(TAG, "[contextPackageName]" + supportContext.getPackageName());

        //构建检查结果
        boolean checkPass = false;

        //如果是当前app内的Activity切换，允许
        if (packageName.equals(supportContext.getPackageName())) {
            checkPass = true;
        }

        //安全App列表中有的包名，允许
        for (String packName : safePackages) {
            if (packName.equals(packageName)) {
                checkPass = true;
            }
        }

        return checkPass;
    }


}
