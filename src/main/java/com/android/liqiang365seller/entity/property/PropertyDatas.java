/*
 * Holds one sku_id with six text values (proStrs, pricePro, quantityPro, weightPro, codePro and
 * afterSubscribePricePro), each with a getter and setter, and prints all seven in toString. Every
 * value is a String, so quantities and prices stay as entered and must be parsed before use.
 */
package com.android.liqiang365seller.entity.property;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class PropertyDatas extends BABaseVo {

    private String sku_id;
    private String proStrs;
    private String pricePro;
    private String quantityPro;
    private String weightPro;
    private String codePro;
    private String afterSubscribePricePro;

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getProStrs() {
        return proStrs;
    }

    public void setProStrs(String proStrs) {
        this.proStrs = proStrs;
    }

    public String getPricePro() {
        return pricePro;
    }

    public void setPricePro(String pricePro) {
        this.pricePro = pricePro;
    }

    public String getQuantityPro() {
        return quantityPro;
    }

    public void setQuantityPro(String quantityPro) {
        this.quantityPro = quantityPro;
    }

    public String getWeightPro() {
        return weightPro;
    }

    public void setWeightPro(String weightPro) {
        this.weightPro = weightPro;
    }

    public String getCodePro() {
        return codePro;
    }

    public void setCodePro(String codePro) {
        this.codePro = codePro;
    }

    public String getAfterSubscribePricePro() {
        return afterSubscribePricePro;
    }

    public void setAfterSubscribePricePro(String afterSubscribePricePro) {
        this.afterSubscribePricePro = afterSubscribePricePro;
    }

    /**
     * Builds one line that lists every field in declaration order, each wrapped in single quotes;
     * a null field prints as null, so an unset sku_id gives sku_id='null'. Quotes inside a value
     * are not escaped, so the output cannot be split reliably on quote marks.
     */
    @Override
    public String toString() {
        return "PropertyDatas{" +
                "sku_id='" + sku_id + '\'' +
                ", proStrs='" + proStrs + '\'' +
                ", pricePro='" + pricePro + '\'' +
                ", quantityPro='" + quantityPro + '\'' +
                ", weightPro='" + weightPro + '\'' +
                ", codePro='" + codePro + '\'' +
                ", afterSubscribePricePro='" + afterSubscribePricePro + '\'' +
                '}';
    }
}
