package app.launcher;

import android.content.Context;

/** What a widget's options sheet asks of the screen: whether it has room for widgets in two columns. */
public interface WidgetSupport {
    boolean supportsTwoColumns(Context context);
}
