package com.dtyunxi.yundt.cube.center.scheduler.client.event;

import com.dtyunxi.yundt.cube.center.scheduler.common.msg.TaskMsg;

/**
 * Stand-in for the scheduler client's event: the scheduler calls before, execute and after.
 */
public abstract class SingleTupleScheduleEvent {

    public abstract void before(TaskMsg taskMsg);

    public abstract boolean execute(TaskMsg taskMsg);

    public abstract void after(TaskMsg taskMsg);
}
