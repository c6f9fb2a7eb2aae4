/*
 * Wraps a nested bean for one physical store, whose six text fields hold the name, phone and an
 * address split into province, city, county and street parts; the outer class itself declares no
 * fields.
 */
package com.android.liqiang365seller.entity.offline;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * Physical stores of the shop (delivery pick-up points of the till).
 */
public class StorePyhsical extends BABaseVo {
    public static class StorePhysicalListBean extends BABaseVo {
        private String name;
        private String phone;
        /**
         * The address comes in four pieces, so a caller showing a full address joins them itself
         * and must skip any part that is null.
         */
        private String province_txt;
        private String city_txt;
        private String county_txt;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince_txt() {
            return province_txt;
        }

        public void setProvince_txt(String province_txt) {
            this.province_txt = province_txt;
        }

        public String getCity_txt() {
            return city_txt;
        }

        public void setCity_txt(String city_txt) {
            this.city_txt = city_txt;
        }

        public String getCounty_txt() {
            return county_txt;
        }

        public void setCounty_txt(String county_txt) {
            this.county_txt = county_txt;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
