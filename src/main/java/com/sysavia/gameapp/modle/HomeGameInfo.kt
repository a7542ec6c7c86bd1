/*
 * Holds a paged list of games whose rows can each be either a section header or a game entry.
 * ListBean extends SectionEntity, so one list can feed a sectioned adapter. The header row and the
 * game row share the same class.
 */
package com.sysavia.gameapp.modle

import com.chad.library.adapter.base.entity.SectionEntity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class HomeGameInfo {

    var allpage: Int = 0
    /**
     * Nullable, so code reading it must handle null before iterating.
     */
    var list: ArrayList<ListBean>? = null

    /**
     * isHeader and header go straight to SectionEntity; a header row leaves all game fields at
     * their defaults.
     */
    class ListBean (isHeader: Boolean, header: String?) :
        SectionEntity<Any>(isHeader, header), Serializable {
        var id: Int = 0
        var name: String? = null
        var hot: String? = null
        var is_landscape: Int = 0
        var play_num: Int = 0

        // "new" is a Kotlin-unfriendly JSON key, so it is mapped onto newX
        @SerializedName("new")
        var newX: String? = null
        var gift: Int = 0
        var slug: String? = null
        var icon: String? = null
        var slogan: String? = null
        var link_startgame: String? = null
        var link_gamecontent: String? = null
        var online_time: Int = 0
    }
}
