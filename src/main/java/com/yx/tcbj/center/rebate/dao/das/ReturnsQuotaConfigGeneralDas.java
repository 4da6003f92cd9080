/*
 * Repository for returns_quota_config_general rows; select, insert and update all come from
 * AbstractBaseDas.
 */
package com.yx.tcbj.center.rebate.dao.das;

import com.dtyunxi.dao.AbstractBaseDas;
import com.yx.tcbj.center.rebate.dao.eo.ReturnsQuotaConfigGeneralEo;

import org.springframework.stereotype.Repository;

@Repository
public class ReturnsQuotaConfigGeneralDas extends AbstractBaseDas<ReturnsQuotaConfigGeneralEo> {
}
