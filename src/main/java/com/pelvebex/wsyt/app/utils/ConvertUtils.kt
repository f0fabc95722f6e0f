/*
 * Maps between LeanCloud records, the app's view objects and locally kept history entities. User
 * data comes from an AVUser or a pointer field and lands in a UserVO. loginUser also stores the
 * user's object id through DataUtils, and the follow, forward, collect and browse converters stamp
 * each entity with that stored id, so they should run after a login has been recorded. Goods go
 * from GoodsVO or ProductInfoVO into record entities, with list fields turned into JSON strings by
 * GsonUtils; convert2Goods and convert2Product parse those strings back with intTypeOfT and
 * strTypeOfT. Each converter with a nullable goods or record argument casts one field to a
 * non-null type, so a null argument or a null value there ends the call with an exception.
 */
package com.pelvebex.wsyt.app.utils

import cn.leancloud.AVFile
import cn.leancloud.AVObject
import cn.leancloud.AVUser

import com.base.common.util.BaseCommonUtils
import com.base.common.util.GsonUtils
import com.pelvebex.wsyt.mvp.contract.intTypeOfT
import com.pelvebex.wsyt.mvp.contract.strTypeOfT
import com.pelvebex.wsyt.mvp.model.entity.BrowseRecordEntity
import com.pelvebex.wsyt.mvp.model.entity.CollectRecordEntity
import com.pelvebex.wsyt.mvp.model.entity.FollowerEntity
import com.pelvebex.wsyt.mvp.model.entity.ForwardRecordEntity
import com.pelvebex.wsyt.mvp.model.entity.LaunchScreenEntity
import com.pelvebex.wsyt.mvp.model.product.GoodsVO
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO
import com.pelvebex.wsyt.mvp.model.vo.UserVO

object ConvertUtils {

    /**
     * Converts the signed-in user and persists its object id through DataUtils.userObjectId, which
     * the entity converters below read back. The nullable return type never yields null here,
     * because convertUser always builds a UserVO.
     */
    fun loginUser(avUser: AVUser): UserVO? {
        val userInfo = convertUser(avUser)
        DataUtils.userObjectId = avUser.objectId
        return userInfo
    }

    /**
     * Reads the followee pointer of a follow row as an AVUser and maps it with the AVUser overload
     * of convertUser, so the result holds only the fields that pointer object carries.
     */
    fun followeeToUsr(avObject: AVObject): UserVO {
        val userInfo = avObject.getAVObject<AVUser>("followee")
        return convertUser(userInfo)
    }

    /**
     * Builds a follow entity that pairs the followee's object id with the stored current user id,
     * and copies no profile fields. The row must carry a followee pointer, since its objectId is
     * read without a null check.
     */
    fun convertFollowee(avObject: AVObject): FollowerEntity? {
        val userInfo = avObject.getAVObject<AVUser>("followee")
        val follower = FollowerEntity()
        follower.followObjectId = userInfo.objectId
        follower.userObjectId = DataUtils.userObjectId
        return follower
    }


    /**
     * Copies profile fields key by key. Only rank is read with getInt; counts such as followNum
     * and totalGoods are read with getString and kept as strings.
     */
    fun convertUser(avUser: AVUser): UserVO {
        val userInfo = UserVO()
        userInfo.shopDesc = avUser.getString("shopDesc")
        userInfo.rank = avUser.getInt("rank")
        userInfo.shortUrl = avUser.getString("shortUrl")
        userInfo.latestGoods = avUser.getString("latestGoods")
        userInfo.totalGoods = avUser.getString("totalGoods")
        userInfo.phoneNumber = avUser.getString("phoneNumber")
        userInfo.followNum = avUser.getString("followNum")
        userInfo.longUrl = avUser.getString("longUrl")
        userInfo.shopID = avUser.getString("shopID")
        userInfo.userIcon = avUser.getString("userIcon")
        userInfo.username = avUser.username
        userInfo.wechatNumber = avUser.getString("wechatNumber")
        userInfo.popularNum = avUser.getString("popularNum")
        userInfo.nickName = avUser.getString("nickName")
        userInfo.mainType = avUser.getString("mainType")

        // The fields from subType through myQQNum are copied only by this overload; the AVObject
        // overload below leaves them at UserVO's defaults.
        userInfo.subType = avUser.getString("subType")
        userInfo.service = avUser.getString("service")
        userInfo.myNickName = avUser.getString("myNickName")
        userInfo.myAvatarIcon = avUser.getString("myAvatarIcon")
        userInfo.myshopDesc = avUser.getString("myshopDesc")
        userInfo.myWechatNum = avUser.getString("myWechatNum")
        userInfo.myPhoneNum = avUser.getString("myPhoneNum")
        userInfo.myQQNum = avUser.getString("myQQNum")

        userInfo.vipLevel = avUser.getString("vipLevel")
        // windowImageArray is assigned only when the key is present, so a user without it keeps
        // UserVO's default list. The cast does not check elements, so a non-string entry would
        // only fail later, when it is read as a String.
        var windowImageArray = avUser.getList("windowImageArray")
        if (windowImageArray != null) {
            userInfo.windowImageArray = windowImageArray as MutableList<String>
        }
        userInfo.objectId = avUser.objectId
        return userInfo
    }


    /**
     * Maps the user held in a row's shopList field. The row must carry shopList as an AVUser, or
     * the cast on the first line throws.
     */
    fun convertUser(avObject: AVObject): UserVO {

        val user = avObject.get("shopList") as AVUser
        val userInfo = UserVO()
        userInfo.shopDesc = user.getString("shopDesc")
        userInfo.rank = user.getInt("rank")
        userInfo.shortUrl = user.getString("shortUrl")
        userInfo.latestGoods = user.getString("latestGoods")
        userInfo.totalGoods = user.getString("totalGoods")
        userInfo.phoneNumber = user.getString("phoneNumber")
        userInfo.followNum = user.getString("followNum")
        userInfo.longUrl = user.getString("longUrl")
        userInfo.shopID = user.getString("shopID")
        userInfo.userIcon = user.getString("userIcon")
        userInfo.username = user.username
        userInfo.wechatNumber = user.getString("wechatNumber")
        userInfo.popularNum = user.getString("popularNum")
        userInfo.nickName = user.getString("nickName")
        userInfo.mainType = user.getString("mainType")

        userInfo.vipLevel = user.getString("vipLevel")
        // Unlike the AVUser overload, this has no null check, so the user must have
        // windowImageArray set or the cast to a non-null list throws.
        var windowImageArray = user.getList("windowImageArray")
        userInfo.windowImageArray = windowImageArray as MutableList<String>
        userInfo.objectId = user.objectId
        return userInfo
    }

    /**
     * Builds a launch screen entry from a row's shop and user ids plus a thumbnail URL of its
     * lauchScreen file. The thumbnail is sized from 375 by 667 dp converted to pixels, and the row
     * must hold that file or the cast throws.
     */
    fun convertLaunchScreen(avObject: AVObject): LaunchScreenEntity {
        var entity = LaunchScreenEntity()
        entity.shopID = avObject.getString("shopID")
        entity.shortUrl = avObject.getString("shortUrl")
        entity.userID = avObject.getString("userID")
        val file = avObject.get("lauchScreen") as AVFile
        entity.url = file.getThumbnailUrl(true, BaseCommonUtils.dip2px(375f), BaseCommonUtils.dip2px(667F))
        return entity
    }

    /**
     * Snapshots a goods item into a forward record. The list fields become JSON strings so the
     * entity can store them as text, and convert2Goods reverses this.
     */
    fun convertForward(goodsVO: GoodsVO?): ForwardRecordEntity {
        var entity = ForwardRecordEntity()
        entity.userObjectId = DataUtils.userObjectId
        entity.addedWatermarks = GsonUtils.toJson(goodsVO?.addedWatermarks)
        // The cast needs both a non-null goodsVO and a non-null digital_watermark. Once it
        // succeeds, Kotlin treats goodsVO as non-null, which is why the lines after it drop the
        // safe calls.
        entity.digital_watermark = goodsVO?.digital_watermark as Long
        entity.goods_id = goodsVO.goods_id
        entity.imgs = GsonUtils.toJson(goodsVO.imgs)
        entity.imgsSrc = GsonUtils.toJson(goodsVO.imgsSrc)
        entity.shop_id = goodsVO.shop_id
        entity.title = goodsVO.title
        entity.time_stamp = goodsVO.time_stamp
        entity.time = goodsVO.time
        entity.old_time = goodsVO.old_time
        entity.shop_name = goodsVO.shop_name
        entity.user_icon = goodsVO.user_icon
        return entity
    }

    /**
     * Maps a product into a forward record. addedWatermarks and digital_watermark are not set here
     * and keep the entity's defaults.
     */
    fun convertForward(goodsVO: ProductInfoVO): ForwardRecordEntity {
        var entity = ForwardRecordEntity()
        entity.userObjectId = DataUtils.userObjectId
        entity.goods_id = goodsVO.goodsId
        entity.imgs = GsonUtils.toJson(goodsVO.imgs)
        entity.imgsSrc = GsonUtils.toJson(goodsVO.imgsSrc)
        entity.shop_id = goodsVO.shopId
        entity.title = goodsVO.title
        entity.time_stamp = goodsVO.timeStamp
        entity.time = goodsVO.time
        entity.old_time = goodsVO.oldTime
        entity.shop_name = goodsVO.shopName
        entity.user_icon = goodsVO.userIcon
        return entity
    }

    /**
     * Same steps as convertForward for GoodsVO, producing a collect record instead.
     */
    fun convertCollect(goodsVO: GoodsVO?): CollectRecordEntity {
        var entity = CollectRecordEntity()
        entity.userObjectId = DataUtils.userObjectId
        entity.addedWatermarks = GsonUtils.toJson(goodsVO?.addedWatermarks)
        entity.digital_watermark = goodsVO?.digital_watermark as Long
        entity.goods_id = goodsVO.goods_id
        entity.imgs = GsonUtils.toJson(goodsVO.imgs)
        entity.imgsSrc = GsonUtils.toJson(goodsVO.imgsSrc)
        entity.shop_id = goodsVO.shop_id
        entity.title = goodsVO.title
        entity.time_stamp = goodsVO.time_stamp
        entity.time = goodsVO.time
        entity.old_time = goodsVO.old_time
        entity.shop_name = goodsVO.shop_name
        entity.user_icon = goodsVO.user_icon
        return entity
    }

    /**
     * Fields up to title use safe calls, so a null product passes them and leaves them null.
     */
    fun convertCollect(product: ProductInfoVO?): CollectRecordEntity {
        var entity = CollectRecordEntity()
        entity.userObjectId = DataUtils.userObjectId
        entity.goods_id = product?.goodsId
        entity.imgs = GsonUtils.toJson(product?.imgs)
        entity.imgsSrc = GsonUtils.toJson(product?.imgsSrc)
        entity.shop_id = product?.shopId
        entity.title = product?.title
        // This cast is the first step that needs a non-null product and time stamp; after it,
        // product is treated as non-null.
        entity.time_stamp = product?.timeStamp as Long
        entity.time = product.time
        entity.old_time = product.oldTime
        entity.shop_name = product.shopName
        entity.user_icon = product.userIcon
        return entity
    }

    /**
     * Same mapping as the GoodsVO collect converter, producing a browse history entry stamped with
     * the stored user id.
     */
    fun convertBrowse(goodsVO: GoodsVO?): BrowseRecordEntity {
        var entity = BrowseRecordEntity()
        entity.userObjectId = DataUtils.userObjectId
        entity.addedWatermarks = GsonUtils.toJson(goodsVO?.addedWatermarks)
        entity.digital_watermark = goodsVO?.digital_watermark as Long
        entity.goods_id = goodsVO.goods_id
        entity.imgs = GsonUtils.toJson(goodsVO.imgs)
        entity.imgsSrc = GsonUtils.toJson(goodsVO.imgsSrc)
        entity.shop_id = goodsVO.shop_id
        entity.title = goodsVO.title
        entity.time_stamp = goodsVO.time_stamp
        entity.time = goodsVO.time
        entity.old_time = goodsVO.old_time
        entity.shop_name = goodsVO.shop_name
        entity.user_icon = goodsVO.user_icon
        return entity
    }

    /**
     * Rebuilds a GoodsVO by parsing the JSON strings written by convertBrowse: addedWatermarks
     * with intTypeOfT and both image lists with strTypeOfT. For example, an imgs value stored as
     * the text ["a.jpg","b.jpg"] parses back into a two-element list.
     */
    fun convert2Goods(goodsVO: BrowseRecordEntity?): GoodsVO {
        var entity = GoodsVO()
        entity.addedWatermarks = GsonUtils.parseObject(goodsVO?.addedWatermarks, intTypeOfT)
        entity.digital_watermark = goodsVO?.digital_watermark as Long
        entity.goods_id = goodsVO.goods_id
        entity.imgs = GsonUtils.parseObject(goodsVO.imgs, strTypeOfT)
        entity.imgsSrc = GsonUtils.parseObject(goodsVO.imgsSrc, strTypeOfT)
        entity.shop_id = goodsVO.shop_id
        entity.title = goodsVO.title
        entity.time_stamp = goodsVO.time_stamp
        entity.time = goodsVO.time
        entity.old_time = goodsVO.old_time
        entity.shop_name = goodsVO.shop_name
        entity.user_icon = goodsVO.user_icon
        return entity
    }

    /**
     * Same parsing as the browse overload, applied to a forward record written by convertForward.
     */
    fun convert2Goods(goodsVO: ForwardRecordEntity?): GoodsVO {
        var entity = GoodsVO()
        entity.addedWatermarks = GsonUtils.parseObject(goodsVO?.addedWatermarks, intTypeOfT)
        entity.digital_watermark = goodsVO?.digital_watermark as Long
        entity.goods_id = goodsVO.goods_id
        entity.imgs = GsonUtils.parseObject(goodsVO.imgs, strTypeOfT)
        entity.imgsSrc = GsonUtils.parseObject(goodsVO.imgsSrc, strTypeOfT)
        entity.shop_id = goodsVO.shop_id
        entity.title = goodsVO.title
        entity.time_stamp = goodsVO.time_stamp
        entity.time = goodsVO.time
        entity.old_time = goodsVO.old_time
        entity.shop_name = goodsVO.shop_name
        entity.user_icon = goodsVO.user_icon
        return entity
    }

    /**
     * Same parsing as the browse overload, applied to a collect record written by convertCollect.
     */
    fun convert2Goods(goodsVO: CollectRecordEntity?): GoodsVO {
        var entity = GoodsVO()
        entity.addedWatermarks = GsonUtils.parseObject(goodsVO?.addedWatermarks, intTypeOfT)
        entity.digital_watermark = goodsVO?.digital_watermark as Long
        entity.goods_id = goodsVO.goods_id
        entity.imgs = GsonUtils.parseObject(goodsVO.imgs, strTypeOfT)
        entity.imgsSrc = GsonUtils.parseObject(goodsVO.imgsSrc, strTypeOfT)
        entity.shop_id = goodsVO.shop_id
        entity.title = goodsVO.title
        entity.time_stamp = goodsVO.time_stamp
        entity.time = goodsVO.time
        entity.old_time = goodsVO.old_time
        entity.shop_name = goodsVO.shop_name
        entity.user_icon = goodsVO.user_icon
        return entity
    }


    /**
     * Copies imgs and imgsSrc as lists directly, since GoodsVO already holds them that way. The
     * price cast to Double needs a non-null goods and price.
     */
    fun convert2Product(good: GoodsVO?): ProductInfoVO {
        var entity = ProductInfoVO()
        entity.title = good?.title
        entity.videoUrl = good?.videoUrl
        entity.price = good?.price as Double
        entity.userIcon = good?.user_icon
        entity.timeStamp = good?.time_stamp
        entity.goodsId = good?.goods_id
        entity.shopName = good?.shop_name
        entity.shopId = good?.shop_id
        entity.time = good?.time
        entity.oldTime = good?.old_time
        entity.imgs = good?.imgs
        entity.imgsSrc = good?.imgsSrc
        return entity
    }

    /**
     * The record-based overloads need a non-null price, because of the Double cast, and a non-null
     * time_stamp, because the !! throws otherwise. They parse imgs and imgsSrc from their stored
     * JSON with strTypeOfT.
     */
    fun convert2Product(good: CollectRecordEntity?): ProductInfoVO {
        var entity = ProductInfoVO()
        entity.title = good?.title
        entity.videoUrl = good?.videoUrl
        entity.price = good?.price as Double
        entity.userIcon = good?.user_icon
        entity.timeStamp = good?.time_stamp!!
        entity.goodsId = good?.goods_id
        entity.shopName = good?.shop_name
        entity.shopId = good?.shop_id
        entity.time = good?.time
        entity.oldTime = good?.old_time
        entity.imgs = GsonUtils.parseObject(good.imgs, strTypeOfT)
        entity.imgsSrc = GsonUtils.parseObject(good.imgsSrc, strTypeOfT)
        return entity
    }

    /**
     * Same steps as the collect overload, reading from a browse record.
     */
    fun convert2Product(good: BrowseRecordEntity?): ProductInfoVO {
        var entity = ProductInfoVO()
        entity.title = good?.title
        entity.videoUrl = good?.videoUrl
        entity.price = good?.price as Double
        entity.userIcon = good?.user_icon
        entity.timeStamp = good?.time_stamp!!
        entity.goodsId = good?.goods_id
        entity.shopName = good?.shop_name
        entity.shopId = good?.shop_id
        entity.time = good?.time
        entity.oldTime = good?.old_time
        entity.imgs = GsonUtils.parseObject(good.imgs, strTypeOfT)
        entity.imgsSrc = GsonUtils.parseObject(good.imgsSrc, strTypeOfT)
        return entity
    }

    /**
     * Same steps as the collect overload, reading from a forward record.
     */
    fun convert2Product(good: ForwardRecordEntity?): ProductInfoVO {
        var entity = ProductInfoVO()
        entity.title = good?.title
        entity.videoUrl = good?.videoUrl
        entity.price = good?.price as Double
        entity.userIcon = good?.user_icon
        entity.timeStamp = good?.time_stamp!!
        entity.goodsId = good?.goods_id
        entity.shopName = good?.shop_name
        entity.shopId = good?.shop_id
        entity.time = good?.time
        entity.oldTime = good?.old_time
        entity.imgs = GsonUtils.parseObject(good.imgs, strTypeOfT)
        entity.imgsSrc = GsonUtils.parseObject(good.imgsSrc, strTypeOfT)
        return entity
    }

}
