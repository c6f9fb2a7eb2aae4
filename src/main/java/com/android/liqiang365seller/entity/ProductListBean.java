/*
 * Describes one product line of an order or cart: ids, name, image, prices, quantity, discount and
 * several flags. Most values are strings, numeric ones included (the sample shows price "16.80"
 * and quantity "1"). Only is_self_support is an int, and the four return and rights flags are
 * booleans. toString prints every field, quoting the strings and leaving the int and the booleans
 * unquoted.
 */
package com.android.liqiang365seller.entity;

public  class ProductListBean {
    /**
     * pigcms_id : 4
     * product_id : 103
     * name : 香香草莓切件约 200g 一盒
     * is_present : 0
     * pro_price : 0.00
     * pro_num : 0
     * is_coudan : 0
     * reward_id : 0
     * special_product_type : 0
     * is_self_support : 1
     * quantity : 1
     * price : 16.80
     * sku_id : 0
     */


    private String pigcms_id;
    private String product_id;
    private String name;
    private String image;
    private String is_present;
    private String pro_price;
    private String pro_num;
    private String is_coudan;
    private String reward_id;
    private String special_product_type;
    /**
     * The only int field; the sample value is 1, while the similar flags is_present and is_coudan
     * are strings such as "0".
     */
    private int is_self_support;
    private String quantity;
    /**
     * Kept as text; a line total needs both parsed, e.g. "16.80" and "2" give 33.60.
     */
    private String price;
    private String sku_id;
    /**
     * The four boolean flags use getters named isIs_ and isHas_, so they default to false until
     * set.
     */
    private boolean is_return;
    private boolean is_rights;
    private boolean has_return;
    private boolean has_rights;
    /**
     * discount has no sample value above and is never parsed here; treat null as possible.
     */
    private String discount;


    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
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

    public String getIs_present() {
        return is_present;
    }

    public void setIs_present(String is_present) {
        this.is_present = is_present;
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

    public String getSpecial_product_type() {
        return special_product_type;
    }

    public void setSpecial_product_type(String special_product_type) {
        this.special_product_type = special_product_type;
    }

    public int getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(int is_self_support) {
        this.is_self_support = is_self_support;
    }


    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Lists all nineteen fields, but not in the order they are declared: quantity, price, discount
     * and sku_id come last.
     */
    @Override
    public String toString() {
        return "ProductListBean{" +
                "pigcms_id='" + pigcms_id + '\'' +
                ", product_id='" + product_id + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", is_present='" + is_present + '\'' +
                ", pro_price='" + pro_price + '\'' +
                ", pro_num='" + pro_num + '\'' +
                ", is_coudan='" + is_coudan + '\'' +
                ", reward_id='" + reward_id + '\'' +
                ", special_product_type='" + special_product_type + '\'' +
                ", is_self_support=" + is_self_support +
                ", is_return=" + is_return +
                ", is_rights=" + is_rights +
                ", has_return=" + has_return +
                ", has_rights=" + has_rights +
                ", quantity='" + quantity + '\'' +
                ", price='" + price + '\'' +
                ", discount='" + discount + '\'' +
                ", sku_id='" + sku_id + '\'' +
                '}';
    }

    public boolean isIs_return() {
        return is_return;
    }

    public void setIs_return(boolean is_return) {
        this.is_return = is_return;
    }

    public boolean isIs_rights() {
        return is_rights;
    }

    public void setIs_rights(boolean is_rights) {
        this.is_rights = is_rights;
    }

    public boolean isHas_return() {
        return has_return;
    }

    public void setHas_return(boolean has_return) {
        this.has_return = has_return;
    }

    public boolean isHas_rights() {
        return has_rights;
    }

    public void setHas_rights(boolean has_rights) {
        this.has_rights = has_rights;
    }
}
