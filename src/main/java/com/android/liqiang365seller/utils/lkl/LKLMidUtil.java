package com.android.liqiang365seller.utils.lkl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.liqiang365seller.entity.offline.UnionPayOrderInfoVo;
import com.android.liqiang365seller.utils.ToastTools;
import com.android.liqiang365seller.utils.pay.listener.PrintListener;

/**
 * 拉卡拉 POS 终端（打印机）连接工具，单例。
 * 这里没有拉卡拉终端服务：StartConn/StopConn 不做任何事，打印时提示未连接并回调 printFail。
 */
public class LKLMidUtil {
    private static final String TAG = "LKLMidUtil";
    private static LKLMidUtil instance;
    private PrintListener printListener;

    private LKLMidUtil() {
    }

    public static synchronized LKLMidUtil getInstance() {
        if (instance == null) {
            instance = new LKLMidUtil();
        }
        return instance;
    }

    /** 取实例并设置打印结果回调 */
    public static synchronized LKLMidUtil getInstance(PrintListener listener) {
        LKLMidUtil util = getInstance();
        util.printListener = listener;
        return util;
    }

    /** 连接终端服务；没有拉卡拉终端时什么也不做 */
    public void StartConn(Context context) {
        Log.e(TAG, "StartConn: 未检测到拉卡拉终端服务");
    }

    /** 断开终端服务 */
    public void StopConn(Context context) {
        Log.e(TAG, "StopConn");
    }

    /** 打印订单小票：没有终端服务，提示后回调 printFail */
    public void PrinText(Activity activity, UnionPayOrderInfoVo orderInfoVo) {
        Log.e(TAG, "PrinText: 未连接打印机 " + orderInfoVo);
        ToastTools.showShort(activity, "未连接打印机");
        if (printListener != null) {
            printListener.printFail();
        }
    }
}
