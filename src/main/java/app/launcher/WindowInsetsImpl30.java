package app.launcher;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/** Platform insets on API 30 and up: the system bars' insets. */
public class WindowInsetsImpl30 extends WindowInsetsImpl29 {
    public static final WindowInsetsCompat INSTANCE = new WindowInsetsCompat(WindowInsets.CONSUMED);

    public WindowInsetsImpl30(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }

    @Override
    public Insets getInsets() {
        return Insets.toCompatInsets(windowInsets.getInsets(WindowInsets.Type.systemBars()));
    }
}
