/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry here serves. Own code, written from how the app
 * calls it: every callback runs on the Android main thread, delivered by HttpUtils.send.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    /** Before the request goes out. */
    public void onStart() {
    }

    /** Progress of the request body being written (isUploading true). */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    /** HTTP status below 300; responseInfo.result holds the body. */
    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    /** Transport error or HTTP status of 300 or more; msg is the error's message or the status reason. */
    public abstract void onFailure(HttpException error, String msg);
}
