package app.launcher;

import android.view.View;

import androidx.core.graphics.Insets;

/** What a WindowInsetsCompat holds; this base holds no insets at all. */
public class WindowInsetsImpl {
    public static final WindowInsetsCompat DEFAULT = new WindowInsetsCompat();

    public final WindowInsetsCompat host;
    public WindowInsetsCompat rootWindowInsets;
    public View rootView;

    public WindowInsetsImpl(WindowInsetsCompat host) {
        this.host = host;
    }

    public Insets getInsets() {
        return Insets.NONE;
    }

    public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {
        this.rootWindowInsets = rootWindowInsets;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsImpl && getInsets().equals(((WindowInsetsImpl) other).getInsets());
    }

    @Override
    public int hashCode() {
        return getInsets().hashCode();
    }
}
