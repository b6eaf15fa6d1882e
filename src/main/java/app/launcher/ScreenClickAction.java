package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * An entry of a settings screen that leaves the settings, by kind: 8 the yearly usage statistics,
 * which the home screen shows as its own section (the tree has no other screen for them), so the
 * click brings the home screen to the front.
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
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(home);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
