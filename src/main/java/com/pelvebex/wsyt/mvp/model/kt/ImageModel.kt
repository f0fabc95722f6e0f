/*
 * Loads launch and banner images. getAndSaveLaunchScreen fetches the newest launch row, writes it
 * to the local database and emits it, and getOneLaunchScreen later reads the stored row back
 * without network. Both fall back to an empty LaunchScreenEntity when no row exists. Banners are
 * matched by type and returned oldest first.
 */
package com.pelvebex.wsyt.mvp.model.kt

import cn.leancloud.AVObject
import com.pelvebex.wsyt.app.CommonQuery
import com.pelvebex.wsyt.app.constant.CREATE_TIME_KEY
import com.pelvebex.wsyt.app.constant.HOME_BANNER_IMAGE
import com.pelvebex.wsyt.app.constant.HOME_LAUNCH_SCREEN_IMAGE
import com.pelvebex.wsyt.app.db.DaoDB
import com.pelvebex.wsyt.app.utils.ConvertUtils
import com.pelvebex.wsyt.mvp.model.entity.LaunchScreenEntity
import com.pelvebex.wsyt.mvp.model.vo.HomeBannerVo
import io.reactivex.Observable

object ImageModel {

    /**
     * A getter, so the DaoDB instance and session are looked up on every access rather than once.
     */
    private val launchScreenDao get() = DaoDB.getInstance().daoSession.launchScreenEntityDao

    /**
     * 获取最新启动图并保存到本地(只保留一张)，下次启动页使用
     */
    fun getAndSaveLaunchScreen(): Observable<LaunchScreenEntity> {
        val query = CommonQuery.getQuery<AVObject>(HOME_LAUNCH_SCREEN_IMAGE)
        query.orderByDescending(CREATE_TIME_KEY)
        query.limit(1)
        return query.findInBackground().map { list ->
            val screens = list.map { ConvertUtils.convertLaunchScreen(it) }
            // Runs before the item is emitted, so the row is stored by the time a subscriber
            // receives it.
            DaoDB.insertListToDao(screens, launchScreenDao)
            screens.firstOrNull() ?: LaunchScreenEntity()
        }
    }

    /**
     * 本地保存的启动图；没有时返回无 url 的对象
     */
    fun getOneLaunchScreen(): Observable<LaunchScreenEntity> {
        return DaoDB.queryDaoToList(launchScreenDao).map { it.firstOrNull() ?: LaunchScreenEntity() }
    }

    /**
     * 轮播图，typeID 与首页分类的 typeID 一致(文本)
     */
    fun getBannerList(type: Int): Observable<List<HomeBannerVo>> {
        val query = CommonQuery.getQuery<AVObject>(HOME_BANNER_IMAGE)
        // The query compares against the text form: for example, type 3 is sent as "3".
        query.whereEqualTo("typeID", type.toString())
        query.orderByAscending(CREATE_TIME_KEY)
        return query.findInBackground().map { list ->
            list.map {
                HomeBannerVo().apply {
                    userID = it.getString("userID")
                    imageUrl = it.getString("imageUrl")
                }
            }
        }
    }
}
