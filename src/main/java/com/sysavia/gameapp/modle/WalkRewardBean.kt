/*
 * Immutable task record with a task flag, a walk count and a status.
 */
package com.sysavia.gameapp.modle

data class WalkRewardBean(
    val task_flag: String,
    val walk_count: Int,
    val status: Int
)
