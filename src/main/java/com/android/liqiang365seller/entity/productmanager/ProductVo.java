/*
 * Describes one row in the product management list: ids, display data, stock, sales, a mobile page
 * link and a local selection flag. Every value is a string set through plain accessors, and the
 * selection flag is the only field with a default.
 */
package com.android.liqiang365seller.entity.productmanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 商品管理列表项
 */
public class ProductVo extends BABaseVo {

    /**
     * Product id as text, with no uniqueness check across a list.
     */
    private String product_id;
    /**
     * store_id and uid are kept as given; the class does not check that they belong together.
     */
    private String store_id;
    private String uid;
    private String name;
    private String image;
    private String price;
    /**
     * Two stock figures kept side by side; neither is computed from the other, so they can
     * disagree.
     */
    private String quantity;
    private String physical_quantity;
    /**
     * A count kept as text, so sorting it as a string puts "10" before "9"; parse it for numeric
     * order.
     */
    private String sales;
    /**
     * Same field name as in ProductEditVo, held as text here too.
     */
    private String special_product_type;
    /**
     * Stored as received; nothing checks the link format.
     */
    private String wap_link;
    /**
     * A new item starts unselected under this class's scheme, the same as PresentProductVo and the
     * reverse of ProductGroupMsgVo.
     */
    private String chooseStatue = "1";    // 本地选择状态："0"已选，"1"未选

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPhysical_quantity() {
        return physical_quantity;
    }

    public void setPhysical_quantity(String physical_quantity) {
        this.physical_quantity = physical_quantity;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getSpecial_product_type() {
        return special_product_type;
    }

    public void setSpecial_product_type(String special_product_type) {
        this.special_product_type = special_product_type;
    }

    public String getWap_link() {
        return wap_link;
    }

    public void setWap_link(String wap_link) {
        this.wap_link = wap_link;
    }

    public String getChooseStatue() {
        return chooseStatue;
    }

    public void setChooseStatue(String chooseStatue) {
        this.chooseStatue = chooseStatue;
    }
}
