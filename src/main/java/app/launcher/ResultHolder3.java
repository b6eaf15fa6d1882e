/*
 * Wraps a raw value that is either a Kotlin Result.Failure or a plain success value. Equality and
 * hashing go by that value. toString prints failures as themselves and anything else as
 * Success(value).
 */
package app.launcher;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHolder3 {
    public static final ResultCompanion Companion;
    public final Object value;

    public ResultHolder3(final Object value) {
        this.value = value;
    }

    public static final Object valueOrNull(final Object o) {
        // A failure maps to null; anything else, null included, is returned unchanged.
        if (o instanceof Result.Failure) return null;
        return o;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof ResultHolder3 && Intrinsics.areEqual(value, ((ResultHolder3) o).value);
    }

    @Override
    public final int hashCode() {
        final Object value = this.value;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public final String toString() {
        // Example: a holder of 5 prints Success(5), and a holder of null prints Success(null).
        return value instanceof Result.Failure ? value.toString() : "Success(" + value + ")";
    }

    static {
        Companion = new ResultCompanion();
    }
}
