package app.launcher;

import androidx.core.view.OnApplyWindowInsetsListener;

/** Takes the window insets handed to a view (androidx's listener, under the name the callers use). */
public interface InsetsListener extends OnApplyWindowInsetsListener {
}
