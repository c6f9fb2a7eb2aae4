/*
 * Data holder for the fan list response. err_msg wraps the payload, a list of fans, each with
 * nickname, avatar, total coins and level. Callers reach the entries through
 * getErr_msg().getList(), and both steps can be null.
 */
package com.android.liqiang365seller.newhomepage.bean;

import java.util.List;

/**
 * 粉丝榜（GET_REWARD_LIST）
 */
public class FSBBean {

    /**
     * An object, not message text. It is null when absent, so check it before calling getList.
     */
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String nickname;
            private String avatar;
            /**
             * coin_total is a string, so parse it before sorting or summing.
             */
            private String coin_total;
            /**
             * level is a String here but an int in FensiComBean.FansInfoBean. Matching the two
             * needs parsing.
             */
            private String level;
            private String level_name;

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

            public String getCoin_total() {
                return coin_total;
            }

            public void setCoin_total(String coin_total) {
                this.coin_total = coin_total;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }
        }
    }
}
