package app.launcher;

/**
 * The user's pro licence and what it grants. No purchase or licence server is reached here, so
 * the app runs unpaid: not pro, no pro feature granted or enabled, and pro features show the badge.
 */
public class CalendarSettings extends ProfileSource implements SettingsProvider, OnboardingBase, UsageBreakerProfile {
    public final Object constants;
    public final Object repository;
    public final boolean isPro = false;
    public final boolean granted = isPro;
    /** isPro, under the name the theme report reads (ConstantsHolder.licenseState). */
    public final boolean hasPro = isPro;
    public final boolean enabled = isPro;
    public final boolean showProBadge = !isPro;
    /** Told when the licence changes. */
    public final java.util.List<OnboardingContentProvider> contentProviders = new java.util.ArrayList<>();

    public CalendarSettings(Object constants, Object repository) {
        this.constants = constants;
        this.repository = repository;
    }

    public final CalendarSettings getLicense() {
        return this;
    }

    public final CalendarSettings getStatus() {
        return this;
    }

    public final CalendarSettings getState() {
        return this;
    }

    public final CalendarSettings getFlags() {
        return this;
    }

    public final CalendarSettings getSettings() {
        return this;
    }

    /** The pro settings as a feature's settings: enabled when the pro features are. */
    @Override
    public final SettingsProvider.Settings settings() {
        return new SettingsProvider.Settings(enabled);
    }

    /** The licence for the home screen: unpaid, so pro is neither unlocked nor enabled. */
    @Override
    public final OnboardingBase.Licence hasPendingWidgets() {
        return new OnboardingBase.Licence(isPro, enabled);
    }

    /** Whether the pro features are enabled. */
    public final boolean isEnabled() {
        return enabled;
    }

    /** The licence's current state (SortAction reads its grant). */
    public final CalendarSettings currentState() {
        return this;
    }

    /** The usage breaker's custom app selection comes with pro: unpaid, it is off. */
    @Override
    public final UsageBreakerProfile.State isClockVisible() {
        return new UsageBreakerProfile.State(enabled);
    }
}
