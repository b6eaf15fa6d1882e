package app.launcher;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorCompat {
    // null when the method cannot be looked up on this platform
    public static final Method setRemoveOnCancelPolicyMethod = getSetRemoveOnCancelPolicyMethod();

    /**
     * Lookup is reflective so a platform lacking the method gives null here rather than failing
     * class initialisation.
     */
    private static Method getSetRemoveOnCancelPolicyMethod() {
        try {
            return ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable unused) {
            return null;
        }
    }
}
