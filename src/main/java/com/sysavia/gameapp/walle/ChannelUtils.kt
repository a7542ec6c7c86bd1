package com.sysavia.gameapp.walle

import android.content.Context

object ChannelUtils {

  // Channel number from the Walle channel info, falling back to MCPTool
  fun getPiciNo(content:Context):Int {
    val piciNo: Int
    // The Walle value is read twice and must parse as an Int, or toInt throws
    // NumberFormatException.
    piciNo = if (WalleChannelReader.get(
        content,"channel") != null)
    {
      WalleChannelReader.get(
        content,"channel")!!.toInt()
    } else {
      MCPTool.getChannelId(content, null, "0").toInt()
    }
    return piciNo
  }


}
