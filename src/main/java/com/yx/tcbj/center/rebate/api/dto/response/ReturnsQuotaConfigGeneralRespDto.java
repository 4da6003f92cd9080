/*
 * Answer row of a general returns-quota config: an org and its date.
 */
package com.yx.tcbj.center.rebate.api.dto.response;

import lombok.Data;

@Data
public class ReturnsQuotaConfigGeneralRespDto {

    private Long orgId;

    /** 结转日期 "MM-dd" */
    private String yearDate;
}
