/*
 * Repository for returns_quota_account rows; select, insert and update all come from
 * AbstractBaseDas.
 */
package com.yx.tcbj.center.rebate.dao.das;

import com.dtyunxi.dao.AbstractBaseDas;
import com.yx.tcbj.center.rebate.dao.eo.ReturnsQuotaAccountEo;

import org.springframework.stereotype.Repository;

@Repository
public class ReturnsQuotaAccountDas extends AbstractBaseDas<ReturnsQuotaAccountEo> {
}
