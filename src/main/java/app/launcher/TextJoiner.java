package app.launcher;

import android.content.Context;

/** Joins texts: plain pieces end to end, or two string resources through a joining format. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The two texts put into the joining format, as "%1$s · %2$s" does. Extra texts, where given,
     * fill the format's further places; bits 8 and 16 of defaults leave them out.
     */
    public static String join(ResourceProvider resources, int formatRes, int firstRes, int secondRes, Object third, Object fourth, int defaults) {
        Context context = resources.getActivity();
        CharSequence first = context.getText(firstRes);
        CharSequence second = context.getText(secondRes);
        if ((defaults & 8) != 0) {
            return context.getString(formatRes, first, second);
        }
        if ((defaults & 16) != 0) {
            return context.getString(formatRes, first, second, third);
        }
        return context.getString(formatRes, first, second, third, fourth);
    }
}
