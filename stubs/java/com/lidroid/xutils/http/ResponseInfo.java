/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry here serves. Own code, written from how the app
 * calls it: callers read the public field result (the response body).
 */
package com.lidroid.xutils.http;

/** A successful reply: the response body as text. */
public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
