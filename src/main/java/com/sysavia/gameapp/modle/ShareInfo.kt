/*
 * A share link paired with a list of ShareInfoBaen entries.
 */
package com.sysavia.gameapp.modle

data class ShareInfo(
    val link: String,
    val list: List<ShareInfoBaen>
)
