/*
 * Holds one product group's id and name plus a local selection flag that starts unselected.
 */
package com.android.liqiang365seller.entity.productgroup;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 商品分组
 */
public class ProductGroupMsgVo extends BABaseVo {

    private String group_id;
    private String group_name;
    /**
     * The reverse of PresentProductVo and ProductVo, where "0" means selected; code handling both
     * kinds must not share one test.
     */
    private String chooseStatue = "0";    // 本地选择状态："1"已选，"0"未选

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getChooseStatue() {
        return chooseStatue;
    }

    public void setChooseStatue(String chooseStatue) {
        this.chooseStatue = chooseStatue;
    }
}
