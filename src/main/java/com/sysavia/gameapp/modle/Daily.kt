/*
 * Pairs a section title with its ordered list of DailyBean entries.
 */
package com.sysavia.gameapp.modle

data class Daily(
    val list: List<DailyBean>,
    val title: String
)
