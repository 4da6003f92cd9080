package com.dtyunxi.yundt.cube.center.customer.api.customer.query;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.response.CustomerRespDto;

import java.util.List;

/**
 * Stand-in for the customer centre's query API.
 */
public interface ICustomerExtQueryApi {

    /**
     * @param filter CustomerSearchReqDto as JSON
     */
    RestResponse<List<CustomerRespDto>> queryByList(String filter);
}
