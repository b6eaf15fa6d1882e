package app.launcher;

/** The SDK-dependent implementation that PlatformSupport picks once at class load. */
public interface PlatformImplementation extends RootComponentSource {
}
