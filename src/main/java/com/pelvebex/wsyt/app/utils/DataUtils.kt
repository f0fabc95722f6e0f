package com.pelvebex.wsyt.app.utils

import cn.leancloud.AVUser

import com.base.common.util.DataHelper
import com.base.common.util.LoggerUtils
import com.pelvebex.wsyt.mvp.model.vo.UserVO

object DataUtils {

    /**
     * Also refreshes the stored userObjectId through ConvertUtils.loginUser. Returns null when no
     * user is logged in.
     */
    fun getCurrentUser(): UserVO? {
        val avUser = AVUser.getCurrentUser()
        // Only the object id is logged; the full user JSON carries the session token and contact data.
        LoggerUtils.e("------->" + avUser?.objectId)

        return if(avUser == null){
            null
        }else {
            ConvertUtils.loginUser(avUser)
        }
    }

    /**
     * Backed by DataHelper under "current_user_object_id"; every read and write goes through it.
     */
    var userObjectId: String?
        get() {
            return DataHelper.getStringSF("current_user_object_id")
        }
        set(value) {
            DataHelper.setStringSF("current_user_object_id", value)
        }
}
