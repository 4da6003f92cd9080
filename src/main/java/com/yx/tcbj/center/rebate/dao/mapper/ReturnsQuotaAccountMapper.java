/*
 * MyBatis-Plus mapper with BaseMapper's CRUD on returns_quota_account, registered via @MapperScan.
 */
package com.yx.tcbj.center.rebate.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.yx.tcbj.center.rebate.dao.eo.ReturnsQuotaAccountEo;

public interface ReturnsQuotaAccountMapper extends BaseMapper<ReturnsQuotaAccountEo> {
}
