/*
 * Holds one page of till products and the product groups, with plain getters and setters only.
 * has_next_page and hasMore are independent: nothing copies one into the other or advances
 * pagenum, so whoever pages must update both.
 */
package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * One page of till products with the product groups. hasMore and pagenum are not sent by the
 * server: the category screen keeps them per cached group.
 */
public class ProductSearch extends BABaseVo {
    private List<ProductGroupListBean> product_group_list;
    private List<ProductAllMessage> product_list;
    /**
     * Defaults to false when unset, so a reply missing this flag reads as the last page.
     */
    private boolean has_next_page;
    private boolean hasMore;
    /**
     * Starts at 0 when never set; whether the first page is 0 or 1 is up to the code that sets it.
     */
    private int pagenum;

    public List<ProductGroupListBean> getProduct_group_list() {
        return product_group_list;
    }

    public void setProduct_group_list(List<ProductGroupListBean> product_group_list) {
        this.product_group_list = product_group_list;
    }

    public List<ProductAllMessage> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductAllMessage> product_list) {
        this.product_list = product_list;
    }

    public boolean isHas_next_page() {
        return has_next_page;
    }

    public void setHas_next_page(boolean has_next_page) {
        this.has_next_page = has_next_page;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    /**
     * A product group; products and count (items picked from it) are filled on the till.
     */
    public static class ProductGroupListBean extends BABaseVo {
        private String group_id;
        private String group_name;
        /**
         * Null until something fills it; the setter keeps the given list, so the group and any
         * other holder share one list.
         */
        private List<ProductAllMessage> products;
        /**
         * An int starting at 0; nothing here keeps it equal to the size of products or to the sum
         * of their num values.
         */
        private int count;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public List<ProductAllMessage> getProducts() {
            return products;
        }

        public void setProducts(List<ProductAllMessage> products) {
            this.products = products;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
