package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * The product (and SKU, null for a product without SKUs) a scanned barcode belongs to.
 */
public class ProductBarcode extends BABaseVo {
    private String product_id;
    private String sku_id;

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
}
