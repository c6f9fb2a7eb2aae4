/*
 * Data holder for a live-room message about a fan's entry, purchase or share. It names who
 * triggered it (nickname or the user list) and the fan's level. The comin and buy parts each carry
 * a "1" flag that decides whether a prompt is shown. A message may carry any mix of parts, so the
 * object getters can return null.
 */
package com.android.liqiang365seller.newhomepage.bean;

import java.util.List;

/**
 * 直播间IM消息：粉丝进场/购买/分享
 */
public class FensiComBean {

    private String nickname;
    /**
     * Independent of the single nickname field above, so a message may fill either one, both or
     * neither.
     */
    private List<UserBean> user;
    private FansInfoBean fans_info;
    private CominBean comin;
    private BuyBean buy;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    public FansInfoBean getFans_info() {
        return fans_info;
    }

    public void setFans_info(FansInfoBean fans_info) {
        this.fans_info = fans_info;
    }

    public CominBean getComin() {
        return comin;
    }

    public void setComin(CominBean comin) {
        this.comin = comin;
    }

    public BuyBean getBuy() {
        return buy;
    }

    public void setBuy(BuyBean buy) {
        this.buy = buy;
    }

    public static class UserBean {

        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public static class FansInfoBean {

        /**
         * An int, so a missing level reads as 0.
         */
        private int level;    // 粉丝等级
        private String level_name;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }

    public static class CominBean {

        /**
         * Compare as the string "1". Any other value, null included, means no entry prompt.
         */
        private String iscomin;    // "1"显示进场提示

        public String getIscomin() {
            return iscomin;
        }

        public void setIscomin(String iscomin) {
            this.iscomin = iscomin;
        }
    }

    public static class BuyBean {

        /**
         * Same rule as iscomin: only the string "1" shows a purchase prompt. product is read
         * alongside it.
         */
        private String isbuy;    // "1"显示购买提示
        private String product;

        public String getIsbuy() {
            return isbuy;
        }

        public void setIsbuy(String isbuy) {
            this.isbuy = isbuy;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }
    }
}
