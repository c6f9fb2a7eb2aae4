/*
 * Static checks of input strings against fixed regular expressions; each public method goes
 * through match, so a null input returns false rather than throwing.
 */
package com.android.liqiang365seller.utils;

import java.util.regex.Pattern;

/**
 * 输入校验用的正则
 */
public class RegexTool {
    /** 11 位手机号：1 开头，第二位 3-9 */
    private static final String MOBILE = "^1[3-9]\\d{9}$";
    /**
     * Email: a local part of letters, digits and _ . + -, then @, dot-separated domain labels, and
     * a final label of at least two letters.
     */
    private static final String EMAIL = "^[A-Za-z0-9_.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";
    /** QQ 号：非 0 开头，5-11 位 */
    private static final String QQ = "^[1-9]\\d{4,10}$";
    /** 正整数 */
    private static final String NUM = "^[1-9]\\d*$";
    /** 中文、英文字母、数字 */
    private static final String AZAZ = "^[\\u4e00-\\u9fa5A-Za-z0-9]+$";

    /**
     * Pattern.matches compiles the regex on each call and needs the whole input to match, not just
     * a part of it.
     */
    private static boolean match(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }

    public static boolean isMobileNumber(String mobiles) {
        return match(MOBILE, mobiles);
    }

    public static boolean isEmail(String email) {
        return match(EMAIL, email);
    }

    public static boolean regexQQNumber(String qq) {
        return match(QQ, qq);
    }

    public static boolean isNum(String str) {
        return match(NUM, str);
    }

    public static boolean regexAZaz(String str) {
        return match(AZAZ, str);
    }
}
