/*
 * Holds two configurable display-name strings, read and written through plain accessors.
 */
package com.android.liqiang365seller.entity.common;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * @功能简述:通用变量
 */
public class CommonVar extends BABaseVo {
  // 通用变量 - 分销名称
  private String DIY_FX_NAME;
  // 通用变量 - 店铺分销名称
  private String DIY_FX_SELLER_NAME;

  /**
   * The fields are upper case, so the accessors are getDIY_FX_NAME and getDIY_FX_SELLER_NAME. Both
   * return null until set.
   */
  public String getDIY_FX_NAME() {
    return DIY_FX_NAME;
  }

  public void setDIY_FX_NAME(String DIY_FX_NAME) {
    this.DIY_FX_NAME = DIY_FX_NAME;
  }

  public String getDIY_FX_SELLER_NAME() {
    return DIY_FX_SELLER_NAME;
  }

  public void setDIY_FX_SELLER_NAME(String DIY_FX_SELLER_NAME) {
    this.DIY_FX_SELLER_NAME = DIY_FX_SELLER_NAME;
  }
}
