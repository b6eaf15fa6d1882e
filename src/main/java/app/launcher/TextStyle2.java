/*
 * Immutable pair of a typeface and a text scale, compared by value.
 */
package app.launcher;

import android.graphics.Typeface;
import kotlin.jvm.internal.Intrinsics;

public final class TextStyle2 {
    public final Typeface typeface;
    public final float scale;

    /**
     * A style made without a scale uses 1.
     */
    public TextStyle2(Typeface typeface) {
        this(typeface, 1F);
    }

    public TextStyle2(Typeface typeface, float scale) {
        this.typeface = typeface;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextStyle2)) return false;
        TextStyle2 that = (TextStyle2) other;
        if (!Intrinsics.areEqual(this.typeface, that.typeface)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as unlike -0.0, matching the
        // floatToIntBits bits that hashCode uses.
        if (Float.compare(this.scale, that.scale) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.typeface.hashCode();
        return result * 31 + Float.floatToIntBits(this.scale);
    }

    @Override
    public final String toString() {
        return "TypefaceWithScaling(typeface=" + this.typeface + ", scale=" + this.scale + ')';
    }
}
