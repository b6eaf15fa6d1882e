package app.launcher;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour resources in the context's theme. */
public final class ColorResources {
    private ColorResources() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
