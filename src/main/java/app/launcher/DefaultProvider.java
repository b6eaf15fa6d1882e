package app.launcher;

/** Provides the default value. The constructor only keeps references. */
public class DefaultProvider {
    public DefaultProvider() {
    }
}
