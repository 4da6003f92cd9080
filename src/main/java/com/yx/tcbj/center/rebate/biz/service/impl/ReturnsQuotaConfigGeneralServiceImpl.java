/*
 * Lists general returns-quota configs by filling a ReturnsQuotaConfigGeneralEo with the
 * conditions, passing it to the DAS select and copying the rows into answer DTOs.
 */
package com.yx.tcbj.center.rebate.biz.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.yx.tcbj.center.rebate.api.dto.response.ReturnsQuotaConfigGeneralRespDto;
import com.yx.tcbj.center.rebate.biz.service.IReturnsQuotaConfigGeneralService;
import com.yx.tcbj.center.rebate.dao.das.ReturnsQuotaConfigGeneralDas;
import com.yx.tcbj.center.rebate.dao.eo.ReturnsQuotaConfigGeneralEo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ReturnsQuotaConfigGeneralServiceImpl implements IReturnsQuotaConfigGeneralService {

    @Resource
    private ReturnsQuotaConfigGeneralDas returnsQuotaConfigGeneralDas;

    @Override
    public List<ReturnsQuotaConfigGeneralRespDto> queryList(String orgId) {
        ReturnsQuotaConfigGeneralEo eo = new ReturnsQuotaConfigGeneralEo();
        // The eo's set fields are the query conditions, so only rows with dr equal to 0 come back.
        eo.setDr(0);
        // A null orgId is kept null instead of being parsed; "5" becomes 5L, and a non-numeric
        // string makes Long.valueOf throw NumberFormatException.
        eo.setOrgId(orgId == null ? null : Long.valueOf(orgId));
        // Hutool copies properties by matching names, so orgId and yearDate carry over and the
        // base entity fields are dropped.
        return BeanUtil.copyToList(returnsQuotaConfigGeneralDas.select(eo), ReturnsQuotaConfigGeneralRespDto.class);
    }
}
