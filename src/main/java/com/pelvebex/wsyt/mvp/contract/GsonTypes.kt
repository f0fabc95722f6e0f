/*
 * Each anonymous TypeToken subclass keeps the full generic type, so Gson builds lists of Int,
 * String or UserVO elements instead of untyped maps and numbers.
 */
package com.pelvebex.wsyt.mvp.contract

import com.google.gson.reflect.TypeToken
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import java.lang.reflect.Type

/**
 * Gson types of the lists that are stored or passed on as JSON.
 */
val intTypeOfT: Type = object : TypeToken<MutableList<Int>>() {}.type
val strTypeOfT: Type = object : TypeToken<MutableList<String>>() {}.type
val userTypeOfT: Type = object : TypeToken<MutableList<UserVO>>() {}.type
