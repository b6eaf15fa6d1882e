package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * Offers of the paid version and the gifts that unlock it. Billing is not part of this build, so
 * every purchase it starts ends unpaid.
 */
public class RewardGiftHandler {
    public final Context context;
    public final CoroutineScope scope;
    public boolean paid;

    public RewardGiftHandler(Context context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
    }

    /** Texts of the offer shown at the given place; the compact form has no description. */
    public LauncherOptions buildLauncherOptions(int place, boolean compact) {
        String title = context.getString(R.string.pro_bundle);
        String description = compact ? null : context.getString(R.string.pop_up_pro_benefit_title);
        return new LauncherOptions(title, description, this::start);
    }

    /** The offer's texts for an options sheet row at the given place (the same texts as buildLauncherOptions). */
    public ProLabels getItem(int place, boolean compact) {
        LauncherOptions options = buildLauncherOptions(place, compact);
        return new ProLabels(options.title, options.description);
    }

    /** Starts the purchase of the offer; billing answers unpaid. */
    public void start() {
        paid = false;
    }

    /** The first line of a plan with a free trial of trialDays days; null when it has none. */
    public String getPeriodLabel(Integer trialDays, boolean compact) {
        return trialDays == null || trialDays <= 0 ? null : trialDays + " days free";
    }
}
