package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.ProductListBean;
import com.android.liqiang365seller.entity.base.BABaseVo;
import com.android.liqiang365seller.entity.orderdetail.Order;

import java.util.List;

/**
 * A till order as the pay page / order info call returns it: the order (number, total, add_time in
 * Unix seconds) and its product lines. Used for the result screen, refunds and printing.
 */
public class UnionPayOrderInfoVo extends BABaseVo {
    private Order order;
    private List<ProductListBean> product_list;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    /** For the log: order number, total, time and the number of product lines. */
    @Override
    public String toString() {
        return "UnionPayOrderInfoVo{order_no=" + (order == null ? null : order.getOrder_no())
                + ", total=" + (order == null ? null : order.getTotal())
                + ", add_time=" + (order == null ? null : order.getAdd_time())
                + ", products=" + (product_list == null ? 0 : product_list.size()) + "}";
    }
}
