/*
 * Holds one order's details as immutable values: status is an integer and every other field is a
 * string.
 */
package com.sysavia.gameapp.modle

data class OrderDetailInfo(
    val status: Int,
    val cny: String,
    val method: String,
    val reason: String,
    val nickname: String,
    val score: String,
    val time: String,
    val sn: String,
    val fee: String,
    val amount: String
)
