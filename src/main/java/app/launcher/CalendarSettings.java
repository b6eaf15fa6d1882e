package app.launcher;

/**
 * The user's pro licence and what it grants: it follows ProManagerImpl.isPro (read again by each
 * accessor). No purchase or licence server unlocks pro here, so the app runs unpaid: not pro, no pro
 * feature granted or enabled, and pro features show the badge.
 */
public class CalendarSettings extends ProfileSource implements SettingsProvider, OnboardingBase, UsageBreakerProfile {
    public final Object constants;
    public final Object repository;
    public boolean isPro, granted, enabled;
    /** isPro, under the name the theme report reads (ConstantsHolder.licenseState). */
    public boolean hasPro;
    public boolean showProBadge = true;
    /** Told when the licence changes. */
    public final java.util.List<OnboardingContentProvider> contentProviders = new java.util.ArrayList<>();

    public CalendarSettings(Object constants, Object repository) {
        this.constants = constants;
        this.repository = repository;
    }

    /** Reads the licence again from the pro state (ProManagerImpl.isPro). */
    private CalendarSettings refresh() {
        isPro = granted = hasPro = enabled = ((ProManagerImpl) b.ContextKeys.getKoinApplication().get(ClassRef.of(ProManagerImpl.class), null, null)).isPro();
        showProBadge = !isPro;
        return this;
    }

    public final CalendarSettings getLicense() {
        return refresh();
    }

    public final CalendarSettings getStatus() {
        return refresh();
    }

    public final CalendarSettings getState() {
        return refresh();
    }

    public final CalendarSettings getFlags() {
        return refresh();
    }

    public final CalendarSettings getSettings() {
        return refresh();
    }

    /** The pro settings as a feature's settings: enabled when the pro features are. */
    @Override
    public final SettingsProvider.Settings settings() {
        return new SettingsProvider.Settings(refresh().enabled);
    }

    /** The licence for the home screen: unpaid, so pro is neither unlocked nor enabled. */
    @Override
    public final OnboardingBase.Licence hasPendingWidgets() {
        return new OnboardingBase.Licence(refresh().isPro, enabled);
    }

    /** Whether the pro features are enabled. */
    public final boolean isEnabled() {
        return refresh().enabled;
    }

    /** The licence's current state (SortAction reads its grant). */
    public final CalendarSettings currentState() {
        return refresh();
    }

    /** The usage breaker's custom app selection comes with pro: unpaid, it is off. */
    @Override
    public final UsageBreakerProfile.State isClockVisible() {
        return new UsageBreakerProfile.State(refresh().enabled);
    }
}
