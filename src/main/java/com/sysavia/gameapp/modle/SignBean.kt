/*
 * Holds two integers; the generated copy() gives variants with a changed status or score.
 */
package com.sysavia.gameapp.modle

data class SignBean(
    val status: Int,
    val score: Int
)
