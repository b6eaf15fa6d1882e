package app.launcher;

import android.view.WindowInsets;

/** Platform insets on below API 28. */
public class WindowInsetsImplBase extends WindowInsetsImplWithInsets {
    public WindowInsetsImplBase(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }
}
