/*
 * Groups a till cart reply into nested beans, each reached through a plain getter and setter with
 * no computation. The total is not derived from the lines and may disagree with their sum. Any
 * list or nested bean reads null until set, and list setters keep the caller's list rather than a
 * copy.
 */
package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * The till cart: its lines, total, discounts, full-reduction rewards, usable coupons and the
 * store's gift-point rules. Money values are decimal strings.
 */
public class ProductCart extends BABaseVo {
    /**
     * The total sits in its own nested bean, so reading it needs two null checks:
     * getCashier_cart() and then getTotal().
     */
    private CashierCartBean cashier_cart;
    /**
     * Holds ProductAllMessage objects, so each line carries the same fields as a catalogue
     * product; nothing here sums the lines into cashier_cart.total.
     */
    private List<ProductAllMessage> cashier_cart_product_list;
    /**
     * discount_money and reward_money are separate strings; this class neither adds them together
     * nor subtracts them from the total, so a caller combining them must parse each one.
     */
    private String discount_money;
    private String reward_money;
    /**
     * Each reward holds a single coupon field but a list of gifts, so a reward that gives only
     * gifts may have a null coupon.
     */
    private List<RewardListBean> reward_list;
    private List<UserCouponListBean> user_coupon_list;
    /**
     * A single rule object, not a list; null when nothing has set it.
     */
    private StorePointsConfigBean store_points_config;

    public CashierCartBean getCashier_cart() {
        return cashier_cart;
    }

    public void setCashier_cart(CashierCartBean cashier_cart) {
        this.cashier_cart = cashier_cart;
    }

    public List<ProductAllMessage> getCashier_cart_product_list() {
        return cashier_cart_product_list;
    }

    public void setCashier_cart_product_list(List<ProductAllMessage> cashier_cart_product_list) {
        this.cashier_cart_product_list = cashier_cart_product_list;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    public List<RewardListBean> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<RewardListBean> reward_list) {
        this.reward_list = reward_list;
    }

    public List<UserCouponListBean> getUser_coupon_list() {
        return user_coupon_list;
    }

    public void setUser_coupon_list(List<UserCouponListBean> user_coupon_list) {
        this.user_coupon_list = user_coupon_list;
    }

    public StorePointsConfigBean getStore_points_config() {
        return store_points_config;
    }

    public void setStore_points_config(StorePointsConfigBean store_points_config) {
        this.store_points_config = store_points_config;
    }

    /**
     * Only the cart total is kept from the cart record.
     */
    public static class CashierCartBean extends BABaseVo {
        private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * A full-reduction reward the cart reaches, with the coupon and gifts it gives.
     */
    public static class RewardListBean extends BABaseVo {
        /**
         * Ready-made text, not an amount; nothing in this class parses it.
         */
        private String discount_text;
        private CouponBean coupon;
        private List<PresentBean> present;

        public String getDiscount_text() {
            return discount_text;
        }

        public void setDiscount_text(String discount_text) {
            this.discount_text = discount_text;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public List<PresentBean> getPresent() {
            return present;
        }

        public void setPresent(List<PresentBean> present) {
            this.present = present;
        }

        /**
         * Holds only a name; no id or amount is kept for the coupon a reward gives.
         */
        public static class CouponBean extends BABaseVo {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class PresentBean extends BABaseVo {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * A coupon of the member usable on this cart.
     */
    public static class UserCouponListBean extends BABaseVo {
        private String coupon_id;
        private String cname;
        /**
         * Text, so coupons compare by amount only after parsing; sorting the strings directly
         * would put "10" before "5".
         */
        private String face_money;

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getFace_money() {
            return face_money;
        }

        public void setFace_money(String face_money) {
            this.face_money = face_money;
        }
    }

    /**
     * Order gift points. order_consume "0": consume_point points per consume_money spent;
     * "1": one point per proport_money, at most consume_point_max (if positive).
     */
    public static class StorePointsConfigBean extends BABaseVo {
        /**
         * Stored as text like the other four, so a value outside "0" and "1", or null, reaches the
         * caller unchanged and must be handled there; the other four fields are kept whichever
         * mode is chosen.
         */
        private String order_consume;
        private String consume_money;
        private String consume_point;
        private String proport_money;
        private String consume_point_max;

        public String getOrder_consume() {
            return order_consume;
        }

        public void setOrder_consume(String order_consume) {
            this.order_consume = order_consume;
        }

        public String getConsume_money() {
            return consume_money;
        }

        public void setConsume_money(String consume_money) {
            this.consume_money = consume_money;
        }

        public String getConsume_point() {
            return consume_point;
        }

        public void setConsume_point(String consume_point) {
            this.consume_point = consume_point;
        }

        public String getProport_money() {
            return proport_money;
        }

        public void setProport_money(String proport_money) {
            this.proport_money = proport_money;
        }

        public String getConsume_point_max() {
            return consume_point_max;
        }

        public void setConsume_point_max(String consume_point_max) {
            this.consume_point_max = consume_point_max;
        }
    }
}
