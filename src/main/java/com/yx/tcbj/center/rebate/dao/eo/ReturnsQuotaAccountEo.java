/*
 * Maps one returns_quota_account row: a customer's advance quota, general returns quota and
 * advance-unback quota, all BigDecimal.
 */
package com.yx.tcbj.center.rebate.dao.eo;

import com.baomidou.mybatisplus.annotation.TableName;
import com.dtyunxi.eo.BaseEo;

import java.math.BigDecimal;

import lombok.Data;

@Data
@TableName("returns_quota_account")
public class ReturnsQuotaAccountEo extends BaseEo {

    private Long customerId;

    private BigDecimal advanceQuota;

    private BigDecimal generalReturnsQuota;

    private BigDecimal advanceUnbackQuota;
}
