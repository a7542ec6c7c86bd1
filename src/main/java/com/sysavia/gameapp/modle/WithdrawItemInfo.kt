/*
 * Groups a content string and integer status with a mutable list of text-status entries.
 */
package com.sysavia.gameapp.modle

data class WithdrawItemInfo(
    val content: String,
    val status: Int,
    val list: ArrayList<WithdrawItemInfoBean>
)
