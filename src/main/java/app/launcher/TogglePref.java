package app.launcher;

import android.content.Context;
import android.widget.CompoundButton;

import dralalio.launcher.R;

/** An on/off entry stored under its key in the screen's preferences; initialValue until first set. */
public class TogglePref extends PrefEntry {
    public boolean checked;
    public boolean initialValue;
    public boolean showSummary = true;
    public int summaryOnRes = -1;
    public Action onChange;

    public TogglePref(String key) {
        super(key);
    }

    @Override
    public void attach(PreferenceScreen screen) {
        super.attach(screen);
        checked = screen.prefs.getBoolean(key, initialValue);
    }

    public void setChecked(boolean value) {
        checked = value;
        if (screen != null) screen.prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public int getWidgetLayoutResource() {
        return R.layout.map_preference_widget_switch;
    }

    @Override
    public CharSequence getSummary(Context context) {
        if (!showSummary) return null;
        return checked && summaryOnRes != -1 ? context.getText(summaryOnRes) : super.getSummary(context);
    }

    @Override
    public void onBindViewHolder(MapItemViewHolder holder) {
        super.onBindViewHolder(holder);
        if (holder.widget instanceof CompoundButton) ((CompoundButton) holder.widget).setChecked(checked);
    }

    /**
     * Flips the value; the change handler sees the new value first and the value is stored only
     * when it accepts (one that answers false puts it back unstored, e.g. while it asks the user).
     */
    @Override
    public void performClick(MapItemViewHolder holder) {
        checked = !checked;
        if (onChange != null && !onChange.onPrefAction(this, holder)) checked = !checked;
        else setChecked(checked);
        if (onClick != null) onClick.onPrefAction(this, holder);
        applyDefaults();
    }
}
