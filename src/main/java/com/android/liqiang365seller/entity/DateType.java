package com.android.liqiang365seller.entity;

/**
 * What a DatePickDialog lets the user pick.
 */
public enum DateType {
    /** Year and month, e.g. 2019-06. */
    TYPE_YM,
    /** Year, month, day, hour and minute, e.g. 2019-06-01 08:30. */
    TYPE_YMDHM
}
