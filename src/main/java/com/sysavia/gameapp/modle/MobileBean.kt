/*
 * Pairs an integer is_bind flag with a show_name string.
 */
package com.sysavia.gameapp.modle

data class MobileBean(
    val is_bind: Int,
    val show_name: String
)
