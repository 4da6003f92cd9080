package com.dtyunxi.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.dtyunxi.eo.BaseEo;
import com.dtyunxi.eo.SqlFilter;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the platform's DAS base: hands select, insert and update of an Eo on to its MyBatis-Plus mapper.
 */
public abstract class AbstractBaseDas<E extends BaseEo> {

    @Autowired
    private BaseMapper<E> mapper;

    /**
     * The eo's set fields and its sqlFilters are the conditions.
     */
    public List<E> select(E eo) {
        QueryWrapper<E> wrapper = new QueryWrapper<>(eo);
        if (eo.getSqlFilters() != null) {
            for (SqlFilter filter : eo.getSqlFilters()) {
                if ("in".equals(filter.getOperator())) {
                    wrapper.in(filter.getColumn(), (Collection<?>) filter.getValue());
                } else {
                    wrapper.eq(filter.getColumn(), filter.getValue());
                }
            }
        }
        return mapper.selectList(wrapper);
    }

    public int insert(E eo) {
        return mapper.insert(eo);
    }

    /**
     * Writes the eo's set fields to the row of its id.
     */
    public int update(E eo) {
        return mapper.updateById(eo);
    }
}
