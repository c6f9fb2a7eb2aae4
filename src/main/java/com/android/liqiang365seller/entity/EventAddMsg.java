/*
 * Holds the settings for one message field: a title, a type and two flag strings, all supplied
 * through the constructor.
 */
package com.android.liqiang365seller.entity;

public class EventAddMsg {
    private String title;
    private String isDuohang;
    private String isBixuliuyan;
    private String type;

   /**
    * The arguments come in the order title, type, isBixuliuyan, isDuohang, which is not the order
    * the fields are declared in; all four are Strings, so swapping two compiles and silently swaps
    * their values.
    */
   public EventAddMsg(String title, String type,String isBixuliuyan,String isDuohang) {
        this.title = title;
        this.type = type;
       this.isBixuliuyan = isBixuliuyan;
       this.isDuohang = isDuohang;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsBixuliuyan() {
        return isBixuliuyan;
    }

    public void setIsBixuliuyan(String isBixuliuyan) {
        this.isBixuliuyan = isBixuliuyan;
    }

    public String getIsDuohang() {
        return isDuohang;
    }

    public void setIsDuohang(String isDuohang) {
        this.isDuohang = isDuohang;
    }
}
