/*
 * One physical store for a list view. It holds an id, a store_id string, a name, a three-level
 * location (province, city, county) with a street line, and image strings.
 */
package com.android.liqiang365seller.entity.physicalstore;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 门店
 */
public class PhysicalStoreVo extends BABaseVo {

    private String pigcms_id;    // 门店ID
    /**
     * store_id is a second id beside pigcms_id. Both are strings, and nothing here links them.
     */
    private String store_id;
    private String name;
    private String province;
    private String city;
    /**
     * This class uses county where the order address classes use area, so copying between them
     * needs a field-by-field mapping.
     */
    private String county;
    private String address;
    /**
     * Images are plain strings in a list that is stored and returned by reference; it is null
     * until set.
     */
    private List<String> images;

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
