/*
 * Reads returns-quota accounts for a set of customers by sending a blank ReturnsQuotaAccountEo,
 * whose only condition is an IN filter on customer_id, to the DAS select.
 */
package com.yx.tcbj.center.rebate.biz.service.impl;

import com.dtyunxi.eo.SqlFilter;
import com.google.common.collect.Lists;
import com.yx.tcbj.center.rebate.biz.service.IReturnsQuotaAccountService;
import com.yx.tcbj.center.rebate.dao.das.ReturnsQuotaAccountDas;
import com.yx.tcbj.center.rebate.dao.eo.ReturnsQuotaAccountEo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ReturnsQuotaAccountServiceImpl implements IReturnsQuotaAccountService {

    @Resource
    private ReturnsQuotaAccountDas returnsQuotaAccountDas;

    @Override
    public List<ReturnsQuotaAccountEo> queryByCustomerIds(List<Long> customerIds) {
        ReturnsQuotaAccountEo eo = new ReturnsQuotaAccountEo();
        // A single entity field holds one value, so the id list goes in as a filter; ids 8 and 9
        // ask for customer_id IN (8, 9).
        eo.setSqlFilters(Lists.newArrayList(SqlFilter.in("customer_id", customerIds)));
        return returnsQuotaAccountDas.select(eo);
    }
}
