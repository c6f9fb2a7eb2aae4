/*
 * Holds one category record as nineteen String fields, each with a plain getter and setter, and no
 * logic, validation or derived values. Every field is kept as text, including the ones that read
 * as ids, flags, sort keys or levels, so any caller that compares or orders them must parse the
 * strings itself. Each field starts as null and stays null until its setter runs. Nothing ties one
 * field to another, so an instance can hold any mix of set and unset values.
 */
package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class ParentCategoryVo extends BABaseVo {

    /**
     * cat_id is a String, so two ids match only if their text is identical: "7" and "07" differ
     * under equals.
     */
    private String cat_id;
    private String cat_name;
    private String cat_desc;
    private String cat_fid;
    private String cat_pic;
    private String cat_pc_pic;
    private String cat_wap_banner;
    private String cat_indiana_pic;
    private String cat_indiana_adver;
    /**
     * cat_status, wx_cat_status and cat_parent_status are three independent Strings; setting one
     * never changes the others.
     */
    private String cat_status;
    private String wx_cat_status;
    /**
     * cat_sort is text, so sorting on it directly gives lexical order, where "10" comes before
     * "9"; parse it to a number first for numeric order.
     */
    private String cat_sort;
    /**
     * cat_path is stored exactly as received, with no splitting or parsing here.
     */
    private String cat_path;
    /**
     * cat_level is also a String, and its setter accepts any value, including null or empty, so
     * any range check falls to the caller.
     */
    private String cat_level;
    private String filter_attr;
    private String tag_str;
    private String cat_parent_status;
    private String ad_image;
    private String ad_url;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_desc() {
        return cat_desc;
    }

    public void setCat_desc(String cat_desc) {
        this.cat_desc = cat_desc;
    }

    public String getCat_fid() {
        return cat_fid;
    }

    public void setCat_fid(String cat_fid) {
        this.cat_fid = cat_fid;
    }

    public String getCat_pic() {
        return cat_pic;
    }

    public void setCat_pic(String cat_pic) {
        this.cat_pic = cat_pic;
    }

    public String getCat_pc_pic() {
        return cat_pc_pic;
    }

    public void setCat_pc_pic(String cat_pc_pic) {
        this.cat_pc_pic = cat_pc_pic;
    }

    public String getCat_wap_banner() {
        return cat_wap_banner;
    }

    public void setCat_wap_banner(String cat_wap_banner) {
        this.cat_wap_banner = cat_wap_banner;
    }

    public String getCat_indiana_pic() {
        return cat_indiana_pic;
    }

    public void setCat_indiana_pic(String cat_indiana_pic) {
        this.cat_indiana_pic = cat_indiana_pic;
    }

    public String getCat_indiana_adver() {
        return cat_indiana_adver;
    }

    public void setCat_indiana_adver(String cat_indiana_adver) {
        this.cat_indiana_adver = cat_indiana_adver;
    }

    public String getCat_status() {
        return cat_status;
    }

    public void setCat_status(String cat_status) {
        this.cat_status = cat_status;
    }

    public String getWx_cat_status() {
        return wx_cat_status;
    }

    public void setWx_cat_status(String wx_cat_status) {
        this.wx_cat_status = wx_cat_status;
    }

    public String getCat_sort() {
        return cat_sort;
    }

    public void setCat_sort(String cat_sort) {
        this.cat_sort = cat_sort;
    }

    public String getCat_path() {
        return cat_path;
    }

    public void setCat_path(String cat_path) {
        this.cat_path = cat_path;
    }

    public String getCat_level() {
        return cat_level;
    }

    public void setCat_level(String cat_level) {
        this.cat_level = cat_level;
    }

    public String getFilter_attr() {
        return filter_attr;
    }

    public void setFilter_attr(String filter_attr) {
        this.filter_attr = filter_attr;
    }

    public String getTag_str() {
        return tag_str;
    }

    public void setTag_str(String tag_str) {
        this.tag_str = tag_str;
    }

    public String getCat_parent_status() {
        return cat_parent_status;
    }

    public void setCat_parent_status(String cat_parent_status) {
        this.cat_parent_status = cat_parent_status;
    }

    public String getAd_image() {
        return ad_image;
    }

    public void setAd_image(String ad_image) {
        this.ad_image = ad_image;
    }

    public String getAd_url() {
        return ad_url;
    }

    /**
     * Like every setter in this class, this one stores the argument as given, with no trimming or
     * null check, so passing null clears the field.
     */
    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }
}
