/*
 * Value pairing a theme font with a hybrid-mode flag; family and enabled copy the same two values
 * at construction. Equality, hash and text form read only font and preferHybridMode. That stays
 * consistent because the final copies can never differ from them.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeFontConfiguration
{
    public final ThemeFont font;
    public final boolean preferHybridMode;
    // The same parts under the names the theme mapper reads
    public final ThemeFont family;
    public final boolean enabled;

    public ThemeFontConfiguration(final ThemeFont font, final boolean preferHybridMode) {
        super();
        this.font = font;
        this.preferHybridMode = preferHybridMode;
        this.family = font;
        this.enabled = preferHybridMode;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeFontConfiguration)) {
            return false;
        }
        final ThemeFontConfiguration other = (ThemeFontConfiguration)o;
        return Intrinsics.areEqual(this.font, other.font) && this.preferHybridMode == other.preferHybridMode;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false: a font hash of
        // 10 with the flag set gives 10 * 31 + 1231 = 1541.
        return this.font.hashCode() * 31 + (this.preferHybridMode ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Only the two constructor values appear, as in ThemeFontConfiguration(font=...,
        // preferHybridMode=true); family and enabled are left out.
        StringBuilder sb = new StringBuilder("ThemeFontConfiguration(font=");
        sb.append(this.font);
        sb.append(", preferHybridMode=");
        sb.append(this.preferHybridMode);
        sb.append(')');
        return sb.toString();
    }
}
