/*
 * Immutable walk-exchange record: task flag, walk count, status and score.
 */
package com.sysavia.gameapp.modle

data class WalkExchangeBean(
    val task_flag: String,
    val walk_count: Int,
    val status: Int,
    val score: Int
){
}
