/*
 * Holds one subcategory under a Categories entry with its own id and name; having no child list,
 * it ends the tree at two levels.
 */
package com.android.liqiang365seller.entity.storecreate;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 店铺主营子类目
 */
public class Children extends BABaseVo {

    private String cat_id;
    private String name;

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
}
