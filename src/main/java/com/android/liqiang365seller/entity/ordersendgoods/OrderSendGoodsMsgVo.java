/*
 * Bundles what is needed to ship an order: one recipient address, the products awaiting shipment
 * as Product items, the carriers to choose from, the couriers available and a list of extra
 * recipients as OrderFriendAddressList. Two nested classes define the address and courier shapes.
 * Every list is stored and returned by reference with no null handling, so any of them may be null
 * when not supplied.
 */
package com.android.liqiang365seller.entity.ordersendgoods;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 订单发货/分配配送员
 */
public class OrderSendGoodsMsgVo extends BABaseVo {

    /**
     * This AddressBean is a separate type from OrderFenpeiMendian.AddressBean even though both
     * have the same six string fields.
     */
    private AddressBean address;    // 收货地址
    /**
     * Elements are this package's Product, which carries a local ischeck flag for selection.
     */
    private List<Product> products;
    private List<Express> express;    // 快递公司
    private List<CourierListBean> courier;    // 配送员
    /**
     * Nothing here ties these entries to the single address field above; the list is null when
     * never set.
     */
    private List<OrderFriendAddressList> order_friend_address_list;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public List<Express> getExpress() {
        return express;
    }

    public void setExpress(List<Express> express) {
        this.express = express;
    }

    public List<CourierListBean> getCourier() {
        return courier;
    }

    public void setCourier(List<CourierListBean> courier) {
        this.courier = courier;
    }

    public List<OrderFriendAddressList> getOrder_friend_address_list() {
        return order_friend_address_list;
    }

    public void setOrder_friend_address_list(List<OrderFriendAddressList> order_friend_address_list) {
        this.order_friend_address_list = order_friend_address_list;
    }

    public static class AddressBean extends BABaseVo {

        private String name;
        private String tel;
        private String province;
        private String city;
        private String area;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * A courier as two strings, courier_id and name, both null until set and never validated.
     */
    public static class CourierListBean extends BABaseVo {

        private String courier_id;
        private String name;

        public String getCourier_id() {
            return courier_id;
        }

        public void setCourier_id(String courier_id) {
            this.courier_id = courier_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
