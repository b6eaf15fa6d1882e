/*
 * Holds one shared, eagerly created instance in a static field.
 */
package app.launcher;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
