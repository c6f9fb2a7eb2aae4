package com.android.liqiang365seller.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.utils.Logs;

/**
 * 通用H5页面（店铺预览、关于我们、协议等）。
 * Extras: URL, TITLE, NEED_REMOVE_TAIL (hide the page's footer), NEED_REMOVE_TITLE (hide the app's
 * own title bar, the page then shows its own header).
 */
public class WebViewCommonActivity extends BABaseActivity implements View.OnClickListener {

    private static final String TAG = "WebViewCommonActivity";

    /** Hides the page's footer elements once it has loaded. */
    private static final String JS_REMOVE_TAIL = "javascript:(function(){"
            + "var f=document.getElementsByTagName('footer');"
            + "for(var i=0;i<f.length;i++){f[i].style.display='none';}"
            + "})()";

    private RelativeLayout rl_title;// 标题栏
    private TextView title_second_back;// 标题-返回
    private TextView title_second_title;// 标题-标题内容
    private WebView webview;

    private String title;
    private boolean needRemoveTail;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_webview_common;
    }

    @Override
    protected void initGui() {
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        title_second_back = (TextView) findViewById(R.id.tv_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        webview = (WebView) findViewById(R.id.webview);
    }

    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("TITLE");
        needRemoveTail = getIntent().getBooleanExtra("NEED_REMOVE_TAIL", false);
        boolean needRemoveTitle = getIntent().getBooleanExtra("NEED_REMOVE_TITLE", false);
        Logs.e(TAG, "url:" + url);

        rl_title.setVisibility(needRemoveTitle ? View.GONE : View.VISIBLE);
        title_second_title.setText(title != null ? title : "");

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links stay inside this page instead of opening a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (needRemoveTail) {
                    view.loadUrl(JS_REMOVE_TAIL);
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Without a TITLE extra the page's own title is shown.
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    title_second_title.setText(pageTitle);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the page history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }
}
