package com.dtyunxi.eo;

import com.baomidou.mybatisplus.annotation.TableField;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the platform's entity base: id, logical-delete flag dr, times, and query filters that are no column.
 */
@Data
public class BaseEo {

    private Long id;

    private Integer dr;

    private Date createTime;

    private Date updateTime;

    @TableField(exist = false)
    private List<SqlFilter> sqlFilters;
}
