package app.launcher;

import android.content.Context;

/** A section title in a settings list: the title text, and optionally an icon, a summary and a click action. */
public final class TitleItem {
    public final CharSequence title;
    public final int iconRes;
    public final CharSequence summary;
    public final Object action;

    /**
     * defaults is the default-argument mask: bits 4, 8 and 16 leave the icon (none), the summary
     * and the action (null) at their defaults.
     */
    public TitleItem(Context context, int titleRes, int iconRes, CharSequence summary, Object action, int defaults) {
        this.title = context.getString(titleRes);
        this.iconRes = (defaults & 4) != 0 ? 0 : iconRes;
        this.summary = (defaults & 8) != 0 ? null : summary;
        this.action = (defaults & 16) != 0 ? null : action;
    }
}
