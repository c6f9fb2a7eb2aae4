package com.android.liqiang365seller.entity;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * A product group the product already belongs to (group_groups of the product edit reply).
 */
public class GroupModel extends BABaseVo {
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
