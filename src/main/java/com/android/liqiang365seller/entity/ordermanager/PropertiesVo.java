/*
 * Pairs a property id and name with its list of Property_value entries from the productproperty
 * package. The list is stored and returned by reference.
 */
package com.android.liqiang365seller.entity.ordermanager;

import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.entity.productproperty.Property_value;

import java.util.List;

/**
 * 商品规格属性及其属性值
 */
public class PropertiesVo extends BABaseVo {

    private String pid;
    private String name;
    /**
     * Null until set, so callers iterating it should check first; duplicates in the list are not
     * filtered.
     */
    private List<Property_value> values;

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

    public List<Property_value> getValues() {
        return values;
    }

    public void setValues(List<Property_value> values) {
        this.values = values;
    }
}
