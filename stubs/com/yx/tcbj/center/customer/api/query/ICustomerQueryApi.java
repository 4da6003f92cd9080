package com.yx.tcbj.center.customer.api.query;

/**
 * Stand-in for the customer centre's query API; no member of it is called.
 */
public interface ICustomerQueryApi {
}
