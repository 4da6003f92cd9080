/*
 * Maps one returns_quota row: a customer's quota period under an account, with status, start, end
 * and carry-down dates, year-end and year-initial figures, and running cumulative quotas. In the
 * tests, status 1 marks the open period and 0 the period closed by year settlement.
 */
package com.yx.tcbj.center.rebate.dao.eo;

import com.baomidou.mybatisplus.annotation.TableName;
import com.dtyunxi.eo.BaseEo;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
@TableName("returns_quota")
public class ReturnsQuotaEo extends BaseEo {

    private Long returnsQuotaAccountId;

    private Long customerId;

    private Integer status;

    private Date startDate;

    private Date endDate;

    private Date carryDownDate;

    private BigDecimal yearEndQuota;

    private BigDecimal yearEndAdvanceQuota;

    private BigDecimal yearEndUsableAdvanceQuota;

    private BigDecimal yearInitialQuota;

    private BigDecimal yearInitialAdvanceQuota;

    private BigDecimal yearInitialUsableAdvanceQuota;

    private BigDecimal orderAmount;

    private BigDecimal cumsumGeneralQuota;

    private BigDecimal cumsumUsableQuota;

    private BigDecimal cumsumUsedQuota;

    private BigDecimal cumsumAdvanceQuota;
}
