package app.launcher;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Hides (setState) and shows again (clearState) the system bars of the given inset types.
 */
public final class WindowControllerImpl {
    public final WindowInsetsControllerCompat compat;

    public WindowControllerImpl(Window window, View view) {
        this.compat = new WindowInsetsControllerCompat(window, view);
    }

    public final void setState(int types) {
        this.compat.hide(types);
    }

    public final void clearState(int types) {
        this.compat.show(types);
    }
}
