/*
 * Bundles four task sections into one value: daily, new_user, play_game and sign.
 */
package com.sysavia.gameapp.modle

data class GameTaskInfo(
    val daily: Daily,
    val new_user: NewUser,
    val play_game: PlayGame,
    val sign: Sign
)
