/*
 * A shared single instance of the HolderBase subclass, reached through INSTANCE, with no members
 * of its own.
 */
package app.launcher;

public final class DefaultHolder extends HolderBase {

    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
