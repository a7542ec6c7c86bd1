package com.sysavia.gameapp.walle

import android.content.Context
import com.meituan.android.walle.WalleChannelReader
import mcptool.MCPTool

object ChannelUtils {

  // Channel number from the Walle channel info, falling back to MCPTool
  fun getPiciNo(context:Context):Int {
    // The Walle value is read twice and must parse as an Int, or toInt throws
    // NumberFormatException.
    return if (WalleChannelReader.get(
        context,"channel") != null)
    {
      WalleChannelReader.get(
        context,"channel")!!.toInt()
    } else {
      MCPTool.getChannelId(context, null, "0").toInt()
    }
  }


}
