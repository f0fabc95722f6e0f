/*
 * Hex MD5 digest of a string.
 */
package com.pelvebex.wsyt.app.utils

import java.security.MessageDigest

object MD5Util {

    /**
     * 32 位小写 MD5
     */
    fun getMD5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        // Each of the 16 bytes becomes two lowercase hex digits, 32 characters in all; the bytes
        // come from UTF-8.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
