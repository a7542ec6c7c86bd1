/*
 * Carries one user's profile as read-only values, where the game counts, online duration and cny
 * are strings but user_id, is_adult and score are integers.
 */
package com.sysavia.gameapp.modle

data class CenterUserInfo(
    val user_id: Int,
    val avatar_url: String,
    val nickname: String,
    val username: String,
    val is_adult: Int,
    val play_game_count: String,
    val favorite_game_count: String,
    val game_online_duration: String,
    val score: Int,
    val cny: String,
    val sign: SignBean,
    val bind_mobile_url: String,
    val real_name_url: String,
    val login_bind_info: LoginBindInfoBean

)
