/*
 * Carries the list of banks a seller can choose for the withdrawal account. It wraps a single
 * list, and each element holds a bank's id and its display name.
 */
package com.android.liqiang365seller.entity;

import com.android.liqiang365seller.entity.base.BABaseVo;

import java.util.List;

/**
 * Banks offered when adding or editing the withdrawal bank account.
 */
public class ShenQingTXAdd extends BABaseVo {
    private List<BankListBean> bank_list;

    public List<BankListBean> getBank_list() {
        return bank_list;
    }

    public void setBank_list(List<BankListBean> bank_list) {
        this.bank_list = bank_list;
    }

    public static class BankListBean extends BABaseVo {
        /**
         * bank_id identifies the chosen bank; name is only the text shown for it.
         */
        private String bank_id;
        private String name;

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
