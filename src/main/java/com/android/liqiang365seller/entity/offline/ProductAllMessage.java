/*
 * Carries one till product as text fields plus an int count and a list of SKU property values,
 * each reached through a plain getter and setter. Nothing is parsed, checked or copied: string
 * setters store the value given, and the list setter keeps the caller's list itself, so later
 * changes to that list show through the getter. Because one object can serve either role, the
 * fields of the role it is not playing stay null unless something sets them.
 */
package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * A product of the till, used both as a catalogue entry (search, SKU picker) and as a cart line.
 * num is the local count chosen on the till; pro_num/pro_price are the cart quantity and price,
 * cpid the cart line id. Prices, points and discounts are decimal strings.
 */
public class ProductAllMessage extends BABaseVo {
    private String product_id;
    private String sku_id;
    private String cpid;
    private String name;
    private String image;
    private String type;
    /**
     * Kept as text rather than boolean, so the flag is whatever string arrives and a missing one
     * reads null; callers compare strings.
     */
    private String has_property;
    private String price;
    /**
     * min_price and max_price sit beside price as separate strings; nothing here keeps min not
     * above max or price between them.
     */
    private String min_price;
    private String max_price;
    /**
     * pro_price and pro_num are independent of price and num: setting one never updates the other,
     * so the cart values and the local count can disagree until other code reconciles them.
     */
    private String pro_price;
    private String pro_num;
    private String quantity;
    private String discount;
    private String after_subscribe_discount;
    private String point;
    /**
     * The only numeric field: as an int it defaults to 0 when never set, while every string field
     * here defaults to null, so a zero count and an absent count look the same.
     */
    private int num;
    /**
     * Null when unset; no empty list is created here, so callers must check before iterating.
     */
    private List<SkuDataArrBean> sku_data_arr;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHas_property() {
        return has_property;
    }

    public void setHas_property(String has_property) {
        this.has_property = has_property;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getPro_price() {
        return pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAfter_subscribe_discount() {
        return after_subscribe_discount;
    }

    public void setAfter_subscribe_discount(String after_subscribe_discount) {
        this.after_subscribe_discount = after_subscribe_discount;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getNum() {
        return num;
    }

    /**
     * Accepts any int, including negatives; no lower bound is enforced here.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public List<SkuDataArrBean> getSku_data_arr() {
        return sku_data_arr;
    }

    public void setSku_data_arr(List<SkuDataArrBean> sku_data_arr) {
        this.sku_data_arr = sku_data_arr;
    }

    /**
     * One property value of the chosen SKU, e.g. name "颜色", value "红色".
     */
    public static class SkuDataArrBean extends BABaseVo {
        /**
         * pid and vid are stored independently of name and value; nothing ties an id to its text,
         * so they can disagree if set separately.
         */
        private String pid;
        private String name;
        private String vid;
        private String value;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
