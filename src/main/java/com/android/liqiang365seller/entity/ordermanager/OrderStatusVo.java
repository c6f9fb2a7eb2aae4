package com.android.liqiang365seller.entity.ordermanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

/**
 * 订单状态实体类
 */
public class OrderStatusVo extends BABaseVo{
}
