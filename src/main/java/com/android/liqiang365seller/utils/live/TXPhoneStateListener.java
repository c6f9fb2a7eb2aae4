package com.android.liqiang365seller.utils.live;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.rtmp.TXLivePusher;

import java.lang.ref.WeakReference;

/**
 * 来电时暂停推流，挂断后恢复推流。
 */
public class TXPhoneStateListener extends PhoneStateListener {
    private final WeakReference<TXLivePusher> mPusher;

    public TXPhoneStateListener(TXLivePusher pusher) {
        mPusher = new WeakReference<>(pusher);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        TXLivePusher pusher = mPusher.get();
        if (pusher == null) {
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                pusher.pausePusher();
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                pusher.resumePusher();
                break;
            default:
                break;
        }
    }
}
