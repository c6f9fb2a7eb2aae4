/*
 * Wraps a single CommonVar under common_var, so callers reach the names through getCommon_var,
 * which is null until set.
 */
package com.android.liqiang365seller.entity.common;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * @功能简述:通用变量
 */
public class CommonVarVo extends BABaseVo {
  // 通用变量
  private CommonVar common_var;

  public CommonVar getCommon_var() {
    return common_var;
  }

  public void setCommon_var(CommonVar common_var) {
    this.common_var = common_var;
  }
}
