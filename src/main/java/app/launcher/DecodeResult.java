/*
 * Holds a decoded coil3 Image together with a flag saying whether it was sampled, and compares,
 * hashes and prints by both fields.
 */
package app.launcher;

import coil3.Image;
import kotlin.jvm.internal.Intrinsics;

public final class DecodeResult {

    public final Image image;
    public final boolean isSampled;

    public DecodeResult(Image image, boolean isSampled) {
        this.image = image;
        this.isSampled = isSampled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DecodeResult)) return false;
        DecodeResult that = (DecodeResult) other;
        // Intrinsics.areEqual compares the images with equals() and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.image, that.image)) return false;
        if (this.isSampled != that.isSampled) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = image.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so an image hash
        // h with isSampled true gives 31*h+1231.
        result = 31 * result + (isSampled ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "DecodeResult(image=" + image + ", isSampled=" + isSampled + ')';
    }

}
