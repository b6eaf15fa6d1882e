/*
 * Immutable value holding the outcome of a text-contrast choice: the title and body text colours,
 * whether the text colour is light, the highest contrast ratio and whether good contrast was
 * ensured. Equality and hashing both cover all five fields, so two results are equal only when
 * every field matches.
 */
package app.launcher;

public final class ContrastResult {
    public final int titleTextColor;
    public final int bodyTextColor;
    public final boolean isTextColorLight;
    public final double maxContrastRatio;
    public final boolean ensuredGoodContrast;

    public ContrastResult(int titleTextColor, int bodyTextColor, boolean isTextColorLight, double maxContrastRatio, boolean ensuredGoodContrast) {
        this.titleTextColor = titleTextColor;
        this.bodyTextColor = bodyTextColor;
        this.isTextColorLight = isTextColorLight;
        this.maxContrastRatio = maxContrastRatio;
        this.ensuredGoodContrast = ensuredGoodContrast;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContrastResult)) return false;
        ContrastResult that = (ContrastResult) other;
        if (this.titleTextColor != that.titleTextColor) return false;
        if (this.bodyTextColor != that.bodyTextColor) return false;
        if (this.isTextColorLight != that.isTextColorLight) return false;
        // Double.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, which keeps
        // equals consistent with the bit-based hash below.
        if (Double.compare(this.maxContrastRatio, that.maxContrastRatio) != 0) return false;
        if (this.ensuredGoodContrast != that.ensuredGoodContrast) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.titleTextColor;
        result = 31 * result + this.bodyTextColor;
        // 1231 and 1237 are the values that Boolean.hashCode returns for true and false.
        result = 31 * result + (isTextColorLight ? 1231 : 1237);
        // Folds the 64-bit pattern of the double into an int by XORing its upper and lower halves,
        // the same way Double.hashCode does.
        result = 31 * result + (int) (Double.doubleToLongBits(this.maxContrastRatio) ^ (Double.doubleToLongBits(this.maxContrastRatio) >>> 32));
        result = 31 * result + (ensuredGoodContrast ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "Result(titleTextColor=" + titleTextColor + ", bodyTextColor=" + bodyTextColor + ", isTextColorLight=" + isTextColorLight + ", maxContrastRatio=" + maxContrastRatio + ", ensuredGoodContrast=" + ensuredGoodContrast + ")";
    }
}
