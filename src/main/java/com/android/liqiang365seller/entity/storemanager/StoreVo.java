/*
 * Carries the editable store profile: name, logo, intro, contact person, telephone, qq, a
 * jpush_open switch, an assessment level picture, and a package time with its display text. Each
 * is a mutable string with a plain getter and setter, so a form can read and write fields one at a
 * time.
 */
package com.android.liqiang365seller.entity.storemanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 店铺资料
 */
public class StoreVo extends BABaseVo {

    private String name;
    private String logo;
    private String intro;
    private String linkman;
    private String tel;
    private String qq;
    /**
     * A switch kept as a string with no default, so it is null until set and comparisons need
     * equals.
     */
    private String jpush_open;
    private String assess_level_pic;
    /**
     * package_time holds the raw value and package_time_txt the text for display; nothing here
     * keeps the pair in step, so setting one leaves the other unchanged.
     */
    private String package_time;
    private String package_time_txt;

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

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getJpush_open() {
        return jpush_open;
    }

    public void setJpush_open(String jpush_open) {
        this.jpush_open = jpush_open;
    }

    public String getAssess_level_pic() {
        return assess_level_pic;
    }

    public void setAssess_level_pic(String assess_level_pic) {
        this.assess_level_pic = assess_level_pic;
    }

    public String getPackage_time() {
        return package_time;
    }

    public void setPackage_time(String package_time) {
        this.package_time = package_time;
    }

    public String getPackage_time_txt() {
        return package_time_txt;
    }

    public void setPackage_time_txt(String package_time_txt) {
        this.package_time_txt = package_time_txt;
    }
}
