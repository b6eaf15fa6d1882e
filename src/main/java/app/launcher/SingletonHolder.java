/*
 * Stateless class that exposes one eagerly created shared instance through INSTANCE.
 */
package app.launcher;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
