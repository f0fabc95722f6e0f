/*
 * Resolves a theme attribute of a Context, following references, and returns either its raw data
 * or its resource id.
 */
package com.pelvebex.wsyt.app.utils

import android.content.Context
import android.util.TypedValue

object ViewUtils {
    /**
     * 获取 attr 属性
     */
    fun getAttributeId(activity: Context?, attrIdForColor: Int): Int {
        val typedValue = TypedValue()
        // A null context throws a NullPointerException here, and an attribute missing from the
        // theme leaves the TypedValue at 0.
        val theme = activity!!.theme
        theme.resolveAttribute(attrIdForColor, typedValue, true)
        return typedValue.data
    }

    /**
     * 获取 attr 属性
     */
    fun getResourceId(activity: Context?, attrIdForColor: Int): Int {
        val typedValue = TypedValue()
        val theme = activity!!.theme
        theme.resolveAttribute(attrIdForColor, typedValue, true)
        return typedValue.resourceId
    }
}
