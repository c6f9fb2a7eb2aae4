/*
 * Drives countdown text through callbacks using one shared CountDownTimer. Each public countdown
 * cancels the timer this instance was running before it starts a new one, so one instance shows
 * one countdown at a time. getLotteryCountdown counts a given number of seconds, and getCountdown
 * moves from a to-start phase into a to-end phase using epoch-second strings. getLivedown counts
 * to a formatted date and reports day, hour, minute and second separately. Helpers convert between
 * the clock, epoch seconds and "yyyy-MM-dd HH:mm:ss" strings.
 */
package com.android.liqiang365seller.utils;

import android.os.CountDownTimer;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeCountdown {

	private CountDownTimer countDownTimer;
	/**
	 * Set true once a lottery timer starts, and cleared whenever getLotteryCountdown replaces an
	 * earlier timer.
	 */
	boolean isStart = false;

	public TimeCountdown() {
		super();
	}

	/**
	 * 抽奖倒计时
	 * @param userSeconds
	 * @param mICountDown
	 */
	public void getLotteryCountdown(int userSeconds,
						   final ICountDown mICountDown) {
		Log.e("开始抽奖:::::::",userSeconds+"");
		if(userSeconds>0){
			if(countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer = null;
				isStart = false;
			}
			//延迟一秒
			countDownTimer = new CountDownTimer((userSeconds+1)*1000, 1000){
				@Override
				public void onTick(long millisUntilFinished) {
					// 计算天时分秒
					long day = millisUntilFinished / (1000 * 60 * 60 * 24);
					long hour = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
					int min = (int) (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
					int diffSeconds = (int) (millisUntilFinished % (1000 * 60)) / 1000;
					// Only minutes within the hour and seconds are sent, unpadded: 65000 ms left
					// gives "1:5".
					mICountDown.getCountDown(min+":"+diffSeconds);
				}

				@Override
				public void onFinish() {
					mICountDown.getCountDown("0");
				}
			};

			if(!isStart){
				countDownTimer.start();
				isStart = true;
			}

		}else {
			// A zero or negative count reports "0" at once and starts no timer.
			mICountDown.getCountDown("0");
		}
	}
	/**
	 * 倒计时
	 * 
	 * @param stratTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @param mICountDown
	 */
	public void getCountdown(final String stratTime, final String endTime,
							 final ICountDown mICountDown) {
		long star = 0;
		long end = 0;
		if (stratTime == null) {
			star = 0;
		} else {
			// Both times are epoch seconds as decimal strings, and null counts as 0. A non-numeric
			// value throws NumberFormatException.
			star = Long.valueOf(stratTime);
		}
		if (endTime == null) {
			end = 0;
		} else {
			end = Long.valueOf(endTime);
		}

		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// getNowTime() is in seconds, so it is compared with star directly. Before the start time,
		// the timer counts down to the start.
		if (getNowTime() < star) {
			countDownTimer = new CountDownTimer(star * 1000
					- System.currentTimeMillis(), 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					// 计算天时分秒
					int day = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
					int hour = (int) ((millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
					int min = (int) (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
					int diffSeconds = (int) (millisUntilFinished % (1000 * 60)) / 1000;
					// Example: 90061000 ms left gives day 1, hour 1, min 1, sec 1.
					mICountDown.getCountDown("距开始:"+day+"天"+hour+"时"+min+"分"+diffSeconds+"秒");
				}

				@Override
				public void onFinish() {
					// When the start is reached, the method calls itself. Now no longer before the
					// start, it takes the end branch and either counts to end or reports ended.
					getCountdown(stratTime, endTime, mICountDown);
				}
			};
			countDownTimer.start();
		} else {
			// A null end time is 0, so this branch reports "已结束" at once.
			if (getNowTime() > end) {
				mICountDown.getCountDown("已结束");
			} else {
				countDownTimer = new CountDownTimer(end * 1000
						- System.currentTimeMillis(), 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						// 计算天时分秒
						int day = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
						int hour = (int) ((millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
						int min = (int) (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
						int diffSeconds = (int) (millisUntilFinished % (1000 * 60)) / 1000;
						mICountDown.getCountDown("距结束:"+day+"天"+hour+"时"+min+"分"+diffSeconds+"秒");
					}

					@Override
					public void onFinish() {
						mICountDown.getCountDown("已结束");
					}
				};
				countDownTimer.start();
			}
		}
	}
	/**
	 * 开播倒计时
	 * @param startTime
	 * @param iLiveCount
	 */
	public void getLivedown(String startTime, final ILiveCount iLiveCount) {
		Log.e("开播时间1:::::::",startTime);
		// dateFormat returns 0 when parsing fails. That sends control to the else branch, which
		// reports all zeros.
		long startMillis=dateFormat(startTime);
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		if (System.currentTimeMillis()<startMillis) {
			countDownTimer = new CountDownTimer(startMillis - System.currentTimeMillis(), 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					// 计算天时分秒
					int day = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
					int hour = (int) ((millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
					int min = (int) (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
					int diffSeconds = (int) (millisUntilFinished % (1000 * 60)) / 1000;
					iLiveCount.getCountDown(day+"", hour+"", min+"", diffSeconds+"");
				}

				@Override
				public void onFinish() {
					iLiveCount.getCountDown("0","0","0","0");
				}
			};
			countDownTimer.start();
		} else {
			iLiveCount.getCountDown("0","0","0","0");
		}
	}
	public static long getNowTime() {
		long nowTime = System.currentTimeMillis();
		// Integer division drops the milliseconds, so 12345 ms gives 12 s.
		return nowTime / 1000;
	}
	/**
	 * Parses with the device's default time zone and locale. Returns milliseconds, or 0 if parsing
	 * fails.
	 */
	public static long dateFormat(String date) {  
		try {
			Calendar cal = Calendar.getInstance();
			String patter = "yyyy-MM-dd HH:mm:ss";
			SimpleDateFormat sdf = new SimpleDateFormat(patter);
			cal.setTime(sdf.parse(date));
			System.out.println("日期[" + date + "]对应毫秒：" + cal.getTimeInMillis());
			return cal.getTimeInMillis();

		} catch (Exception e) {
			Log.e("对应毫秒", "dateFormat: "  +e.getMessage() );
		}
		return 0;
	}
	/**
	 * Uses the same pattern as dateFormat, so its output parses back there to the second.
	 */
	public static String getDateStr(Date date){
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
	public interface ICountDown {
		public void getCountDown(String countDown);
	}
	public interface ILiveCount{
		public void getCountDown(String day, String hour,String min,String seconds);
	}
}
