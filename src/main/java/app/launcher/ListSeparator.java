package app.launcher;

import kotlin.jvm.functions.Function1;

/** How a list of apps is written as a short text: each app by its label. */
public final class ListSeparator {
    /** An app's label; anything else as its string. */
    public static final Function1 separator = item -> item instanceof AppInfo ? String.valueOf(((AppInfo) item).label) : String.valueOf(item);

    private ListSeparator() {
    }
}
