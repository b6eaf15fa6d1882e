/*
 * Pairs a theme id with the time it was last applied, as a value object whose equality and hash
 * use both fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeLastAppliedRow {
    public static final ThemeLastAppliedRowFactory Companion = new ThemeLastAppliedRowFactory();
    public final String themeId;
    public final long lastAppliedOn;

    public ThemeLastAppliedRow(String themeId, long lastAppliedOn) {
        this.themeId = themeId;
        this.lastAppliedOn = lastAppliedOn;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThemeLastAppliedRow)) return false;
        ThemeLastAppliedRow other = (ThemeLastAppliedRow) o;
        return Intrinsics.areEqual(this.themeId, other.themeId) && this.lastAppliedOn == other.lastAppliedOn;
    }

    @Override
    public final int hashCode() {
        // The hash multiplies themeId's hash by 31 and adds the long folded to an int by XORing
        // its two halves; lastAppliedOn = 1 adds 1.
        int result = this.themeId.hashCode();
        long j = this.lastAppliedOn;
        return (result * 31) + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return "ThemeLastAppliedRow(themeId=" + this.themeId + ", lastAppliedOn=" + this.lastAppliedOn + ")";
    }
}
