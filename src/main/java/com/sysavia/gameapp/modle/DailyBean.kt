/*
 * Describes one task row: button label, reward score, status code and display text.
 */
package com.sysavia.gameapp.modle

data class DailyBean(
    val btn_label: String,
    val score: Int,
    val status: Int,
    val task_flag: String,
    val text: String,
    val title: String
)
