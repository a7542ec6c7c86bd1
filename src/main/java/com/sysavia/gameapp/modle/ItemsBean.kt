/*
 * Immutable item record; cny and score are strings, type is numeric.
 */
package com.sysavia.gameapp.modle

data class ItemsBean(
    val id: Int,
    val cny: String,
    val score: String,
    val type: Int
)
