/*
 * Pairs a list of CustomerVo under service_list with a next_page value.
 */
package com.android.liqiang365seller.entity.customer;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * @功能简述:客服对象
 */
public class CustomerMsgVo extends BABaseVo {
  // 是否还有下一页
  private String next_page;
  // 客服列表
  private List<CustomerVo> service_list;

  /**
   * Unlike the coupon classes, next_page here is a String, so it is null when unset and any test
   * on it compares text.
   */
  public String getNext_page() {
    return next_page;
  }

  public void setNext_page(String next_page) {
    this.next_page = next_page;
  }

  public List<CustomerVo> getService_list() {
    return service_list;
  }

  public void setService_list(List<CustomerVo> service_list) {
    this.service_list = service_list;
  }
}
