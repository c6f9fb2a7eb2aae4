/*
 * Holds one record as eight string fields with plain accessors and extends BABaseVo. Setters store
 * values unchecked, and getters return null for any field that was never set.
 */
package com.android.liqiang365seller.entity.orderdetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 代付单列表
 */
public class OrderPeerpayList extends BABaseVo {

    //代付记录
    private String pigcms_id;    //ID
    private String name;        //代付人
    private String content;            //话语
    /**
     * money and untread_money are separate strings, and nothing checks that one does not exceed
     * the other, so parse both before comparing.
     */
    private String money;    //代付金额
    private String third_id;
    /**
     * Both dateline fields are plain strings stored as given, so any date handling must parse them
     * first.
     */
    private String dateline;
    private String untread_money;
    private String untread_dateline;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getThird_id() {
        return third_id;
    }

    public void setThird_id(String third_id) {
        this.third_id = third_id;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getUntread_money() {
        return untread_money;
    }

    public void setUntread_money(String untread_money) {
        this.untread_money = untread_money;
    }

    public String getUntread_dateline() {
        return untread_dateline;
    }

    public void setUntread_dateline(String untread_dateline) {
        this.untread_dateline = untread_dateline;
    }
}
