/*
 * Builds LeanCloud queries on a named cloud class. One overload fixes the cache policy to network
 * first with the cache as fallback, and the other takes the caller's policy. Neither adds any
 * conditions.
 */
package com.pelvebex.wsyt.app

import cn.leancloud.AVObject
import cn.leancloud.AVQuery

object CommonQuery {

    /**
     * 获取网络/缓存数据
     */
    fun <T : AVObject> getQuery(theClassName: String): AVQuery<T> {
        val query: AVQuery<T> = AVQuery<T>(theClassName)
        // NETWORK_ELSE_CACHE tries the server first and answers from the local cache only when the
        // network request fails.
        query.cachePolicy = AVQuery.CachePolicy.NETWORK_ELSE_CACHE
        return query
    }

    /**
     * 获取特定查询策略的数据
     */
    fun <T : AVObject> getQuery(theClassName: String, cachePolicy: AVQuery.CachePolicy): AVQuery<T> {
        val query: AVQuery<T> = AVQuery<T>(theClassName)
        query.cachePolicy = cachePolicy
        return query
    }
}
