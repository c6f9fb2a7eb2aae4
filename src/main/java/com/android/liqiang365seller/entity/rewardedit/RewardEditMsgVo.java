/*
 * Gathers into one object a reward, its products, its condition rows, and the product groups,
 * coupons and presents that can be chosen. Each list is held by reference exactly as set. The
 * three choice lists share their element types with the same fields in SelectCouponMsgVo. Every
 * field starts null, and no getter substitutes an empty list, so callers must check for null
 * before iterating.
 */
package com.android.liqiang365seller.entity.rewardedit;

import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.entity.reward.RewardVo;
import com.android.liqiang365seller.entity.rewardproduct.RewardProductVo;
import com.android.liqiang365seller.entity.rewardselectcoupon.CouponListVo;
import com.android.liqiang365seller.entity.rewardselectcoupon.PresentListVo;
import com.android.liqiang365seller.entity.rewardselectcoupon.ProductGroupListVo;

import java.util.List;

public class RewardEditMsgVo extends BABaseVo {

    private RewardVo reward;
    /**
     * Uses RewardProductVo, the same element type as the product list in RewardProductMsgVo.
     */
    private List<RewardProductVo> product_list;
    /**
     * Declared with the inner class type, so every element is a RewardConditionListBean, and each
     * of those is bound to an enclosing RewardEditMsgVo.
     */
    private List<RewardConditionListBean> reward_condition_list;
    private List<ProductGroupListVo> product_group_list;
    private List<CouponListVo> coupon_list;
    private List<PresentListVo> present_list;

    public List<RewardConditionListBean> getReward_condition_list() {
        return reward_condition_list;
    }

    public void setReward_condition_list(List<RewardConditionListBean> reward_condition_list) {
        this.reward_condition_list = reward_condition_list;
    }

    public RewardVo getReward() {
        return reward;
    }

    public void setReward(RewardVo reward) {
        this.reward = reward;
    }

    public List<RewardProductVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<RewardProductVo> product_list) {
        this.product_list = product_list;
    }

    public List<ProductGroupListVo> getProduct_group_list() {
        return product_group_list;
    }

    public void setProduct_group_list(List<ProductGroupListVo> product_group_list) {
        this.product_group_list = product_group_list;
    }

    public List<CouponListVo> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponListVo> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public List<PresentListVo> getPresent_list() {
        return present_list;
    }

    public void setPresent_list(List<PresentListVo> present_list) {
        this.present_list = present_list;
    }

    /**
     * Non-static inner class: its implicit constructor takes an enclosing RewardEditMsgVo as a
     * hidden argument, so an instance can only be created with an outer object, as in outer.new
     * RewardConditionListBean(). Every field is text and is returned exactly as stored.
     */
    public class RewardConditionListBean extends BABaseVo{

        private String money;
        private String cash;
        private String postage;
        private String score;
        private String coupon;
        private String present;
        private String pigcms_id;
        /**
         * rid sits beside pigcms_id with no link enforced between them, and nothing here checks it
         * against the enclosing reward's pigcms_id.
         */
        private String rid;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getPresent() {
            return present;
        }

        public void setPresent(String present) {
            this.present = present;
        }

        public String getPigcms_id() {
            return pigcms_id;
        }

        public void setPigcms_id(String pigcms_id) {
            this.pigcms_id = pigcms_id;
        }
    }
}
