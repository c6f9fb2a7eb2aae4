/*
 * Process-wide holder for the login cookie list: getInstance lazily creates the single instance
 * under the class lock, and setCookies stores the given list reference, replacing any earlier one.
 */
package com.android.liqiang365seller.utils;

import org.apache.http.cookie.Cookie;

import java.util.List;

/**
 * 保存登录/注册后服务器返回的 Cookie（单例）
 */
public class UserMsgManager {
    private static UserMsgManager instance;
    private List<Cookie> cookies;

    private UserMsgManager() {
    }

    public static synchronized UserMsgManager getInstance() {
        if (instance == null) {
            instance = new UserMsgManager();
        }
        return instance;
    }

    public void setCookies(List<Cookie> cookies) {
        this.cookies = cookies;
    }
}
