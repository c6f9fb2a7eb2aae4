/*
 * Response for fan-group data. err_code is an int, and err_msg is an object, not a message string,
 * that carries the fan count, the reward price text, a description and an intimacy value.
 */
package com.android.liqiang365seller.entity;

public class UnFans {

    /**
     * err_code : 0
     * err_msg : {"fans_num":1234,"reward_money":"20元","description":"加入主播的粉丝团后，可享受打赏的快感，这里对外也没需要修改的地方","intimacy":"0"}
     */

    private int err_code;
    /**
     * Holds the payload despite its name; it is null until set, so every getErr_msg() chain
     * depends on it being present.
     */
    private ErrMsgBean err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * Static nested class, so it can be created on its own, without an UnFans instance.
     */
    public static class ErrMsgBean {
        /**
         * fans_num : 1234
         * reward_money : 20元
         * description : 加入主播的粉丝团后，可享受打赏的快感，这里对外也没需要修改的地方
         * intimacy : 0
         */

        private int fans_num;
        /**
         * The text includes its unit, as in "20元", so it is shown as-is rather than parsed.
         */
        private String reward_money;
        private String description;
        /**
         * Kept as a string such as "0", unlike fans_num, which is an int.
         */
        private String intimacy;

        public int getFans_num() {
            return fans_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public String getReward_money() {
            return reward_money;
        }

        public void setReward_money(String reward_money) {
            this.reward_money = reward_money;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIntimacy() {
            return intimacy;
        }

        public void setIntimacy(String intimacy) {
            this.intimacy = intimacy;
        }
    }
}
