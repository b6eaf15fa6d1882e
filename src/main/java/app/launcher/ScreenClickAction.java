package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * An entry of a settings screen that leaves the settings, by kind: 8 the yearly usage statistics,
 * the year in review (UsageStatsActivity shows the cards of the yearly usage section).
 */
public final class ScreenClickAction implements PrefEntry.Action {
    public final int kind;
    public final SettingsNode screen;

    public ScreenClickAction(int kind, SettingsNode screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onPrefAction(PrefEntry pref, MapItemViewHolder holder) {
        Context context = holder.itemView.getContext();
        Intent stats = new Intent(context, dralalio.launcher.usage.stats.UsageStatsActivity.class);
        try {
            context.startActivity(stats);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
