package app.launcher;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Handles result delivery messages: what 1 carries a pair of a callback and its result, what 2 a
 * pending result to finish with a status.
 */
public final class ResultHandler extends HandlerBase {
    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            Pair pair = (Pair) message.obj;
            // The first element is the callback that the result (the second) is delivered to.
            ResultCallback callback = (ResultCallback) pair.first;
            Result result = (Result) pair.second;
            try {
                callback.onResult(result);
            } catch (RuntimeException e) {
                throw e;
            }
            return;
        }
        if (i != 2) {
            // Any other message code is logged as an unexpected failure rather than ignored.
            Log.wtf("BasePendingResult", "Don't know how to handle message: " + i, new Exception());
        } else {
            ((BasePendingResult) message.obj).forceFailureUnlessReady(Status.RESULT_TIMEOUT);
        }
    }

    public ResultHandler(Looper looper, int i) {
        super(looper, i);
    }
}
