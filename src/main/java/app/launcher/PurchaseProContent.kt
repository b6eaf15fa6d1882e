/*
 * Builds the list items for a purchase screen: benefit rows, an optional fair-price row, reviews,
 * a review header and footer, and an FAQ block. Each builder is a suspend function that returns
 * items in display order, reads string and drawable resources through the activity, and checks
 * flags from config.settings to decide which rows to include. Drawables and review icons load on
 * Dispatchers.IO, so callers must run these builders from a coroutine. Item ids are set by hand
 * inside each builder, so adding or reordering rows means updating the ids.
 */
package app.launcher

import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.appcompat.view.ContextThemeWrapper
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import dralalio.launcher.icon.IconShape

class PurchaseProContent(@JvmField val activity: PurchaseProActivity, val reviewsEnabled: Boolean, val config: PurchaseConfig, val source: AppDrawer, val dispatcher: Dispatcher, @JvmField val pricing: HomeScreen, taskDispatcher: ProductTaskDispatcher) {

    /**
     * This is assigned with '=' rather than 'by', so the property holds a Lazy object.
     * getProductFlow is not called until productFlow.value is first read, and it runs only once
     * after that.
     */
    val productFlow = lazy { taskDispatcher.getProductFlow() }

    @Throws(IOException::class)
    suspend fun fairPriceItem(product: ProductSource): ListItem? {
        if (config.settings.getBoolean("purchase_screen_show_fair_prices_item") == false)
            return null

        // Takes the first non-null of primary, secondary and tertiary, then follows detail.sku
        // into PriceTable.prices. A null at any step in this chain makes the function return null.
        val price = product.product()?.let { it.primary ?: it.secondary ?: it.tertiary }?.detail?.sku?.let { PriceTable.prices[it] }
            ?: return null

        val format = NumberFormat.getPercentInstance()
        // FLOOR rounds the percentage down, never up. For example, a ratio of 0.459 becomes 45.9
        // and prints as "45%" instead of "46%".
        format.roundingMode = RoundingMode.FLOOR

        // run makes getString, getText and getDrawable resolve on the activity. The row's itemId
        // is Int.MAX_VALUE, which is separate from the ids counting up from 0 that buildBenefits
        // hands out.
        return activity.run {
            val formattedRatio = format.format(price.ratio)
            val text = SpannableStringBuilder()
            text.append(getString(R.string.purchase_pro_fair_prices_text, formattedRatio))
            text.append('\n')
            val icon = IconSpan(getDrawable(R.drawable.ic_unthemed_launch), 1.2f, true)
            // start is the index of the "?" placeholder. The narrow no-break space follows at
            // start+1, and the learn-more text begins at start+2. For example, if start is 40, the
            // icon covers index 40 and the link covers indices 42 up to 42 plus the length of
            // learnMore.
            val start = text.length
            val learnMore = getText(R.string.button_learn_more)
            text.append("?").append('\u202f').append(learnMore)
            // The link span covers exactly the learn-more text. The "?" character and the spacer
            // are left out of the link.
            text.setSpan(LinkSpan(LinkTask(8, this, "https://help.app.example/article/139-price-localization")), start + 2, start + 2 + learnMore.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The icon span covers only the "?" character at start, so the drawable appears in
            // that character's place.
            text.setSpan(icon, start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // 127397 shifts 'A'..'Z' onto the regional indicator symbols, which render as a flag
            BenefitItem(this, Section.BENEFITS, itemId = Int.MAX_VALUE, loadDrawable(R.drawable.ic_ip_act_hand_waving), title = concatenate(R.string.concatenation_middot, R.string.purchase_pro_fair_prices_title, secondText = buildString { for (ch in price.country.uppercase(Locale.ENGLISH)) appendCodePoint(ch.code + 127397) }), description = text)
        }
    }

    /**
     * Items are added in this order: the gift row (only when reviewsEnabled is false and giftInfo
     * is not null), then the review quotes, then the review header, then the footer, then the FAQ
     * section.
     */
    suspend fun buildReviewAndFaq(): List<Any> {
        return buildList {
            source.giftInfo.takeIf { !reviewsEnabled }?.let {
                add(GiftItem(activity, it))
            }
            addAll(buildReviewList())
            addAll(buildList<Any> {
                val reviewHeader = activity.getString(R.string.purchase_pro_review_header)
                // When config.reviewsEnabled is true, the header is an overall-rating row whose
                // count is formatted with the default locale's grouping, for example "100,000".
                // Otherwise the header is a plain REVIEWS section header.
                add(
                    (if (config.reviewsEnabled) OverallRatingItem(activity.getString(R.string.overall_rating_description_v2, NumberFormat.getNumberInstance().format(100000))) else null)
                        ?: SectionHeader(Section.REVIEWS, reviewHeader)
                )
                SpannableStringBuilder().append(activity.getString(R.string.purchase_pro_review_disclaimer), StyleSpan(Typeface.ITALIC), 0)
                add(ReviewFooter(Section.REVIEWS, 1))
            })
            // The FAQ section is left out only when the setting reads false. In every other case
            // the header and four questions are added.
            addAll(
                if (config.settings.getBoolean("purchase_screen_show_faq") == false) emptyList()
                else buildList<Any> {
                    add(SectionHeader(Section.FAQ, activity.getString(R.string.pro_faq_header)))
                    // The pricing question swaps to the "why charge" text only when the setting is
                    // explicitly true. Both variants share itemId 0x01, so the row keeps the same
                    // id either way.
                    if (config.settings.getBoolean("purchase_screen_faq_replace_price_item") == true) {
                        add(
                            FaqItem(
                                itemId = 0x01,
                                question = activity.getString(R.string.pro_faq_why_charge_for_pro_question),
                                answer = activity.getString(R.string.pro_faq_why_charge_for_pro_answer),
                                actionUri = "https://help.app.example/article/104-price-of-pro",
                                actionText = activity.getString(R.string.button_learn_more),
                            )
                        )
                    } else {
                        add(
                            FaqItem(
                                itemId = 0x01,
                                question = activity.getString(R.string.pro_faq_pro_expensive_question),
                                answer = activity.getString(R.string.pro_faq_pro_expensive_answer),
                                actionUri = "https://help.app.example/article/104-price-of-pro",
                                actionText = activity.getString(R.string.button_learn_more),
                            )
                        )
                    }
                    // The remaining questions use the fixed ids 0x02 to 0x04. Any new question
                    // needs an id that is not already taken in this list.
                    add(
                        FaqItem(
                            itemId = 0x02,
                            question = activity.getString(R.string.pro_faq_cancel_question),
                            answer = activity.getString(R.string.pro_faq_cancel_answer),
                            actionUri = "https://support.google.com/googleplay/answer/7018481",
                            actionText = activity.getString(R.string.pro_faq_cancel_button),
                        )
                    )
                    add(
                        FaqItem(
                            itemId = 0x03,
                            question = activity.getString(R.string.pro_faq_purchase_failed_question),
                            answer = activity.getString(R.string.pro_faq_purchase_failed_answer),
                            actionUri = "https://support.google.com/googleplay/answer/1267137",
                            actionText = activity.getString(R.string.pro_faq_purchase_failed_action),
                        )
                    )
                    add(
                        FaqItem(
                            itemId = 0x04,
                            question = activity.getString(R.string.pro_faq_more_questions_question),
                            answer = activity.getString(R.string.pro_faq_more_questions_answer),
                            actionUri = "https://help.app.example",
                            actionText = activity.getString(R.string.pro_faq_more_questions_action),
                        )
                    )
                }
            )
        }
    }

    // Loads the drawable off the main thread
    suspend fun loadDrawable(iconRes: Int): Drawable? = withContext(Dispatchers.IO) {
        // The drawable may be null. Callers pass the result straight into BenefitItem.
        activity.getDrawable(iconRes)
    }

    /**
     * Returns one review row per entry, in the order the entries are listed. Ids come from the
     * list position, 0 through 7, not from the numbers in the resource names.
     */
    suspend fun buildReviewList(): List<Any> {
        // Theme 0 together with an English locale override gives a context that resolves review
        // texts in English while keeping the rest of the activity's configuration.
        // applyOverrideConfiguration must be called before this context's resources are first
        // used.
        val context = ContextThemeWrapper(activity, 0)
        val config = Configuration().apply {
            setTo(activity.resources.configuration)
            setLocale(Locale.ENGLISH)
        }
        context.applyOverrideConfiguration(config)
        // A badgeRes of 0 marks an entry that has no logo badge. That value is passed on unchanged
        // to loadReviewIcon.
        return listOf(
            ReviewData(R.string.review_author_0, R.string.review_text_0, R.drawable.review_author_0, 0),
            ReviewData(R.string.review_author_5, R.string.review_text_5, R.drawable.quote_author_david_pierce, R.drawable.logo_the_verge),
            ReviewData(R.string.review_author_1, R.string.review_text_1, R.drawable.review_author_1, 0),
            ReviewData(R.string.review_author_2, R.string.review_text_2, R.drawable.review_author_2, 0),
            ReviewData(R.string.review_author_7, R.string.review_text_7, R.drawable.quote_author_lewis_hilsenteger, R.drawable.logo_unbox_therapy),
            ReviewData(R.string.review_author_3, R.string.review_text_3, R.drawable.review_author_3, 0),
            ReviewData(R.string.review_author_6, R.string.review_text_6, R.drawable.quote_author_marton_barcza, R.drawable.logo_tech_altar),
            ReviewData(R.string.review_author_4, R.string.review_text_4, R.drawable.review_author_4, 0),
        ).mapIndexed { itemId, review ->
            val icon = withContext(Dispatchers.IO) { activity.loadReviewIcon(review.iconRes, IconShape.CIRCLE, review.badgeRes) }
            // Quotes whose localized text differs from the English original are marked as translated
            val quote = context.getString(review.textRes).let { englishQuote ->
                activity.getString(review.textRes).let { localizedQuote ->
                    if (englishQuote == localizedQuote) localizedQuote
                    else activity.concatenate(R.string.concatenation_parentheses, secondRes = R.string.quote_translated, firstText = localizedQuote)
                }
            }
            // The author name comes from the activity, so it follows the user's locale. Only the
            // quote text is compared with its English version.
            ReviewItem(itemId, activity.getString(review.authorRes), quote, icon)
        }
    }

    /**
     * Item ids count up from 0 with each row added. For example, with long texts, the guarantee
     * row and all three buttons enabled, the ids run 0–4 for the benefits, 5 for the guarantee, 6
     * for the divider and 7–9 for the buttons.
     */
    suspend fun buildBenefits(): List<ListItem> {
        val secBenefits = Section.BENEFITS
        return buildList {
            var itemId = 0
            // The short set has four rows. The long set has five, because it adds the "stay
            // organized" row with a folder icon.
            if (config.settings.getBoolean("purchase_screen_use_short_benefits_text") == true) {
                add(BenefitItem(activity, secBenefits, itemId++, loadDrawable(R.drawable.ic_ip_act_brush), R.string.purchase_pro_benefit_themes_access_short))
                add(BenefitItem(activity, secBenefits, itemId++, loadDrawable(R.drawable.ic_ip_act_suggestion), R.string.purchase_pro_benefit_customization_short))
                add(BenefitItem(activity, secBenefits, itemId++, loadDrawable(R.drawable.ic_ip_act_flash), R.string.purchase_pro_benefit_productivity_tools_short))
                add(BenefitItem(activity, secBenefits, itemId++, loadDrawable(R.drawable.ic_ip_act_heart), R.string.purchase_pro_benefit_support_short))
            } else {
                add(BenefitItem(activity, secBenefits, itemId++, loadDrawable(R.drawable.ic_ip_act_brush), R.string.purchase_pro_benefit_themes_access, R.string.purchase_pro_benefit_themes_access_summary))
                add(BenefitItem(activity, secBenefits, itemId++, loadDrawable(R.drawable.ic_ip_act_suggestion), R.string.purchase_pro_benefit_themes_customization, R.string.purchase_pro_benefit_themes_customization_summary))
                add(BenefitItem(activity, secBenefits, itemId++, loadDrawable(R.drawable.ic_ip_act_flash), R.string.purchase_pro_benefit_boost_your_productivity, R.string.purchase_pro_benefit_boost_your_productivity_summary))
                add(BenefitItem(activity, secBenefits, itemId++, loadDrawable(R.drawable.ic_ip_act_folder), R.string.purchase_pro_benefit_stay_organized, R.string.purchase_pro_benefit_stay_organized_summary))
                add(BenefitItem(activity, secBenefits, itemId++, loadDrawable(R.drawable.ic_ip_act_heart), R.string.purchase_pro_benefit_support_development_v2, R.string.purchase_pro_benefit_support_development_summary))
            }
            if (config.settings.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
                add(BenefitItem(activity, secBenefits, itemId++, loadDrawable(R.drawable.ic_ip_act_smiley), R.string.purchase_satisfaction_guarantee_title, R.string.purchase_satisfaction_guarantee_summary))
            }
            // The divider appears only when at least one of the three buttons below will be added.
            // Its condition is the three button conditions joined with OR, so the three must be
            // kept in step.
            if (config.settings.getBoolean("purchase_screen_show_story_of_pro") != false
                || config.settings.getBoolean("purchase_screen_show_discover_all_features") != false
                || config.settings.getBoolean("purchase_screen_show_help_in_sheet") == false
            ) {
                // The bar height passed to Spacing.toPx is the display density multiplied by 8.0.
                add(Divider(itemId++, barHeight = Spacing.toPx(activity.resources.displayMetrics.density * 8.0)))
            }
            if (config.settings.getBoolean("purchase_screen_show_story_of_pro") != false) {
                // The story and all-features buttons appear unless their setting reads false. They
                // pass action codes 0 and 1 to ActionClick.
                add(ButtonItem(itemId++, activity.getString(R.string.story_of_pro), R.drawable.ic_ip_cat_news, ActionClick(this@PurchaseProContent, 0)))
            }
            if (config.settings.getBoolean("purchase_screen_show_discover_all_features") != false) {
                add(ButtonItem(itemId++, activity.getString(R.string.purchase_pro_button_all_features), R.drawable.ic_ip_act_suggestion, ActionClick(this@PurchaseProContent, 1)))
            }
            // The help button is the reverse case: it is added only when showing help in the sheet
            // is explicitly false. It uses code 2 and takes the current itemId without
            // incrementing it, because it is the last row.
            if (config.settings.getBoolean("purchase_screen_show_help_in_sheet") == false) {
                add(ButtonItem(itemId, activity.getString(R.string.button_common_questions), R.drawable.ic_ip_act_help, ActionClick(this@PurchaseProContent, 2)))
            }
        }
    }

    companion object

}
