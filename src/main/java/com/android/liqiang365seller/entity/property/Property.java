/*
 * Holds one spec value keyed by sku_id, with its text and an image reference.
 */
package com.android.liqiang365seller.entity.property;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 规格值（文字与图片）
 */
public class Property extends BABaseVo {

    /**
     * Text id, kept as received.
     */
    private String sku_id;
    private String txt;
    /**
     * Image reference kept as a string with no format check; null until set, so a value may carry
     * text only.
     */
    private String img;

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
