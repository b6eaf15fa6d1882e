package app.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Reads the Play Billing result that an activity's result intent carries: its "RESPONSE_CODE" and
 * "DEBUG_MESSAGE" extras (the Play Billing service's documented keys).
 */
public final class BillingIntents {
    /** BillingResponseCode.OK. */
    public static final int OK = 0;
    /** BillingResponseCode.ERROR. */
    public static final int ERROR = 6;

    private BillingIntents() {
    }

    public static Result resultFromIntent(Intent intent, String tag) {
        if (intent == null) {
            Log.w(tag, "Got null intent!");
            return new Result(ERROR, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        String debugMessage = extras == null ? "" : extras.getString("DEBUG_MESSAGE", "");
        if (extras == null) {
            return new Result(ERROR, debugMessage);
        }
        Object code = extras.get("RESPONSE_CODE");
        // An intent without a response code counts as OK, as the billing service leaves it out then.
        if (code == null) {
            return new Result(OK, debugMessage);
        }
        if (code instanceof Integer) {
            return new Result((Integer) code, debugMessage);
        }
        Log.w(tag, "Unexpected type for intent response code: " + code.getClass().getName());
        return new Result(ERROR, debugMessage);
    }

    /** A billing response: its code and the service's debug message. */
    public static final class Result {
        public final int responseCode;
        public final String debugMessage;

        public Result(int responseCode, String debugMessage) {
            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
        }
    }
}
