/*
 * Pairs an integer allpage count with an ArrayList of ListBean1 entries; the list itself stays
 * mutable.
 */
package com.sysavia.gameapp.modle

data class OrderListInfo(
    val allpage: Int,
    val list: ArrayList<ListBean1>
)
