package app.launcher;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Signs the user in with the account server through endpoint. The account server is not rebuilt:
 * every request is refused, so process always ends in a failure.
 */
public final class SuspendingService {
    public final ShortcutIndex endpoint;
    public final Context context;
    public final AppInfoRepository appInfoRepository;

    public SuspendingService(ShortcutIndex endpoint, Context context, AppInfoRepository appInfoRepository) {
        this.endpoint = endpoint;
        this.context = context;
        this.appInfoRepository = appInfoRepository;
    }

    /** Sends the sign-in request; the result is a failed kotlin.Result, as the server refuses. */
    public Object process(Object request, Object token, Object nonce, Continuation continuation) {
        return ResultKt.createFailure(new IllegalStateException("The account server refused the sign-in request"));
    }
}
