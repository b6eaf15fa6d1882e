package app.launcher;

import android.view.WindowInsets;

/** Platform insets on API 29. */
public class WindowInsetsImpl29 extends WindowInsetsImpl28 {
    public WindowInsetsImpl29(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }
}
