/*
 * Request body naming the freeze to roll back by customer and business number.
 */
package com.yx.tcbj.center.rebate.api.dto.request;

import lombok.Data;

@Data
public class RollbackGiftBalanceFreezeReqDto {

    private Long customerId;

    private String businessNo;
}
