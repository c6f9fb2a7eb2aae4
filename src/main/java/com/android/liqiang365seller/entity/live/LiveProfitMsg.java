/*
 * Holds the profit setup of one live product: its id and price as text, the platform price as a
 * double, and the caller's level and a permission flag as ints. It also holds one ProfitListBean
 * per distribution level with its name, own-level flag and profit. The class only stores these
 * values; any total is worked out by the caller.
 */
package com.android.liqiang365seller.entity.live;

import java.util.List;

/**
 * Profit settings of one live product. platform_price and each level's profit are numbers the
 * price popup adds up. user_level: 1 ordinary user, 2 service provider, 3 city partner;
 * lower_set_self_profit 1 lets the level below set its own profit.
 */
public class LiveProfitMsg {
    private String product_id;
    private String price;
    /**
     * A double, so adding it to level profits carries binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Round or format to two places before showing a sum.
     */
    private double platform_price;
    /**
     * Both ints read 0 until set, which is none of the levels 1 to 3 and not the enabling value 1.
     */
    private int user_level;
    private int lower_set_self_profit;
    private List<ProfitListBean> profit_list;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getPlatform_price() {
        return platform_price;
    }

    public void setPlatform_price(double platform_price) {
        this.platform_price = platform_price;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getLower_set_self_profit() {
        return lower_set_self_profit;
    }

    public void setLower_set_self_profit(int lower_set_self_profit) {
        this.lower_set_self_profit = lower_set_self_profit;
    }

    public List<ProfitListBean> getProfit_list() {
        return profit_list;
    }

    public void setProfit_list(List<ProfitListBean> profit_list) {
        this.profit_list = profit_list;
    }

    /**
     * Profit of one distribution level; is_self 1 marks the caller's own level.
     */
    public static class ProfitListBean {
        private int level;
        private String level_name;
        /**
         * level is an int and level_name is its display text. is_self starts at 0, so an entry
         * never set is not the caller's own.
         */
        private int is_self;
        private double profit;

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

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }
    }
}
