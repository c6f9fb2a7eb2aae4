/*
 * Groups two lists, diy_list of DiyListVo and certification_info of CertificationInfoVo, into one
 * Serializable object with plain accessors.
 */
package com.android.liqiang365seller.entity.certification;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class CertificationMsgVo extends BABaseVo {
    private List<DiyListVo> diy_list;
    private List<CertificationInfoVo> certification_info;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object. It
     * is null until set.
     */
    public List<DiyListVo> getDiy_list() {
        return diy_list;
    }

    public void setDiy_list(List<DiyListVo> diy_list) {
        this.diy_list = diy_list;
    }

    public List<CertificationInfoVo> getCertification_info() {
        return certification_info;
    }

    public void setCertification_info(List<CertificationInfoVo> certification_info) {
        this.certification_info = certification_info;
    }
}
