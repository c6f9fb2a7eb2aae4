/*
 * Bundles three parts of one notice result: a notice_type string, a single StoreNoticeMessageVo
 * and a list of NoticeManageVo entries. Each part has a plain getter and setter that store and
 * return the same reference, so a caller that edits the returned list changes this object. Nothing
 * here checks that notice_type matches the other two parts.
 */
package com.android.liqiang365seller.entity.messagenotice;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class MessageNoticeMsgVo extends BABaseVo {
    private   String    notice_type;
    private StoreNoticeMessageVo  store_notice_manage;
    private List<NoticeManageVo> notice_manage;

    public String getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public StoreNoticeMessageVo getStore_notice_manage() {
        return store_notice_manage;
    }

    public void setStore_notice_manage(StoreNoticeMessageVo store_notice_manage) {
        this.store_notice_manage = store_notice_manage;
    }

    public List<NoticeManageVo> getNotice_manage() {
        return notice_manage;
    }

    public void setNotice_manage(List<NoticeManageVo> notice_manage) {
        this.notice_manage = notice_manage;
    }
}
