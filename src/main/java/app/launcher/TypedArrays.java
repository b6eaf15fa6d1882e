package app.launcher;

import android.content.res.TypedArray;

/** Checks on styled attributes read from a theme. */
public final class TypedArrays {
    private TypedArrays() {
    }

    /** Throws when the attribute at index has no value in the theme. */
    public static void checkAttribute(TypedArray array, int index) {
        if (!array.hasValue(index)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
    }
}
