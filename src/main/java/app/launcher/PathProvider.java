/*
 * A Provider that also supplies an android.graphics.Path.
 */
package app.launcher;

import android.graphics.Path;

public interface PathProvider extends Provider {
    Path getPath();
}
