package app.launcher;

import android.os.Build;

/**
 * Platform versions the code checks for.
 */
public final class ApiLevels {
    public static final boolean IS_TIRAMISU_OR_NEWER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

    private ApiLevels() {
    }
}
