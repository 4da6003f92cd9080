package com.dtyunxi.yundt.cube.center.scheduler.client;

import com.dtyunxi.yundt.cube.center.scheduler.client.event.SingleTupleScheduleEvent;
import com.dtyunxi.yundt.cube.center.scheduler.common.msg.TaskMsg;

import javax.annotation.Resource;

import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the platform's scheduler, which is not rebuilt: POST /scheduler/{eventName} with the task content
 * runs a fresh bean of that name as the scheduler would, and answers with what execute returned.
 */
@RestController
public class ScheduleEventTrigger {

    @Resource
    private ApplicationContext applicationContext;

    @PostMapping("/scheduler/{eventName}")
    public boolean trigger(@PathVariable String eventName, @RequestBody String content) {
        SingleTupleScheduleEvent event = applicationContext.getBean(eventName, SingleTupleScheduleEvent.class);
        TaskMsg taskMsg = new TaskMsg();
        taskMsg.setContent(content);
        event.before(taskMsg);
        boolean result = event.execute(taskMsg);
        event.after(taskMsg);
        return result;
    }
}
