/*
 * Holds withdrawal data: current score, an amount string, method names and item entries.
 */
package com.sysavia.gameapp.modle

data class WithdrawInfo(
    val score: Int/*当前积分*/,
    val cny: String/*金额*/,
    val method_list: List<String>,
    val items: List<ItemsBean>/*item条目*/
)
