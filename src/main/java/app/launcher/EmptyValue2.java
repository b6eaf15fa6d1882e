/*
 * Stateless singleton value: every EmptyValue2 equals every other, and all share one hash taken
 * from the class.
 */
package app.launcher;

public final class EmptyValue2 extends ValueBase {
    public static final EmptyValue2 INSTANCE = new EmptyValue2();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmptyValue2)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return EmptyValue2.class.hashCode();
    }
}
