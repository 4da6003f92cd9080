/*
 * Boots the rebate service with Spring Boot, picking up components under both com.yx.tcbj and
 * com.dtyunxi.
 */
package com.yx.tcbj.center.rebate;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = {"com.yx.tcbj", "com.dtyunxi"})
@MapperScan({"com.yx.tcbj.center.rebate.dao.mapper", "com.dtyunxi.yundt.cube.center.rebate.dao.gift.mapper"})
public class RebateApplication {

    public static void main(String[] args) {
        SpringApplication.run(RebateApplication.class, args);
    }
}
