/*
 * Models one live product as a Serializable bean with no behaviour. Text fields cover identity,
 * prices, stock, sales, order and the on/off flags; int fields cover level, flash-sale and
 * introduction states. It also holds lists of Recordvideo and SkuDataVo items and a boolean
 * selection mark. A whole instance, lists and mark included, is written out when it is serialized.
 */
package com.android.liqiang365seller.entity.live;

import com.android.liqiang365seller.entity.productedit.SkuDataVo;

import java.io.Serializable;
import java.util.List;

/**
 * A product in a live (store, platform, shown or hidden list). Selected products are passed
 * between screens as a Serializable ArrayList. Flags are "0"/"1" text; price_status 1 means a flash
 * sale (秒杀) is running; teach_status 0 not introduced, 1 introducing, -1 introduced. check is the local
 * selection state of a row.
 */
public class ProLive implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a member changes that value, and instances serialized before the change then
     * fail to read with InvalidClassException.
     */
    private String product_id;
    private String name;
    private String image;
    /**
     * price, original_price, quantity and saleqty are text, so parse them before arithmetic, for
     * instance with new BigDecimal(price) for money and Integer.parseInt(quantity) for stock. Both
     * throw NumberFormatException on non-numeric text.
     */
    private String price;
    private String original_price;
    private String quantity;
    private String saleqty;
    private String sort;
    /**
     * These flags are Strings; check them with "1".equals(is_top), which is false when the flag is
     * null.
     */
    private String is_top;
    private String is_show;
    private String has_property;
    private String price_type;
    private String special_product_type;
    private String type_text;
    private String profit;
    private int level;
    /**
     * price_status and teach_status are ints starting at 0. An unset price_status reads as no
     * flash sale, and an unset teach_status as not introduced.
     */
    private int price_status;
    private int teach_status;
    /**
     * record_status is text, unlike the int status fields beside it.
     */
    private String record_status;
    /**
     * Serializing succeeds only if each list and its elements are Serializable; an element that is
     * not makes writeObject throw NotSerializableException.
     */
    private List<Recordvideo> recordvideo;
    private List<SkuDataVo> sku_list;
    /**
     * Not transient, so the selection mark is written with the object and arrives on the next
     * screen unchanged. It starts false, so new rows are unselected.
     */
    private boolean check;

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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSaleqty() {
        return saleqty;
    }

    public void setSaleqty(String saleqty) {
        this.saleqty = saleqty;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getHas_property() {
        return has_property;
    }

    public void setHas_property(String has_property) {
        this.has_property = has_property;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getSpecial_product_type() {
        return special_product_type;
    }

    public void setSpecial_product_type(String special_product_type) {
        this.special_product_type = special_product_type;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPrice_status() {
        return price_status;
    }

    public void setPrice_status(int price_status) {
        this.price_status = price_status;
    }

    public int getTeach_status() {
        return teach_status;
    }

    public void setTeach_status(int teach_status) {
        this.teach_status = teach_status;
    }

    public String getRecord_status() {
        return record_status;
    }

    public void setRecord_status(String record_status) {
        this.record_status = record_status;
    }

    public List<Recordvideo> getRecordvideo() {
        return recordvideo;
    }

    public void setRecordvideo(List<Recordvideo> recordvideo) {
        this.recordvideo = recordvideo;
    }

    public List<SkuDataVo> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuDataVo> sku_list) {
        this.sku_list = sku_list;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
