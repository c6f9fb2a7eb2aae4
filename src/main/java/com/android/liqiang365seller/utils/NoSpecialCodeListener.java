/*
 * Lazily created singleton that builds InputFilters for EditText. The filters keep only ASCII
 * digits, ASCII letters and CJK ideographs from typed or pasted text.
 */
package com.android.liqiang365seller.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：只允许中文、英文字母和数字，其它字符（空格、符号、表情）输入时被去掉。
 */
public class NoSpecialCodeListener {
    private static NoSpecialCodeListener instance;

    private NoSpecialCodeListener() {
    }

    /**
     * synchronized ensures that concurrent first calls share one instance.
     */
    public static synchronized NoSpecialCodeListener getInstance() {
        if (instance == null) {
            instance = new NoSpecialCodeListener();
        }
        return instance;
    }

    /** 给 EditText.setFilters 用的过滤器数组 */
    public InputFilter[] Filter() {
        // Each call builds a new filter; the filter keeps no state between calls.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // The range 0x4e00–0x9fa5 lies within the CJK Unified Ideographs block.
                    // Spaces, symbols and surrogate halves of emoji fall outside it and are
                    // dropped.
                    if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= 0x4e00 && c <= 0x9fa5)) {
                        sb.append(c);
                    } else {
                        changed = true;
                    }
                }
                // Returning null accepts the source unchanged, per the InputFilter contract.
                // Otherwise only the kept characters are inserted; for example, "a b!中" becomes
                // "ab中".
                return changed ? sb.toString() : null;
            }
        };
        return new InputFilter[]{filter};
    }
}
