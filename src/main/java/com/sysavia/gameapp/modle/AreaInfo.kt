/*
 * A named area with a numeric code, compared by value.
 */
package com.sysavia.gameapp.modle

data class AreaInfo(val name: String, val code: Int)
