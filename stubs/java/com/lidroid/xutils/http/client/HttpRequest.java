/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry here serves. Own code, written from how the app
 * calls it: only the method constants handed to HttpUtils.send.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    /** The HTTP methods the app sends. */
    public enum HttpMethod {
        GET, POST
    }
}
