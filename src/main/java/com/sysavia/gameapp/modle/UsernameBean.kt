/*
 * Immutable pair of an is_bind integer flag and a show_name string.
 */
package com.sysavia.gameapp.modle

data class UsernameBean(
    val is_bind: Int,
    val show_name: String
)
