/*
 * Describes one top-level product category together with its subcategories, so a category tree has
 * two levels: this class and the Cat_list entries it holds.
 */
package com.android.liqiang365seller.entity.productcategory;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 商品一级分类
 */
public class ProductCategoryMsgVo extends BABaseVo {

    private String cat_id;
    private String cat_name;
    /**
     * Null until set, and an empty list means no second-level categories; the setter stores the
     * caller's list without copying.
     */
    private List<Cat_list> cat_list;    // 二级分类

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

    public List<Cat_list> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<Cat_list> cat_list) {
        this.cat_list = cat_list;
    }
}
