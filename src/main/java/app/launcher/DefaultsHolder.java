package app.launcher;

/**
 * The defaults that theme definitions fall back on: a theme that names no at-a-glance style uses
 * the default one.
 */
public final class DefaultsHolder {
    public static final DefaultsHolder INSTANCE = new DefaultsHolder();
    public final String defaultStyleId = "default";
}
