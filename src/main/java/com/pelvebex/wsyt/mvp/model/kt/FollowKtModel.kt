/*
 * Reads and changes the current user's follow relations. Both queries start from followeeQuery,
 * which filters rows by the current user, skips the cache and includes the followee object, so the
 * converters can read its fields without another fetch. With nobody logged in, the list and the
 * lookup emit an empty result at once instead of querying. Follow and unfollow pass straight to
 * the SDK.
 */
package com.pelvebex.wsyt.mvp.model.kt

import cn.leancloud.AVObject
import cn.leancloud.AVQuery
import cn.leancloud.AVUser
import com.alibaba.fastjson.JSONObject
import com.pelvebex.wsyt.app.CommonQuery
import com.pelvebex.wsyt.app.utils.ConvertUtils
import com.pelvebex.wsyt.app.utils.DataUtils
import com.pelvebex.wsyt.mvp.model.entity.FollowerEntity
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import io.reactivex.Observable

/**
 * 关注关系，存于 LeanCloud 的 _Followee 表(user 关注 followee)
 */
object FollowKtModel {

    private fun followeeQuery(): AVQuery<AVObject> {
        val query = CommonQuery.getQuery<AVObject>("_Followee", AVQuery.CachePolicy.NETWORK_ONLY)
        query.whereEqualTo("user", AVUser.getCurrentUser())
        query.include("followee")
        return query
    }

    /**
     * 当前用户关注列表
     */
    fun getCurrentUserFollowList(): Observable<List<UserVO>> {
        if (AVUser.getCurrentUser() == null) {
            return Observable.just(emptyList())
        }
        return followeeQuery().findInBackground().map { list ->
            list.map { ConvertUtils.followeeToUsr(it) }
        }
    }

    fun followUser(userId: String): Observable<JSONObject> {
        return AVUser.getCurrentUser().followInBackground(userId)
    }

    fun unFollowUser(userId: String): Observable<JSONObject> {
        return AVUser.getCurrentUser().unfollowInBackground(userId)
    }

    /**
     * 未关注时 followObjectId 为空
     */
    fun getFollowById(userId: String): Observable<FollowerEntity> {
        if (AVUser.getCurrentUser() == null) {
            return Observable.just(FollowerEntity())
        }
        val query = followeeQuery()
        // createWithoutData makes a pointer from the id alone, so the match is on the followee
        // pointer with no extra fetch.
        query.whereEqualTo("followee", AVObject.createWithoutData("_User", userId))
        return query.findInBackground().map { list ->
            if (list.isEmpty()) {
                FollowerEntity().apply { userObjectId = DataUtils.userObjectId }
            } else {
                // Only the first matching row is used; any further rows are ignored.
                ConvertUtils.convertFollowee(list[0])!!
            }
        }
    }
}
