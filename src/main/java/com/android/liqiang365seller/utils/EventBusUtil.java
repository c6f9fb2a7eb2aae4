/*
 * Wraps the default EventBus: register and unregister check the current registration first, so
 * calling either twice is harmless, and sendEvent posts to the subscribers registered at that
 * moment.
 */
package com.android.liqiang365seller.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的简单封装
 */
public class EventBusUtil {

    /** 已注册的不再重复注册 */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
