/*
 * Holds two option lists for Dada delivery setup. Each item is a small static nested class that
 * extends BABaseVo, as the outer class does. Cities are keyed by a code and business types by an
 * id, both kept as text with a display name beside them.
 */
package com.android.liqiang365seller.entity.dada;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * Cities and business types (trades) a store can choose for Dada delivery.
 */
public class DadaInfo extends BABaseVo {
    /**
     * The getter returns this same list object, so a caller that adds or removes items changes
     * this instance; the field is null until set.
     */
    private List<DadaCitiesBean> dada_cities;
    private List<DadaBusinessBean> dada_business;

    public List<DadaCitiesBean> getDada_cities() {
        return dada_cities;
    }

    public void setDada_cities(List<DadaCitiesBean> dada_cities) {
        this.dada_cities = dada_cities;
    }

    public List<DadaBusinessBean> getDada_business() {
        return dada_business;
    }

    public void setDada_business(List<DadaBusinessBean> dada_business) {
        this.dada_business = dada_business;
    }

    /**
     * A city entry, keyed by code rather than by an id.
     */
    public static class DadaCitiesBean extends BABaseVo {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class DadaBusinessBean extends BABaseVo {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
