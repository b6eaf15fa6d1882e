package app.launcher;

/**
 * The photo picker request's platform check, made before each step of building a LaunchRequest.
 * The request is the same on every platform (RequestLauncher picks the system photo picker or
 * the document picker when it launches), so there is nothing to refuse here.
 */
public final class PlatformCheck {
    private PlatformCheck() {
    }

    public static void verify() {
    }
}
