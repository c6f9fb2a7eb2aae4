/*
 * Carries one page of write-off records: a text flag telling whether another page exists, and the
 * rows of that page. Each row keeps its order number, amount, time and operator name as plain
 * text.
 */
package com.android.liqiang365seller.entity.hexiao;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * One page of reservation write-off records. next_page is the text "true" or "false".
 */
public class HexiaoSearchMsg extends BABaseVo {
    /**
     * Held as a String, not a boolean. Boolean.parseBoolean("true") gives true, while "false",
     * null or any other text gives false. A == comparison with "true" would test identity rather
     * than content.
     */
    private String next_page;
    private List<OrderListBean> order_list;

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * All four values stay text, so amount needs parsing before any arithmetic.
     */
    public static class OrderListBean extends BABaseVo {
        private String order_no;
        private String amount;
        private String add_time;
        private String operator_name;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getOperator_name() {
            return operator_name;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }
    }
}
