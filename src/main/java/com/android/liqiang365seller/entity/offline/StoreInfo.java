/*
 * Holds three store settings as strings: open_balance_code, open_change_price and
 * shouyintai_price_range, each behind a plain getter and setter. The last two fields are declared
 * after their accessors, which changes nothing at runtime. The range is kept as one unparsed
 * string, so splitting it into bounds is left to callers.
 */
package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class StoreInfo extends BABaseVo {

    private  String  open_balance_code;

    public String getOpen_balance_code() {
        return open_balance_code;
    }

    public void setOpen_balance_code(String open_balance_code) {
        this.open_balance_code = open_balance_code;
    }

    public String getOpen_change_price() {
        return open_change_price;
    }

    public void setOpen_change_price(String open_change_price) {
        this.open_change_price = open_change_price;
    }

    public String getShouyintai_price_range() {
        return shouyintai_price_range;
    }

    public void setShouyintai_price_range(String shouyintai_price_range) {
        this.shouyintai_price_range = shouyintai_price_range;
    }

    private   String  open_change_price;
    private   String  shouyintai_price_range;


}
