/*
 * Holds a company's name and address as two strings, set and read through plain accessors with no
 * checking or formatting here.
 */
package com.android.liqiang365seller.entity.storemanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 公司信息
 */
public class CompanyVo extends BABaseVo {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
