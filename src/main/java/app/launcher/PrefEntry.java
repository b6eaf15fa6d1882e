package app.launcher;

import android.content.Context;
import android.view.View;

/**
 * One row of a settings screen: a title, summary and icon (a resource, or text when the resource is
 * -1), and what a click on it does. It belongs to the screen it is added to.
 */
public class PrefEntry {
    /** What a click or a change of an entry runs; false refuses a toggle's change. */
    public interface Action {
        boolean onPrefAction(PrefEntry pref, MapItemViewHolder holder);
    }

    public final String key;
    public int titleRes = -1;
    public CharSequence title;
    public CharSequence titleText;
    public int summaryRes = -1;
    public CharSequence summary;
    public CharSequence summaryText;
    public int iconRes = -1;
    public boolean enabled = true;
    public boolean supportedOnDevice = true;
    public Action onClick;
    public PreferenceScreen screen;

    public PrefEntry(String key) {
        this.key = key;
    }

    public void attach(PreferenceScreen screen) {
        this.screen = screen;
    }

    /** A layout put in the row's widget frame, 0 for none. */
    public int getWidgetLayoutResource() {
        return 0;
    }

    public void onWidgetClick(MapItemViewHolder holder) {
    }

    public CharSequence getTitle(Context context) {
        return titleRes != -1 ? context.getText(titleRes) : titleText != null ? titleText : title;
    }

    public CharSequence getSummary(Context context) {
        return summaryRes != -1 ? context.getText(summaryRes) : summaryText != null ? summaryText : summary;
    }

    public void onBindViewHolder(MapItemViewHolder holder) {
        Context context = holder.itemView.getContext();
        holder.title.setText(getTitle(context));
        if (holder.summary != null) {
            CharSequence text = getSummary(context);
            holder.summary.setText(text);
            holder.summary.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }
        if (holder.icon != null) {
            if (iconRes != -1) holder.icon.setImageResource(iconRes);
            else holder.icon.setImageDrawable(null);
        }
        if (holder.iconFrame != null) holder.iconFrame.setVisibility(iconRes != -1 ? View.VISIBLE : View.GONE);
        // An entry has no badge: the row's badge (shown, empty, by the layout) stays hidden.
        if (holder.badge != null) holder.badge.setVisibility(View.GONE);
        MapItemViewHolder.setEnabledRecursive(holder.itemView, enabled);
    }

    public void performClick(MapItemViewHolder holder) {
        if (getWidgetLayoutResource() != 0) onWidgetClick(holder);
        if (onClick != null) onClick.onPrefAction(this, holder);
    }

    /** Disables an entry the device does not support, and shows the entry's fields again. */
    public void applyDefaults() {
        if (!supportedOnDevice) enabled = false;
        if (screen != null) screen.rebind(this);
    }
}
