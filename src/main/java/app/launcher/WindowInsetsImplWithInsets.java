package app.launcher;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/** Insets read from the platform's WindowInsets: the system window insets. */
public class WindowInsetsImplWithInsets extends WindowInsetsImpl {
    public final WindowInsets windowInsets;

    public WindowInsetsImplWithInsets(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host);
        this.windowInsets = windowInsets;
    }

    @Override
    public Insets getInsets() {
        return Insets.of(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsImplWithInsets
                && java.util.Objects.equals(windowInsets, ((WindowInsetsImplWithInsets) other).windowInsets);
    }

    @Override
    public int hashCode() {
        return windowInsets.hashCode();
    }
}
