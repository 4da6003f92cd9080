package com.dtyunxi.eo;

import java.util.Collection;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Stand-in for the platform's query filter: a column, "eq" or "in", and the value.
 */
@Data
@AllArgsConstructor
public class SqlFilter {

    private String column;

    private String operator;

    private Object value;

    public static SqlFilter eq(String column, Object value) {
        return new SqlFilter(column, "eq", value);
    }

    public static SqlFilter in(String column, Collection<?> values) {
        return new SqlFilter(column, "in", values);
    }
}
