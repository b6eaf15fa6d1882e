/*
 * Holds a shared default index constant, set to zero during class initialization.
 */
package app.launcher;

public abstract class BaseConstants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        BaseConstants.class.getClassLoader();
    }
}
