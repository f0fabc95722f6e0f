/*
 * Server response envelope. Its fields have no setters and are filled by a reflective parser such
 * as Gson; data takes its type from T.
 */
package com.base.common.http;

/**
 * 接口统一返回格式: code, msg and the payload data.
 */
public class JsonResultModel<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
