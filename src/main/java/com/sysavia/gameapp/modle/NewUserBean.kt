/*
 * One task row with a score, status, button label, text and url.
 */
package com.sysavia.gameapp.modle

data class NewUserBean(
    val btn_label: String,
    val score: Int,
    val status: Int,
    val task_flag: String,
    val text: String,
    val title: String,
    val url: String
)
