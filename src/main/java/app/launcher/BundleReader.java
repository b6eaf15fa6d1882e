package app.launcher;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;

/** Reads the response code and debug message of a billing answer's bundle. */
public final class BundleReader {
    /** The code of an answer that could not be read. */
    public static final int responseCode = BillingClient.BillingResponseCode.ERROR;

    /** A missing code means OK; a code of the wrong type is logged and read as an error. */
    public static int getResponseCode(String tag, Bundle bundle) {
        if (bundle == null) return responseCode;
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) return BillingClient.BillingResponseCode.OK;
        if (code instanceof Integer) return (Integer) code;
        Log.w(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return responseCode;
    }

    public static String getDebugMessage(String tag, Bundle bundle) {
        if (bundle == null) return "";
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) return "";
        if (message instanceof String) return (String) message;
        Log.w(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }
}
