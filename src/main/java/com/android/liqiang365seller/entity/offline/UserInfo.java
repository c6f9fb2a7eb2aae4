/*
 * Models a member lookup as an outer bean with two flag strings and two nested beans, the member
 * and the points rule, each behind plain getters and setters. No value is parsed or checked:
 * balance, points, discount and every rule limit are strings, so callers convert them and must
 * handle null or non-numeric text.
 */
package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * A member looked up on the till: the member, the store's point-deduction rule, whether the
 * member is an offline member and may pay by balance ("1").
 */
public class UserInfo extends BABaseVo {
    /**
     * Null when nothing set a member; check it before reading any member field.
     */
    private UserBean user;
    /**
     * The deduction rule lives beside user, not inside it, so a caller needing both the member's
     * points and the rule reads two nested beans and checks each for null.
     */
    private PointsDataBean points_data;
    /**
     * Unset flags read null, not "0", so testing !"1".equals(flag) treats a missing flag as no,
     * while testing "0".equals(flag) does not.
     */
    private String offline_member;
    private String can_use_balance;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public PointsDataBean getPoints_data() {
        return points_data;
    }

    public void setPoints_data(PointsDataBean points_data) {
        this.points_data = points_data;
    }

    public String getOffline_member() {
        return offline_member;
    }

    public void setOffline_member(String offline_member) {
        this.offline_member = offline_member;
    }

    public String getCan_use_balance() {
        return can_use_balance;
    }

    public void setCan_use_balance(String can_use_balance) {
        this.can_use_balance = can_use_balance;
    }

    /**
     * cash is the balance, point the points; degree_* describe the member level (discount "10" = none).
     */
    public static class UserBean extends BABaseVo {
        private String uid;
        private String nickname;
        private String avatar;
        private String degree_name;
        private String degree_logo;
        private String degree_discount;
        /**
         * cash and point are strings, so comparing them with an amount needs parsing first; a
         * plain compareTo would rank "9" above "10".
         */
        private String cash;
        private String point;
        /**
         * Three separate ids are held with no link checked between them; any of them may be null
         * independently of the others.
         */
        private String member_id;
        private String openid;
        private String uc_id;
        /**
         * A text flag rather than a boolean, so it reads null when unset and must be compared as a
         * string.
         */
        private String open_pay_password;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDegree_name() {
            return degree_name;
        }

        public void setDegree_name(String degree_name) {
            this.degree_name = degree_name;
        }

        public String getDegree_logo() {
            return degree_logo;
        }

        public void setDegree_logo(String degree_logo) {
            this.degree_logo = degree_logo;
        }

        public String getDegree_discount() {
            return degree_discount;
        }

        public void setDegree_discount(String degree_discount) {
            this.degree_discount = degree_discount;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUc_id() {
            return uc_id;
        }

        public void setUc_id(String uc_id) {
            this.uc_id = uc_id;
        }

        public String getOpen_pay_password() {
            return open_pay_password;
        }

        public void setOpen_pay_password(String open_pay_password) {
            this.open_pay_password = open_pay_password;
        }
    }

    /**
     * Point deduction: at most point / price yuan. is_percent "1" also caps it at percent % of the
     * payable; is_limit "1" caps it at offset_limit; is_consume_min "1" turns it off below consume_min.
     */
    public static class PointsDataBean extends BABaseVo {
        /**
         * point and price are two separate strings forming one rule; neither is checked for zero,
         * empty or null here, so a caller must handle those before combining them.
         */
        private String point;
        private String price;
        /**
         * Each is_* flag pairs with the value after it; the value is kept even when its flag is
         * off, so a caller must test the flag before using percent, offset_limit or consume_min.
         */
        private String is_percent;
        /**
         * A percentage as text; with percent "30" on a payable of 50.00 the cap is 15.00.
         */
        private String percent;
        private String is_limit;
        private String offset_limit;
        /**
         * When more than one cap is on, the deduction must stay within the smallest of them;
         * nothing here combines the caps.
         */
        private String is_consume_min;
        private String consume_min;

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIs_percent() {
            return is_percent;
        }

        public void setIs_percent(String is_percent) {
            this.is_percent = is_percent;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(String is_limit) {
            this.is_limit = is_limit;
        }

        public String getOffset_limit() {
            return offset_limit;
        }

        public void setOffset_limit(String offset_limit) {
            this.offset_limit = offset_limit;
        }

        public String getIs_consume_min() {
            return is_consume_min;
        }

        public void setIs_consume_min(String is_consume_min) {
            this.is_consume_min = is_consume_min;
        }

        public String getConsume_min() {
            return consume_min;
        }

        public void setConsume_min(String consume_min) {
            this.consume_min = consume_min;
        }
    }

    /**
     * A delivery address of the member.
     */
    public static class UserAddressListBean extends BABaseVo {
        /**
         * Same address layout as the physical store bean except the district part is area_txt and
         * the phone is tel, so code shared between the two must map these names.
         */
        private String name;
        private String tel;
        private String province_txt;
        private String city_txt;
        private String area_txt;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getProvince_txt() {
            return province_txt;
        }

        public void setProvince_txt(String province_txt) {
            this.province_txt = province_txt;
        }

        public String getCity_txt() {
            return city_txt;
        }

        public void setCity_txt(String city_txt) {
            this.city_txt = city_txt;
        }

        public String getArea_txt() {
            return area_txt;
        }

        public void setArea_txt(String area_txt) {
            this.area_txt = area_txt;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
