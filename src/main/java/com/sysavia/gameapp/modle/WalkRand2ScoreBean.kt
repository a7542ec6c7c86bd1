/*
 * Task record with flag, status and score, plus a score_token string.
 */
package com.sysavia.gameapp.modle

data class WalkRand2ScoreBean(
    val task_flag: String,
    val status: Int,
    val score: Int,
    val score_token: String
)
