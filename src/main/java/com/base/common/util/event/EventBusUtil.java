/*
 * Posts to the default EventBus, so only subscribers registered on that instance receive the
 * event.
 */
package com.base.common.util.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 发送事件. Every BaseActivity / BaseFragment receives it in receiverEvent.
 */
public class EventBusUtil {
    public static void post(Event<Object> event) {
        EventBus.getDefault().post(event);
    }
}
