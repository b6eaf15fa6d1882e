package app.launcher;

/** Where the app-categorization consent sheet was opened from. */
public enum CategoryChoice {
    ONBOARDING,
    SETTINGS
}
