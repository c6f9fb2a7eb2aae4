/*
 * Describes one product's stock for a store: name, image, price and total quantity, plus its spec
 * properties and per-SKU stock. Property_list entries give each pid with its Values, and each
 * Sku_list entry names a combination of those in its properties string.
 */
package com.android.liqiang365seller.entity.productquantity;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 门店商品库存
 */
public class ProductQuantity extends BABaseVo {

    private String name;
    private String image;
    private String price;
    /**
     * Total stock as text; it is not computed from the sku_list quantities, so the two can differ.
     */
    private String quantity;
    private List<Property_list> property_list;
    /**
     * Null until set; the setter stores the caller's list reference.
     */
    private List<Sku_list> sku_list;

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

    public List<Property_list> getProperty_list() {
        return property_list;
    }

    public void setProperty_list(List<Property_list> property_list) {
        this.property_list = property_list;
    }

    public List<Sku_list> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<Sku_list> sku_list) {
        this.sku_list = sku_list;
    }
}
