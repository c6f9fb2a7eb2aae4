/*
 * Holds a store's summary figures (today and yesterday visitor counts, weekly orders and an income
 * value), the store itself, a live user type and a nested Rbac group of string fields. Every field
 * is a String or an object with a plain getter and setter, and nothing is computed or validated
 * here. Rbac is a non-static inner class, so each instance is tied to an enclosing StoreMsgVo.
 */
package com.android.liqiang365seller.entity.storemessage;

import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.entity.storelist.StoresVo;

public class StoreMsgVo extends BABaseVo {

    /**
     * The four figures are Strings, so a caller comparing or summing them must parse first, and
     * non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    private String store_uv_today;
    private String store_uv_yestoday;
    private String week_orders;
    private String days_m_income;

    /**
     * Reuses StoresVo from the store-list package, so one store shape serves both the list and
     * this summary.
     */
    private StoresVo store;
    private String live_user_type;
    /**
     * Null until setRbac is called, so readers must check it before calling its getters.
     */
    private Rbac rbac;

    public String getLive_user_type() {
        return live_user_type;
    }

    public void setLive_user_type(String live_user_type) {
        this.live_user_type = live_user_type;
    }

    public Rbac getRbac() {
        return rbac;
    }

    public void setRbac(Rbac rbac) {
        this.rbac = rbac;
    }

    public StoresVo getStore() {
        return store;
    }

    public void setStore(StoresVo store) {
        this.store = store;
    }

    public String getStore_uv_today() {
        return store_uv_today;
    }

    public void setStore_uv_today(String store_uv_today) {
        this.store_uv_today = store_uv_today;
    }

    public String getStore_uv_yestoday() {
        return store_uv_yestoday;
    }

    public void setStore_uv_yestoday(String store_uv_yestoday) {
        this.store_uv_yestoday = store_uv_yestoday;
    }

    public String getWeek_orders() {
        return week_orders;
    }

    public void setWeek_orders(String week_orders) {
        this.week_orders = week_orders;
    }

    public String getDays_m_income() {
        return days_m_income;
    }

    public void setDays_m_income(String days_m_income) {
        this.days_m_income = days_m_income;
    }

    /**
     * Non-static inner class: constructing it needs an enclosing StoreMsgVo instance (outer.new
     * Rbac()), and each instance keeps a hidden reference to that outer object. It extends
     * BABaseVo like its outer class.
     */
    public class Rbac extends BABaseVo {

        /**
         * Ten independent String fields; each has its own getter and setter, none reads another,
         * and all stay null until set.
         */
        private String order;
        private String goods;
        private String data_statistics;
        private String tencent_live;
        private String reservation;
        private String shouyintai;
        private String edit_content;
        private String edit_physical_quantity;
        private String goods_soldout;
        private String goods_del;

        public String getData_statistics() {
            return data_statistics;
        }

        public void setData_statistics(String data_statistics) {
            this.data_statistics = data_statistics;
        }

        public String getTencent_live() {
            return tencent_live;
        }

        public void setTencent_live(String tencent_live) {
            this.tencent_live = tencent_live;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public String getReservation() {
            return reservation;
        }

        public void setReservation(String reservation) {
            this.reservation = reservation;
        }

        public String getShouyintai() {
            return shouyintai;
        }

        public void setShouyintai(String shouyintai) {
            this.shouyintai = shouyintai;
        }

        public String getEdit_content() {
            return edit_content;
        }

        public void setEdit_content(String edit_content) {
            this.edit_content = edit_content;
        }

        public String getEdit_physical_quantity() {
            return edit_physical_quantity;
        }

        public void setEdit_physical_quantity(String edit_physical_quantity) {
            this.edit_physical_quantity = edit_physical_quantity;
        }

        public String getGoods_soldout() {
            return goods_soldout;
        }

        public void setGoods_soldout(String goods_soldout) {
            this.goods_soldout = goods_soldout;
        }

        public String getGoods_del() {
            return goods_del;
        }

        public void setGoods_del(String goods_del) {
            this.goods_del = goods_del;
        }
    }
}
