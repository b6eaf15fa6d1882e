package app.launcher;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Looks up the system's services. */
public final class GraphicsUtilsHolder {
    private GraphicsUtilsHolder() {
    }

    /** The system service of the given class, or null when the system has none. */
    public static Object getSystemServiceTraced(Context context, Class serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
