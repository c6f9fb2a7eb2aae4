/*
 * Shows web content in a WebView in one of two modes, chosen by the "AGREE" extra. If AGREE is
 * "1", the "URL" extra is rendered as inline HTML under the "TITLE" extra. Otherwise the URL is
 * loaded with JavaScript on, and the page exchanges product info through the "SysClientJs" bridge.
 * In the second mode, every finished page load either pushes the "INFO" extra into the page (when
 * TYPE is "1") or asks the page for its content. The page returns that content through
 * getProductContent, which becomes the activity's "info" result only after the title button sets
 * isClick. File-chooser requests from the page keep their pending callback in a field, start a
 * system picker, and receive the picked URIs in onActivityResult.
 */
package com.android.liqiang365seller.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.liqiang365seller.R;

public class WebViewActivity extends BABaseActivity {

    private LinearLayout title_second_right_01;//标题右侧按钮
    private ImageView title_second_back;//返回按钮
    private TextView title_second_title;//标题

    private WebView webview;
    private String info;
    private String type;
    /**
     * Set only by the title button. Until it is true, content the page reports is logged but not
     * returned.
     */
    private boolean isClick = false;

    /**
     * Pending single-URI chooser callback. It is cleared after the result is delivered.
     */
    private ValueCallback<Uri> mUploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Pending multi-URI chooser callback. If set, it takes precedence over mUploadMessage when a
     * result arrives.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initGui() {

        title_second_back = (ImageView) findViewById(R.id.title_second_back);
        title_second_title = (TextView) findViewById(R.id.title_second_title);
        title_second_right_01 = (LinearLayout) findViewById(R.id.title_second_right_01);

        webview = (WebView) findViewById(R.id.webview);


    }

    @Override
    protected void initData() {
        title_second_title.setText("文本");

        String url = getIntent().getStringExtra("URL");
        Log.e("WebView","url:"+url);

        type = getIntent().getStringExtra("TYPE");
        info = getIntent().getStringExtra("INFO");

        String agree = getIntent().getStringExtra("AGREE");

        // In this mode the "URL" extra is HTML text, not an address. JavaScript, the bridge and
        // the chrome client are not set up, so the page cannot exchange product info or open a
        // file chooser.
        if(agree!=null&&agree.equals("1")){
            title_second_title.setText(getIntent().getStringExtra("TITLE"));
            webview.loadDataWithBaseURL(null, url,  "text/html", "utf-8", null);
        }else {
            WebSettings webSettings = webview.getSettings();


            webSettings.setJavaScriptEnabled(true);

            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(true);

            webview.loadUrl(url);
            webview.setWebViewClient(new webViewClient());
            webview.addJavascriptInterface(new JavaScriptInterface(), "SysClientJs");

            if ("1".equals(type)) {
                Log.e("webview", "后来");
                // onPageFinished repeats this same call once the page has loaded.
                webview.loadUrl("javascript:setProductInfoJava('" + escapeJs(info) + "')");
            } else {
                Log.e("webview", "第一次");
                webview.loadUrl("javascript:getProductInfoJava()");
            }
            // These openFileChooser variants carry no @Override. Older WebView versions look them
            // up by name. Each one keeps the callback and opens a chooser for any file type.
            webview.setWebChromeClient(new WebChromeClient( ) {

                // 单选文件回调
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    Log.d("webview", "openFileChoose(ValueCallback<Uri> uploadMsg)");
                    mUploadMessage = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(
                            Intent.createChooser(i, "File Chooser"),
                            FILECHOOSER_RESULTCODE);
                }

                public void openFileChooser(ValueCallback uploadMsg,
                                            String acceptType) {
                    Log.d("webview", "openFileChoose( ValueCallback uploadMsg, String acceptType )");
                    mUploadMessage = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "File Browser"),
                            FILECHOOSER_RESULTCODE);
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                            String acceptType, String capture) {
                    Log.d("webview", "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                    mUploadMessage = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "File Browser"),
                            FILECHOOSER_RESULTCODE);
                }

                // 多选文件回调
                public boolean onShowFileChooser(
                        WebView webView, ValueCallback<Uri[]> filePathCallback) {
                    mUploadCallbackAboveL = filePathCallback;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "File Browser"),
                            FILECHOOSER_RESULTCODE);
                    return true;
                }

                public boolean onShowFileChooser(
                        WebView webView, ValueCallback<Uri[]> filePathCallback,
                        WebChromeClient.FileChooserParams fileChooserParams) {
                    mUploadCallbackAboveL = filePathCallback;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "File Browser"),
                            FILECHOOSER_RESULTCODE);
                    return true;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // If no chooser callback is pending, the result is ignored.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            // A cancelled pick or a missing intent yields null, which tells the page that no file
            // was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData( );
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                // Clearing the callback means a later chooser result cannot be delivered to a
                // request that has already been answered.
                mUploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE
                || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // For a multi-select, each clip item's URI fills the array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any clip results with a single-element array.
                // For example, one picked file that appears in both clipData and data ends up as
                // one URI.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Answered even with null, so the WebView's pending chooser is always resolved here.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }
    @Override
    protected void initAction() {
        title_second_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        title_second_right_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick = true;
                // Asks the page for its content now that isClick is true, so the page's reply
                // through getProductContent finishes the activity with that content.
                webview.loadUrl("javascript:getProductInfoJava()");
                webview.addJavascriptInterface(new JavaScriptInterface(), "SysClientJs");
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private static String escapeJs(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String h = Integer.toHexString(c);
                sb.append("\\u");
                // A char is at most 0xFFFF, so the hex part never exceeds four digits. Characters
                // outside the Basic Multilingual Plane come out as two escaped surrogates.
                for (int k = h.length(); k < 4; k++) {
                    sb.append('0');
                }
                sb.append(h);
            }
        }
        return sb.toString();
    }

    class JavaScriptInterface {

        @JavascriptInterface
        public void getProductContent(String productDescribe) {
            Log.e("*getProductContent*", "**************" + productDescribe);
            if (isClick) {
                Intent intent = new Intent();
                intent.putExtra("info", productDescribe);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        @JavascriptInterface
        public void setProductContent(String view) {
            Log.e("*set*", "****" + view);
        }
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The super call returns false, so links open inside this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }

        // 页面加载完成后与页面交换商品信息
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every page load, so each loaded page either receives the escaped INFO or
            // is asked for its content again.
            if ("1".equals(type)) {
                webview.loadUrl("javascript:setProductInfoJava('" + escapeJs(info) + "')");
            } else {
                webview.loadUrl("javascript:getProductInfoJava()");
            }

            super.onPageFinished(view, url);

        }
    }
}
