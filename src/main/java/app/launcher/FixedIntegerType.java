/*
 * An INTEGER ValueType whose value is always 2; equality compares value, so every instance equals
 * every other.
 */
package app.launcher;

public final class FixedIntegerType extends ValueType {

    public final int value;

    public FixedIntegerType() {
        super(ValueKind.INTEGER, 2, null);
        value = 2;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FixedIntegerType) && this.value == ((FixedIntegerType) obj).value;
    }

    @Override
    public final int hashCode() {
        // The hash is derived only from value, so equal instances give equal hashes.
        return LauncherHelpers.decrementChecked(this.value);
    }
}
