package com.android.liqiang365seller.webview;

/**
 * 打开网页页面（WebViewCommonActivity）的跳转接口，由需要打开网页的页面实现。
 */
public interface JumpWebView {
    /** 以 title 为标题打开 url */
    void jump(String title, String url);

    /** 以 title 为标题打开 url，并指定是否去掉网页的标题栏、尾部 */
    void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail);
}
