package com.android.liqiang365seller.entity;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * Withdrawal application info: balance, the minimum amount, the service-fee ratio (percent),
 * the default bank and the bank accounts on file. Amounts are decimal strings.
 */
public class ShenQingTX extends BABaseVo {
    private String balance;
    private String withdrawal_amount_min;
    private String sales_ratio;
    private String bank;
    private String bank_id;
    private List<BankListBean> bank_list;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getWithdrawal_amount_min() {
        return withdrawal_amount_min;
    }

    public void setWithdrawal_amount_min(String withdrawal_amount_min) {
        this.withdrawal_amount_min = withdrawal_amount_min;
    }

    public String getSales_ratio() {
        return sales_ratio;
    }

    public void setSales_ratio(String sales_ratio) {
        this.sales_ratio = sales_ratio;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public List<BankListBean> getBank_list() {
        return bank_list;
    }

    public void setBank_list(List<BankListBean> bank_list) {
        this.bank_list = bank_list;
    }

    /**
     * A bank account entry; kept as a list only, no field is read.
     */
    public static class BankListBean extends BABaseVo {
    }
}
