package com.dtyunxi.yundt.cube.center.customer.api.customer.dto.response;

import lombok.Data;

/**
 * Stand-in for the customer centre's answer base.
 */
@Data
public class BaseRespDto {

    private Long id;
}
