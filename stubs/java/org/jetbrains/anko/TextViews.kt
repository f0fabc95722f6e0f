// Stand-in for Anko (org.jetbrains.anko, not served): the TextView.textColor property.
package org.jetbrains.anko

import android.widget.TextView

/**
 * Anko marks this property's getter as an error to call; here it returns currentTextColor.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
