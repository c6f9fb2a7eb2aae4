package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 商品属性（仅作列表元素，内容未读取）
 */
public class ProductPropertyListVo extends BABaseVo {
}
