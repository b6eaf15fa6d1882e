/*
 * Declares an item's availability, id, enabled state and context-based display name.
 */
package app.launcher;

import android.content.Context;

public interface NameProvider {
    boolean isAvailable();
    String getId();

    boolean isEnabled();
    String getDisplayName(Context context);
}
