package app.launcher;

import android.view.View;

import dralalio.launcher.ui.ButtonOnBackground;

/**
 * The Pro purchase screen's plan sheet: the main offer on the primary button, the other offer on
 * the plan button; a tap on either buys its product. A missing offer hides its button, so with no
 * products from the store only the header's links show.
 */
public final class ProPlanSheet extends PurchasePlanSheet {
    public final PurchaseOptionsAdapter options;

    public ProPlanSheet(Environment environment, PurchaseSheetContent sheetContent, PurchaseSheetParams params, PurchaseOptionsAdapter options) {
        super(environment, sheetContent, params);
        this.options = options;
    }

    /** Puts the offers on the buttons and writes the header. */
    public void show() {
        PurchaseOffers offers = this.sheetContent.getPurchaseOffers();
        PriceOffer first = offers != null ? offers.first : null;
        PriceOffer second = offers != null ? offers.second : null;
        // Sub-plan-only mode offers the subscription alone until the plans link shows all plans.
        if (isShowOnlySubPlan() && !PlanViewFlags.showGoBack) {
            first = first != null && first.details.period == PlanPeriod.LIFETIME ? second : first;
            second = null;
        }
        bindOffer(this.primaryButton, first, second);
        bindOffer(this.secondaryButton, second, first);
        this.tertiaryButton.setVisibility(View.GONE);
        this.infoTextView.setVisibility(View.GONE);
        updateInfoText();
    }

    private void bindOffer(ButtonOnBackground button, PriceOffer offer, PriceOffer other) {
        if (offer == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(buildPlanText(offer, other));
        this.options.bind(button, new PurchaseOption(((StoreProduct) offer.details.product).productId));
    }
}
