package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type wrapping a label string.
 */
public final class LabelValue {
    public final String value;

    public LabelValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LabelValue) {
            String otherValue = ((LabelValue) obj).value;
            if (Intrinsics.areEqual(value, otherValue)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
