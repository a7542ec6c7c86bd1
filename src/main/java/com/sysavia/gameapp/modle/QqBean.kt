/*
 * Holds an integer is_bind value and a show_name string; data class equality compares both.
 */
package com.sysavia.gameapp.modle

data class QqBean(
    val is_bind: Int,
    val show_name: String
)
