/*
 * Static device and app helpers: a shake animation, a device identifier with a stored random
 * fallback, and dp/px conversion. It also covers version, signature, root-path and
 * installed-package lookups, a phone-number pattern, a float maximum over strings and a date
 * comparison. The methods share no state except the preferences file that holds the fallback
 * identifier.
 */
package com.android.liqiang365seller.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Property;
import android.view.View;

import com.android.liqiang365seller.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具方法
 * 
 */
@SuppressLint("SimpleDateFormat")
public class UtilsMethod {

	
	/**
	 * Name of the private preferences file that holds the fallback ID; MOBILE_UUID is the key
	 * inside it.
	 */
	public static final String MOBILE_SETTING = "MOBILE_SETTING";
	public static final String MOBILE_UUID = "MOBILE_UUID";
	
	/**
	 * 抖动效果
	 * @return
	 */
	public static ObjectAnimator shakeView(View mView) {

		// The shake distance in pixels comes from a dimension resource.
		int shakeLeftAndRightLength = mView.getResources().getDimensionPixelOffset(R.dimen.shake_left_and_right);

		Property<View, Float> property = View.TRANSLATION_X;
		ObjectAnimator objectAnimator = null;
		Keyframe keyframe0 = Keyframe.ofFloat(0.0f, 0f);
		// Keyframes alternate left and right every 0.16 of the run and start and end at 0, so over
		// 500 ms each swing takes about 80 ms. The animator is returned unstarted, so the caller
		// must call start().
		Keyframe keyframe1 = Keyframe.ofFloat(0.1f, -shakeLeftAndRightLength);
		Keyframe keyframe2 = Keyframe.ofFloat(0.26f, shakeLeftAndRightLength);
		Keyframe keyframe3 = Keyframe.ofFloat(0.42f, -shakeLeftAndRightLength);
		Keyframe keyframe4 = Keyframe.ofFloat(0.58f, shakeLeftAndRightLength);
		Keyframe keyframe5 = Keyframe.ofFloat(0.74f, -shakeLeftAndRightLength);
		Keyframe keyframe6 = Keyframe.ofFloat(0.90f, shakeLeftAndRightLength);
		Keyframe keyframe7 = Keyframe.ofFloat(1.0f, 0f);
		PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(property, keyframe0, keyframe1, keyframe2,
				keyframe3, keyframe4, keyframe5, keyframe6, keyframe7);
		objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mView, holder).setDuration(500);
		return objectAnimator;
	}

	/**
	 * 获取设备唯一号
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceUUID(Context context) {
		// Prefers the telephony identifier. If that is blank or null, a random UUID stored in
		// preferences is used, so the result stays the same across calls until app data is
		// cleared.
		String deviceUUID = getDeviceId(context);
		if (StringTools.isBlank(deviceUUID)) {
			deviceUUID = getUUID(context);
		}
		return deviceUUID;
	}

	/**
	 * 获取IMEI号
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		// getDeviceId() is read twice: once to test it and once to return it.
		if (!StringTools.isBlank(tm.getDeviceId())) {
			return tm.getDeviceId();
		}

		return null;
	}

	/**
	 * 获取UUID唯一号
	 * 
	 * @param context
	 * @return
	 */
	private static String getUUID(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(MOBILE_SETTING, Context.MODE_PRIVATE);
		String uuid = "";
		if (null != sharedPreferences && !StringTools.isBlank(sharedPreferences.getString(MOBILE_UUID, ""))) {
			uuid = sharedPreferences.getString(MOBILE_UUID, "");
		}
		// A missing or blank stored value creates a new UUID. commit() writes it synchronously
		// before the method returns.
		if (StringTools.isBlank(uuid)) {
			uuid = UUID.randomUUID().toString();
			sharedPreferences.edit().putString(MOBILE_UUID, uuid).commit();
		}
		Logs.d("getUUID", "getUUID : " + uuid);
		return uuid;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel for positive values: 150 dp at
		// density 2.75 gives 412.5 + 0.5, which becomes 413 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in the other direction: 413 px at density 2.75 is 150.18, plus 0.5, which
		// becomes 150 dp.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 获取操作系统版本号
	 * 
	 * @param context
	 * @return
	 */
	public static String getOSVersion(Context context) {
		// The context is not used.
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 获取应用程序版本名称
	 * 
	 * @return 当前应用的版本名称
	 */
	public static String getAppVersion(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
			if (null != info) {
				return info.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logs.e("TAG", e.getMessage(), e);
		}
		// Reached with null when the package info cannot be found.
		return null;

	}


	/**
	 * 获取签名
	 * @param context
	 * @return
	 */
	public static String getSign(Context context) {
		String sign = null;
		try {
			PackageManager manager = context.getPackageManager();
			// Lists every installed package with its signatures and keeps the first signature of
			// the one matching this app's package. Any exception leaves the result null.
			List<PackageInfo> apps = manager.getInstalledPackages(PackageManager.GET_SIGNATURES);
			Iterator<PackageInfo> iter = apps.iterator();
			while (iter.hasNext()) {
				PackageInfo packageinfo = iter.next();
				String packageName = packageinfo.packageName;
				if (packageName.equals(context.getPackageName())) {
					sign = packageinfo.signatures[0].toCharsString();
				}
			}
		} catch (Exception e) {
		}
		return sign;
	}

	public static boolean isSystemRoot() {
		boolean root = false;
		try {
			// Root is inferred only from an su binary at one of these two paths.
			if (new File("/system/bin/su").exists()
					|| (new File("/system/xbin/su").exists())) {
				root = true;
			}
			Logs.d("TAG", "isRoot  = " + root);
		} catch (Exception e) {
		}
		return root;
	}


	public static boolean checkPhone(String phone) {
		String phoneRegex;
		// Matches exactly 11 digits: a three-digit prefix from the listed 13x, 15x, 17x, 18x and
		// 19x ranges, then 8 digits. "13812345678" matches and "12812345678" does not. A null
		// phone throws NullPointerException.
		phoneRegex = "^(13[0-9]|15[0-9]|153|15[6-9]|17[0-9]|180|181|18[23]|184|18[5-9]|19[0-9])\\d{8}$";
		Pattern regex = Pattern.compile(phoneRegex);
		Matcher matcher = regex.matcher(phone);
		return matcher.matches();

	}

	//arraylist<String>获取最大值
	public static float ArrayListMax(List<String> arr) {
		try {
			float max = 0;
			int length = arr.size();
			if (length >= 1) {
				// Starts from the first element rather than 0, so all-negative lists work:
				// ["-3","-1"] gives -1. An empty list returns 0, and a non-numeric entry throws
				// NumberFormatException, which is rethrown unchanged.
				max = Float.parseFloat(arr.get(0));
				for (int i = 0; i < length; i++) {
					float b = Float.parseFloat(arr.get(i));//这些临时值要注意类型
					if (max < b) {
						max = b;
					}
				}
			}
			return max;

		} catch (Exception e) {
			throw e;
		}
	}

	/*
  *比较两个日期的大小
  */
	public static int compare_date(String date1, String date2) {

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date da = df.parse(date1);
			Date db = df.parse(date2);
			// Both strings use the "yyyy-MM-dd HH:mm:ss" pattern. The result is 1 when date1 is
			// later and -1 when it is earlier.
			if (da.getTime() > db.getTime()) {
				return 1;
			} else if (da.getTime() < db.getTime()) {
				return -1;
			} else {
				return 0; //相等
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure also yields 0, the same result as equal dates.
		return 0;
	}

	public static boolean isInstalled(Context context, String packageName) {

	    PackageManager packageManager = context.getPackageManager();

		try {

			// Flags 0 requests only basic info. NameNotFoundException means the package is not
			// installed and gives false.
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName,0);

			if (packageInfo != null) {



				return true;

			}

		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();

		}



		return false;

	}

}
