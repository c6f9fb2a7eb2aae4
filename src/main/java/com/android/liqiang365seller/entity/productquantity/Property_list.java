/*
 * Describes one spec property: its pid, its name and the values it allows.
 */
package com.android.liqiang365seller.entity.productquantity;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 规格属性
 */
public class Property_list extends BABaseVo {

    private String pid;
    private String name;
    /**
     * Each Values entry carries a vid; this pid joined with one of those vids gives the pid:vid
     * form used in Sku_list properties.
     */
    private List<Values> values;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Values> getValues() {
        return values;
    }

    public void setValues(List<Values> values) {
        this.values = values;
    }
}
