/*
 * Change handler whose action number picks what a settings change does. Cases 0, 1, 2 and 5 store
 * the incoming Boolean under a preference key; cases 3, 4, 6 and 7 refresh the main row, apply
 * changes, reload the list panel or invalidate the host; any other number starts a battery
 * visibility update. Every path returns the Unit singleton.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.view.View;

public final class SettingsAction implements SettingChangeHandler {
    // selects which setting this handler applies
    public final int action;
    public final SettingsCoordinator settings;

    public SettingsAction(SettingsCoordinator current, int action) {
        this.action = action;
        this.settings = current;
    }

    @Override
    public final Object invoke(Object wrapper, Object child, Object typedValue) {
        // Arguments arrive untyped, so a caller passing other types gets a ClassCastException
        // here; current and widget are not read by any case.
        ActionTarget current = (ActionTarget) wrapper;
        View widget = (View) child;
        // value is read only by the preference-writing cases.
        Boolean value = (Boolean) typedValue;
        SharedPreferences prefs;
        String key;
        switch (this.action) {
            case 0:
                prefs = this.settings.preferences;
                key = "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS";
                PreferenceUtils.putBoolean(prefs, key, value);
                break;
            case 1:
                prefs = this.settings.preferences;
                key = "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH";
                PreferenceUtils.putBoolean(prefs, key, value);
                break;
            case 2:
                prefs = this.settings.preferences;
                key = "dralalio.launcher.key.SHOW_CALENDAR";
                PreferenceUtils.putBoolean(prefs, key, value);
                break;
            case 3:
                this.settings.mainRow.refresh();
                break;
            case 4:
                this.settings.applyChanges();
                break;
            case 5:
                prefs = this.settings.preferences;
                key = "dralalio.launcher.key.SHOW_CALENDAR";
                PreferenceUtils.putBoolean(prefs, key, value);
                break;
            case 6:
                this.settings.listPanel.reload();
                break;
            case 7:
                ((ScreenHost) this.settings.host).invalidate();
                break;
            // Ignores value and reads the stored SHOW_BATTERY flag, false when absent, then passes
            // it to Utils.launch in the coordinator's scope.
            default: {
                SettingsCoordinator settings = this.settings;
                boolean showBattery = settings.preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
                Utils.launch(settings.scope, new BatteryVisibilityUpdate(settings, showBattery));
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

}
