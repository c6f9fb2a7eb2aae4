/*
 * Holds one platform customer-service reply: a tips string and a list of PlatformServiceVo
 * entries, each carrying a nickname and a QQ number.
 */
package com.android.liqiang365seller.entity.platformservice;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 平台客服
 */
public class PlatformServiceMsgVo extends BABaseVo {

    private String tips;
    /**
     * Null until set; setList stores the caller's list reference without copying, so later changes
     * to that list show here.
     */
    private List<PlatformServiceVo> list;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<PlatformServiceVo> getList() {
        return list;
    }

    public void setList(List<PlatformServiceVo> list) {
        this.list = list;
    }
}
