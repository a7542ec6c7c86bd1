/*
 * Groups an integer days count with a list of TaskSignBean entries and a flag.
 */
package com.sysavia.gameapp.modle

data class Sign(
    val days: Int,
    val list: List<TaskSignBean>,
    val task_flag: String
)
