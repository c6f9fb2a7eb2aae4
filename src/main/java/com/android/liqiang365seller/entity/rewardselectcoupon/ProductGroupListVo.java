package com.android.liqiang365seller.entity.rewardselectcoupon;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 商品分组（仅作列表元素，内容未读取）
 */
public class ProductGroupListVo extends BABaseVo {
}
