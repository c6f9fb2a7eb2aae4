package com.android.liqiang365seller.entity;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * Member details handed to GiftScanListner.giftScanCallBack after a gift scan.
 * No field of it is read by the app yet.
 */
public class MemberDetailInfoVo extends BABaseVo {
}
