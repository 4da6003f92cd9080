package com.dtyunxi.icommerce.utils;

import com.dtyunxi.rest.RestResponse;

/**
 * Stand-in for the platform's REST answer helper.
 */
public class RestResponseHelper {

    public static <T> T extractData(RestResponse<T> restResponse) {
        return restResponse.getData();
    }
}
