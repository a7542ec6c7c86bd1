package com.sysavia.gameapp.modle

/** A banner slot: its name, the accepted size and the ad code id. */
data class AdSizeModel(val name: String, val width: Int, val height: Int, val codeId: String)
