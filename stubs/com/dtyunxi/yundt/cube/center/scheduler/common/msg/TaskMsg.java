package com.dtyunxi.yundt.cube.center.scheduler.common.msg;

import lombok.Data;

/**
 * Stand-in for the scheduler's task message: the task content.
 */
@Data
public class TaskMsg {

    private String content;
}
