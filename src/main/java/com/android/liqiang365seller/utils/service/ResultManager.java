/*
 * Turns server JSON replies into lists of entities with Gson and handles the server's error codes.
 * Replies containing "err_code" are treated as an envelope whose err_msg carries the payload on
 * success and a message otherwise. A bare array starting with "[{" or a bare object is mapped
 * directly. Error codes can redirect to LoginActivity or show a toast, so both methods have UI
 * side effects through MyApplication. Failure paths mostly return null rather than an empty list,
 * but malformed text in the envelope and array branches throws instead.
 */
package com.android.liqiang365seller.utils.service;

import android.content.Intent;
import android.util.Log;

import com.android.liqiang365seller.activity.LoginActivity;
import com.android.liqiang365seller.application.MyApplication;
import com.android.liqiang365seller.utils.Logs;
import com.android.liqiang365seller.utils.ToastTools;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据解析类(将返回的json数据解析成实体类)
 */
public class ResultManager<T> {

	/**
	 * 将json返回数据解析成实体类返回
	 */
	public List<T> resolveEntity(Class<T> cls, String jsonData, String invoke) {
		Gson gson = new Gson();
		List<T> list = new ArrayList<T>();
		// This is a substring check, so the key may appear anywhere in the text; a reply that
		// mentions err_code only inside a value reaches the has check below and ends with the 返回失败
		// toast.
		if (jsonData.contains("err_code")) {
			JsonParser parser = new JsonParser();
			JsonObject data = parser.parse(jsonData).getAsJsonObject();
			if (data.has("err_code")) {
				JsonElement err_code = data.get("err_code");
				// Comparison is on the string form, so a numeric 0 and a string "0" both count as
				// success. Example: {"err_code":0,"err_msg":[{..},{..}]} yields a list of two
				// entities; {"err_code":0,"err_msg":{..}} yields a list of one.
				if (err_code.getAsString().equals("0")) {// 返回成功
					Logs.i("TAB", "返回成功");
					if (data.has("err_msg")) {
						try {
							JsonElement err_msg = data.get("err_msg");
							if (err_msg.isJsonArray()) {
								// Re-parsing the array's text gives the same elements as err_msg
								// itself.
								JsonArray jsonObj = parser.parse(err_msg.toString()).getAsJsonArray();
								for (int i = 0; i < jsonObj.size(); i++) {
									JsonElement json = jsonObj.get(i);
									T t = gson.fromJson(json, cls);
									list.add(t);
								}
								return list;
							} else {
								Logs.i("TAB", "================：" + err_msg);
								T t = gson.fromJson(err_msg, cls);
								list.add(t);
								return list;
							}

						} catch (JsonSyntaxException e) {
							Logs.i("TAB", "返回失败" + e);
							return null;
						}
					}
					// A success envelope without err_msg returns null, not an empty list.
					return null;
				} else {
					// Codes 10000 and 20000 start LoginActivity from the application context;
					// NEW_TASK is required outside an activity, and CLEAR_TASK drops the existing
					// back stack.
					if (err_code.getAsString().equals("10000") || err_code.getAsString().equals("20000")) {
						Logs.e("TAG", data.get("err_msg").toString());
						Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
						//设置启动模式，
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						MyApplication.getInstance().startActivity(intent);
					} else if (err_code.getAsString().equals("40000")) {
						// 40000 is logged only, with no toast or redirect.
						Logs.e("TAG", data.get("err_msg").toString());
					} else if (err_code.getAsString().equals("1002")) {
						Logs.e("TAG", data.get("err_msg").toString());
						// A string message is shown as plain text; other values are shown as JSON.
						ToastTools.showShort(MyApplication.getInstance(), data.get("err_msg").isJsonPrimitive() ? data.get("err_msg").getAsString() : data.get("err_msg").toString());
					} else {
						Logs.e("TAB", "错误信息为：" + data.get("err_msg"));
						ToastTools.showShort(MyApplication.getInstance(), data.get("err_msg").isJsonPrimitive() ? data.get("err_msg").getAsString() : data.get("err_msg").toString());
					}
					return null;
				}
			}
			Log.e("TAB", "返回失败");
			ToastTools.showShort(MyApplication.getInstance(), "返回失败");
			return null;
		} else if (jsonData.startsWith("[{")) {//解析json数组
			JsonParser parser = new JsonParser();
			JsonArray jsonObj = parser.parse(jsonData).getAsJsonArray();
			for (int i = 0; i < jsonObj.size(); i++) {
				JsonElement json = jsonObj.get(i);
				T t = gson.fromJson(json, cls);
				list.add(t);
			}
			return list;
		} else {
			// Any other text is parsed as a single object; any exception, such as a top-level
			// primitive or an empty array, yields null.
			try {
				JsonParser parser = new JsonParser();
				JsonObject jsonObj = parser.parse(jsonData).getAsJsonObject();
				T t = gson.fromJson(jsonObj, cls);
				list.add(t);
				return list;
			} catch (Exception e) {
				return null;
			}
		}
	}

	/**
	 * 将json返回数据解析成实体类**没有返回数据
	 */
	public void resolveEntity(Class<T> cls, String jsonData) {
		Gson gson = new Gson();
		List<T> list = new ArrayList<T>();
		// Runs the same envelope checks as the three-argument version, only for their side
		// effects: the login redirect, toasts and logs. Replies without "err_code" are ignored
		// entirely.
		if (jsonData.contains("err_code")) {
			JsonParser parser = new JsonParser();
			JsonObject data = parser.parse(jsonData).getAsJsonObject();
			if (data.has("err_code")) {
				JsonElement err_code = data.get("err_code");
				if (err_code.getAsString().equals("0")) {// 返回成功
					Logs.i("TAB", "返回成功");
					if (data.has("err_msg")) {
						try {
							JsonElement err_msg = data.get("err_msg");
							if (err_msg.isJsonArray()) {
								JsonArray jsonObj = parser.parse(err_msg.toString()).getAsJsonArray();
								for (int i = 0; i < jsonObj.size(); i++) {
									JsonElement json = jsonObj.get(i);
									T t = gson.fromJson(json, cls);
									list.add(t);
								}
							} else {
								Logs.i("TAB", "================：" + err_msg);
								T t = gson.fromJson(err_msg, cls);
								list.add(t);
							}

						} catch (JsonSyntaxException e) {
							Logs.i("TAB", "返回失败" + e);
						}
					}
				} else {
					if (err_code.getAsString().equals("10000") || err_code.getAsString().equals("20000")) {
						Logs.e("TAG", data.get("err_msg").toString());
						Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
						//设置启动模式，
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						MyApplication.getInstance().startActivity(intent);
					} else if (err_code.getAsString().equals("40000")) {
						Logs.e("TAG", data.get("err_msg").toString());
					} else if (err_code.getAsString().equals("1002")) {
						Logs.e("TAG", data.get("err_msg").toString());
						ToastTools.showShort(MyApplication.getInstance(), data.get("err_msg").isJsonPrimitive() ? data.get("err_msg").getAsString() : data.get("err_msg").toString());
					} else {
						Logs.e("TAB", "错误信息为：" + data.get("err_msg"));
						ToastTools.showShort(MyApplication.getInstance(), data.get("err_msg").isJsonPrimitive() ? data.get("err_msg").getAsString() : data.get("err_msg").toString());
					}
				}
			} else {
				Log.e("TAB", "返回失败");
				ToastTools.showShort(MyApplication.getInstance(), "返回失败");
			}
		}
	}


}
