package com.android.liqiang365seller.entity.aboutus;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class AboutUsMsgVo extends BABaseVo {
    private String platform_name;
    private String platform_wechat_name;
    private String platform_site;
    private String platform_email;
    private String platform_copyright;
    private String platform_wechat_qrcode;

    /**
     * Every field starts as null, so each getter returns null until its setter has run. Setters
     * store whatever they are given, including null, without checks.
     */
    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public String getPlatform_wechat_name() {
        return platform_wechat_name;
    }

    public void setPlatform_wechat_name(String platform_wechat_name) {
        this.platform_wechat_name = platform_wechat_name;
    }

    public String getPlatform_site() {
        return platform_site;
    }

    public void setPlatform_site(String platform_site) {
        this.platform_site = platform_site;
    }

    public String getPlatform_email() {
        return platform_email;
    }

    public void setPlatform_email(String platform_email) {
        this.platform_email = platform_email;
    }

    public String getPlatform_copyright() {
        return platform_copyright;
    }

    public void setPlatform_copyright(String platform_copyright) {
        this.platform_copyright = platform_copyright;
    }

    /**
     * The QR code is kept as a plain String, and nothing here checks its format.
     */
    public String getPlatform_wechat_qrcode() {
        return platform_wechat_qrcode;
    }

    public void setPlatform_wechat_qrcode(String platform_wechat_qrcode) {
        this.platform_wechat_qrcode = platform_wechat_qrcode;
    }
}
