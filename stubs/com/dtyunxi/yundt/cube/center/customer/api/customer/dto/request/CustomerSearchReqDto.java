package com.dtyunxi.yundt.cube.center.customer.api.customer.dto.request;

import lombok.Data;

/**
 * Stand-in for the customer centre's search request.
 */
@Data
public class CustomerSearchReqDto {

    private Long merchantId;

    private Long instanceId;

    private Long tenantId;
}
