/*
 * Holds one store entry as strings: identity fields, display fields and status flags. The flags
 * are compared as text, so every reader must handle null and use equals rather than ==.
 */
package com.android.liqiang365seller.entity.storelist;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 店铺列表项（店铺列表接口、登录、启动页缓存共用）；通过Intent/Bundle以"shop"传递
 */
public class StoresVo extends BABaseVo {

    private String store_id;
    private String uid;
    private String name;
    private String logo;
    private String intro;
    private String url;
    private String type;    // 用户类型，为空时按"0"处理
    private String open_platform_applet;    // "1"时直接进入首页
    private String app_store_ok;    // "1"表示店铺可用
    private String error_txt;    // 店铺不可用时的提示

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the raw value, possibly null or empty; the fallback to "0" is not applied here, so
     * each reader must apply it before comparing.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpen_platform_applet() {
        return open_platform_applet;
    }

    public void setOpen_platform_applet(String open_platform_applet) {
        this.open_platform_applet = open_platform_applet;
    }

    /**
     * Returns the raw flag, so "1".equals(getApp_store_ok()) is false for both null and "0", and
     * that case leads to the error text instead.
     */
    public String getApp_store_ok() {
        return app_store_ok;
    }

    public void setApp_store_ok(String app_store_ok) {
        this.app_store_ok = app_store_ok;
    }

    public String getError_txt() {
        return error_txt;
    }

    public void setError_txt(String error_txt) {
        this.error_txt = error_txt;
    }
}
