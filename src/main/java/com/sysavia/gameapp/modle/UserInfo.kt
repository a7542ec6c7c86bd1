/*
 * User identity and token record; Serializable, and is_adult is the only property that can change
 * after construction.
 */
package com.sysavia.gameapp.modle

import java.io.Serializable

data class UserInfo(
    val nickname: String,
    val username: String,
    val user_id: String,
    val user_token: String,
    val user_type: Int,
    val age: Int,
    var is_adult: Int,
    val is_bind_mobile: Int
) :Serializable
