package app.launcher;

import android.content.Context;

/**
 * Builds the rows that an options sheet gives its host's own texts (the launcher button's rows, the
 * pro row), in the screen's context.
 */
public final class MainBottomNavHost {
    public final Context context;

    public MainBottomNavHost(Context context) {
        this.context = context;
    }

    /** A row as OptionRowFactory builds it, the mask marking the arguments left at their defaults. */
    public static OptionRow createOption$default(MainBottomNavHost host, OptionAction2 action, int iconRes, int labelRes,
            CharSequence title, int subtitleRes, CharSequence subtitle, int mask) {
        return OptionRowFactory.create(host.context, action, iconRes, labelRes, title, subtitleRes, subtitle, mask);
    }
}
