package app.launcher;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.View;

/**
 * A list row with a title, a subtitle (the tile's content text) and an app's icon, e.g. the header
 * of an app's shortcuts.
 */
public class LabeledViewHolder extends AbstractTextTile {
    public LabeledViewHolder(ItemMoveListener listener, View view) {
        super(listener, view, 2, true, false);
    }

    /**
     * Sets the subtitle: the text of subtitleRes when it is not 0, else text; an empty subtitle is
     * hidden. mask marks the arguments left at their defaults (bit 1: subtitleRes, bit 2: text).
     */
    public static void setSubtitleDefault(LabeledViewHolder holder, int subtitleRes, CharSequence text, int mask) {
        if ((mask & 1) != 0) {
            subtitleRes = 0;
        }
        if ((mask & 2) != 0) {
            text = null;
        }
        if (holder.contentTextView == null) {
            return;
        }
        CharSequence shown = subtitleRes != 0 ? holder.context.getText(subtitleRes) : text;
        holder.contentTextView.setText(shown);
        holder.contentTextView.setVisibility(shown == null || shown.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** Shows the icon of the app whose item key ("package/class#user") is given. */
    public final void bindIcon(String key) {
        if (imageView == null) {
            return;
        }
        int userMark = key != null ? key.indexOf('#') : -1;
        ComponentName component = key == null ? null
                : ComponentName.unflattenFromString(userMark >= 0 ? key.substring(0, userMark) : key);
        if (component == null) {
            imageView.setImageDrawable(null);
            return;
        }
        PackageManager pm = context.getPackageManager();
        try {
            imageView.setImageDrawable(pm.getActivityIcon(component));
        } catch (PackageManager.NameNotFoundException e) {
            imageView.setImageDrawable(pm.getDefaultActivityIcon());
        }
    }
}
