/*
 * Keeps one shared list of open activities: getAppManager creates the instance and its stack
 * together, addActivity records an activity once, and finishActivity closes every recorded
 * activity of one class.
 */
package com.android.liqiang365seller;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理（单例）：登记打开的页面，按类名关闭。
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * The static stack is created only here, so it stays null until the first call; synchronized
     * stops two threads from building two stacks.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
            activityStack = new Stack<Activity>();
        }
        return instance;
    }

    /** 登记 Activity */
    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /** 关闭并移除所有该类的 Activity（已在关闭中的只移除） */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator avoids a ConcurrentModificationException; matching
                // uses equals on the class, so subclasses of cls are kept.
                it.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
