/*
 * Immutable task record holding a task flag string, a status and a score.
 */
package com.sysavia.gameapp.modle

data class WalkRand1ScoreBean(
    val task_flag: String,
    val status: Int,
    val score: Int
)
