/*
 * Exposes the single ActionType instance as an interface constant.
 */
package app.launcher;

public interface KeyConstants {
    public static final ActionType ACTION = ActionType.INSTANCE;
}
