/*
 * Maps one gift_balance_record row: a customer's gift amount tied to an order number, on BaseEo's
 * fields.
 */
package com.dtyunxi.yundt.cube.center.rebate.dao.eo.gift;

import com.baomidou.mybatisplus.annotation.TableName;
import com.dtyunxi.eo.BaseEo;

import java.math.BigDecimal;

import lombok.Data;

@Data
@TableName("gift_balance_record")
public class GiftBalanceRecordEo extends BaseEo {

    private Long customerId;

    private String orderNo;

    private BigDecimal giftAmount;
}
