/*
 * Describes one official store template: page id, name, description, cover image, and whether it
 * is the home page in use.
 */
package com.android.liqiang365seller.entity.storetemplate;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 官方店铺模板
 */
public class OfficalListVo extends BABaseVo {

    private String page_id;
    private String page_name;
    private String page_desc;
    private String cover_img;
    /**
     * The only int field here: unset it reads 0, which counts as not in use, so callers can test
     * home_use == 1 directly with no null check.
     */
    private int home_use;    // 1为当前使用

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getPage_desc() {
        return page_desc;
    }

    public void setPage_desc(String page_desc) {
        this.page_desc = page_desc;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public int getHome_use() {
        return home_use;
    }

    public void setHome_use(int home_use) {
        this.home_use = home_use;
    }
}
