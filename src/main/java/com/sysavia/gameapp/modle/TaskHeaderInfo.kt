/*
 * Immutable holder grouping a total score and walk count with four walk-task records.
 */
package com.sysavia.gameapp.modle

data class TaskHeaderInfo(
    val score: Int,
    val walk_count: Int,
    val walk_exchange: WalkExchangeBean,
    val walk_rand1_score: WalkRand1ScoreBean,
    val walk_rand2_score: WalkRand2ScoreBean,
    val walk_reward: WalkRewardBean
)
