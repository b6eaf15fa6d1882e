package app.launcher;


/**
 * The widget items of the home widget sheet; kind 0 adds a widget (the system's widget picker for a
 * new id of the launcher's widget host, whose picked widget WidgetBinder.addFromSystemPicker binds, configures
 * and stores), kind 1 moves the home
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
        // The picked widget is bound by the picker, then configured and stored (for the home screen).
        ((WidgetBinder) b.ContextKeys.getKoinApplication().get(ClassRef.of(WidgetBinder.class), null, null)).addFromSystemPicker(false);
        return UnitValue.INSTANCE;
    }
}
