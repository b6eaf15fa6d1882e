/*
 * Picks one platform implementation at class load, based on the SDK level.
 */
package app.launcher;

public abstract class PlatformSupport {
    public static final PlatformImplementation implementation;

    static {
        Integer sdkInt = SdkVersionHolder.sdkVersion;
        // The flag is true when the level is unknown or at least 26, and false only below 26.
        implementation = (sdkInt != null && sdkInt.intValue() < 26 ? 0 : 1) != 0 ? new SdkPlatformImplementation(true) : new SdkPlatformImplementation(false);
    }
}
