/*
 * Immutable value type for four integer edge offsets: left, top, right and bottom. The of factory
 * and the converters built on it return the shared ZERO instance whenever all four edges are zero,
 * and a new instance otherwise. Equality and hashing compare all four edges. Instances convert to
 * and from android.graphics.Insets, and max combines two instances edge by edge.
 */
package app.launcher;

import android.graphics.Insets;

public final class InsetsPreset {
    public static final InsetsPreset ZERO = new InsetsPreset(0, 0, 0, 0);
    /** The insets before the window has reported any. */
    public static final InsetsPreset DEFAULT = ZERO;
    /** No insets at all. */
    public static final InsetsPreset EMPTY = ZERO;
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Parameters run left, top, right, bottom; unlike of, this always allocates, even for four
     * zeros.
     */
    public InsetsPreset(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    /**
     * of(0, 0, 0, 0) returns ZERO by reference, while of(0, 0, 0, 1) returns a new instance.
     */
    public static InsetsPreset of(int i, int i2, int i3, int i4) {
        if (i == 0 && i2 == 0 && i3 == 0 && i4 == 0) {
            return ZERO;
        }
        return new InsetsPreset(i, i2, i3, i4);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is needed; the class is final, so no subclass can be equal.
        if (obj == null || InsetsPreset.class != obj.getClass()) {
            return false;
        }
        InsetsPreset insetsPreset = (InsetsPreset) obj;
        return this.bottom == insetsPreset.bottom && this.left == insetsPreset.left && this.right == insetsPreset.right && this.top == insetsPreset.top;
    }

    public final int hashCode() {
        // Folds the edges with multiplier 31, e.g. (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 =
        // 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return LauncherHelpers.appendIntChar(sb, this.bottom, '}');
    }

    /**
     * Goes through of, so a window reporting no insets yields ZERO.
     */
    public static InsetsPreset from(Insets insets) {
        return of(InsetsCompat.getLeft(insets), InsetsCompat.getTop(insets), InsetsCompat.getRight(insets), InsetsCompat.getBottom(insets));
    }

    /**
     * Takes the larger value per edge, e.g. (10, 0, 0, 5) and (0, 20, 0, 3) give (10, 20, 0, 5).
     */
    public static InsetsPreset max(InsetsPreset insetsPreset, InsetsPreset insetsPreset2) {
        return of(Math.max(insetsPreset.left, insetsPreset2.left), Math.max(insetsPreset.top, insetsPreset2.top), Math.max(insetsPreset.right, insetsPreset2.right), Math.max(insetsPreset.bottom, insetsPreset2.bottom));
    }

    /**
     * Builds the platform object through ActivityRegistrar.createInsets, whereas getInsets below
     * calls Insets.of directly.
     */
    public final Insets toInsets() {
        return ActivityRegistrar.createInsets(this.left, this.top, this.right, this.bottom);
    }

    public Insets getInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }
}
