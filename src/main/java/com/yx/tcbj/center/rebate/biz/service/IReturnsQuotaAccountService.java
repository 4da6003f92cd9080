/*
 * Contract for reading returns-quota account rows for a list of customer ids.
 */
package com.yx.tcbj.center.rebate.biz.service;

import com.yx.tcbj.center.rebate.dao.eo.ReturnsQuotaAccountEo;

import java.util.List;

public interface IReturnsQuotaAccountService {

    /**
     * 查询客户的退货额度账户
     */
    List<ReturnsQuotaAccountEo> queryByCustomerIds(List<Long> customerIds);
}
