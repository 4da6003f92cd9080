package com.dtyunxi.yundt.cube.center.customer.api.customer.query;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.request.CustomerSearchReqDto;
import com.dtyunxi.yundt.cube.center.customer.api.customer.dto.response.CustomerRespDto;
import com.yx.tcbj.center.customer.api.query.ICustomerQueryApi;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the customer centre, a service of its own: answers from its table cs_customer.
 */
@Service
public class CustomerCentreStandIn implements ICustomerExtQueryApi, ICustomerQueryApi {

    @Resource
    private JdbcTemplate jdbcTemplate;

    @PostConstruct
    public void createTable() {
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS cs_customer (id BIGINT PRIMARY KEY, merchant_id BIGINT, tenant_id BIGINT, instance_id BIGINT)");
    }

    @Override
    public RestResponse<List<CustomerRespDto>> queryByList(String filter) {
        CustomerSearchReqDto reqDto = JSON.parseObject(filter, CustomerSearchReqDto.class);
        return new RestResponse<>(jdbcTemplate.query("SELECT id FROM cs_customer WHERE merchant_id = ? AND tenant_id = ? AND instance_id = ?",
                new BeanPropertyRowMapper<>(CustomerRespDto.class), reqDto.getMerchantId(), reqDto.getTenantId(), reqDto.getInstanceId()));
    }
}
