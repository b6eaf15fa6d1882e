package app.launcher;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Keeps a settings screen clear of the system bars: the header below the status bar, the list above the navigation bar. */
public final class ScreenCallback implements OnApplyWindowInsetsListener {
    public final int kind;
    public final View header;
    public final SettingsScreen screen;

    public ScreenCallback(int kind, View header, SettingsScreen screen) {
        this.kind = kind;
        this.header = header;
        this.screen = screen;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        header.setPadding(header.getPaddingLeft(), bars.top, header.getPaddingRight(), header.getPaddingBottom());
        View list = screen.recyclerView;
        list.setPadding(bars.left, list.getPaddingTop(), bars.right, bars.bottom);
        return insets;
    }
}
