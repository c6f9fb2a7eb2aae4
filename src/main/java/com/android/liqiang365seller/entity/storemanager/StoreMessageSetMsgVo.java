/*
 * Groups a company, a store, a category list and a sale-category string for one store settings
 * response, each exposed by a plain getter and setter with no checks.
 */
package com.android.liqiang365seller.entity.storemanager;

import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.entity.storecreate.Categories;

import java.util.List;

public class StoreMessageSetMsgVo extends BABaseVo {

    private CompanyVo company;

    private StoreVo store;

    /**
     * Uses the same Categories type as StoreCreateMsgVo, imported from the storecreate package, so
     * both screens share one category shape.
     */
    private List<Categories> categories;

    /**
     * Held as a single String beside the categories list, and nothing here ties the two together.
     */
    private String sale_category;

    public List<Categories> getCategories() {
        return categories;
    }

    public void setCategories(List<Categories> categories) {
        this.categories = categories;
    }

    public CompanyVo getCompany() {
        return company;
    }

    public void setCompany(CompanyVo company) {
        this.company = company;
    }

    public StoreVo getStore() {
        return store;
    }

    public void setStore(StoreVo store) {
        this.store = store;
    }

    public String getSale_category() {
        return sale_category;
    }

    public void setSale_category(String sale_category) {
        this.sale_category = sale_category;
    }
}
