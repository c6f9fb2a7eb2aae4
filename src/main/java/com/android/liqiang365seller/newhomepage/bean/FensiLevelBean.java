/*
 * Data holder for the fan level list: an int status plus entries that pair a level value with its
 * display name.
 */
package com.android.liqiang365seller.newhomepage.bean;

import java.util.List;

/**
 * 粉丝等级列表（get_fans_level_list）
 */
public class FensiLevelBean {

    /**
     * An int that reads 0 when the key is absent.
     */
    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * A string here, so convert before matching it with the int level in
         * FensiComBean.FansInfoBean.
         */
        private String level;
        private String level_name;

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
