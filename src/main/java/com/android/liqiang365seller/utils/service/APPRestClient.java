/*
 * Supplies one shared xUtils HttpUtils client and the common parameters that identify the store
 * and login ticket on each request.
 */
package com.android.liqiang365seller.utils.service;

import com.android.liqiang365seller.constants.Constant;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

/**
 * app冗余休息类 (一些通用的参数类)
 *
 */
public class APPRestClient {

	/**
	 * Created lazily and shared by all instances; getHttpClient resets its cache expiry to 30
	 * seconds on every call.
	 */
	private static HttpUtils http;

	/**
	 * 获取http客户端
	 */
	public HttpUtils getHttpClient() {
		if (http == null) {
			http = new HttpUtils();
		}
		http.configCurrentHttpCacheExpiry(30 * 1000);
		return http;
	}

	/**
	 * 通用的参数类
	 */
	public static RequestParams getRequestParams() {
		// ticket, request_user_type and store_id go into both body and query string, request_from
		// only into the body; Constant values are read at each call.
		RequestParams params = new RequestParams();
		params.addBodyParameter("ticket", Constant.ticket);
		params.addBodyParameter("request_user_type", "2");
		params.addQueryStringParameter("request_user_type", "2");
		params.addQueryStringParameter("ticket", Constant.ticket);
		params.addBodyParameter("store_id", Constant.store_id);
		params.addBodyParameter("request_from", "app");
		params.addQueryStringParameter("store_id", Constant.store_id);
		return params;
	}
}
