/*
 * A stateless Spec singleton. Any two EmptyComparison instances are equal, because every compared
 * field is a constant null, and the hash is a fixed value computed from a constant array, so equal
 * instances always hash alike.
 */
package app.launcher;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyComparison implements Spec {

    public static final EmptyComparison INSTANCE = new EmptyComparison();

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EmptyComparison)) return false;
        // Each check compares null with null and is always true, so the result comes down to the
        // instanceof test above.
        return Intrinsics.areEqual((Object) null, null)
                && Intrinsics.areEqual((Object) null, null)
                && Intrinsics.areEqual((Object) null, null)
                && Intrinsics.areEqual((Object) null, null)
                && Intrinsics.areEqual((Object) null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
            Boolean.FALSE,
            Boolean.FALSE,
            null,
            Boolean.FALSE,
            Boolean.FALSE,
            null,
            null,
            null,
            null
        });
    }
}
