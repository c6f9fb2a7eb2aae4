/*
 * Holds the store's contact details. Each address level is kept twice: as an area code and as a
 * display name. When the area changes, the code and its _txt field must be updated together, or
 * the shown and stored places will differ. Province, city and county form a chain from widest to
 * narrowest.
 */
package com.android.liqiang365seller.entity.contactus;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * Store contact info: two phones and the address. province/city/county are area codes,
 * the *_txt fields their names.
 */
public class StoreContactVo extends BABaseVo {
    /**
     * phone1 and phone2 are separate numbers and neither depends on the other.
     */
    private String phone1;
    private String phone2;
    /**
     * Changing the province makes the stored city and county codes stale, so they need to be reset
     * as well.
     */
    private String province;
    private String province_txt;
    private String city;
    private String city_txt;
    private String county;
    private String county_txt;
    /**
     * The street-level remainder, not covered by the three area levels.
     */
    private String address;

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_txt() {
        return province_txt;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_txt() {
        return city_txt;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCounty_txt() {
        return county_txt;
    }

    public void setCounty_txt(String county_txt) {
        this.county_txt = county_txt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
