/*
 * Holds shared strings: two web page addresses, the package and activity class names inside the
 * com.tencent.mm app for its launcher and share screens, and link text and link URL values.
 */
package com.pelvebex.wsyt.app.constant

const val SERVICE_URL = "http://www.app-site.example/service.html"
const val AGREE_URL = "http://www.app-site.example/agree.html"

const val  WX_PACKAGE_NAME="com.tencent.mm"
const val  WX_LAUNCHER_UI="com.tencent.mm.ui.LauncherUI"
const val  WX_SHARE_IMG_UI="com.tencent.mm.ui.tools.ShareImgUI"
const val  WX_SHARE_TO_TIMELINE_UI="com.tencent.mm.ui.tools.ShareToTimeLineUI"

const val LINK_TEXT = ""

const val LINK_URL = ""
