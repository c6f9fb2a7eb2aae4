/*
 * Callback that delivers member details obtained from a gift-code scan.
 */
package com.android.liqiang365seller.utils.pay.listener;

import com.android.liqiang365seller.entity.MemberDetailInfoVo;

public interface GiftScanListner {
    public void giftScanCallBack(MemberDetailInfoVo memberDetailInfoVo);
}
