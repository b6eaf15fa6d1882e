package app.launcher;

import android.content.Context;

/**
 * Builds an option row of the options sheet (ExpandMoreItem's "advanced" expand row). A label or
 * subtitle string resource of 0 means the given CharSequence is shown instead; the texts are
 * resolved here. The mask marks the arguments the caller left at their defaults (0 / null), which
 * the row already reads as "not given".
 */
public final class OptionRowFactory {
    /** The view type of an option row (dividers are 3). */
    public static final int VIEW_TYPE_OPTION = 1;

    private OptionRowFactory() {
    }

    public static OptionRow create(Context context, OptionAction2 action, int iconRes, int labelRes, CharSequence title,
            int subtitleRes, CharSequence subtitle, int mask) {
        OptionRow row = new OptionRow(action, IdSequence.ids.getAndIncrement(), VIEW_TYPE_OPTION);
        row.iconRes = iconRes;
        row.labelRes = labelRes;
        row.title = title == null && labelRes != 0 ? context.getString(labelRes) : title;
        row.subtitleRes = subtitleRes;
        row.subtitle = subtitle == null && subtitleRes != 0 ? context.getString(subtitleRes) : subtitle;
        return row;
    }
}
