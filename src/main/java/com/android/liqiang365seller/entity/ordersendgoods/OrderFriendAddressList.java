/*
 * Despite the List in its name, this holds a single recipient: a name and a phone string, both
 * null until set. OrderSendGoodsMsgVo keeps a list of these.
 */
package com.android.liqiang365seller.entity.ordersendgoods;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 送朋友订单的收货人
 */
public class OrderFriendAddressList extends BABaseVo {

    private String name;
    private String tel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
