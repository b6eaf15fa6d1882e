package app.launcher;

import java.util.concurrent.Executor;

/**
 * Keeps the app's language in step with the per-app language the system holds (Android 13 and
 * later); the work runs on the executor, off the caller's thread (TaskDispatcher2 body 7).
 */
public interface LanguageCompat {
    Executor getExecutor();

    /** Makes the app's default locale the per-app language the system holds, if one is set. */
    void syncLocales();
}
