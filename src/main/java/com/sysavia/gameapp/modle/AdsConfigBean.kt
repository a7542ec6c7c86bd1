/*
 * Mutable holder of four integer advertising settings.
 */
package com.sysavia.gameapp.modle

data class AdsConfigBean(
    var splash_code: Int,
    var banner_code_game_info: Int,
    var banner_code_user_center: Int,
    var user_center_show_ad: Int
)
