package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type wrapping a label string.
 */
public final class LabelValue {
    public final String value;
    /** The text a suffixed label shows first: the wrapped label. */
    public final String text;
    /** Shown in parentheses after the text; null for none. */
    public CharSequence suffix;

    public LabelValue(String value) {
        this.value = value;
        this.text = value;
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
