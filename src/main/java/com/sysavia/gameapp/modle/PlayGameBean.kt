/*
 * Holds one entry as an integer score and status plus a string flag and title.
 */
package com.sysavia.gameapp.modle

data class PlayGameBean(
    val score: Int,
    val status: Int,
    val task_flag: String,
    val title: String
)
