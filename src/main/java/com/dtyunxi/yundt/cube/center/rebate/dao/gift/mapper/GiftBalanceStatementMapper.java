/*
 * MyBatis-Plus mapper with BaseMapper's generic CRUD on gift_balance_statement, registered through
 * RebateApplication's @MapperScan.
 */
package com.dtyunxi.yundt.cube.center.rebate.dao.gift.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.dtyunxi.yundt.cube.center.rebate.dao.eo.gift.GiftBalanceStatementEo;

public interface GiftBalanceStatementMapper extends BaseMapper<GiftBalanceStatementEo> {
}
