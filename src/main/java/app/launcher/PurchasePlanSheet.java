/*
 * Purchase-plan sheet base: the constructor inflates the plan layout, finds the header, three
 * buttons and info text, reads display flags from the component settings and may recolour the
 * buttons. updateInfoText builds a linked header text from an optional intro, the signed-in
 * account, subclass extra text, and help, plans and restore links. buildPlanText turns a main
 * price offer and an optional comparison offer into a two-line button label. Subclasses shape the
 * output through getIntroText, appendExtraText and canRestore.
 */
package app.launcher;

import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.ui.ButtonOnBackground;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.NoWhenBranchMatchedException;

public abstract class PurchasePlanSheet extends BaseSheet {
	public static final PurchasePlanSheetCompanion Companion = new PurchasePlanSheetCompanion();
	public final TextView headerView;
	public final PurchaseSheetContent sheetContent;
	public final ButtonOnBackground planButton;
	/**
	 * Typed as AppDrawer but used only through a cast to RewardGiftHandler in buildPlanText, so
	 * the object passed in must be of that type or buildPlanText throws ClassCastException.
	 */
	public final AppDrawer priceFormatter;
	/**
	 * Never reassigned, so canRestore returns true unless a subclass overrides it.
	 */
	public final boolean restoreEnabled = true;
	/**
	 * True when the component is sub-plan-only or the only_show_sub_plan setting is true;
	 * updateInfoText offers a plans link only when this is set.
	 */
	public final boolean showOnlySubPlan;
	public final PurchaseInfo purchaseInfo;
	public final AccountState accountState;
	public final ButtonOnBackground primaryButton;
	public final ButtonOnBackground secondaryButton;
	public final ButtonOnBackground tertiaryButton;
	public final TextView infoTextView;

	@Override
	public final TextView getPlanButton() {
		return this.planButton;
	}

	public boolean isShowOnlySubPlan() {
		return this.showOnlySubPlan;
	}

	/**
	 * Hook for subclasses; updateInfoText calls it only when an offer exists and adds a line break
	 * only if something was appended.
	 */
	public void appendExtraText(SpannableStringBuilder builder) {
	}

	public boolean canRestore() {
		return this.restoreEnabled;
	}

	public PurchasePlanSheet(Environment environment, PurchaseSheetContent sheetContent, PurchaseSheetParams params) {
		super(environment, params.component, R.layout.purchase_sheet_purchase_plan);
		boolean showOnlySubPlan;
		PurchaseComponent component = params.component;
		AppInfoRepository settings = component.settings;
		this.sheetContent = sheetContent;
		this.headerView = (TextView) this.rootView.findViewById(R.id.header_text_view);
		this.primaryButton = (ButtonOnBackground) this.rootView.findViewById(R.id.button_primary);
		this.secondaryButton = (ButtonOnBackground) this.rootView.findViewById(R.id.button_secondary);
		this.tertiaryButton = (ButtonOnBackground) this.rootView.findViewById(R.id.button_tertiary);
		this.infoTextView = (TextView) this.rootView.findViewById(R.id.info_text_view);
		this.purchaseInfo = params.purchaseInfo;
		this.priceFormatter = params.priceFormatter;
		this.accountState = params.accountState;
		// The plan button is the secondary button itself, so styling planButton below also styles
		// the secondary button.
		this.planButton = this.secondaryButton;
		boolean enabled = false;
		// The setting is read only when the component is not sub-plan-only; a missing setting
		// counts as false, so null gives false and TRUE gives true.
		if (component.isSubPlanOnly()) {
			showOnlySubPlan = true;
		} else {
			Boolean bool = settings.getBoolean("only_show_sub_plan");
			boolean curr = true;
			if (bool != null) {
				curr = !bool.booleanValue();
			}
			if (curr) {
				showOnlySubPlan = false;
			} else {
				showOnlySubPlan = true;
			}
		}
		this.showOnlySubPlan = showOnlySubPlan;
		// The new button style is opt-in: a missing setting leaves enabled false and the buttons
		// keep their layout colours.
		Boolean bool2 = settings.getBoolean("purchase_screen_use_new_purchase_button_style");
		if (bool2 != null) {
			enabled = bool2.booleanValue();
		}
		if (enabled) {
			int buttonColor = ColorCompat.getColor(this.context, R.color.purchase_pro_button_background);
			int textColor = ColorCompat.getColor(this.context, R.color.purchase_pro_button_text);
			// The text colour doubles as the stroke colour so the outline matches the label.
			ColorStateList strokeColor = ColorStateList.valueOf(textColor);

			this.primaryButton.setBackgroundColor(buttonColor);
			this.primaryButton.setTextColor(textColor);
			this.primaryButton.setStrokeColor(strokeColor);

			this.planButton.setBackgroundColor(buttonColor);
			this.planButton.setTextColor(textColor);
			this.planButton.setStrokeColor(strokeColor);

			this.tertiaryButton.setBackgroundColor(buttonColor);
			this.tertiaryButton.setTextColor(textColor);
			this.tertiaryButton.setStrokeColor(strokeColor);
		}
	}

	/**
	 * Hook for subclasses; a non-null result is placed first in the header, followed by a blank
	 * line.
	 */
	public CharSequence getIntroText() {
		return null;
	}

	@Override
	public void updateInfoText() {
		boolean showHelp;
		boolean showPlansLink;
		SpannableStringBuilder result;
		String accountEmail;
		String accountText;
		boolean showPlansButton = true;
		// The help link is shown when the setting is missing.
		Boolean bool = this.component.settings.getBoolean("purchase_screen_show_help_in_sheet");
		if (bool != null) {
			showHelp = bool.booleanValue();
		} else {
			showHelp = true;
		}
		boolean showAllPlans = false;
		// The plans link is suppressed when the component is sub-plan-only and
		// show-all-plans-by-default is true; with that setting null the link still appears.
		if (!isShowOnlySubPlan()) {
			showPlansLink = false;
		} else {
			if (this.component.isSubPlanOnly()) {
				Boolean bool2 = this.component.settings.getBoolean("purchase_screen_show_all_plans_by_default");
				if (bool2 == null ? false : bool2.booleanValue()) {
					showAllPlans = true;
				}
				if (showAllPlans) {
					showPlansButton = false;
				}
			}
			if (showPlansButton) {
				showPlansLink = true;
			} else {
				showPlansLink = false;
			}
		}
		PurchaseOffers offers = this.sheetContent.getPurchaseOffers();
		AccountInfo accountInfo = this.sheetContent.getAccountInfo();
		// Without account info no signed-in line is added.
		if (accountInfo != null) {
			accountEmail = accountInfo.email;
		} else {
			accountEmail = null;
		}
		result = new SpannableStringBuilder();
		CharSequence introText = getIntroText();
		if (introText != null) {
			((SpannableStringBuilder) result).append(introText);
			((SpannableStringBuilder) result).append('\n');
			((SpannableStringBuilder) result).append('\n');
		}
		if (accountEmail != null) {
			accountText = this.context.getString(R.string.account_signed_in_as, accountEmail);
			// A plain-text account state adds the line without a link; otherwise the whole line is
			// one LinkSpan carrying this sheet and the account info.
			if (accountInfo.state.isPlainText) {
				((SpannableStringBuilder) result).append((CharSequence) accountText);
			} else {
				((SpannableStringBuilder) result).append((CharSequence) accountText, new LinkSpan(new IndexedAction(16, this, accountInfo)), 0);
			}
			((SpannableStringBuilder) result).append('\n');
		}
		// Extra text is requested only when at least one of the two offers exists.
		if (offers != null && (offers.first != null || offers.second != null)) {
			int oldLength = ((SpannableStringBuilder) result).length();
			appendExtraText(result);
			// Comparing lengths shows whether the subclass appended anything, so no empty line is
			// left behind.
			if (((SpannableStringBuilder) result).length() > oldLength) {
				((SpannableStringBuilder) result).append('\n');
			}
		}
		if (showHelp) {
			((SpannableStringBuilder) result).append(this.context.getText(R.string.button_help), new LinkSpan(new SheetLinkAction(this, 0)), 0);
		}
		// Each link after the first is preceded by a middot separator; for example restore with
		// neither help nor plans link gets no separator.
		if (showPlansLink) {
			if (showHelp) {
				((SpannableStringBuilder) result).append(this.context.getString(R.string.middot_with_spaces));
			}
			// The label switches to go back when PlanViewFlags.showGoBack is set; both labels use
			// the same link action.
			CharSequence plansLabel = this.context.getText(!PlanViewFlags.showGoBack ? R.string.purchase_view_plans : R.string.button_go_back);
			((SpannableStringBuilder) result).append(plansLabel, new LinkSpan(new SheetLinkAction(this, 1)), 0);
		}
		if (canRestore()) {
			if ((showHelp) || (showPlansLink)) {
				((SpannableStringBuilder) result).append(this.context.getString(R.string.middot_with_spaces));
			}
			((SpannableStringBuilder) result).append(this.context.getText(R.string.restore_membership), new LinkSpan(new SheetLinkAction(this, 2)), 0);
		}
		// Links respond to taps only because LinkMovementMethod is set, and the SPANNABLE buffer
		// type keeps the spans.
		headerView.setVisibility(View.VISIBLE);
		headerView.setMovementMethod(LinkMovementMethod.getInstance());
		headerView.setText(result, TextView.BufferType.SPANNABLE);
	}

	/**
	 * Returns a headline line and a smaller plan line; mainOffer and its details, product, amount
	 * and period must be non-null.
	 */
	public final SpannableStringBuilder buildPlanText(PriceOffer mainOffer, PriceOffer discountOffer) {
		String plainPriceLine;
		String periodLabel;
		CharSequence planText;
		String planName;
		PriceDetails mainDetails = mainOffer.details;
		// Comparison details on the main offer take priority; discountOffer is only a fallback and
		// may be null.
		PriceDetails discountDetails = mainOffer.comparisonDetails;
		if (discountDetails == null) {
			if (discountOffer != null) {
				discountDetails = discountOffer.details;
			} else {
				discountDetails = null;
			}
		}
		OpenCallback membershipProduct = mainDetails.product;
		String mainDetailsPrice = mainDetails.price;
		BigDecimal mainPrice = mainDetails.amount;

		// A null label means no trial; a label replaces the generic headline and later wraps the
		// plan line in free-trial text.
		String trialLabel = ((RewardGiftHandler) this.priceFormatter).getPeriodLabel(membershipProduct.trialDays, false);
		PlanPeriod period = mainDetails.period;
		// The period ordinal picks the suffix text; an ordinal outside the three handled cases
		// throws NoWhenBranchMatchedException.
		switch (period.ordinal()) {
			case 0:
				periodLabel = this.context.getString(R.string.sub_button_period_month);
				break;
			case 1:
				periodLabel = this.context.getString(R.string.sub_button_period);
				break;
			case 2:
				periodLabel = this.context.getString(R.string.iap_button_period);
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		if (trialLabel == null) {
			if (mainDetails.period == PlanPeriod.LIFETIME) {
				plainPriceLine = this.context.getString(R.string.iap_button);
			} else {
				plainPriceLine = this.context.getString(R.string.sub_button_v2);
			}
		} else {
			plainPriceLine = trialLabel;
		}

		// The reduced-price format, with the comparison price beside the main one, is used only
		// for the same period and a strictly higher comparison amount; equal or lower amounts fall
		// back to the plain price.
		if (discountDetails != null) {
			if (discountDetails.period == period) {
				if (discountDetails.amount.compareTo(mainPrice) > 0) {
					planName = this.context.getString(R.string.concatenation_reduced_price_with_period, discountDetails.price, mainDetailsPrice, periodLabel);
				} else {
					planName = this.context.getString(R.string.concatenation_price_with_period, mainDetailsPrice, periodLabel);
				}
			} else {
				planName = this.context.getString(R.string.concatenation_price_with_period, mainDetailsPrice, periodLabel);
			}
		} else {
			planName = this.context.getString(R.string.concatenation_price_with_period, mainDetailsPrice, periodLabel);
		}

		// Savings are computed only for a yearly main price against a monthly comparison while
		// AppFlags.isYearlyDiscountEnabled is set.
		if (discountDetails != null) {
			if (mainDetails.period == PlanPeriod.YEARLY) {
				if ((discountDetails.period == PlanPeriod.MONTHLY) && AppFlags.isYearlyDiscountEnabled) {
					int discountPercentage;
					if (discountDetails.period == PlanPeriod.MONTHLY) {
						if (mainDetails.period == PlanPeriod.YEARLY) {
							// Savings of the yearly price against twelve monthly payments, in percent.
							BigDecimal twelveMonthsPrice = discountDetails.amount.multiply(BigDecimal.valueOf(12L));
							// A yearly price above twelve monthly payments yields no discount
							// rather than a negative percentage.
							if (twelveMonthsPrice.compareTo(mainPrice) < 0) {
								discountPercentage = 0;
							} else {
								// Rounding the ratio up to two decimals rounds the percentage
								// down: monthly 10 and yearly 100 give 120, ratio 0.8333 becomes
								// 0.84, factor 0.16, so 16 percent; yearly 96 gives exactly 20.
								BigDecimal factorBd = BigDecimal.ONE.subtract(mainPrice.divide(twelveMonthsPrice, 2, RoundingMode.UP));
								discountPercentage = factorBd.scaleByPowerOfTen(2).intValueExact();
							}
							// Without a trial the discount message becomes the headline; with a
							// trial the headline keeps the trial label and the message is added to
							// the plan line after a middot.
							if (discountPercentage > 0) {
								Object[] percentageStr = {String.valueOf(discountPercentage) + "%"};
								String discountMessage = this.resources.getString(R.string.purchase_discount_message, percentageStr);
								if (trialLabel == null) {
									plainPriceLine = discountMessage;
								} else {
									planName = this.context.getString(R.string.concatenation_middot, planName, discountMessage);
								}
							}
						} else {
							throw new IllegalArgumentException("Failed requirement.");
						}
					} else {
						throw new IllegalArgumentException("Failed requirement.");
					}
				}
			}
		}

		// Trial wrapping happens after the discount is added, so the discount sits inside the
		// free-trial text.
		if (trialLabel != null) {
			planName = this.context.getString(R.string.sub_button_price_free_trial, planName);
		}
		// Every non-lifetime plan gets a trailing asterisk.
		if (mainDetails.period != PlanPeriod.LIFETIME) {
			planName = this.context.getString(R.string.asterisk_at_the_end, planName);
		}

		// The assembled string is parsed as HTML; before API 24 only the overload without flags
		// exists.
		if (Build.VERSION.SDK_INT >= 24) {
			planText = Html.fromHtml(planName, Html.FROM_HTML_MODE_LEGACY);
		} else {
			planText = Html.fromHtml(planName);
		}

		// The plan line is drawn below the headline at about 86 percent of the text size.
		return new SpannableStringBuilder().append(plainPriceLine).append('\n').append(planText, new RelativeSizeSpan(0.85714287f), 0);
	}
}
