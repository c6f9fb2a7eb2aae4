/*
 * Models one gift a reward activity can offer, with id, name, start and end times and status as
 * strings, plus a local select flag for the picking list.
 */
package com.android.liqiang365seller.entity.rewardselectcoupon;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 可选赠品
 */
public class PresentListVo extends BABaseVo {

    private String pigcms_id;
    private String name;
    /**
     * Start and end times are kept as supplied strings; nothing here checks that the start comes
     * before the end.
     */
    private String start_time;
    private String end_time;
    private String status;
    /**
     * An object made by its constructor starts at "0", unselected, so getSelect returns null only
     * after a setter passes null.
     */
    private String select = "0";    // 本地选择状态："1"已选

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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
