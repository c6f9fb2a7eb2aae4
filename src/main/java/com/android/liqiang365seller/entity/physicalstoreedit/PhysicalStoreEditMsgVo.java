/*
 * Holds the full editable record of one physical store, wrapped in a single store_physical field.
 * StorePhysicalBean carries contact, location, hours, description, images, open weekdays,
 * same-city delivery settings and a set of dada_ fields. These are all strings, lists of strings
 * or small nested beans. BusinessTimeBean and CustomDeliveryFeeBean give the shapes of weekday
 * entries and fee tiers. Nothing here validates or converts values; the accessors store and return
 * them directly.
 */
package com.android.liqiang365seller.entity.physicalstoreedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * 门店编辑详情
 */
public class PhysicalStoreEditMsgVo extends BABaseVo {

    /**
     * A single object, not a list as in PhysicalStoreManagerMsgVo; it is null until set.
     */
    private StorePhysicalBean store_physical;

    public StorePhysicalBean getStore_physical() {
        return store_physical;
    }

    public void setStore_physical(StorePhysicalBean store_physical) {
        this.store_physical = store_physical;
    }

    /**
     * Every field is a string or a list, so numeric values such as coordinates, amounts and fees
     * must be parsed by callers. Null and non-numeric text must be handled there too.
     */
    public static class StorePhysicalBean extends BABaseVo {

        private String name;
        /**
         * Two phone strings are kept side by side, and nothing here requires either one to be set.
         */
        private String phone1;
        private String phone2;
        private String province;
        private String city;
        private String county;
        private String address;
        /**
         * Latitude and longitude are separate strings. Parsing them to numbers is left to callers,
         * and an unset pair reads as null.
         */
        private String map_lat;
        private String map_long;
        /**
         * business_hours is one text field apart from the weekday list in business_time, so the
         * two are kept and edited independently.
         */
        private String business_hours;
        private String s_description;
        /**
         * type is raw text with no enum or fixed set of values behind it here.
         */
        private String type;
        /**
         * images_arr holds image strings just as PhysicalStoreVo.images does, but under a
         * different field name, so the two do not map automatically.
         */
        private List<String> images_arr;
        /**
         * Each day is its own BusinessTimeBean, so days 1, 3 and 5 would be three entries with
         * values "1", "3" and "5". No ordering, range or duplicate check is applied.
         */
        private List<BusinessTimeBean> business_time;    // 营业日，value为"1"-"7"
        /**
         * This is kept as a string rather than a boolean, so a check must compare against "1"
         * exactly; null means the value was never set.
         */
        private String support_delivery_city;    // "1"开启同城配送
        /**
         * delivery_scope, delivery_min_amount and delivery_detault_fee are all strings. For
         * example, a minimum of "20" is never compared with any order amount here.
         */
        private String delivery_scope;
        private String delivery_min_amount;
        private String delivery_detault_fee;
        /**
         * Tiers of CustomDeliveryFeeBean, kept in the order given. Nothing here sorts them by
         * consume_amount or picks one.
         */
        private List<CustomDeliveryFeeBean> custom_delivery_fee;
        /**
         * There are three dada_ pairs (shop city, shop area and business type), each with a
         * matching _name string. Nothing here keeps a value and its name in step.
         */
        private String dada_shop_city;
        private String dada_shop_area;
        private String dada_business_type;
        private String dada_city_name;
        private String dada_area_name;
        private String dada_business_name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone1() {
            return phone1;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public String getPhone2() {
            return phone2;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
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

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMap_lat() {
            return map_lat;
        }

        public void setMap_lat(String map_lat) {
            this.map_lat = map_lat;
        }

        public String getMap_long() {
            return map_long;
        }

        public void setMap_long(String map_long) {
            this.map_long = map_long;
        }

        public String getBusiness_hours() {
            return business_hours;
        }

        public void setBusiness_hours(String business_hours) {
            this.business_hours = business_hours;
        }

        public String getS_description() {
            return s_description;
        }

        public void setS_description(String s_description) {
            this.s_description = s_description;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getImages_arr() {
            return images_arr;
        }

        public void setImages_arr(List<String> images_arr) {
            this.images_arr = images_arr;
        }

        public List<BusinessTimeBean> getBusiness_time() {
            return business_time;
        }

        public void setBusiness_time(List<BusinessTimeBean> business_time) {
            this.business_time = business_time;
        }

        public String getSupport_delivery_city() {
            return support_delivery_city;
        }

        public void setSupport_delivery_city(String support_delivery_city) {
            this.support_delivery_city = support_delivery_city;
        }

        public String getDelivery_scope() {
            return delivery_scope;
        }

        public void setDelivery_scope(String delivery_scope) {
            this.delivery_scope = delivery_scope;
        }

        public String getDelivery_min_amount() {
            return delivery_min_amount;
        }

        public void setDelivery_min_amount(String delivery_min_amount) {
            this.delivery_min_amount = delivery_min_amount;
        }

        public String getDelivery_detault_fee() {
            return delivery_detault_fee;
        }

        public void setDelivery_detault_fee(String delivery_detault_fee) {
            this.delivery_detault_fee = delivery_detault_fee;
        }

        public List<CustomDeliveryFeeBean> getCustom_delivery_fee() {
            return custom_delivery_fee;
        }

        public void setCustom_delivery_fee(List<CustomDeliveryFeeBean> custom_delivery_fee) {
            this.custom_delivery_fee = custom_delivery_fee;
        }

        public String getDada_shop_city() {
            return dada_shop_city;
        }

        public void setDada_shop_city(String dada_shop_city) {
            this.dada_shop_city = dada_shop_city;
        }

        public String getDada_shop_area() {
            return dada_shop_area;
        }

        public void setDada_shop_area(String dada_shop_area) {
            this.dada_shop_area = dada_shop_area;
        }

        public String getDada_business_type() {
            return dada_business_type;
        }

        public void setDada_business_type(String dada_business_type) {
            this.dada_business_type = dada_business_type;
        }

        public String getDada_city_name() {
            return dada_city_name;
        }

        public void setDada_city_name(String dada_city_name) {
            this.dada_city_name = dada_city_name;
        }

        public String getDada_area_name() {
            return dada_area_name;
        }

        public void setDada_area_name(String dada_area_name) {
            this.dada_area_name = dada_area_name;
        }

        public String getDada_business_name() {
            return dada_business_name;
        }

        public void setDada_business_name(String dada_business_name) {
            this.dada_business_name = dada_business_name;
        }

        /**
         * One weekday entry that wraps a single value string.
         */
        public static class BusinessTimeBean extends BABaseVo {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * One fee tier with both amounts held as text. For example, a tier of "30" and "5" must be
         * parsed before an order amount can be compared with 30, and no code here does that or
         * chooses between tiers.
         */
        public static class CustomDeliveryFeeBean extends BABaseVo {

            private String consume_amount;    // 满多少
            private String delivery_fee;    // 配送费

            public String getConsume_amount() {
                return consume_amount;
            }

            public void setConsume_amount(String consume_amount) {
                this.consume_amount = consume_amount;
            }

            public String getDelivery_fee() {
                return delivery_fee;
            }

            public void setDelivery_fee(String delivery_fee) {
                this.delivery_fee = delivery_fee;
            }
        }
    }
}
