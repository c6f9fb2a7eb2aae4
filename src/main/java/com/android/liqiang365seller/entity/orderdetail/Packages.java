/*
 * Holds one shipment entry of an order as five strings: carrier name, carrier code, tracking
 * number, status text and an extra info string. Each getter returns its field as stored and each
 * setter overwrites it without checks, so any field reads as null until it is set.
 */
package com.android.liqiang365seller.entity.orderdetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 订单包裹（物流）
 */
public class Packages extends BABaseVo {

    private String express_company;
    private String express_code;
    /**
     * The tracking number is kept as a String, so no numeric conversion can drop leading zeros or
     * overflow on long values.
     */
    private String express_no;
    private String status_txt;
    private String info;

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public String getExpress_code() {
        return express_code;
    }

    public void setExpress_code(String express_code) {
        this.express_code = express_code;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
