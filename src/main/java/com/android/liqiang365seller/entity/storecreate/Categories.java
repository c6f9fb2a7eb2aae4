/*
 * Represents one main store category with id and name, nesting its subcategories as a list of
 * Children to form a two-level tree.
 */
package com.android.liqiang365seller.entity.storecreate;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 店铺主营类目
 */
public class Categories extends BABaseVo {

    private String cat_id;
    private String name;
    /**
     * Null until set, so check it before iterating.
     */
    private List<Children> children;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Children> getChildren() {
        return children;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }
}
