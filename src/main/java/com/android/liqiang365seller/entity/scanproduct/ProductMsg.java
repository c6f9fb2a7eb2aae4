/*
 * Carries one page of product results: a count, a next-page flag and the Product_list items. The
 * count is text, while next_page is a primitive boolean that defaults to false.
 */
package com.android.liqiang365seller.entity.scanproduct;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

public class ProductMsg extends BABaseVo {
    private String count;
    private boolean next_page;
    private List<Product_list> product_list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Uses the get prefix, while RewardProductMsgVo reads the same kind of flag through
     * isNext_page, so code that handles both must call each by its own name.
     */
    public boolean getNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public List<Product_list> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<Product_list> product_list) {
        this.product_list = product_list;
    }
}
