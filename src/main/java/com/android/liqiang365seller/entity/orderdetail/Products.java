/*
 * Describes one purchased line in an order detail. It holds identifiers and display strings plus
 * two nested lists, one of Comments and one of Btns, both types from the same package. Accessors
 * store and return values with no checks, and the lists are kept by reference.
 */
package com.android.liqiang365seller.entity.orderdetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 订单商品
 */
public class Products extends BABaseVo {

    private String pigcms_id;
    private String name;
    private String image;
    private String sku_str;
    private String pro_price;
    private String pro_num;
    /**
     * The setter keeps the list it is given, so later changes to that list show through
     * getComments(); the field is null until set.
     */
    private List<Comments> comments;    // 买家留言
    /**
     * Like comments, this list is null rather than empty when never set, so callers must check
     * before iterating.
     */
    private List<Btns> btns;    // 退货/维权入口

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSku_str() {
        return sku_str;
    }

    public void setSku_str(String sku_str) {
        this.sku_str = sku_str;
    }

    public String getPro_price() {
        return pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public List<Comments> getComments() {
        return comments;
    }

    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    public List<Btns> getBtns() {
        return btns;
    }

    public void setBtns(List<Btns> btns) {
        this.btns = btns;
    }
}
