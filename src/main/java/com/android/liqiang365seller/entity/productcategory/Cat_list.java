/*
 * Holds one second-level product category as an id and name pair, listed inside
 * ProductCategoryMsgVo.
 */
package com.android.liqiang365seller.entity.productcategory;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 商品二级分类
 */
public class Cat_list extends BABaseVo {

    /**
     * String id with no format check, kept as received.
     */
    private String cat_id;
    private String cat_name;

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
}
