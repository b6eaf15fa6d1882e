/*
 * Keeps the favorites area's top padding in pixels and saves it in shared preferences as a
 * fraction of a limit. The allowed range depends on which header extras (calendar, battery,
 * weather, clock-widget swap) are on. The constructor reads those four flags and registers as a
 * preference listener, and onSharedPreferenceChanged refreshes a flag and re-clamps through
 * setTopPadding. Both setters write the same percentage key: setTopPaddingPercentage notifies
 * workspace listeners directly, while setTopPadding dispatches through the workspace. Clamping
 * depends on the current containerHeight, rawTopPadding and inset fields, and containerHeight
 * starts at 0.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import kotlin.Lazy;

public final class FavoritesTopPaddingController implements SharedPreferences.OnSharedPreferenceChangeListener, NodeChange {
    public BackgroundTask2 backgroundTask;
    public InsetsPreset currentInsets;
    public float density;
    public PendingUpdate pendingTask;
    public InsetsPreset pendingInsets;
    public int rawTopPadding;
    public final TopPaddingListener listener;
    public int lastPadding;
    public final Context context;
    public final Lazy holder;
    public int updateCount;
    public int containerHeight;
    public static final TopPaddingCompanion Companion = new TopPaddingCompanion();
    public int pendingTopPadding;
    public final SharedPreferences prefs;
    public int topPadding;
    public final PreferenceStore preferenceStore;
    public boolean showCalendar;
    public final ClockWorkspace workspace;
    public boolean weatherEnabled;
    public boolean showBattery;
    public boolean swapClockWithWidget;

    public FavoritesTopPaddingController(Context context, SharedPreferences prefs, PreferenceStore preferenceStore, Lazy holder) {
        this.context = context;
        this.prefs = prefs;
        this.preferenceStore = preferenceStore;
        this.holder = holder;
        this.workspace = new ClockWorkspace();
        // Density is read once here and is not refreshed later in this class.
        this.density = this.context.getResources().getDisplayMetrics().density;
        // Both inset fields start from the same preset, so clampTopPadding's max of the two bottom
        // insets is just that preset's bottom until they differ.
        InsetsPreset initialInsets = InsetsPreset.DEFAULT;
        this.pendingInsets = initialInsets;
        this.currentInsets = initialInsets;
        // The defaults here (calendar true, the rest false) match the ones used in
        // onSharedPreferenceChanged, so a flag has the same value whichever path loads it.
        this.showCalendar = prefs.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true);
        this.showBattery = prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
        this.weatherEnabled = prefs.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false);
        this.swapClockWithWidget = prefs.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
        this.listener = new TopPaddingListener(this);
        // From here on this object hears every later preference write, including its own writes of
        // the percentage key, which the default branch ignores.
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Saves the fraction, then derives pixels as limit × fraction, rounded and clamped. For
     * example, a limit of 400 and 0.5 give 200, then coerced into clampTopPadding's range.
     */
    public final void setTopPaddingPercentage(float percentage) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", percentage);
        editor.apply();
        // apply() updates the in-memory values at once, so this read returns the value just
        // written; 1.0 is only the fallback.
        float percent = this.prefs.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1.0f);
        this.topPadding = clampTopPadding(MathKt.roundToInt(((float) getTopPaddingLimit()) * percent));
        ArrayList arrayList = this.workspace.listeners;
        if (!arrayList.isEmpty()) {
            // Listeners are called from last to first, so removing the current entry during its
            // callback leaves the indices still to visit unchanged.
            int i = arrayList.size() - 1;
            if (i >= 0) {
                while (true) {
                    int firstIndex = i - 1;
                    ((ActionHandler) arrayList.get(i)).onChanged();
                    if (firstIndex < 0) {
                        break;
                    }
                    i = firstIndex;
                }
            }
        }
    }

    /**
     * The minimum comes from one of three dimensions: swap on wins, no extras selects the
     * single-row size, and otherwise the default size is used.
     */
    public final int clampTopPadding(int padding) {
        int layoutRes;
        boolean hasAnyExtra = this.showCalendar || this.showBattery || this.weatherEnabled;
        if (this.swapClockWithWidget) {
            layoutRes = R.dimen.favorites_top_padding_min;
        } else if (!hasAnyExtra) {
            layoutRes = R.dimen.favorites_top_padding_min_single_row;
        } else {
            layoutRes = R.dimen.favorites_top_padding_min_default;
        }

        int min = DimenCompat.getPixelSize(this.context, layoutRes);
        int bottomInset = Math.max(this.currentInsets.bottom, this.pendingInsets.bottom);
        int topInset = this.currentInsets.top;
        // With height 2000, bottom insets 100 and 150, and top inset 80, max is 2000 − 150 − 80 =
        // 1770, so a padding of 1900 becomes 1770.
        int max = (this.containerHeight - bottomInset) - topInset;
        // Raising max to min keeps coerceIn from receiving a reversed range, which it rejects with
        // an exception. For example, with containerHeight still 0, max is negative, so the result
        // is min.
        if (max < min) {
            max = min;
        }
        return RangesKt.coerceIn(padding, min, max);
    }

    /**
     * rawTopPadding is raised to the default minimum first and then capped at the maximum
     * dimension, so if the minimum were larger, the maximum would still win.
     */
    public final int getTopPaddingLimit() {
        int base = this.rawTopPadding;
        int min = DimenCompat.getPixelSize(this.context, R.dimen.favorites_top_padding_min_default);
        if (base < min) {
            base = min;
        }
        int max = DimenCompat.getPixelSize(this.context, R.dimen.home_screen_top_padding_max);
        if (base <= max) {
            return base;
        }
        return max;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key is ignored, so no flag is reloaded and the padding stays as it is.
        if (key == null) {
            return;
        }
        switch (key) {
            case "dralalio.launcher.key.SHOW_CALENDAR":
                this.showCalendar = sharedPreferences.getBoolean(key, true);
                setTopPadding(clampTopPadding(this.topPadding));
                return;
            case "dralalio.launcher.key.WEATHER_ENABLED":
                this.weatherEnabled = sharedPreferences.getBoolean(key, false);
                setTopPadding(clampTopPadding(this.topPadding));
                return;
            case "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET": {
                this.swapClockWithWidget = sharedPreferences.getBoolean(key, false);
                int newPadding;
                // Turning swap on moves the padding up by the resolved index (0 when resolve
                // returns null) and then clamps. Turning it off resets the padding to the full
                // limit instead of clamping the old value.
                if (this.swapClockWithWidget) {
                    List items = ((PreferenceStoreImpl) this.preferenceStore).homeState.items;
                    TypeIndex typeIndex = TypeIndex.Companion.resolve((AnalyticsTracker) this.holder.getValue(), items, EmptyList.INSTANCE);
                    newPadding = clampTopPadding(this.topPadding - (typeIndex != null ? typeIndex.index : 0));
                } else {
                    newPadding = getTopPaddingLimit();
                }
                setTopPadding(newPadding);
                return;
            }
            case "dralalio.launcher.key.SHOW_BATTERY":
                this.showBattery = sharedPreferences.getBoolean(key, false);
                setTopPadding(clampTopPadding(this.topPadding));
                return;
            // Any other key, including the percentage key that setTopPadding writes, falls here,
            // which keeps those writes from re-entering this method.
            default:
        }
    }

    /**
     * The value is stored as given, without clamping. The saved fraction is padding / limit, so
     * 300 with a limit of 400 saves 0.75.
     */
    public final void setTopPadding(int padding) {
        this.topPadding = padding;
        float percentage = ((float) this.topPadding) / ((float) getTopPaddingLimit());
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", percentage);
        editor.apply();
        this.workspace.dispatch(new DialogActionDispatcher(4));
    }
}
