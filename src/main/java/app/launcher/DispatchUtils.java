package app.launcher;

import common.ApiCalls;
import common.CallResponse;

import dralalio.launcher.util.exception.ServerConnectionException;

/** Sends prepared backend calls. */
public final class DispatchUtils {
    private DispatchUtils() {
    }

    /**
     * Runs the call on the dispatcher's API client (the call's own request names the server); the
     * reply is not read. replyKind marks which sender's reply this is; it is not sent.
     */
    public static Object dispatch(Object dispatcher, CallResponse call, Object replyKind) throws ServerConnectionException {
        ShortcutIndex client = dispatcher instanceof ShortcutIndex ? (ShortcutIndex) dispatcher : null;
        return ApiCalls.execute(client, call, reply -> UnitValue.INSTANCE);
    }
}
