/*
 * Immutable entry pairing a numeric status with its display text status_name.
 */
package com.sysavia.gameapp.modle

data class ListBean1(
    val name: String,
    val method: String,
    val time: String,
    val status: Int,
    val status_name: String,
    val cny: String,
    val sn: String
)
