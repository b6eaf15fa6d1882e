package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Checks runtime permissions and asks the user for them.
 */
public interface PermissionHost {
    boolean hasPermission(String permission);

    /** Suspends until the user has answered; resumes with whether the permission is granted. */
    Object requestPermission(String permission, Continuation<? super Boolean> continuation);
}
