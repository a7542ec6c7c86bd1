/*
 * Pairs one text line with an integer status, used as a WithdrawItemInfo list entry.
 */
package com.sysavia.gameapp.modle

data class WithdrawItemInfoBean(
    val text: String,
    val status: Int
)
