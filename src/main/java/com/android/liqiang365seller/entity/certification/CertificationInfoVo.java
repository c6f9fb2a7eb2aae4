package com.android.liqiang365seller.entity.certification;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * An entry of certification_info in the store-approval reply; no field of it is read.
 */
public class CertificationInfoVo extends BABaseVo {
}
