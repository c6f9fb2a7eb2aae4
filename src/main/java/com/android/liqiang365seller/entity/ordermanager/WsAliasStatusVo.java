/*
 * Declares no members of its own; it only extends BABaseVo.
 */
package com.android.liqiang365seller.entity.ordermanager;

import com.android.liqiang365seller.entity.base.BABaseVo;

public class WsAliasStatusVo extends BABaseVo{
}
