package app.launcher;

import android.text.StaticLayout;
import android.widget.TextView;

/** Adjusts a StaticLayout builder before the layout is built. */
public interface LayoutBuilderCustomizer {
    void customize(StaticLayout.Builder builder, TextView view);
}
