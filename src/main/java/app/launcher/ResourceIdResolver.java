/*
 * Contract for resolving a named resource id, with a dark-mode-aware variant.
 */
package app.launcher;

import android.content.Context;

public interface ResourceIdResolver {
    int getResId(Context context, String name);

    int getResIdWithFlag(Context context, String name, boolean isDarkMode);
}
