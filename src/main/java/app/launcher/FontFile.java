/*
 * Font loaded from a file, pairing the file with its Typeface. It is never scaled, and it compares
 * by both values, so two instances built from the same file and typeface are equal.
 */
package app.launcher;

import android.graphics.Typeface;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FontFile implements FontResource {
    public final File file;
    public final Typeface typeface;

    public FontFile(File file, Typeface typeface) {
        this.file = file;
        this.typeface = typeface;
    }

    @Override // app.launcher.FontResource
    public final float getScaleX() {
        return 1.0f;
    }

    @Override // app.launcher.FontResource
    public final float getScaleY() {
        return 1.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontFile)) {
            return false;
        }
        FontFile fontFile = (FontFile) obj;
        // File equality compares pathnames, not file contents, and Intrinsics.areEqual handles
        // null fields.
        if (!Intrinsics.areEqual(this.file, fontFile.file)) {
            return false;
        }
        return Intrinsics.areEqual(this.typeface, fontFile.typeface);
    }

    @Override
    public final int hashCode() {
        // Needs both fields to be non-null, and hashes the same two values that equals compares.
        int iHashCode = this.file.hashCode();
        return (iHashCode * 31) + this.typeface.hashCode();
    }

    @Override // app.launcher.FontResource
    public final Typeface getTypeface() {
        return this.typeface;
    }

    @Override
    public final String toString() {
        return "FontFile(file=" + this.file + ", typeface=" + this.typeface + ")";
    }
}
