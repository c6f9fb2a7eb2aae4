/*
 * Describes one coupon in twelve fields: identifier, name, validity, stock, type and status text,
 * person limit, claim and use counts, face value and minimum spend. Every field except have_count
 * is a String. Each field has one getter and one setter with no checks.
 */
package com.android.liqiang365seller.entity.coupon;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * @功能简述:优惠信息
 */
public class CouponVo extends BABaseVo {
  // 优惠券编号
  private String pigcms_id;
  // 优惠券名称
  private String name;
  // 优惠券有效期
  private String available_time;
  // 优惠券是否有效期限制
  private String have_limit;
  // 优惠券库存
  private String repertory;
  // 优惠券类型属性
  private String type_msg;
  // 优惠券优惠属性
  private String status_msg;
  // 优惠券限领人数或优惠券使用条件
  private String person_num;
  // 优惠券领取数量
  private int have_count;
  // 优惠券使用数量
  private String used_number;
  // 优惠券面值
  private String face_money;
  // 优惠券最少消费，优惠券在N元时可用
  private String limit_money;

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

  public String getAvailable_time() {
    return available_time;
  }

  public void setAvailable_time(String available_time) {
    this.available_time = available_time;
  }

  /**
   * have_limit is stored as a string rather than a boolean, and this class does not interpret it.
   */
  public String getHave_limit() {
    return have_limit;
  }

  public void setHave_limit(String have_limit) {
    this.have_limit = have_limit;
  }

  public String getRepertory() {
    return repertory;
  }

  public void setRepertory(String repertory) {
    this.repertory = repertory;
  }

  public String getType_msg() {
    return type_msg;
  }

  public void setType_msg(String type_msg) {
    this.type_msg = type_msg;
  }

  public String getStatus_msg() {
    return status_msg;
  }

  public void setStatus_msg(String status_msg) {
    this.status_msg = status_msg;
  }

  public String getPerson_num() {
    return person_num;
  }

  public void setPerson_num(String person_num) {
    this.person_num = person_num;
  }

  /**
   * have_count is the only int field, so it defaults to 0 when unset, while used_number and the
   * other fields default to null.
   */
  public int getHave_count() {
    return have_count;
  }

  public void setHave_count(int have_count) {
    this.have_count = have_count;
  }

  public String getUsed_number() {
    return used_number;
  }

  public void setUsed_number(String used_number) {
    this.used_number = used_number;
  }

  /**
   * face_money and limit_money are strings, so compare them as numbers only after parsing: as
   * text, "10" sorts before "9".
   */
  public String getFace_money() {
    return face_money;
  }

  public void setFace_money(String face_money) {
    this.face_money = face_money;
  }

  public String getLimit_money() {
    return limit_money;
  }

  public void setLimit_money(String limit_money) {
    this.limit_money = limit_money;
  }
}
