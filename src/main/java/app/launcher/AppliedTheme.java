/*
 * Holds a theme identifier paired with a long value, and bases equality, hashing and the string
 * form on both fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class AppliedTheme {
    public final long appliedOn;
    public final String themeId;

    public AppliedTheme(String themeId, long appliedOn) {
        this.themeId = themeId;
        this.appliedOn = appliedOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppliedTheme)) {
            return false;
        }
        AppliedTheme other = (AppliedTheme) obj;
        // Intrinsics.areEqual compares with equals but treats two null identifiers as equal.
        if (!Intrinsics.areEqual(this.themeId, other.themeId)) {
            return false;
        }
        if (this.appliedOn != other.appliedOn) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.themeId.hashCode() * 31;
        long appliedOn = this.appliedOn;
        // The long is folded into an int by XORing its high and low halves, so appliedOn = 1L <<
        // 32 contributes 1, which is added to 31 times the identifier's hash.
        return hashCode + ((int) (appliedOn ^ (appliedOn >>> 32)));
    }

    @Override
    public final String toString() {
        return "AppliedTheme(themeId=" + this.themeId + ", appliedOn=" + this.appliedOn + ")";
    }
}
