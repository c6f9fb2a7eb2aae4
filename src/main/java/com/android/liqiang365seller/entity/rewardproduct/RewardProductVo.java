/*
 * Represents a product that can be picked for a full-reduction or gift activity: id, name, image,
 * price, stock quantity and sales count as strings, plus a local choose flag that has a default
 * value instead of null.
 */
package com.android.liqiang365seller.entity.rewardproduct;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 满减/送活动商品
 */
public class RewardProductVo extends BABaseVo {

    private String product_id;
    private String name;
    private String image;
    private String price;
    private String quantity;
    private String sales;
    /**
     * An object built through its constructor starts at "1" rather than null, so equals checks on
     * it meet null only if a setter passes one; test selection with "0".equals(getChooseStatue()).
     */
    private String chooseStatue = "1";    // 本地选择状态："0"已选，"1"未选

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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getChooseStatue() {
        return chooseStatue;
    }

    public void setChooseStatue(String chooseStatue) {
        this.chooseStatue = chooseStatue;
    }
}
