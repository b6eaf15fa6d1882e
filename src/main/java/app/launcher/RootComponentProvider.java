/*
 * Acts as a singleton that fetches the root component from PlatformSupport's implementation on
 * every call rather than caching it.
 */
package app.launcher;

public final class RootComponentProvider implements RootComponentSource {
    public static final RootComponentProvider INSTANCE = new RootComponentProvider();

    @Override
    public final RootComponent getRootComponent() {
        return PlatformSupport.implementation.getRootComponent();
    }
}
