/*
 * Groups a product with its SKU data: one ProductAllMessage, a list of SkuDataVo and a list of
 * PropertyListBean, each behind a plain getter and setter. Two nested types sit beside them:
 * SkuDialogVo, a small mutable record of a pid, a vid and an int state, and ProductBean, a flat
 * set of string product attributes. No code here relates entries of sku_list to property_list, so
 * any matching between them is done by callers.
 */
package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.PropertyListBean;
import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.entity.productedit.SkuDataVo;

import java.util.List;

public class ProductSku extends BABaseVo {



    /**
     * The product is typed as ProductAllMessage, not as the nested ProductBean declared below.
     */
    private ProductAllMessage product;
    /**
     * Both lists stay null until their setters run and are held by reference; nothing here checks
     * that they agree with each other.
     */
    private List<SkuDataVo> sku_list;
    private List<PropertyListBean> property_list;


    /**
     * Static, so it can be created without a ProductSku instance; it pairs a pid with a vid and
     * carries an int state.
     */
    public  static  class   SkuDialogVo{

        /**
         * The only constructor takes all three values, so defining it removes the default
         * no-argument constructor; pid and vid are stored as given, null included.
         */
        public SkuDialogVo(String pid,String vid ,  int state) {
            this.pid = pid;
            this.vid = vid;
            this.state = state;
        }

        private String pid;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        private String vid;
        /**
         * The initializer sets 1 before the constructor body runs, and the constructor then
         * assigns its state argument, so after construction state always equals that argument; for
         * example, new SkuDialogVo("a", "b", 0) leaves state at 0, and the 1 is never seen by
         * callers.
         */
        private int state=1;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

    }

    /**
     * Extends BABaseVo like the outer class; every attribute, including quantity, prices, limits
     * and flags, is a String, so no numeric checks or comparisons happen here.
     */
    public static class ProductBean extends BABaseVo{
        private String name;
        private String buy_way;
        private String quantity;
        private String limit_time;
        private String image;
        private String price;
        private String after_subscribe_discount;
        private String sold_time;
        private String buyer_quota;
        private String buy_url;
        private String product_id;
        private String supplier_id;
        private String store_id;
        private String has_property;
        private String unified_price_setting;
        private String is_fx;
        private String wholesale_product_id;
        /**
         * Three separate price strings, one per level number; nothing here derives one from
         * another or from price.
         */
        private String drp_level_1_price;
        private String drp_level_2_price;
        private String drp_level_3_price;
        /**
         * is_reservation and reservation_deposit are stored independently; setting one neither
         * changes nor checks the other.
         */
        private String is_reservation;
        private String reservation_deposit;
        /**
         * min_price and max_price are plain strings, and the class does not check that min is no
         * greater than max.
         */
        private String min_price;
        private String max_price;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBuy_way() {
            return buy_way;
        }

        public void setBuy_way(String buy_way) {
            this.buy_way = buy_way;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getLimit_time() {
            return limit_time;
        }

        public void setLimit_time(String limit_time) {
            this.limit_time = limit_time;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAfter_subscribe_discount() {
            return after_subscribe_discount;
        }

        public void setAfter_subscribe_discount(String after_subscribe_discount) {
            this.after_subscribe_discount = after_subscribe_discount;
        }

        public String getSold_time() {
            return sold_time;
        }

        public void setSold_time(String sold_time) {
            this.sold_time = sold_time;
        }

        public String getBuyer_quota() {
            return buyer_quota;
        }

        public void setBuyer_quota(String buyer_quota) {
            this.buyer_quota = buyer_quota;
        }

        public String getBuy_url() {
            return buy_url;
        }

        public void setBuy_url(String buy_url) {
            this.buy_url = buy_url;
        }

        public String getHas_property() {
            return has_property;
        }

        public void setHas_property(String has_property) {
            this.has_property = has_property;
        }

        public String getUnified_price_setting() {
            return unified_price_setting;
        }

        public void setUnified_price_setting(String unified_price_setting) {
            this.unified_price_setting = unified_price_setting;
        }

        public String getIs_fx() {
            return is_fx;
        }

        public void setIs_fx(String is_fx) {
            this.is_fx = is_fx;
        }

        public String getWholesale_product_id() {
            return wholesale_product_id;
        }

        public void setWholesale_product_id(String wholesale_product_id) {
            this.wholesale_product_id = wholesale_product_id;
        }

        public String getDrp_level_1_price() {
            return drp_level_1_price;
        }

        public void setDrp_level_1_price(String drp_level_1_price) {
            this.drp_level_1_price = drp_level_1_price;
        }

        public String getDrp_level_2_price() {
            return drp_level_2_price;
        }

        public void setDrp_level_2_price(String drp_level_2_price) {
            this.drp_level_2_price = drp_level_2_price;
        }

        public String getDrp_level_3_price() {
            return drp_level_3_price;
        }

        public void setDrp_level_3_price(String drp_level_3_price) {
            this.drp_level_3_price = drp_level_3_price;
        }

        public String getIs_reservation() {
            return is_reservation;
        }

        public void setIs_reservation(String is_reservation) {
            this.is_reservation = is_reservation;
        }

        public String getReservation_deposit() {
            return reservation_deposit;
        }

        public void setReservation_deposit(String reservation_deposit) {
            this.reservation_deposit = reservation_deposit;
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
    }

    public ProductAllMessage getProduct() {
        return product;
    }

    public void setProduct(ProductAllMessage product) {
        this.product = product;
    }

    /**
     * Returns the stored list itself, so edits through it change this object's state.
     */
    public List<SkuDataVo> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuDataVo> sku_list) {
        this.sku_list = sku_list;
    }

    public List<PropertyListBean> getProperty_list() {
        return property_list;
    }

    public void setProperty_list(List<PropertyListBean> property_list) {
        this.property_list = property_list;
    }
}
