/*
 * Registers itself as koinRoot on the LauncherApplication when given one, and exposes a single
 * ClockWorkspace as its listeners.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.core.LauncherApplication;

public final class MemoryManagerInstaller implements VibrationHelper {
    public final ClockWorkspace clockWorkspace = new ClockWorkspace();

    public MemoryManagerInstaller(Context context) {
        if (context instanceof LauncherApplication) {
            ((LauncherApplication) context).koinRoot = this;
            return;
        }
        // Any other context leaves nothing registered; the problem is logged rather than thrown.
        DimenCompat.logError(new IllegalArgumentException("Context " + context + " is not LauncherApplication - can't do memory management"));
    }

    @Override
    public final ClockWorkspace getListeners() {
        return clockWorkspace;
    }
}
