/*
 * Repository for returns_quota rows; select, insert and update all come from AbstractBaseDas.
 */
package com.yx.tcbj.center.rebate.dao.das;

import com.dtyunxi.dao.AbstractBaseDas;
import com.yx.tcbj.center.rebate.dao.eo.ReturnsQuotaEo;

import org.springframework.stereotype.Repository;

@Repository
public class ReturnsQuotaDas extends AbstractBaseDas<ReturnsQuotaEo> {
}
