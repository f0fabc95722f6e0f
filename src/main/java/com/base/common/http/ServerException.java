/*
 * Unchecked exception that carries the server's error code next to its message, so callers can
 * branch on the code.
 */
package com.base.common.http;

/**
 * 服务器返回的错误: the server's code and message.
 */
public class ServerException extends RuntimeException {
    private final String code;

    public ServerException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
