package com.dtyunxi.rest;

import lombok.Data;

/**
 * Stand-in for the platform's REST answer: a success result code and the data.
 */
@Data
public class RestResponse<T> {

    private String resultCode = "0";

    private T data;

    public RestResponse(T data) {
        this.data = data;
    }
}
