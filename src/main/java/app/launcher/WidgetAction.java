package app.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;


/**
 * The widget items of the home widget sheet; kind 0 adds a widget (the system's widget picker for a
 * new id of the launcher's widget host: CHOSEN, the in-app picker is absent), kind 1 moves the home
 * widget (swaps it with the clock, the SWAP_CLOCK_WITH_WIDGET preference the home screen watches).
 */
public final class WidgetAction implements Callback {
    public final SettingsCoordinator coordinator;
    public final boolean compact;
    public final int kind;

    public WidgetAction(SettingsCoordinator coordinator, boolean compact, int kind) {
        this.coordinator = coordinator;
        this.compact = compact;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object result) {
        if (kind == 1) {
            String key = "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET";
            ActionDispatcher.putBooleanPref(coordinator.preferences, key, !coordinator.preferences.getBoolean(key, false));
            return UnitValue.INSTANCE;
        }
        Context context = ((DialogScope) scope).context;
        int id = new AppWidgetHost(context, LauncherWidgetHost.HOST_ID).allocateAppWidgetId();
        context.startActivity(new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        return UnitValue.INSTANCE;
    }
}
