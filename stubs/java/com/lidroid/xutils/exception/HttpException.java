/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry here serves. Own code, written from how the app
 * calls it: the failure passed to RequestCallBack.onFailure (callers use getMessage and printStackTrace).
 */
package com.lidroid.xutils.exception;

/** A request that failed at the transport level or got an HTTP status of 300 or more. */
public class HttpException extends Exception {

    public HttpException(int statusCode, String reason) {
        super(statusCode + " " + reason);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
