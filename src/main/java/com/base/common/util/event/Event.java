/*
 * An event name with an optional payload. The name-only constructor leaves data null, so receivers
 * must check before using getData.
 */
package com.base.common.util.event;

/**
 * EventBus 事件: a name from EventName and optional data.
 */
public class Event<T> {
    private final String name;
    private T data;

    public Event(String name) {
        this.name = name;
    }

    public Event(String name, T data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public T getData() {
        return data;
    }
}
