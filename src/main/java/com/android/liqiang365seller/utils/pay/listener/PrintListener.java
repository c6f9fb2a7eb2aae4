/*
 * Callbacks for the receipt-printing outcome and for receiving the order info to print.
 */
package com.android.liqiang365seller.utils.pay.listener;

import com.android.liqiang365seller.entity.offline.UnionPayOrderInfoVo;

public interface PrintListener {
    public void printSucess();
    public void getPrintInfoSucess(UnionPayOrderInfoVo unionPayOrderInfoVo);
    public void printFail();
}
