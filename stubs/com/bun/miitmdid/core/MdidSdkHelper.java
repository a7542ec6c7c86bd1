// Stand-in for the MSA OAID SDK (not served). The OAID comes from the phone maker's MSA service,
// which this host has none of: the listener hears at once that the device is not supported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return 0;
    }
}
