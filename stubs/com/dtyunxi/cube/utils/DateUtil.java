package com.dtyunxi.cube.utils;

import java.util.Date;

/**
 * Stand-in for the platform's date helper; hands on to Hutool.
 */
public class DateUtil {

    public static Date parseDate(String text, String pattern) {
        return cn.hutool.core.date.DateUtil.parse(text, pattern);
    }
}
