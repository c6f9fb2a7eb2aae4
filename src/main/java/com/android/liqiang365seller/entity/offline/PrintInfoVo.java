/*
 * Holds one order's summary: order id, the user name exposed as Truename, merchant and store
 * names, discount and payment text, buy time, price and a list of Goodsinfo line items. Every
 * value, prices and quantities included, is a String, so no arithmetic or formatting happens here;
 * values are set and read back unchanged. The nested Goodsinfo type holds one product line with
 * its product and sku ids, name, quantity, price and discount.
 */
package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.ArrayList;

public class PrintInfoVo extends BABaseVo{

    private String orderid;
    private String  user;
    private String  mername;
    private String storename;
    private String discountinfo;
    private String paydesc;
    private String buytime;
    private String goods_price;
    private String paytype;
    /**
     * Line items are held by reference: this is null until setInfoStr is called, and edits to the
     * returned list change this object.
     */
    private ArrayList<Goodsinfo> infoStr;

    public ArrayList<Goodsinfo> getInfoStr() {
        return infoStr;
    }

    public void setInfoStr(ArrayList<Goodsinfo> infoStr) {
        this.infoStr = infoStr;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    // The buyer's name is kept in the "user" field.
    public String getTruename() {
        return user;
    }

    public void setTruename(String user) {
        this.user = user;
    }

    /**
     * Declared to return Object although the field is a String, so a caller that needs text must
     * cast it or call toString; getPaydesc and getGoods_price are declared the same way.
     */
    public Object getMername() {
        return mername;
    }

    public void setMername(String mername) {
        this.mername = mername;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getDiscountinfo() {
        return discountinfo;
    }

    public void setDiscountinfo(String discountinfo) {
        this.discountinfo = discountinfo;
    }

    public Object getPaydesc() {
        return paydesc;
    }

    public void setPaydesc(String paydesc) {
        this.paydesc = paydesc;
    }

    public String getBuytime() {
        return buytime;
    }

    public void setBuytime(String buytime) {
        this.buytime = buytime;
    }

    public Object getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    /**
     * Static, so it can be built without a PrintInfoVo; unlike the outer class it does not extend
     * BABaseVo, and all six of its values are strings.
     */
    public static class Goodsinfo {
        private String product_id;
        private String name;
        private String quantity;
        private String price;
        private String discount;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        private   String sku_id;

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

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    };

}
