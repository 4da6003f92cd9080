/*
 * Maps one returns_quota_config_general row: an org and its yearDate, kept as an MM-dd string.
 */
package com.yx.tcbj.center.rebate.dao.eo;

import com.baomidou.mybatisplus.annotation.TableName;
import com.dtyunxi.eo.BaseEo;

import lombok.Data;

@Data
@TableName("returns_quota_config_general")
public class ReturnsQuotaConfigGeneralEo extends BaseEo {

    private Long orgId;

    private String yearDate;
}
