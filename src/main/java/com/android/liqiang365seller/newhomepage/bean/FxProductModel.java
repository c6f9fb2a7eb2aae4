/*
 * Data holder for a product's distribution markup settings. It carries product-level price,
 * original price and markup range, the unified-setting flag, setting_wholesale_fx, and a per-SKU
 * list repeating the original price and markup range for each SKU. When original_unified_setting
 * is 1 the setting is unified. Otherwise the sku entries carry values per SKU.
 */
package com.android.liqiang365seller.newhomepage.bean;

import java.util.List;

/**
 * 分销商品加价信息（fx_product_info）
 */
public class FxProductModel {

    private String price;
    private String original_price;
    /**
     * add_price and its add_price_min and add_price_max bounds are all strings, so checking the
     * range needs numeric parsing first. Compared as text, "10" would sort below "9".
     */
    private String add_price;
    private String add_price_min;
    private String add_price_max;
    /**
     * An int, so a missing flag reads as 0, which is not the unified value 1.
     */
    private int original_unified_setting;    // 1统一设置
    private String setting_wholesale_fx;
    /**
     * Null or empty when the product has no SKUs, so check it before iterating.
     */
    private List<SkuBean> sku;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getAdd_price() {
        return add_price;
    }

    public void setAdd_price(String add_price) {
        this.add_price = add_price;
    }

    public String getAdd_price_min() {
        return add_price_min;
    }

    public void setAdd_price_min(String add_price_min) {
        this.add_price_min = add_price_min;
    }

    public String getAdd_price_max() {
        return add_price_max;
    }

    public void setAdd_price_max(String add_price_max) {
        this.add_price_max = add_price_max;
    }

    public int getOriginal_unified_setting() {
        return original_unified_setting;
    }

    public void setOriginal_unified_setting(int original_unified_setting) {
        this.original_unified_setting = original_unified_setting;
    }

    public String getSetting_wholesale_fx() {
        return setting_wholesale_fx;
    }

    public void setSetting_wholesale_fx(String setting_wholesale_fx) {
        this.setting_wholesale_fx = setting_wholesale_fx;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    public static class SkuBean {

        /**
         * sku_id identifies the SKU this entry applies to, and value_name is kept alongside it.
         */
        private String sku_id;
        private String value_name;
        /**
         * Same string fields as the product level, scoped to this SKU, so the same
         * parse-before-compare rule applies.
         */
        private String original_price;
        private String add_price;
        private String add_price_min;
        private String add_price_max;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getValue_name() {
            return value_name;
        }

        public void setValue_name(String value_name) {
            this.value_name = value_name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getAdd_price() {
            return add_price;
        }

        public void setAdd_price(String add_price) {
            this.add_price = add_price;
        }

        public String getAdd_price_min() {
            return add_price_min;
        }

        public void setAdd_price_min(String add_price_min) {
            this.add_price_min = add_price_min;
        }

        public String getAdd_price_max() {
            return add_price_max;
        }

        public void setAdd_price_max(String add_price_max) {
            this.add_price_max = add_price_max;
        }
    }
}
