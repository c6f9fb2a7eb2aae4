/*
 * Groups the data that StoreEarningsContract's getWithdrawalInfo delivers into the bond_config,
 * bond, banks_list and bank_user sections. Each section is its own nested class with plain getters
 * and setters and no logic, so every check or conversion happens in the code that reads it. The
 * outer class and all four nested classes implement Serializable; Java serialization needs every
 * referenced object to be serializable, so a new field of another type must be serializable as
 * well, or writing the object throws NotSerializableException.
 */
package com.android.liqiang365seller.newhomepage.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawalInfoBean implements Serializable{

    /**
     * Each section stays null until set, and stays null after Gson parsing if its key is missing,
     * since no field has an initializer.
     */
    private BondConfigBean bond_config;
    private BondBean bond;
    private BanksListBean banks_list;
    private BankUserBean bank_user;

    public BondConfigBean getBond_config() {
        return bond_config;
    }

    public void setBond_config(BondConfigBean bond_config) {
        this.bond_config = bond_config;
    }

    public BondBean getBond() {
        return bond;
    }

    public void setBond(BondBean bond) {
        this.bond = bond;
    }

    public BanksListBean getBanks_list() {
        return banks_list;
    }

    public void setBanks_list(BanksListBean banks_list) {
        this.banks_list = banks_list;
    }

    public BankUserBean getBank_user() {
        return bank_user;
    }

    public void setBank_user(BankUserBean bank_user) {
        this.bank_user = bank_user;
    }

    public static class BondConfigBean implements Serializable{

        /**
         * bond_withdrawal_ratio and the limit and total_amount fields are all Strings, so
         * arithmetic on them must parse first and handle null or non-numeric text.
         */
        private String bond_withdrawal_ratio;
        private String bond_withdrawal_limit;
        /**
         * Held as a String, not a boolean, so its meaning rests on the values the reading code
         * compares it against.
         */
        private String open_withdrawal_weixin_mchpay;
        private String bond_day_withdrawal_limit;
        private String bond_withdrawal_total_amount;
        private String bond_withdrawal_desc;

        public String getBond_withdrawal_ratio() {
            return bond_withdrawal_ratio;
        }

        public void setBond_withdrawal_ratio(String bond_withdrawal_ratio) {
            this.bond_withdrawal_ratio = bond_withdrawal_ratio;
        }

        public String getBond_withdrawal_limit() {
            return bond_withdrawal_limit;
        }

        public void setBond_withdrawal_limit(String bond_withdrawal_limit) {
            this.bond_withdrawal_limit = bond_withdrawal_limit;
        }

        public String getOpen_withdrawal_weixin_mchpay() {
            return open_withdrawal_weixin_mchpay;
        }

        public void setOpen_withdrawal_weixin_mchpay(String open_withdrawal_weixin_mchpay) {
            this.open_withdrawal_weixin_mchpay = open_withdrawal_weixin_mchpay;
        }

        public String getBond_day_withdrawal_limit() {
            return bond_day_withdrawal_limit;
        }

        public void setBond_day_withdrawal_limit(String bond_day_withdrawal_limit) {
            this.bond_day_withdrawal_limit = bond_day_withdrawal_limit;
        }

        public String getBond_withdrawal_total_amount() {
            return bond_withdrawal_total_amount;
        }

        public void setBond_withdrawal_total_amount(String bond_withdrawal_total_amount) {
            this.bond_withdrawal_total_amount = bond_withdrawal_total_amount;
        }

        public String getBond_withdrawal_desc() {
            return bond_withdrawal_desc;
        }

        public void setBond_withdrawal_desc(String bond_withdrawal_desc) {
            this.bond_withdrawal_desc = bond_withdrawal_desc;
        }
    }

    public static class BondBean implements Serializable{

        /**
         * wholesale_id is a String here, while WithdrawalContract.applyWithdrawal takes an int
         * wholesale_id, so passing it on needs Integer.parseInt or similar, which throws on
         * non-numeric text.
         */
        private String wholesale_id;
        /**
         * The only primitive field in this file: a double, so it reads as 0.0 rather than null
         * when unset, and values in it carry binary floating-point rounding.
         */
        private double already_settled;
        /**
         * already_paid stays a String although already_settled is a double, so the two need
         * different handling before they can be compared or summed.
         */
        private String already_paid;
        private String name;

        public String getWholesale_id() {
            return wholesale_id;
        }

        public void setWholesale_id(String wholesale_id) {
            this.wholesale_id = wholesale_id;
        }

        public double getAlready_settled() {
            return already_settled;
        }

        public void setAlready_settled(double already_settled) {
            this.already_settled = already_settled;
        }

        public String getAlready_paid() {
            return already_paid;
        }

        public void setAlready_paid(String already_paid) {
            this.already_paid = already_paid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class BanksListBean implements Serializable{

        @SerializedName("1")
        private String _$1;
        @SerializedName("2")
        private String _$2;
        @SerializedName("3")
        private String _$3;
        @SerializedName("4")
        private String _$4;
        @SerializedName("5")
        private String _$5;
        @SerializedName("6")
        private String _$6;
        @SerializedName("8")
        private String _$8;

        public String get_$1() {
            return _$1;
        }

        public void set_$1(String _$1) {
            this._$1 = _$1;
        }

        public String get_$2() {
            return _$2;
        }

        public void set_$2(String _$2) {
            this._$2 = _$2;
        }

        public String get_$3() {
            return _$3;
        }

        public void set_$3(String _$3) {
            this._$3 = _$3;
        }

        public String get_$4() {
            return _$4;
        }

        public void set_$4(String _$4) {
            this._$4 = _$4;
        }

        public String get_$5() {
            return _$5;
        }

        public void set_$5(String _$5) {
            this._$5 = _$5;
        }

        public String get_$6() {
            return _$6;
        }

        public void set_$6(String _$6) {
            this._$6 = _$6;
        }

        public String get_$8() {
            return _$8;
        }

        public void set_$8(String _$8) {
            this._$8 = _$8;
        }
    }

    /**
     * Saved bank card details.
     */
    public static class BankUserBean implements Serializable {

        /**
         * bank_id, opening_bank, bank_card and bank_card_user have the same names, in the same
         * order, as the last four parameters of WithdrawalContract.applyWithdrawal; bank_name has
         * no matching parameter there.
         */
        private String bank_id;
        private String opening_bank;
        private String bank_card;
        private String bank_card_user;
        private String bank_name;

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getOpening_bank() {
            return opening_bank;
        }

        public void setOpening_bank(String opening_bank) {
            this.opening_bank = opening_bank;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getBank_card_user() {
            return bank_card_user;
        }

        public void setBank_card_user(String bank_card_user) {
            this.bank_card_user = bank_card_user;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }
    }
}
