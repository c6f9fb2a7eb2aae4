/*
 * Collects the store-management header data: name, logo, store link, QR code image, approval state
 * and a store_pay_weixin_open flag, all as strings.
 */
package com.android.liqiang365seller.entity.storemanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 店铺管理信息
 */
public class StoreManagerVo extends BABaseVo {

    private String name;
    private String logo;
    private String url;
    private String qrcode;
    /**
     * Arrives as text; compare it with equals, and expect null when it was never set.
     */
    private String approve;    // 认证状态
    /**
     * Flag kept as a string with no default, so it stays null until set and reads as no known
     * state.
     */
    private String store_pay_weixin_open;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getApprove() {
        return approve;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public String getStore_pay_weixin_open() {
        return store_pay_weixin_open;
    }

    public void setStore_pay_weixin_open(String store_pay_weixin_open) {
        this.store_pay_weixin_open = store_pay_weixin_open;
    }
}
