/*
 * Contract for listing general returns-quota configs; the org id arrives as a string, while the
 * rows hold a Long.
 */
package com.yx.tcbj.center.rebate.biz.service;

import com.yx.tcbj.center.rebate.api.dto.response.ReturnsQuotaConfigGeneralRespDto;

import java.util.List;

public interface IReturnsQuotaConfigGeneralService {

    /**
     * 查询未删除的通用配置，传入组织id时只查该组织的
     */
    List<ReturnsQuotaConfigGeneralRespDto> queryList(String orgId);
}
