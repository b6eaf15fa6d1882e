/*
 * Wraps one top padding percentage as a value with equality, hashing and a text form built from
 * it.
 */
package app.launcher;

public final class ThemeTopPaddingConfiguration {
    public final float topPaddingPercentage;

    public ThemeTopPaddingConfiguration(float topPaddingPercentage) {
        this.topPaddingPercentage = topPaddingPercentage;
    }

    public static final ThemeTopPaddingConfigurationCompanion Companion = new ThemeTopPaddingConfigurationCompanion();

    public static String describe(float topPaddingPercentage) {
        return "ThemeTopPaddingConfiguration(topPaddingPercentage=" + topPaddingPercentage + ")";
    }

    public String toString() {
        return describe(topPaddingPercentage);
    }

    public int hashCode() {
        // The raw float bits hash exactly the values that equals treats as equal.
        return Float.floatToIntBits(topPaddingPercentage);
    }

    public boolean equals(Object other) {
        if (other instanceof ThemeTopPaddingConfiguration) {
            // Float.compare rather than == makes each NaN equal to any other NaN and keeps
            // positive and negative zero apart.
            if (Float.compare(topPaddingPercentage, ((ThemeTopPaddingConfiguration) other).topPaddingPercentage) == 0)
                return true;
            return false;
        }
        return false;
    }
}
