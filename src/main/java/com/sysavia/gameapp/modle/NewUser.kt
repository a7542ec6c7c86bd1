/*
 * Holds a title and a list of NewUserBean entries.
 */
package com.sysavia.gameapp.modle

data class NewUser(
    val list: List<NewUserBean>,
    val title: String
)
