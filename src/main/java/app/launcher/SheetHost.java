package app.launcher;

import android.view.ViewGroup;

/**
 * The screen a bottom sheet is shown on: the sheet's views are added to its container.
 */
public interface SheetHost {
    ViewGroup getContainer();
}
