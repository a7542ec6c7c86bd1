package com.sysavia.gameapp.walle

import android.content.Context
import com.meituan.android.walle.WalleChannelReader
import mcptool.MCPTool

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
