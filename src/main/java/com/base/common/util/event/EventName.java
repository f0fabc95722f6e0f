/*
 * Holds the string keys under which event-bus messages are posted, such as a theme change.
 */
package com.base.common.util.event;

/**
 *@description: 事件总线名称定义
 */
public final class EventName {
    public static final String CHANGE_THEME = "change_app_theme";
    public static final String WECHAT_AUTH_CODE = "wechat_auth_code";
}
