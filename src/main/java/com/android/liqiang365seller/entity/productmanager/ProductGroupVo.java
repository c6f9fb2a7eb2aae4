package com.android.liqiang365seller.entity.productmanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 商品分组（仅作列表元素，内容未读取）
 */
public class ProductGroupVo extends BABaseVo {
}
