package app.launcher;

/**
 * The implementation PlatformSupport picks once at class load: one for Android 8.0 (API 26) and
 * later (also when the level is unknown), one for older releases. The implementation is itself the
 * root component it gives.
 */
public final class SdkPlatformImplementation implements PlatformImplementation, RootComponent {
    /** True for Android 8.0 (API 26) and later, or an unknown level. */
    public final boolean oreoOrLater;

    public SdkPlatformImplementation(boolean oreoOrLater) {
        this.oreoOrLater = oreoOrLater;
    }

    @Override
    public final RootComponent getRootComponent() {
        return this;
    }
}
