/*
 * Holds one system message: id, title, body and time, each a string with plain accessors.
 */
package com.android.liqiang365seller.entity.systemmessage;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 系统消息
 */
public class SystemMessageVo extends BABaseVo {

    private String pigcms_id;
    private String title;
    /**
     * Body text as given, neither trimmed nor escaped here.
     */
    private String content;
    /**
     * Raw time value as text; format it before display.
     */
    private String dateline;

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }
}
