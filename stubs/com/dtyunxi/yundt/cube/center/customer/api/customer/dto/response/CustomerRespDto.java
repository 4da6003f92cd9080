package com.dtyunxi.yundt.cube.center.customer.api.customer.dto.response;

/**
 * Stand-in for the customer centre's customer.
 */
public class CustomerRespDto extends BaseRespDto {
}
