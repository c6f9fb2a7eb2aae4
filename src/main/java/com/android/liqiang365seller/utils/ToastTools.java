package com.android.liqiang365seller.utils;

import android.content.Context;
import android.widget.Toast;

/**
 *
 *
 * Toast统一管理类
 *
 *
 *
 */
public abstract class ToastTools {

	/**
	 * Throwing here blocks instantiation even through reflection.
	 */
	private ToastTools() throws IllegalAccessException {
		throw new IllegalAccessException("工具类无法实例化!");
	}

	/**
	 * 长时间显示Toast
	 *
	 * @param context
	 * @param message
	 */
	public static void showLong(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * One Toast is shared by showShort(String) and showToast. It keeps the application Context, and
	 * repeat calls replace the text instead of queueing new toasts. cancel() only affects this
	 * instance.
	 */
	static Toast toast=null;
	public static void showShort(Context context, String message) {
		if(toast==null){
			toast= Toast.makeText(context.getApplicationContext(),message, Toast.LENGTH_SHORT);
		}else{
			toast.setText(message);
		}
		toast.show();
	}

	/**
	 * 长时间显示Toast
	 *
	 * @param context
	 * @param message
	 */
	public static void showLong(Context context, int message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 短时间显示Toast
	 *
	 * @param context
	 * @param message
	 */
	public static void showShort(Context context, int message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context,String message){
		if(toast==null){
			toast= Toast.makeText(context.getApplicationContext(),message, Toast.LENGTH_SHORT);
		}else{
			toast.setText(message);
		}

		toast.show();
	}
    public static void cancel(){
		if(toast!=null){
			toast.cancel();
		}
	}
}
