/*
 * A payment option, an int icon and a name, compared by value.
 */
package com.sysavia.gameapp.modle

data class PayInfo(val icon: Int, val name: String)
