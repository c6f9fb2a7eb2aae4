/*
 * Describes one order as received: cash_point, max_points and max_money, the order number, the
 * payment method code and name, the amount paid, the pay time and a list of ProductListBean rows.
 * All top-level values are strings, and every accessor is a plain get or set with no conversion,
 * so any sums or limits are worked out by whoever reads them. Each ProductListBean row describes
 * one ordered product line in detail; only its num and return_num are ints, which makes them the
 * two counts callers can use in arithmetic without parsing.
 */
package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * Subclasses BABaseVo and adds only fields and accessors; it declares no constructor, so the
 * default no-argument one is used.
 */
public class Return  extends  BABaseVo{

    /**
     * cash_point, max_points and max_money are kept as raw strings; no relation between points and
     * money is computed here, so any conversion or cap is applied by the caller.
     */
    private String cash_point;
    private String max_points;
    private String max_money;
    /**
     * order_no is separate from the order_id and user_order_id carried on each row, and nothing
     * here checks that they agree.
     */
    private String order_no;
    /**
     * payment_method and payment_method_name are independent: setting the method does not update
     * the name, so both must be set when either one changes.
     */
    private String payment_method;
    /**
     * pay_money and pay_time are stored without parsing; a blank or malformed value is returned
     * unchanged.
     */
    private String pay_money;
    private String payment_method_name;
    private String pay_time;
    /**
     * Null until setProduct_list is called; the getter returns the same list object, so edits to
     * it change this order.
     */
    private List<ProductListBean> product_list;

    public String getCash_point() {
        return cash_point;
    }

    public void setCash_point(String cash_point) {
        this.cash_point = cash_point;
    }

    public String getMax_points() {
        return max_points;
    }

    public void setMax_points(String max_points) {
        this.max_points = max_points;
    }

    public String getMax_money() {
        return max_money;
    }

    public void setMax_money(String max_money) {
        this.max_money = max_money;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPayment_method_name() {
        return payment_method_name;
    }

    public void setPayment_method_name(String payment_method_name) {
        this.payment_method_name = payment_method_name;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    /**
     * Static nested row type, so rows can be created without an enclosing Return; it also extends
     * BABaseVo.
     */
    public static class ProductListBean extends  BABaseVo{

        private String pigcms_id;
        private String name;
        /**
         * One of only two int fields in the row, with return_num; it reads 0 until set, while the
         * string fields read null, and it is independent of the string pro_num.
         */
        private int num;
        private String sp_id;
        private String data_id;
        /**
         * pro_num holds a count as text; code that needs a number must parse it and handle null or
         * non-numeric values itself.
         */
        private String pro_num;
        /**
         * product_id, sku_id and their _version fields are stored side by side with no link
         * enforced between them; sku_data is a raw string that this class never parses.
         */
        private String product_id;
        private String sku_id;
        private String product_version;
        private String sku_version;
        private String sku_data;
        /**
         * Prices, cost, weight, points, discounts and profit are all strings, so no arithmetic
         * happens here; a pro_price set to "10.00" comes back as "10.00", never as a number.
         */
        private String pro_price;
        private String pro_cost_price;
        private String is_original_price;
        private String presale_pro_price;
        private String pro_weight;
        private String point_exchange_num;
        private String point;
        private String discount;
        private String comment;
        private String profit;
        private String drp_degree_profit;
        private String wholesale_degree_discount;
        private String wholesale_discount;
        private String subscribed_discount;
        private String return_point;
        /**
         * return_status and rights_status are separate string states; changing one does not touch
         * the other or return_num.
         */
        private String return_status;
        private String rights_status;
        private String is_comment;
        private String order_id;
        private String original_product_id;
        private String user_order_id;
        /**
         * is_fx, supplier_id and the two _minus_stock values are stored as given; this class never
         * acts on them.
         */
        private String is_fx;
        private String supplier_id;
        private String ordered_minus_stock;
        private String reservation_minus_stock;
        private String assigned;
        private String is_coudan;
        private String reward_id;
        /**
         * is_packaged and in_package_status are independent strings, and nothing here keeps them
         * consistent with each other.
         */
        private String is_packaged;
        private String in_package_status;
        private String type;
        /**
         * return_num is 0 on a new row and is an int, so it can be compared with num directly; no
         * range is enforced, so a value above num or below 0 is kept as set.
         */
        private  int return_num;
        /**
         * sku_str is a separate text form next to sku_data; neither is derived from the other
         * here.
         */
        private   String sku_str;

        /**
         * Returns the int count; 0 means either zero or never set, because the field has no null
         * state.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPigcms_id() {
            return pigcms_id;
        }

        public void setPigcms_id(String pigcms_id) {
            this.pigcms_id = pigcms_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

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

        public String getProduct_version() {
            return product_version;
        }

        public void setProduct_version(String product_version) {
            this.product_version = product_version;
        }

        public String getSku_version() {
            return sku_version;
        }

        public void setSku_version(String sku_version) {
            this.sku_version = sku_version;
        }

        public String getSku_data() {
            return sku_data;
        }

        public void setSku_data(String sku_data) {
            this.sku_data = sku_data;
        }

        public String getPro_num() {
            return pro_num;
        }

        public void setPro_num(String pro_num) {
            this.pro_num = pro_num;
        }

        public String getPro_price() {
            return pro_price;
        }

        public void setPro_price(String pro_price) {
            this.pro_price = pro_price;
        }

        public String getPro_cost_price() {
            return pro_cost_price;
        }

        public void setPro_cost_price(String pro_cost_price) {
            this.pro_cost_price = pro_cost_price;
        }

        public String getIs_original_price() {
            return is_original_price;
        }

        public void setIs_original_price(String is_original_price) {
            this.is_original_price = is_original_price;
        }

        public String getPresale_pro_price() {
            return presale_pro_price;
        }

        public void setPresale_pro_price(String presale_pro_price) {
            this.presale_pro_price = presale_pro_price;
        }

        public String getPro_weight() {
            return pro_weight;
        }

        public void setPro_weight(String pro_weight) {
            this.pro_weight = pro_weight;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getIs_packaged() {
            return is_packaged;
        }

        public void setIs_packaged(String is_packaged) {
            this.is_packaged = is_packaged;
        }

        public String getIn_package_status() {
            return in_package_status;
        }

        public void setIn_package_status(String in_package_status) {
            this.in_package_status = in_package_status;
        }

        public String getIs_fx() {
            return is_fx;
        }

        public void setIs_fx(String is_fx) {
            this.is_fx = is_fx;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getOriginal_product_id() {
            return original_product_id;
        }

        public void setOriginal_product_id(String original_product_id) {
            this.original_product_id = original_product_id;
        }

        public String getUser_order_id() {
            return user_order_id;
        }

        public void setUser_order_id(String user_order_id) {
            this.user_order_id = user_order_id;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getReturn_status() {
            return return_status;
        }

        public void setReturn_status(String return_status) {
            this.return_status = return_status;
        }

        public String getRights_status() {
            return rights_status;
        }

        public void setRights_status(String rights_status) {
            this.rights_status = rights_status;
        }

        /**
         * is_present is declared further down, after this accessor; where a field sits in the
         * source has no effect on behaviour.
         */
        public String getIs_present() {
            return is_present;
        }

        public void setIs_present(String is_present) {
            this.is_present = is_present;
        }

        private String  is_present;


        public String getSp_id() {
            return sp_id;
        }

        public void setSp_id(String sp_id) {
            this.sp_id = sp_id;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getDrp_degree_profit() {
            return drp_degree_profit;
        }

        public void setDrp_degree_profit(String drp_degree_profit) {
            this.drp_degree_profit = drp_degree_profit;
        }

        public String getReturn_point() {
            return return_point;
        }

        public void setReturn_point(String return_point) {
            this.return_point = return_point;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getSubscribed_discount() {
            return subscribed_discount;
        }

        public void setSubscribed_discount(String subscribed_discount) {
            this.subscribed_discount = subscribed_discount;
        }

        public String getWholesale_degree_discount() {
            return wholesale_degree_discount;
        }

        public void setWholesale_degree_discount(String wholesale_degree_discount) {
            this.wholesale_degree_discount = wholesale_degree_discount;
        }

        public String getWholesale_discount() {
            return wholesale_discount;
        }

        public void setWholesale_discount(String wholesale_discount) {
            this.wholesale_discount = wholesale_discount;
        }

        public String getOrdered_minus_stock() {
            return ordered_minus_stock;
        }

        public void setOrdered_minus_stock(String ordered_minus_stock) {
            this.ordered_minus_stock = ordered_minus_stock;
        }

        public String getReservation_minus_stock() {
            return reservation_minus_stock;
        }

        public void setReservation_minus_stock(String reservation_minus_stock) {
            this.reservation_minus_stock = reservation_minus_stock;
        }

        public String getAssigned() {
            return assigned;
        }

        public void setAssigned(String assigned) {
            this.assigned = assigned;
        }

        public String getIs_coudan() {
            return is_coudan;
        }

        public void setIs_coudan(String is_coudan) {
            this.is_coudan = is_coudan;
        }

        public String getReward_id() {
            return reward_id;
        }

        public void setReward_id(String reward_id) {
            this.reward_id = reward_id;
        }

        public String getPoint_exchange_num() {
            return point_exchange_num;
        }

        public void setPoint_exchange_num(String point_exchange_num) {
            this.point_exchange_num = point_exchange_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Like getNum, this returns 0 when the value was never set, so callers cannot tell an
         * unset count from zero.
         */
        public int getReturn_num() {
            return return_num;
        }

        public void setReturn_num(int return_num) {
            this.return_num = return_num;
        }

        public String getSku_str() {
            return sku_str;
        }

        public void setSku_str(String sku_str) {
            this.sku_str = sku_str;
        }
    }
}
