/*
 * Immutable sign entry: a date string with day, score and status integers.
 */
package com.sysavia.gameapp.modle

data class TaskSignBean(
    val date: String,
    val day: Int,
    val score: Int,
    val status: Int
)
