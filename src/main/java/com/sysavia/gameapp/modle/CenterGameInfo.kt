/*
 * Read-only user profile record; play counts and online duration arrive as strings, score and cny
 * as integers.
 */
package com.sysavia.gameapp.modle

data class CenterGameInfo(
  val user_id: String,
  val avatar_url: String,
  val nickname: String,
  val username: String,
  val is_adult: Int,
  val play_game_count: String,
  val favorite_game_count: String,
  val game_online_duration: String,
  val score: Int,
  val cny: Int,
  val sign: SignBean
)
