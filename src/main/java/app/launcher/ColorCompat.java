package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Colour, service and string-format helpers over ContextCompat. */
public class ColorCompat {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s");

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Object getService(Context context, Class serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    /**
     * The string resource with its %s / %N$s placeholders filled in order; CharSequence arguments
     * keep their spans.
     */
    public static Spanned formatString(Context context, int res, Object... args) {
        SpannableStringBuilder out = new SpannableStringBuilder(context.getText(res));
        Matcher m = ARG.matcher(out);
        int next = 0;
        int from = 0;
        while (m.find(from)) {
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            Object arg = args[index];
            CharSequence text = arg instanceof CharSequence ? (CharSequence) arg : String.valueOf(arg);
            out.replace(m.start(), m.end(), text);
            from = m.start() + text.length();
            m.reset(out);
        }
        return out;
    }

    /** A settings path: the titles of the given string resources joined with " > ". */
    public static String buildTitle(Context context, int... titles) {
        StringBuilder path = new StringBuilder();
        for (int title : titles) {
            if (path.length() > 0) path.append(" > ");
            path.append(context.getString(title));
        }
        return path.toString();
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end > size || start > end) {
            throw new IndexOutOfBoundsException("start: " + start + ", end: " + end + ", size: " + size);
        }
    }

    public static TypedPreference<Boolean> booleanPreference(android.content.SharedPreferences preferences, String key, boolean defaultValue) {
        return new TypedPreference<>(preferences, key, defaultValue);
    }

    public static TypedPreference<Integer> intPreference(android.content.SharedPreferences preferences, String key, int defaultValue) {
        return new TypedPreference<>(preferences, key, defaultValue);
    }

    public static TypedPreference<Integer> getIntPreference(SharedPreferences preferences, String key, int defaultValue) {
        return intPreference(preferences, key, defaultValue);
    }

    /** The element names of descriptor, the part by which two enum descriptors differ. */
    public static java.util.Set typeArgs(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        java.util.Set names = new java.util.HashSet();
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            names.add(descriptor.getElementName(i));
        }
        return names;
    }

    public static BooleanPreference createPreference(SharedPreferences preferences, String key, int defaultValue) {
        return new BooleanPreference(preferences, key, defaultValue);
    }

    public static BooleanPreference createBooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        return new BooleanPreference(preferences, key, defaultValue);
    }

    /** The element names of descriptor, cached by descriptors that wrap it. */
    public static java.util.Set toSet(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        return typeArgs(descriptor);
    }
}
