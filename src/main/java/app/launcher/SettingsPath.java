package app.launcher;

import android.content.Context;

/** Where a setting is found, written as the titles of the screens that lead to it. */
public final class SettingsPath {
    private SettingsPath() {
    }

    /** The titles joined by " › ", such as "Settings › Themes › Predefined themes". */
    public static String format(Context context, int... titleRes) {
        StringBuilder builder = new StringBuilder();
        for (int res : titleRes) {
            if (builder.length() > 0) {
                builder.append(" \u203a ");
            }
            builder.append(context.getText(res));
        }
        return builder.toString();
    }
}
