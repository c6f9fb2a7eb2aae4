package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 关联商品（仅作列表整体传递，内容未读取）
 */
public class ProductRelationListVo extends BABaseVo {
}
