/*
 * Immutable value of five floats, a scale plus x/y offsets and x/y translations, used to describe
 * how a preview is transformed. Equality compares each field with Float.compare, and the hash is
 * built from the same float bit patterns, so equal objects hash alike. toString lists every field
 * by name.
 */
package app.launcher;

public final class PreviewTransformationAttributes {

    public final float scale;
    public final float offsetX;
    public final float offsetY;
    public final float translationX;
    public final float translationY;

    /**
     * Arguments bind by position: scale, offsetX, offsetY, translationX, then translationY.
     */
    public PreviewTransformationAttributes(float f, float f2, float f3, float f4, float f5) {
        this.scale = f;
        this.offsetX = f2;
        this.offsetY = f3;
        this.translationX = f4;
        this.translationY = f5;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewTransformationAttributes)) {
            return false;
        }
        PreviewTransformationAttributes previewTransformationAttributes =
                (PreviewTransformationAttributes) other;
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0 from -0.0, matching
        // the bit-based hash below.
        return Float.compare(this.scale, previewTransformationAttributes.scale) == 0
                && Float.compare(this.offsetX, previewTransformationAttributes.offsetX) == 0
                && Float.compare(this.offsetY, previewTransformationAttributes.offsetY) == 0
                && Float.compare(this.translationX, previewTransformationAttributes.translationX) == 0
                && Float.compare(this.translationY, previewTransformationAttributes.translationY) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from scale's bits times 31, folds in offsetX, offsetY and translationX in that
        // order through HashUtil.hashFloat with factor 31, then adds translationY's raw bits.
        // Changing the field order changes the hash.
        return Float.floatToIntBits(this.translationY)
                + HashUtil.hashFloat(
                        this.translationX,
                        HashUtil.hashFloat(
                                this.offsetY,
                                HashUtil.hashFloat(
                                        this.offsetX, Float.floatToIntBits(this.scale) * 31, 31),
                                31),
                31);
    }

    @Override
    public final String toString() {
        return "PreviewTransformationAttributes(scale="
                + this.scale
                + ", offsetX="
                + this.offsetX
                + ", offsetY="
                + this.offsetY
                + ", translationX="
                + this.translationX
                + ", translationY="
                + this.translationY
                + ")";
    }
}
