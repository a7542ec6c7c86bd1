/*
 * Groups a title, status, duration and flag with a list of PlayGameBean entries.
 */
package com.sysavia.gameapp.modle

data class PlayGame(
    val game_online_duration: String,
    val list: List<PlayGameBean>,
    val status: Int,
    val task_flag: String,
    val title: String
)
