package com.android.liqiang365seller.constants;

/**
 * 应用内广播的 action。
 */
public class BRDConstant {
    /** 回到主界面第一个标签（店铺） */
    public static final String JUMP_MAIN = "com.android.liqiang365seller.JUMP_MAIN";
    /** 回到主界面第二个标签 */
    public static final String JUMP_MAIN_CUSTOMER = "com.android.liqiang365seller.JUMP_MAIN_CUSTOMER";
}
