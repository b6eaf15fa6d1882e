package app.launcher;

import java.util.Collection;

/**
 * What the usage breaker setup sheet (SwitchAction 19) shows: the licence it asks for custom app
 * selection and for the enable buttons (surveyUi, a CalendarSettings), the chosen leisure apps
 * (selectedApps, ModeHolder entries of their labels), the video's player (none: the sheet's video
 * item makes its own), the licence's offer shown when it is missing (surveyAvailable, the
 * RewardGiftHandler) and the breaker's current setup (pendingSetup: non-null while the breaker is on,
 * so the buttons read "keep enabled" / "disable").
 */
public final class UsageBreakerSetup {
    public final ProfileSource surveyUi;
    public final Collection selectedApps;
    public final Object videoPlayer;
    public final AppDrawer surveyAvailable;
    public final Object pendingSetup;
    /** Where the sheet's choices are stored (ENABLE_USAGE_BREAKER). */
    public final android.content.SharedPreferences preferences;

    public UsageBreakerSetup(ProfileSource surveyUi, Collection selectedApps, Object videoPlayer, AppDrawer surveyAvailable,
            Object pendingSetup, android.content.SharedPreferences preferences) {
        this.surveyUi = surveyUi;
        this.selectedApps = selectedApps;
        this.videoPlayer = videoPlayer;
        this.surveyAvailable = surveyAvailable;
        this.pendingSetup = pendingSetup;
        this.preferences = preferences;
    }
}
