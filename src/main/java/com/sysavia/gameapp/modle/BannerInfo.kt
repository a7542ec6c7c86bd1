/*
 * Banner entry: an image string, its Params and a mutable type code.
 */
package com.sysavia.gameapp.modle

data class BannerInfo(
    val image: String,
    val params: Params,
    var type: Int
)
