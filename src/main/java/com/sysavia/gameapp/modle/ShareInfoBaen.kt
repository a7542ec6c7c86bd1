/*
 * Holds three strings; data class equality and hashCode compare id, name and icon together.
 */
package com.sysavia.gameapp.modle

data class ShareInfoBaen(
    val id: String,
    val name: String,
    val icon: String
)
