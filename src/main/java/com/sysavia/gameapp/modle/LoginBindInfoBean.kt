/*
 * Groups four account-binding entries: username, mobile, qq and wechat.
 */
package com.sysavia.gameapp.modle

data class LoginBindInfoBean(
    val username: UsernameBean,
    val mobile: MobileBean,
    val qq: QqBean,
    val wechat: WechatBean
)
