package com.android.liqiang365seller.entity.base;

import java.io.Serializable;

/**
 * @功能简述:实体类基类
 */
public class BABaseVo implements Serializable {
}
