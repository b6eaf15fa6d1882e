/*
 * A two-argument callback, given a list item and a view, that runs one of two settings actions
 * picked by the actionKind fixed at construction; both branches return the unit value.
 */
package app.launcher;

import android.view.View;

public final class ClickAction2 implements BinaryCallback {
    public final int actionKind;
    public final boolean enabled;
    public final SettingsCoordinator presenter;

    public ClickAction2(SettingsCoordinator settingsCoordinator, boolean z, int actionKind) {
        this.actionKind = actionKind;
        this.presenter = settingsCoordinator;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.actionKind;
        ListItem listItem = (ListItem) obj;
        View view = (View) obj2;
        // Kind 0 writes the enabled value to the settings store and dismisses the screen only when
        // setFlag returns true; any other kind dismisses, closes the host, then launches a
        // SettingsJob carrying enabled in the coordinator's scope.
        switch (kind) {
            case 0: {
                SettingsCoordinator settingsCoordinator = this.presenter;
                // The coordinator's state must be an AppSettings2 here, otherwise this cast throws
                // ClassCastException before anything is written.
                if (settingsCoordinator.settingsStore.setFlag(((AppSettings2) settingsCoordinator.state).key, this.enabled)) {
                    SettingsCoordinator.dismissCurrentScreen(true);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                SettingsCoordinator.dismissCurrentScreen(true);
                SettingsCoordinator settingsCoordinator = this.presenter;
                settingsCoordinator.host.close();
                // The job is launched after the dismissal and host close above have already run on
                // this thread.
                CoroutineBuilders.launch(settingsCoordinator.scope, null, 0,
                        new SettingsJob(this.enabled, settingsCoordinator, null, 8), 3);
                return UnitValue.INSTANCE;
            }
        }
    }
}
