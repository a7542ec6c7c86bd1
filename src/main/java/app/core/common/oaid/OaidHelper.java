package app.core.common.oaid;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;

/** Asks the MSA identifier SDK for the device's OAID; "" where the device has none. */
public class OaidHelper {
    private final OaidCallback callback;

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void init(Context context) {
        MdidSdkHelper.InitSdk(context, true, (isSupport, supplier) ->
                callback.onOaid(isSupport && supplier != null ? supplier.getOAID() : ""));
    }

    public interface OaidCallback {
        void onOaid(String oaid);
    }
}
