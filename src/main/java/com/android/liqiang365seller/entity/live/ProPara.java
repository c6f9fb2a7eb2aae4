/*
 * Holds a product id and a quantity and renders them as a JSON-style object string.
 */
package com.android.liqiang365seller.entity.live;

public class ProPara {
    public String product_id;
    public String quantity;

    public ProPara(String product_id, String quantity) {
        this.product_id = product_id;
        this.quantity = quantity;
    }

    @Override
    public String toString(){
        // For ProPara("12","3") this yields {"product_id":"12", "quantity":"3", "qty":"3"}, with
        // qty repeating quantity.
        return "{\"product_id\":\"" + this.product_id + "\", \"quantity\":\""+ this.quantity+ "\", \"qty\":\""+ this.quantity+"\"}";
    }
}
