package dralalio.launcher.purchase.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.launcher.AccountProvider
import app.launcher.AppInfoRepository
import app.launcher.BasePurchaseScreen
import app.launcher.BenefitItem
import app.launcher.BillingManager
import app.launcher.ButtonItem
import app.launcher.Divider
import app.launcher.Environment
import app.launcher.FaqItem
import app.launcher.HapticRenderer
import app.launcher.HomeScreen
import app.launcher.LinkOpener
import app.launcher.OverallRatingItem
import app.launcher.PlanPeriod
import app.launcher.PlanViewFlags
import app.launcher.PriceDetails
import app.launcher.PriceOffer
import app.launcher.ProManagerImpl
import app.launcher.ProPlanSheet
import app.launcher.ProductSource
import app.launcher.ProductTaskDispatcher
import app.launcher.PurchaseComponent
import app.launcher.PurchaseConfig
import app.launcher.PurchaseInfo
import app.launcher.PurchaseOffers
import app.launcher.PurchaseOptionsAdapter
import app.launcher.PurchaseProContent
import app.launcher.PurchaseSheetContent
import app.launcher.PurchaseSheetParams
import app.launcher.PurchaseUnlockedScreen
import app.launcher.ReviewItem
import app.launcher.RewardGiftHandler
import app.launcher.Section
import app.launcher.SectionHeader
import app.launcher.StoreProduct
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import java.math.BigDecimal
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoUnit

/**
 * The screen that sells pro: the benefits, the plans the store offers on the plan sheet (with the
 * account, help and restore links), then the reviews and questions. Once pro is unlocked it shows
 * the unlocked screen instead. Billing answers "not paid" unless the store reports a purchase.
 */
class PurchaseProActivity : ComponentActivity() {
    @JvmField var purchaseReady = false
    val purchaseFlow = PurchaseFlow()

    /** The store's products on offer, by id, as the store last answered (none without a store). */
    val products = LinkedHashMap<String, ProductDetails>()
    val scope = MainScope()
    var planSheet: ProPlanSheet? = null
        private set
    var screen: BasePurchaseScreen? = null
        private set
    private lateinit var list: LinearLayout

    private val koin get() = GlobalContext.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (koin.get<ProManagerImpl>().isPro) {
            showUnlocked()
            return
        }
        // A new screen opens on its own plan view, not on all plans as the last one was left; a
        // recreated one (turned) keeps the view it showed.
        if (savedInstanceState == null) PlanViewFlags.showGoBack = false
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        val gifts = koin.get<RewardGiftHandler>()
        val settings = koin.get<AppInfoRepository>()
        val billing = koin.get<BillingManager>()
        // CHOSEN: no remote setting names the reviews switches, so both are off: the reviews
        // section opens with its plain header and the gift slot stays (no gift is waiting).
        val content = PurchaseProContent(
            this, false, PurchaseConfig(settings, false), gifts,
            // CHOSEN: the story, all features and common questions buttons open the help pages.
            { LinkOpener.openUrl(this, "https://help.app.example") },
            runCatching { koin.get<HomeScreen>() }.getOrElse { HomeScreen {} },
            ProductTaskDispatcher { flow { emit(loadProducts(billing)) } },
        )
        scope.launch {
            val source = content.productFlow.value.first() ?: ProductSource { null }
            content.buildBenefits().forEach { addRow(it) }
            content.fairPriceItem(source)?.let { addRow(it) }
            val account = koin.get<AccountProvider>().getAccountInfo()
            val offers = offersOf()
            val sheet = ProPlanSheet(
                Environment(this@PurchaseProActivity, list),
                object : PurchaseSheetContent {
                    override fun getPurchaseOffers() = offers
                    override fun getAccountInfo() = account
                },
                // No account state is known before a sign-in (sign-in servers refuse here).
                PurchaseSheetParams(PurchaseComponent(settings, false), PurchaseInfo(), gifts, null),
                PurchaseOptionsAdapter(this@PurchaseProActivity),
            )
            list.addView(sheet.rootView)
            sheet.show()
            planSheet = sheet
            // The reviews' header (or overall rating) heads the reviews, which the content lists before it.
            val rows = content.buildReviewAndFaq()
            val reviews = rows.filterIsInstance<ReviewItem>()
            (rows - reviews.toSet()).forEach { addRow(it); if (it is OverallRatingItem || (it as? SectionHeader)?.section == Section.REVIEWS) reviews.forEach(::addRow) }
        }
    }

    /** The store's pro products (CHOSEN ids: pro_lifetime, one-time; pro_yearly, subscription). */
    private suspend fun loadProducts(billing: BillingManager): ProductSource {
        val found = billing.queryProductDetails(listOf(LIFETIME), BillingClient.ProductType.INAPP) +
            billing.queryProductDetails(listOf(YEARLY), BillingClient.ProductType.SUBS)
        found.forEach { products[it.productId] = it }
        val options = listOf(LIFETIME, YEARLY).mapNotNull { products[it] }
            .map { ProductSource.Option(ProductSource.Detail(it.productId)) }
        return ProductSource {
            if (options.isEmpty()) null
            else ProductSource.Products(options.getOrNull(0), options.getOrNull(1), options.getOrNull(2))
        }
    }

    /** The offers on the plan sheet: first the lifetime plan, then the yearly one; null with none. */
    private fun offersOf(): PurchaseOffers? {
        val offers = listOf(LIFETIME, YEARLY).mapNotNull { products[it] }.mapNotNull { priceOf(it) }
        if (offers.isEmpty()) return null
        return PurchaseOffers(PriceOffer(offers[0], null), offers.getOrNull(1)?.let { PriceOffer(it, null) })
    }

    private fun priceOf(details: ProductDetails): PriceDetails? {
        details.oneTimePurchaseOfferDetails?.let {
            return PriceDetails(StoreProduct(details.productId, null, null), it.formattedPrice, BigDecimal.valueOf(it.priceAmountMicros, 6), PlanPeriod.LIFETIME)
        }
        val offer = details.subscriptionOfferDetails?.firstOrNull() ?: return null
        val phases = offer.pricingPhases.pricingPhaseList
        val paid = phases.lastOrNull() ?: return null
        // A free first phase (price 0) is the trial; its billing period is an ISO-8601 period (P7D, P1W, P1M),
        // counted in days from today.
        val trialDays = phases.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod
            ?.let { LocalDate.now().run { ChronoUnit.DAYS.between(this, plus(Period.parse(it))).toInt() } }
        val period = if (paid.billingPeriod.endsWith("M")) PlanPeriod.MONTHLY else PlanPeriod.YEARLY
        return PriceDetails(StoreProduct(details.productId, offer.offerToken, trialDays), paid.formattedPrice, BigDecimal.valueOf(paid.priceAmountMicros, 6), period)
    }

    /** Buys a product the store offers; the store's answer decides whether pro unlocks. */
    fun buy(productId: String) {
        scope.launch {
            val details = products[productId] ?: return@launch
            val token = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
            try {
                koin.get<BillingManager>().launchPurchaseFlow(this@PurchaseProActivity, details, token, null)
            } catch (e: BrException) {
                // The store did not complete the purchase (cancelled, failed): pro stays locked.
                return@launch
            }
            if (koin.get<ProManagerImpl>().isPro) recreate()
        }
    }

    private fun showUnlocked() {
        setContentView(FrameLayout(this))
        val unlocked = PurchaseUnlockedScreen(this, koin.get<RewardGiftHandler>(), koin.get<BillingManager>(), HapticRenderer(this))
        screen = unlocked
        scope.launch { unlocked.onAttach() }
    }

    private fun addRow(item: Any) {
        val row: View = when (item) {
            is BenefitItem -> text(item.description?.let { SpannableStringBuilder(item.title).append('\n').append(it) } ?: item.title).apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
            }
            is SectionHeader -> text(item.title).apply { setTypeface(typeface, Typeface.BOLD) }
            is FaqItem -> LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(text(SpannableStringBuilder().append(item.question, StyleSpan(Typeface.BOLD), 0).append('\n').append(item.answer)))
                addView(Button(this@PurchaseProActivity).apply {
                    text = item.actionText
                    setOnClickListener { LinkOpener.openUrl(this@PurchaseProActivity, item.actionUri) }
                })
            }
            is ReviewItem -> text(SpannableStringBuilder().append(item.quote).append('\n').append(item.author, StyleSpan(Typeface.ITALIC), 0)).apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
            }
            is OverallRatingItem -> text(item.description)
            is ButtonItem -> Button(this).apply {
                text = item.title
                setOnClickListener(item.onClick)
            }
            is Divider -> View(this).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.barHeight) }
            else -> return
        }
        list.addView(row)
    }

    private fun text(value: CharSequence) = TextView(this).apply {
        text = value
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        compoundDrawablePadding = pad
    }

    override fun onResume() {
        super.onResume()
        screen?.onResume()
    }

    override fun onPause() {
        screen?.onPause()
        super.onPause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        screen?.onWindowFocusChanged(hasFocus)
    }

    override fun onDestroy() {
        screen?.onDetach()
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val LIFETIME = "pro_lifetime"
        const val YEARLY = "pro_yearly"
    }
}
