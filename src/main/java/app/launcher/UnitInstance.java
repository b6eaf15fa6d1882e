/*
 * Holds one shared instance in INSTANCE, and the class declares no state.
 */
package app.launcher;

public final class UnitInstance {
    public static final UnitInstance INSTANCE = new UnitInstance();
}
