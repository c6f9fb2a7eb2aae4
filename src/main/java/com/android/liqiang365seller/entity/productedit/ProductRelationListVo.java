package com.android.liqiang365seller.entity.productedit;

import com.android.liqiang365seller.entity.rewardproduct.RewardProductVo;

/**
 * 关联商品：编辑页把它们作为已选商品带到下一步，保存时发送其 product_id
 */
public class ProductRelationListVo extends RewardProductVo {
}
