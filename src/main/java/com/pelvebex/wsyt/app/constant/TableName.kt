package com.pelvebex.wsyt.app.constant

/**
 * 云数据表 name
 */

// vip等级
const val VIP_LEVEL_KEY = "vipLevel"

/**
 * createTime key
 */
const val CREATE_TIME_KEY = "createdAt"

// 分类
const val HOME_CATEGORY_TYPE = "Home_CategoryType"

// 启动图
const val HOME_LAUNCH_SCREEN_IMAGE = "Home_LauchScreenImage"

// 商城
const val HOME_SHOP_LIST = "Home_shopList"

// banner
const val HOME_BANNER_IMAGE = "Home_BannerImage"

// Token
const val ME_APPTOKEN = "Me_AppToken"

/**
 * Cloud table name; it must match the server-side class name exactly, including case.
 */
const val ME_ISSUE = "Me_Issue"
