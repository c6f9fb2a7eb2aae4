/*
 * Wraps a single UserInfoVo under userinfo; the getter returns null until the setter has been
 * called.
 */
package com.android.liqiang365seller.entity.personal;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 用户信息
 */
public class PersonalMsgVo extends BABaseVo{

    private UserInfoVo userinfo;

    public UserInfoVo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoVo userinfo) {
        this.userinfo = userinfo;
    }
}
