package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * A short status shown with an icon on the at-a-glance line, such as the weather: the icon, its
 * text and a longer description for the text-only styles.
 */
public final class EventIcon {
    public final int iconRes;
    public final String text;
    public final CharSequence description;

    public EventIcon(int iconRes, String text, CharSequence description) {
        this.iconRes = iconRes;
        this.text = text;
        this.description = description;
    }

    /** The icon, or null when there is none. */
    public Drawable getDrawable(Context context) {
        return iconRes != 0 ? context.getDrawable(iconRes) : null;
    }

    /** The icon, as the preview reads it ({@link #getDrawable}). */
    public Drawable drawable(Context context) {
        return getDrawable(context);
    }

    /** The short text shown next to the icon. */
    public String getLabel() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EventIcon)) return false;
        EventIcon that = (EventIcon) other;
        return iconRes == that.iconRes && Objects.equals(text, that.text) && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(iconRes, text, description);
    }
}
