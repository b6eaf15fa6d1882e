/*
 * Static helper that forwards to PopupWindow.getMaxAvailableHeight to get the height a popup may
 * take at an anchor.
 */
package app.launcher;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupHeights {

    public static int maxAvailableHeight(PopupWindow popupWindow, View anchor, int yOffset, boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
    }
}
