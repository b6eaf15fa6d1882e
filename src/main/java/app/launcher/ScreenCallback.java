package app.launcher;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a settings page clear of the system bars: the page's content view (target) is padded by
 * the bars' insets, which are then used up.
 */
public final class ScreenCallback implements OnApplyWindowInsetsListener {
    public final int kind;
    public final View target;
    public final SettingsScreen screen;

    public ScreenCallback(int kind, View target, SettingsScreen screen) {
        this.kind = kind;
        this.target = target;
        this.screen = screen;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        target.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
