/*
 * Offers a year-in-review usage tip as an onboarding card. The card is visible when the usage
 * repository is available and at least nine calendar months have passed since the stored shown
 * time. Tapping it opens the stats screen, records the current time and posts the step to
 * StatsHolder.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import java.util.Calendar;

import b.ContextKeys;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

final public class NewYearTipProvider implements SettingsListener, KoinComponent {
    public final SharedPreferences preferences;

    public final Context context;

    public final EventsProvider eventsProvider;

    public final UsageTipRepository usageTipRepository;

    public NewYearTipProvider(SharedPreferences preferences, Context context, EventsProvider eventsProvider, UsageTipRepository usageTipRepository) {
        this.preferences = preferences;
        this.context = context;
        this.eventsProvider = eventsProvider;
        this.usageTipRepository = usageTipRepository;
    }

    @Override
    public final boolean isVisible(OnboardingStep step) {
        // An unavailable repository hides the tip whatever the stored time.
        if (!this.usageTipRepository.isAvailable()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A missing key reads as 0, the epoch, so a tip that was never shown is due at once.
        long prefValue = this.preferences.getLong("dralalio.launcher.key.LAST_NEW_YEAR_USAGE_TIP_SHOWN_TIME", 0L);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(prefValue);
        // Field 2 is Calendar.MONTH: the stored time plus nine months must lie before now, so a
        // tip shown on the 15th becomes due after the 15th nine months later.
        instance.add(2, 9);
        return instance.getTimeInMillis() < currentTimeMillis;
    }

    @Override
    public final Event createTutorialCard(OnboardingStep step, OnboardingScreenContext ctx) {
        // This provider builds a card only for NEW_YEAR_STATISTICS; any other step throws.
        if (step != OnboardingStep.NEW_YEAR_STATISTICS) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        UsageTipRepository.Companion.getClass();
        int currentYear = YearProvider.currentYear();
        OnboardingCardFactory cardFactory = (OnboardingCardFactory) ctx.cardFactory;
        // The current year fills the placeholder in the tip message.
        Object[] formatArgs = {Integer.valueOf(currentYear)};
        return OnboardingCardFactory.create(cardFactory, ctx, 0, this.context.getString(R.string.tip_usage_stats_message, formatArgs), R.string.button_show, R.drawable.ic_deprecated_rewind, null, (BiAction) (card, view) -> markShown(), 210);
    }

    @Override
    public final Koin getKoin() {
        return ContextKeys.getKoinApplication();
    }

    /** Tapping the card shows the year in review and counts as showing the tip: it is due again nine months later. */
    private Object markShown() {
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Context that is not an
        // Activity.
        this.context.startActivity(new android.content.Intent(this.context, dralalio.launcher.usage.stats.UsageStatsActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        this.preferences.edit().putLong("dralalio.launcher.key.LAST_NEW_YEAR_USAGE_TIP_SHOWN_TIME", System.currentTimeMillis()).apply();
        // No longer due: told so, the home list takes the card off.
        ((StatsHolder) getKoin().get(ClassRef.of(StatsHolder.class), null, null)).stats.post(OnboardingStep.NEW_YEAR_STATISTICS, this);
        return null;
    }
}
