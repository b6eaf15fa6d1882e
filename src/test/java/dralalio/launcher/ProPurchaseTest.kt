package dralalio.launcher

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.launcher.BillingLauncher
import app.launcher.BillingManager
import app.launcher.LinkSpan
import app.launcher.PurchaseManager
import android.text.Spanned
import org.robolectric.shadows.ShadowToast
import app.launcher.BillingState
import app.launcher.HostState
import app.launcher.ProManagerImpl
import app.launcher.PurchaseUnlockedScreen
import app.launcher.ProPlanSheet
import app.launcher.SettingsStore
import com.android.billingclient.api.*
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The settings' pro entry leads to the purchase screen; a purchase starts there, but billing answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class ProPurchaseTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Host.startProviders(app)
    }

    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun productDetails(json: String) = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)

    private fun lifetime() = productDetails(
        """{"productId":"pro_lifetime","type":"inapp","title":"Pro","name":"Pro","description":"Pro for life","oneTimePurchaseOfferDetails":{"priceAmountMicros":29990000,"priceCurrencyCode":"EUR","formattedPrice":"29,99 EUR"}}""")

    private fun yearly() = productDetails(
        """{"productId":"pro_yearly","type":"subs","title":"Pro","name":"Pro","description":"Pro yearly","subscriptionOfferDetails":[{"offerIdToken":"offer-1","basePlanId":"yearly","offerTags":[],"pricingPhases":[""" +
            """{"priceAmountMicros":9990000,"priceCurrencyCode":"EUR","formattedPrice":"9,99 EUR","billingPeriod":"P1Y","recurrenceMode":1}]}]}""")

    /** Taps the link [label] in the plan sheet's header. */
    private fun link(sheet: ProPlanSheet, label: Int) {
        val text = sheet.headerView.text as Spanned
        text.getSpans(0, text.length, LinkSpan::class.java).single { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == app.getString(label) }.onClick(sheet.headerView)
    }

    @Test
    fun theProEntryOpensThePurchaseScreen() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        var entry: View = find(settings.window.decorView, "Get more out of your home screen with Pro.")!!
        while (!entry.isClickable) entry = entry.parent as View
        entry.performClick()
        ShadowLooper.idleMainLooper()
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(PurchaseProActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The purchase screen stands on the screen's own background, where its texts in the theme's colours can be read, not on the wallpaper. */
    @Test
    fun thePurchaseScreenStandsOnTheScreensBackground() {
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        assertEquals(0, screen.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        assertEquals(app.getColor(R.color.background), (screen.window.decorView.background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun aStartedPurchaseLeavesProLocked() {
        val koin = GlobalContext.get()
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        BillingLauncher.launchPurchase(screen, "pro_lifetime")
        assertTrue(screen.purchaseFlow.started)

        val pro = koin.get<ProManagerImpl>(ProManagerImpl::class)
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { pro.refresh(true, it) } }
        assertFalse(pro.isPro)
        assertFalse(koin.get<BillingState>(BillingState::class).premiumState().isPremium)
        val store = koin.get<BillingManager>(BillingManager::class)
        runBlocking { store.refreshPurchases() }
        assertTrue(store.purchases.isEmpty())
    }

    @Test
    fun withoutAStoreTheScreenShowsTheBenefitsAndTheSheetButNoPlan() {
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        Host.waitFor { screen.planSheet != null }
        val root = screen.window.decorView
        assertNotNull(find(root, app.getString(R.string.purchase_pro_benefit_themes_access) + "\n" + app.getString(R.string.purchase_pro_benefit_themes_access_summary)))
        val sheet = screen.planSheet!!
        assertTrue(sheet.headerView.text.contains(app.getString(R.string.restore_membership)))
        assertEquals(View.GONE, sheet.primaryButton.visibility)
        Host.waitFor { find(root, app.getString(R.string.pro_faq_header)) != null }
        assertNotNull(find(root, app.getString(R.string.pro_faq_header)))
        // each question comes with its own answer
        val faq = listOf(R.string.pro_faq_pro_expensive_question to R.string.pro_faq_pro_expensive_answer, R.string.pro_faq_cancel_question to R.string.pro_faq_cancel_answer,
            R.string.pro_faq_purchase_failed_question to R.string.pro_faq_purchase_failed_answer, R.string.pro_faq_more_questions_question to R.string.pro_faq_more_questions_answer)
        assertTrue(faq.all { (q, a) -> find(root, app.getString(q) + "\n" + app.getString(a)) != null })
        // and its button opens the page that tells more
        val pages = listOf(R.string.button_learn_more to "https://help.app.example/article/104-price-of-pro", R.string.pro_faq_cancel_button to "https://support.google.com/googleplay/answer/7018481",
            R.string.pro_faq_purchase_failed_action to "https://support.google.com/googleplay/answer/1267137", R.string.pro_faq_more_questions_action to "https://help.app.example")
        assertEquals(pages.map { it.second }, pages.map { (button, _) -> find(root, app.getString(button))!!.performClick(); shadowOf(app).nextStartedActivity?.dataString })
    }

    /** The store (Google Play) as a test stands it in: it offers [offered], reports [owned] (and the subscriptions [subscribed]) and records the purchase flows opened. */
    class FakeStore(val manager: BillingManager, val offered: ProductDetails?, var owned: List<Purchase> = emptyList(), val subscribed: List<Purchase> = emptyList(), val offeredSubscription: ProductDetails? = null) : BillingClient() {
        var opened: Activity? = null
        /** The store's answer to a purchase flow: cancelled (1) unless a test says otherwise. */
        var answer = 1
        /** The product of the last purchase flow opened. */
        var bought: String? = null
        /** Whether the app has connected to the store (a test may start it unconnected). */
        var connected = true
        override fun isReady() = connected
        override fun getConnectionState() = 2
        override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) =
            l.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), listOfNotNull(if (p.zzb() == "inapp") offered else offeredSubscription).toMutableList())
        override fun launchBillingFlow(a: Activity, p: BillingFlowParams): BillingResult {
            opened = a
            bought = (p.zzh().single() as BillingFlowParams.ProductDetailsParams).zza().productId
            val reply = BillingResult.newBuilder().setResponseCode(answer).build()
            manager.onPurchasesUpdated(reply, null)
            return reply
        }
        override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = l.onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(0).build(), (if (p.zza() == "subs") subscribed else owned).toMutableList())
        override fun isFeatureSupported(f: String) = BillingResult.newBuilder().setResponseCode(0).build()
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = TODO()
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = TODO()
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = TODO()
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = TODO()
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = TODO()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = TODO()
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = TODO()
        override fun endConnection() {}
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = TODO()
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = TODO()
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = TODO()
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = TODO()
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = TODO()
        override fun startConnection(l: BillingClientStateListener) {
            connected = true
            l.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(0).build())
        }
    }

    @Test
    fun theStoresPlanIsOnTheBuyButtonWhichOpensTheStoresPurchaseFlow() {
        val billing = GlobalContext.get().get<BillingManager>(BillingManager::class)
        val store = FakeStore(billing, lifetime())
        billing.billingClient = store
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        Host.waitFor { screen.planSheet != null }
        val buy = screen.planSheet!!.primaryButton
        assertEquals(View.VISIBLE, buy.visibility)
        assertTrue(buy.text.toString(), buy.text.contains("29,99 EUR"))
        assertEquals(app.getString(R.string.iap_button) + "\n29,99 EUR / " + app.getString(R.string.iap_button_period), buy.text.toString())
        buy.performClick()
        Host.waitFor { store.opened != null }
        assertSame(screen, store.opened)
        assertTrue(screen.purchaseFlow.started)
        // on a device the store's client opens its purchase screen in the app, which must declare it
        assertNotNull(screen.packageManager.resolveActivity(android.content.Intent(screen, com.android.billingclient.api.ProxyBillingActivity::class.java), 0))
        // the store answered "cancelled": pro stays locked
        assertFalse(GlobalContext.get().get<ProManagerImpl>(ProManagerImpl::class).isPro)
    }

    /** The store answers "already owned" (7): its purchases are read again, pro stays locked. */
    @Test
    fun anAlreadyOwnedAnswerReadsTheStoresPurchasesAgain() {
        val billing = GlobalContext.get().get<BillingManager>(BillingManager::class)
        val store = FakeStore(billing, lifetime()).apply { answer = 7 }
        billing.billingClient = store
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        Host.waitFor { screen.planSheet != null }
        store.owned = listOf(ownedLifetime())
        screen.planSheet!!.primaryButton.performClick()
        Host.waitFor { billing.purchases.isNotEmpty() }
        assertFalse(GlobalContext.get().get<ProManagerImpl>(ProManagerImpl::class).isPro)
    }

    @Test
    fun theStoreIsConnectedToWhenTheScreenAsksForItsPlans() {
        val billing = GlobalContext.get().get<BillingManager>(BillingManager::class)
        billing.billingClient = FakeStore(billing, lifetime()).apply { connected = false }
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        Host.waitFor { screen.planSheet != null }
        assertTrue(screen.planSheet!!.primaryButton.text.toString(), screen.planSheet!!.primaryButton.text.contains("29,99 EUR"))
    }

    @Test
    fun aYearlyPlanWithAFreeFirstPhaseOffersItsTrialDays() {
        val billing = GlobalContext.get().get<BillingManager>(BillingManager::class)
        val yearly = productDetails(
            """{"productId":"pro_yearly","type":"subs","title":"Pro","name":"Pro","description":"Pro yearly","subscriptionOfferDetails":[{"offerIdToken":"offer-1","basePlanId":"yearly","offerTags":[],"pricingPhases":[""" +
                """{"priceAmountMicros":0,"priceCurrencyCode":"EUR","formattedPrice":"Free","billingPeriod":"P1M","recurrenceMode":2,"billingCycleCount":1},""" +
                """{"priceAmountMicros":9990000,"priceCurrencyCode":"EUR","formattedPrice":"9,99 EUR","billingPeriod":"P1Y","recurrenceMode":1}]}]}""")
        billing.billingClient = FakeStore(billing, null, offeredSubscription = yearly)
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        Host.waitFor { screen.planSheet != null }
        val plan = screen.planSheet!!.primaryButton.text.toString()
        val days = java.time.LocalDate.now().let { java.time.temporal.ChronoUnit.DAYS.between(it, it.plusMonths(1)) }
        assertTrue(plan, plan.startsWith("$days days free") && plan.contains("9,99 EUR / year"))
    }

    @Test
    fun inSubscriptionOnlyModeTheSheetOffersTheYearlyPlanUntilViewPlansShowsBoth() {
        GlobalContext.get().get<SettingsStore>(SettingsStore::class).put("only_show_sub_plan", true)
        val billing = GlobalContext.get().get<BillingManager>(BillingManager::class)
        val store = FakeStore(billing, lifetime(), offeredSubscription = yearly())
        billing.billingClient = store
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        Host.waitFor { screen.planSheet != null }
        val sheet = screen.planSheet!!
        assertTrue(sheet.primaryButton.text.toString(), sheet.primaryButton.text.contains("9,99 EUR / year"))
        assertFalse(sheet.primaryButton.text.toString(), sheet.primaryButton.text.contains("days free")) // no free first phase, no trial
        assertEquals(View.GONE, sheet.secondaryButton.visibility)
        link(sheet, R.string.purchase_view_plans)
        assertTrue(sheet.primaryButton.text.toString(), sheet.primaryButton.text.contains("29,99 EUR"))
        assertEquals(View.VISIBLE, sheet.secondaryButton.visibility)
        // the other button buys the yearly plan
        sheet.secondaryButton.performClick()
        Host.waitFor { store.bought == "pro_yearly" }
    }

    @Test
    fun allPlansShownStayShownWhenTheScreenIsRecreated() {
        GlobalContext.get().get<SettingsStore>(SettingsStore::class).put("only_show_sub_plan", true)
        val billing = GlobalContext.get().get<BillingManager>(BillingManager::class)
        billing.billingClient = FakeStore(billing, lifetime(), offeredSubscription = yearly())
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup()
        Host.waitFor { screen.get().planSheet != null }
        link(screen.get().planSheet!!, R.string.purchase_view_plans)
        screen.recreate()
        Host.waitFor { screen.get().planSheet != null }
        val sheet = screen.get().planSheet!!
        assertTrue(sheet.primaryButton.text.toString(), sheet.primaryButton.text.contains("29,99 EUR"))
        assertEquals(View.VISIBLE, sheet.secondaryButton.visibility)
    }

    @Test
    fun oncePaidTheScreenShowsTheUnlockedCard() {
        GlobalContext.get().get<ProManagerImpl>(ProManagerImpl::class).isPro = true // the test's own call
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        Host.waitFor { screen.window.decorView.findViewById<View>(R.id.thank_you_text_view) != null }
        assertTrue(screen.screen is PurchaseUnlockedScreen)
        assertNotNull(screen.window.decorView.findViewById<View>(R.id.card_view))
        assertEquals(app.getString(R.string.thank_you), screen.window.decorView.findViewById<TextView>(R.id.thank_you_text_view)!!.text.toString())
        assertEquals(null, screen.planSheet)
        // Manage opens the store's subscriptions; Features leaves the card
        screen.window.decorView.findViewById<View>(R.id.manage_purchase_button)!!.performClick()
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(app).nextStartedActivity?.dataString)
        screen.window.decorView.findViewById<View>(R.id.discover_features_button)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    /** The store answers paid (0) once pro is paid (the test's own call): the screen turns to the unlocked card. */
    @Test
    fun aPaidAnswerTurnsTheScreenToTheUnlockedCard() {
        val billing = GlobalContext.get().get<BillingManager>(BillingManager::class)
        billing.billingClient = FakeStore(billing, lifetime()).apply { answer = 0 }
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup()
        Host.waitFor { screen.get().planSheet != null }
        GlobalContext.get().get<ProManagerImpl>(ProManagerImpl::class).isPro = true // the test's own call
        screen.get().planSheet!!.primaryButton.performClick()
        Host.waitFor { screen.get().window.decorView.findViewById<View>(R.id.thank_you_text_view) != null }
    }

    @Test
    fun theUnlockedCardShowsTheStoresOldestPurchaseAsMemberSince() {
        val koin = GlobalContext.get()
        koin.get<ProManagerImpl>(ProManagerImpl::class).isPro = true // the test's own call
        val billing = koin.get<BillingManager>(BillingManager::class)
        val later = Purchase("""{"orderId":"GPA.3","packageName":"dralalio.launcher","productId":"pro_lifetime","purchaseTime":1800000000000,"purchaseState":0,"purchaseToken":"token-3","acknowledged":true}""", "sig")
        billing.billingClient = FakeStore(billing, null, listOf(later, ownedLifetime()))
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val date = java.text.DateFormat.getDateInstance().format(java.util.Date(1700000000000))
        Host.waitFor { screen.window.decorView.findViewById<TextView>(R.id.member_since_date_text_view)?.text?.toString() == date }
        assertEquals(date, screen.window.decorView.findViewById<TextView>(R.id.member_since_date_text_view)!!.text.toString())
        assertEquals(View.VISIBLE, screen.window.decorView.findViewById<View>(R.id.member_since_prefix_text_view)!!.visibility)
    }

    @Test
    fun theStoresSubscriptionsAreReadWithItsOneTimePurchases() {
        val koin = GlobalContext.get()
        val billing = koin.get<BillingManager>(BillingManager::class)
        val yearly = Purchase("""{"orderId":"GPA.2","packageName":"dralalio.launcher","productId":"pro_yearly","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-2","acknowledged":true,"autoRenewing":true}""", "sig")
        billing.billingClient = FakeStore(billing, null, listOf(ownedLifetime()), listOf(yearly))
        val manager = koin.get<PurchaseManager>(PurchaseManager::class)
        runBlocking { manager.restorePurchases() }
        assertEquals(listOf("pro_lifetime", "pro_yearly"), manager.purchases)
    }

    @Test
    fun restoringReadsTheStoresPurchaseAgainButTheAccountRefusesItAndOffersTheMembershipMail() {
        val koin = GlobalContext.get()
        val billing = koin.get<BillingManager>(BillingManager::class)
        billing.billingClient = FakeStore(billing, null, listOf(ownedLifetime()))
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        Host.waitFor { screen.planSheet != null }
        link(screen.planSheet!!, R.string.restore_membership)
        Host.waitFor { ShadowToast.getTextOfLatestToast() != null }
        // the store was read again (the owned product is known), but no account signs in with it
        assertEquals(listOf("pro_lifetime"), koin.get<PurchaseManager>(PurchaseManager::class).purchases)
        assertEquals(app.getString(R.string.error_no_server_connection), ShadowToast.getTextOfLatestToast())
        assertFalse(koin.get<ProManagerImpl>(ProManagerImpl::class).isPro)
        // the support sheet's Contact us drafts the membership mail: the error, the device and the store's purchase
        Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.purchase_failed_button_contact))
        Host.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        val body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        assertTrue(body, body.contains("ServerConnectionException: " + app.getString(R.string.error_no_server_connection)))
        assertTrue(body, body.contains(" ${android.os.Build.BRAND} device which runs Android ${android.os.Build.VERSION.RELEASE}."))
        assertTrue(body, body.contains("order number: GPA.1\n") && body.contains("product id: pro_lifetime"))
    }

    @Test
    fun oncePaidTheHomesBatteryCardComesWhenTurnedOn() {
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val koin = GlobalContext.get()
        koin.get<ProManagerImpl>(ProManagerImpl::class).isPro = true // the test's own call
        koin.get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).commit()
        assertEquals("42%", koin.get<HostState>(HostState::class).homeFragment.presenter.state.battery?.text)
    }

    /** On a phone without a browser the plan sheet's help link tells so, as the screen's other links do. */
    @Test
    fun withoutABrowserThePlanSheetsHelpLinkToastsInsteadOfCrashing() {
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        Host.waitFor { screen.planSheet != null }
        shadowOf(app).checkActivities(true)
        link(screen.planSheet!!, R.string.button_help)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /** The reviews stand under their header, as the questions stand under theirs. */
    @Test
    fun theReviewsStandUnderTheirHeader() {
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        Host.waitFor { find(screen.window.decorView, app.getString(R.string.pro_faq_header)) != null }
        val header = find(screen.window.decorView, app.getString(R.string.purchase_pro_review_header))!!
        val rows = header.parent as ViewGroup
        val firstReview = (0 until rows.childCount).first { (rows.getChildAt(it) as? TextView)?.text?.endsWith(app.getString(R.string.review_author_0)) == true }
        assertTrue(rows.indexOfChild(header) < firstReview)
        // an English quote is shown as written, under its author
        assertEquals(app.getString(R.string.review_text_0) + "\n" + app.getString(R.string.review_author_0), (rows.getChildAt(firstReview) as TextView).text.toString())
    }

    companion object {
        /** A lifetime purchase the store reports owned (the test's own store). */
        fun ownedLifetime() = Purchase(
            """{"orderId":"GPA.1","packageName":"dralalio.launcher","productId":"pro_lifetime","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""", "sig")
    }
}
