package app.launcher;

import android.view.WindowInsets;

/** Platform insets on API 28. */
public class WindowInsetsImpl28 extends WindowInsetsImplBase {
    public WindowInsetsImpl28(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }
}
