/*
 * TextWatcher that rewrites an EditText's amount as it is typed. It cuts decimals past two places,
 * turns a leading dot into "0.", and drops a leading zero that comes before another digit.
 */
package com.android.liqiang365seller.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制：最多两位小数；以"."开头时补成"0."；不允许多余的前导 0。
 */
public class MoneyTextWatcher implements TextWatcher {
    private static final int DIGITS = 2;
    private EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        String fixed = text;
        int dot = fixed.indexOf('.');
        // For example, "12.345" has 3 digits after the dot and becomes "12.34".
        if (dot >= 0 && fixed.length() - dot - 1 > DIGITS) {
            fixed = fixed.substring(0, dot + DIGITS + 1);
        }
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // One zero is removed per pass: "005" becomes "05", then setText re-enters this method and
        // yields "5".
        if (fixed.startsWith("0") && fixed.length() > 1 && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        // Setting text only when it changed stops the re-entrant call from looping. The cursor is
        // then moved to the end.
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
