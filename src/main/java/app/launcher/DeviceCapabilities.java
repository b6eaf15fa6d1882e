package app.launcher;

/** What this device offers that some onboarding steps depend on. */
public final class DeviceCapabilities {
    public static final Companion Companion = new Companion();

    /** Whether the app can be given notification access here, which the notification step needs. */
    public final boolean notificationsEnabled;

    public DeviceCapabilities(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
