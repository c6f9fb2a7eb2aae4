/*
 * Describes a single reservation order for the write-off screen as plain text fields plus two
 * nested types: one AddressBean naming the store, and a list of ReservationBean key/value pairs
 * for the reserved items. No value is computed here. Every money, level and point figure is stored
 * as text exactly as set, so a caller that compares or adds them must parse them first.
 */
package com.android.liqiang365seller.entity.hexiao;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * A reservation order looked up for write-off: product, store, member level and discount, points,
 * the reserved items (key/value) and the money figures (total, deposit, amount still to pay).
 */
public class HexiaoYuyueMsg extends BABaseVo {
    private String order_no;
    private String product_name;
    /**
     * A single object, not a list, and null until set, so getAddress().getName() needs a null
     * check on the address first.
     */
    private AddressBean address;
    /**
     * The list keeps its items in the order they were set and does not merge entries that share a
     * key.
     */
    private List<ReservationBean> reservation;
    private String degree;
    private String discount;
    private String point;
    /**
     * The three money fields are independent Strings; nothing here ties unpay_money to total or
     * reservation_deposit. For exact sums parse them with BigDecimal: new
     * BigDecimal("0.10").add(new BigDecimal("0.20")) gives 0.30.
     */
    private String total;
    private String reservation_deposit;
    private String unpay_money;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<ReservationBean> getReservation() {
        return reservation;
    }

    public void setReservation(List<ReservationBean> reservation) {
        this.reservation = reservation;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getReservation_deposit() {
        return reservation_deposit;
    }

    public void setReservation_deposit(String reservation_deposit) {
        this.reservation_deposit = reservation_deposit;
    }

    public String getUnpay_money() {
        return unpay_money;
    }

    public void setUnpay_money(String unpay_money) {
        this.unpay_money = unpay_money;
    }

    /**
     * The physical store of the reservation.
     */
    public static class AddressBean extends BABaseVo {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One reservation detail line, shown as key:val.
     */
    public static class ReservationBean extends BABaseVo {
        /**
         * key and val are independent Strings that are null until set, so text built as key + ":"
         * + val would show the word null for a missing part.
         */
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
