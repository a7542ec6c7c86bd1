/*
 * Is a Serializable value holder for payment details; status is the only var, so it can change
 * after construction.
 */
package com.sysavia.gameapp.modle

import java.io.Serializable

data class PayMethodInfo(
    val pre_order_token: String,
    val cny: String,
    val method: String,
    var status: Int,
    val nickname: String,
    val avatar_url: String,
    val fee: String,
    val amount: String
): Serializable
