/*
 * Describes a self-pickup order found for write-off through three nested levels. The outer wrapper
 * holds one OrderList with the order's id, number and total. That OrderList holds a list of
 * ProductIdName items, each carrying only a product name.
 */
package com.android.liqiang365seller.entity.hexiao;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * A self-pickup order looked up for write-off.
 */
public class HexiaoZitiMsg extends BABaseVo {
    /**
     * Holds a single OrderList, not a collection, and is null until set.
     */
    private OrderList order_list;

    public OrderList getOrder_list() {
        return order_list;
    }

    public void setOrder_list(OrderList order_list) {
        this.order_list = order_list;
    }

    public static class OrderList extends BABaseVo {
        /**
         * order_id and order_no are two separate text values, so either one can be passed on
         * without the other.
         */
        private String order_id;
        private String order_no;
        private String total;
        private List<ProductIdName> product_id_name;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ProductIdName> getProduct_id_name() {
            return product_id_name;
        }

        public void setProduct_id_name(List<ProductIdName> product_id_name) {
            this.product_id_name = product_id_name;
        }

        /**
         * Nested inside OrderList, so code outside refers to it as
         * HexiaoZitiMsg.OrderList.ProductIdName.
         */
        public static class ProductIdName extends BABaseVo {
            private String product_name;

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }
        }
    }
}
