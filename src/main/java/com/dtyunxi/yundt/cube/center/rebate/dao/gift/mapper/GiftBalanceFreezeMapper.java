/*
 * MyBatis-Plus mapper with BaseMapper's generic CRUD on gift_balance_freeze, registered through
 * RebateApplication's @MapperScan.
 */
package com.dtyunxi.yundt.cube.center.rebate.dao.gift.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.dtyunxi.yundt.cube.center.rebate.dao.eo.gift.GiftBalanceFreezeEo;

public interface GiftBalanceFreezeMapper extends BaseMapper<GiftBalanceFreezeEo> {
}
