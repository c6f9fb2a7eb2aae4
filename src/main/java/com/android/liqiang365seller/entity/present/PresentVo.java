/*
 * Describes one gift activity with its id, name, status text and time fields, all kept as strings
 * behind plain getters and setters.
 */
package com.android.liqiang365seller.entity.present;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 赠品活动
 */
public class PresentVo extends BABaseVo {

    /**
     * Identifier of the activity; PresentEditMsgVo reuses this class for the activity being
     * edited.
     */
    private String pigcms_id;
    private String name;
    /**
     * All time fields are strings, so parsing and comparing them is left to callers, and nothing
     * here checks that start_time comes before end_time.
     */
    private String available_time;
    /**
     * Ready-made status text rather than a code, stored as received.
     */
    private String status_msg;
    private String start_time;
    private String end_time;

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

    public String getAvailable_time() {
        return available_time;
    }

    public void setAvailable_time(String available_time) {
        this.available_time = available_time;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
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
}
