package com.android.liqiang365seller.entity.productpromotion;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 推广商品返回（内容未读取）
 */
public class ProductPromotionVo extends BABaseVo {
}
