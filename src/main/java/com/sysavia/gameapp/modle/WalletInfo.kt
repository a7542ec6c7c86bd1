/*
 * Mutable holder for one wallet page: a page count and a nullable list of section rows.
 */
package com.sysavia.gameapp.modle

import com.chad.library.adapter.base.entity.SectionEntity

class WalletInfo {

    var allpage = 0
    var list: List<ListBean>? =null

    /**
     * The constructor arguments pass straight to SectionEntity.
     */
    class ListBean(isHeader: Boolean, header: String?) : SectionEntity<Any>(isHeader, header) {

        var name: String? = null
        var score = 0
        var opt = 0
        var time: String? = null

    }

}
