/*
 * Parses JSON with one shared Gson instance. A Class suits plain types, and a Type, for example
 * from TypeToken, suits generics such as JsonResultModel<T>.
 */
package com.base.common.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 解析工具类. A null or empty string parses to null.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> clazz) {
        return StringUtils.isEmpty(json) ? null : GSON.fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Type type) {
        return StringUtils.isEmpty(json) ? null : GSON.<T>fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
