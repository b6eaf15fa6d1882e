/*
 * Holds two rectangles and compares them by value, so two pairs with equal rects are equal and
 * hash alike.
 */
package app.launcher;

import android.graphics.Rect;
import kotlin.jvm.internal.Intrinsics;

public final class DimensionPair {
    public final Rect primary;
    public final Rect secondary;

    public DimensionPair(Rect rect, Rect rect2) {
        this.primary = rect;
        this.secondary = rect2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DimensionPair)) {
            return false;
        }
        DimensionPair dimensions = (DimensionPair) obj;
        // Intrinsics.areEqual accepts null fields, and Rect equality compares the four
        // coordinates.
        if (!Intrinsics.areEqual(this.primary, dimensions.primary)) {
            return false;
        }
        return Intrinsics.areEqual(this.secondary, dimensions.secondary);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this needs both rects to be non-null. Rect is mutable, so changing either
        // rect changes the hash of a pair that is already stored.
        int hashCode = this.primary.hashCode();
        return (hashCode * 31) + this.secondary.hashCode();
    }

    @Override
    public final String toString() {
        return "Dimensions(primary=" + this.primary + ", secondary=" + this.secondary + ")";
    }
}
