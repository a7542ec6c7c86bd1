/*
 * Immutable is_bind flag and show_name pair, with the same shape as UsernameBean.
 */
package com.sysavia.gameapp.modle

data class WechatBean(
    val is_bind: Int,
    val show_name: String
)
