/*
 * Holds the details shown on the customer-service edit screen. The reply nests the details inside
 * info, so callers go through getInfo() first. If the reply lacks info, getInfo() returns null and
 * every field read must be guarded. The outer class adds nothing beyond that wrapper.
 */
package com.android.liqiang365seller.entity.customeredit;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * Customer-service account details for the edit screen.
 */
public class CustomerEditMsgVo extends BABaseVo {
    private InfoVo info;

    public InfoVo getInfo() {
        return info;
    }

    public void setInfo(InfoVo info) {
        this.info = info;
    }

    /**
     * The account's profile fields; each is a plain string that stays null when the reply omits
     * it.
     */
    public static class InfoVo extends BABaseVo {
        /**
         * nickname is the display name, while truename is kept as a separate field.
         */
        private String nickname;
        private String truename;
        /**
         * avatar holds the image reference as a string, not image data.
         */
        private String avatar;
        private String tel;
        private String qq;
        private String email;
        /**
         * Free-text introduction of the account.
         */
        private String intro;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
