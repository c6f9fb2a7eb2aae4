/*
 * Holds five string values for one entry: three chose_ flags plus a pigcms_id and a name, each
 * behind a plain getter and setter. Nothing checks or converts them, so any value, including null,
 * comes back exactly as set.
 */
package com.android.liqiang365seller.entity.messagenotice;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class NoticeManageVo  extends BABaseVo{
    /**
     * The three chose_ values are kept as strings rather than booleans, so any reading of them as
     * on or off is done outside this class.
     */
    private  String  chose_all;
    private  String  chose_msg;
    private  String  chose_wmsg;

    private  String  pigcms_id;
    private  String  name;

    public String getChose_all() {
        return chose_all;
    }

    public void setChose_all(String chose_all) {
        this.chose_all = chose_all;
    }

    public String getChose_msg() {
        return chose_msg;
    }

    public void setChose_msg(String chose_msg) {
        this.chose_msg = chose_msg;
    }

    public String getChose_wmsg() {
        return chose_wmsg;
    }

    public void setChose_wmsg(String chose_wmsg) {
        this.chose_wmsg = chose_wmsg;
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
}
