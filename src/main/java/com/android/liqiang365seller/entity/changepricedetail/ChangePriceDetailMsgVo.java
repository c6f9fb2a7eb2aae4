/*
 * Carries one order's price figures (sub_total, float_amount and postage) along with order_id,
 * store_id, is_fx and status. All of them are strings behind plain accessors, and the object is
 * Serializable through BABaseVo.
 */
package com.android.liqiang365seller.entity.changepricedetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class ChangePriceDetailMsgVo extends BABaseVo {
    private String order_id;
    private String store_id;
    private String sub_total;
    private String float_amount;
    private String postage;
    private String is_fx;
    private String status;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * Amounts are kept as strings, so any arithmetic must parse them first. A null or non-numeric
     * value fails at that parse, not here.
     */
    public String getSub_total() {
        return sub_total;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    public String getFloat_amount() {
        return float_amount;
    }

    public void setFloat_amount(String float_amount) {
        this.float_amount = float_amount;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getIs_fx() {
        return is_fx;
    }

    public void setIs_fx(String is_fx) {
        this.is_fx = is_fx;
    }

    /**
     * status is stored exactly as given; this class defines no set of allowed values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
