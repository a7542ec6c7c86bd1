/*
 * Gives the Android release string, callable statically from Java.
 */
package app.core.utils

import android.os.Build

object DeviceInfo {
    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE
}
