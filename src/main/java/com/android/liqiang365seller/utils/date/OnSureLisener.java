package com.android.liqiang365seller.utils.date;

import java.util.Date;

/**
 * DatePickDialog 点"确定"的回调
 */
public interface OnSureLisener {
    void onSure(Date date);
}
