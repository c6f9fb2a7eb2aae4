/*
 * Holds one member's detail. The reply nests the member's data inside userinfo, so a null
 * getUserinfo() means nothing can be shown. Every value, including the points and order counts, is
 * a string and must be parsed before it is added or compared. The order counts split orders by
 * state.
 */
package com.android.liqiang365seller.entity.customervipdetail;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * Detail of one store member: profile, points and order counts.
 */
public class CustomerVipDetailMsgVo extends BABaseVo {
    private UserinfoVo userinfo;

    public UserinfoVo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoVo userinfo) {
        this.userinfo = userinfo;
    }

    public static class UserinfoVo extends BABaseVo {
        /**
         * The member's id, kept as a string.
         */
        private String uid;
        private String nickname;
        private String phone;
        /**
         * Registration time as the server sends it; no format is enforced here.
         */
        private String reg_time;
        /**
         * Points as text: "120" and "95" compare wrongly as strings ("120" < "95"), so parse
         * first.
         */
        private String point;
        /**
         * The name is spelled this way in code; rename it only if its setter and getter change
         * together.
         */
        private String order_pay_acount;
        /**
         * Count of completed orders, kept separate from the unsent and sent counts below.
         */
        private String order_complete;
        /**
         * order_unsend and order_send count orders by shipping state; parse each before any total.
         */
        private String order_unsend;
        private String order_send;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getOrder_pay_acount() {
            return order_pay_acount;
        }

        public void setOrder_pay_acount(String order_pay_acount) {
            this.order_pay_acount = order_pay_acount;
        }

        public String getOrder_complete() {
            return order_complete;
        }

        public void setOrder_complete(String order_complete) {
            this.order_complete = order_complete;
        }

        public String getOrder_unsend() {
            return order_unsend;
        }

        public void setOrder_unsend(String order_unsend) {
            this.order_unsend = order_unsend;
        }

        public String getOrder_send() {
            return order_send;
        }

        public void setOrder_send(String order_send) {
            this.order_send = order_send;
        }
    }
}
