package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * Offers of the paid version and the gifts that unlock it. Billing is not part of this build, so
 * every purchase it starts ends unpaid.
 */
public class RewardGiftHandler implements AppDrawer, FavoritesGridAdapter2 {
    public final Context context;
    public final CoroutineScope scope;
    public boolean paid;
    /** The client of the app's web API (CheckSkuCoroutine's check-sku call); it keeps no state. */
    public final ShortcutIndex index = new ShortcutIndex() {
    };

    /** The listeners of the offer's app groups (none: the offer lists no apps). */
    private final AppDrawerModel model = new AppDrawerModel();

    @Override
    public AppDrawerModel getModel() {
        return model;
    }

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

    /** Starts the purchase of the offer: opens the pro purchase screen, where billing answers unpaid. */
    public void start() {
        paid = false;
        context.startActivity(new android.content.Intent(context, dralalio.launcher.purchase.ui.PurchaseProActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The first line of a plan with a free trial of trialDays days; null when it has none. */
    public String getPeriodLabel(Integer trialDays, boolean compact) {
        return trialDays == null || trialDays <= 0 ? null : trialDays + " days free";
    }

    /** The offer for a place as a settings entry shows it (the same texts as buildLauncherOptions). */
    public ProOffer getOffer(int place, boolean compact) {
        return new ProOffer(buildLauncherOptions(place, compact));
    }

    /** The offer for a place, with the popup that shows it. */
    public GiftOffer obtain(int place, boolean compact) {
        return new GiftOffer(buildLauncherOptions(place, compact));
    }

    /** An offer and its popup. */
    public static final class GiftOffer {
        public final LauncherOptions options;
        public final OfferPopup popup;

        public GiftOffer(LauncherOptions options) {
            this.options = options;
            this.popup = new OfferPopup(options);
        }
    }

    /** Shows an offer as a dialog over the anchor's window: its title, description and take-up button. */
    public static final class OfferPopup {
        public final LauncherOptions options;

        public OfferPopup(LauncherOptions options) {
            this.options = options;
        }

        public void show(android.view.View anchor) {
            if (anchor == null) {
                return;
            }
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(anchor.getContext())
                    .setTitle(options.title)
                    .setMessage(options.description)
                    .setPositiveButton(R.string.pro_bundle_button_v2, (dialog, which) -> options.action.run())
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
