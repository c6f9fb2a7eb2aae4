package com.android.liqiang365seller.constants;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * 登录后保存的回调地址与会话cookie（静态，进程内共享）。
 */
public class MyCookieStore {
    /** 登录/注册后服务器返回的回调地址，LoadUrlService 会去加载它 */
    public static String callBackUrl;
    /** 最后一次请求得到的cookie */
    public static Cookie cookie;
    /** 最后一次请求的cookie集合 */
    public static CookieStore cookieStore;
}
