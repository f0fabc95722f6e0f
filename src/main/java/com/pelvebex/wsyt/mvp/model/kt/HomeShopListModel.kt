/*
 * Loads home page shop users. getUserList queries the table named by HOME_SHOP_LIST, includes the
 * shopList pointer, sorts by the given key on the server and converts each row to UserVO; the
 * other two methods reuse it.
 */
package com.pelvebex.wsyt.mvp.model.kt

import cn.leancloud.AVObject
import com.pelvebex.wsyt.app.CommonQuery
import com.pelvebex.wsyt.app.constant.HOME_SHOP_LIST
import com.pelvebex.wsyt.app.constant.VIP_LEVEL_KEY
import com.pelvebex.wsyt.app.utils.ConvertUtils
import com.pelvebex.wsyt.mvp.model.vo.UserVO
import io.reactivex.Observable

object HomeShopListModel {

    /**
     * 首页商家列表(Home_shopList 表的 shopList 用户)，按 orderKey 倒序：vipLevel 或 createdAt
     */
    fun getUserList(orderKey: String): Observable<List<UserVO>> {
        val query = CommonQuery.getQuery<AVObject>(HOME_SHOP_LIST)
        query.include("shopList")
        query.orderByDescending(orderKey)
        return query.findInBackground().map { list ->
            list.map { ConvertUtils.convertUser(it) }
        }
    }

    /**
     * 推荐关注：vip 等级最高的商家
     */
    fun getRecommandUser(): Observable<List<UserVO>> {
        return getUserList(VIP_LEVEL_KEY)
    }

    /**
     * 热搜榜：按商家 rank 升序(rank 未设置的排在最后)，取前 10
     */
    fun getHotSearchUser(): Observable<List<UserVO>> {
        // Ranks of 0 or below count as unset, so ranks 3, 0, 1 sort as 1, 3, then 0. sortedBy is
        // stable, so unranked users keep vip order, and take(10) returns fewer when fewer exist.
        return getUserList(VIP_LEVEL_KEY).map { users ->
            users.sortedBy { if (it.rank > 0) it.rank else Int.MAX_VALUE }.take(10)
        }
    }
}
