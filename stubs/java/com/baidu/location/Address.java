/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves and which needs the
 * device's GPS and network location and Baidu's location servers. Own code, written from how the app calls it.
 */
package com.baidu.location;

/** The address of a location fix; address is the whole of it in one line. */
public class Address {
    public final String address;
    public final String country;
    public final String countryCode;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String street;

    private Address(Builder b) {
        this.country = b.country;
        this.countryCode = b.countryCode;
        this.province = b.province;
        this.city = b.city;
        this.cityCode = b.cityCode;
        this.district = b.district;
        this.street = b.street;
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{b.country, b.province, b.city, b.district, b.street}) {
            if (part != null) {
                sb.append(part);
            }
        }
        this.address = sb.length() == 0 ? null : sb.toString();
    }

    public static class Builder {
        private String country;
        private String countryCode;
        private String province;
        private String city;
        private String cityCode;
        private String district;
        private String street;

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder cityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder street(String street) {
            this.street = street;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}
