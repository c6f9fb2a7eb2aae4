/*
 * Describes one coupon as text fields plus a select marker, all with plain accessors. Instances
 * appear as list elements in both SelectCouponMsgVo and RewardEditMsgVo.
 */
package com.android.liqiang365seller.entity.rewardselectcoupon;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class CouponListVo extends BABaseVo {

    private String pigcms_id;
    private String name;
    private String face_money;
    private String limit_money;
    /**
     * Counts such as used_number and person_num are kept as text, and nothing here checks that
     * they are numeric.
     */
    private String used_number;
    private String person_num;
    private String have_count;

    /**
     * Unlike the other fields, which start null, select starts as the string "0", so a new
     * instance already has a non-null marker. Compare it with equals: == compares String
     * references and can be false for equal text set later.
     */
    private String select = "0";

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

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

    public String getFace_money() {
        return face_money;
    }

    public void setFace_money(String face_money) {
        this.face_money = face_money;
    }

    public String getLimit_money() {
        return limit_money;
    }

    public void setLimit_money(String limit_money) {
        this.limit_money = limit_money;
    }

    public String getUsed_number() {
        return used_number;
    }

    public void setUsed_number(String used_number) {
        this.used_number = used_number;
    }

    public String getPerson_num() {
        return person_num;
    }

    public void setPerson_num(String person_num) {
        this.person_num = person_num;
    }

    public String getHave_count() {
        return have_count;
    }

    public void setHave_count(String have_count) {
        this.have_count = have_count;
    }
}
