package dralalio.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.EditText
import app.launcher.AnalyticsLogger
import app.launcher.BillingManager
import app.launcher.HostState
import app.launcher.LaunchModeValues
import app.launcher.LinkEmailFlowContinuation
import app.launcher.OnboardingCardFactory
import app.launcher.OnboardingManager
import app.launcher.ProManagerImpl
import app.launcher.PurchaseManager
import app.launcher.SignInRequest
import app.launcher.TermsMigrationManager
import com.sun.net.httpserver.HttpServer
import dralalio.launcher.ui.HomeActivity
import java.net.InetSocketAddress
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The account server refuses the sign-in with the store's purchase and the link-email tip's e-mail sign-in (no account); the tip's answers are kept. */
@RunWith(RobolectricTestRunner::class)
class AccountSignInTest {
    private val koin get() = GlobalContext.get()
    private val done = Continuation<Any?>(EmptyCoroutineContext) {}

    @Before
    fun start() {
        Host.startProviders(RuntimeEnvironment.getApplication())
    }

    @Test
    fun theLinkEmailTipIsAcknowledgedOnceAndTheReLoginAskCleared() {
        val request = koin.get<SignInRequest>(SignInRequest::class)
        val prefs = koin.get<SharedPreferences>(SharedPreferences::class)
        // the tip is due: its flag (PRO_ONBOARDING_LINK_EMAIL) is cleared
        koin.get<OnboardingManager>(OnboardingManager::class).setOnboardingFlag(false, 65536L)
        synchronized(AnalyticsLogger.events) { AnalyticsLogger.events.clear() }
        LinkEmailFlowContinuation(request, null, 0).invoke(null, null, done)
        assertEquals(1, synchronized(AnalyticsLogger.events) { AnalyticsLogger.events.size })
        LinkEmailFlowContinuation(request, null, 0).invoke(null, null, done)
        assertEquals(65536L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L) and 65536L)
        assertEquals(listOf("link_email_acknowledged"), synchronized(AnalyticsLogger.events) { AnalyticsLogger.events.map { it.name } })

        prefs.edit().putBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true).commit()
        LinkEmailFlowContinuation(request, null, 1).invoke(null, null, done)
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true))
    }

    /** The account server, served on this machine: it records what it is asked ([asked]) and refuses it. */
    private fun refusingAccountServer(asked: MutableList<String>) = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/account/") { ex ->
            asked += ex.requestMethod + " " + ex.requestURI + " " + ex.requestBody.readBytes().decodeToString()
            ex.sendResponseHeaders(403, -1)
            ex.close()
        }
        Host.serveApi(this)
    }

    /** A Pro user's link-email tip (the test's own call; the tip is due): its Learn more asks for the address, the e-mail sign-in sends it, and the account server's refusal is shown. */
    @Test
    fun theLinkEmailTipsSignInShowsTheAccountServersRefusal() {
        val app = RuntimeEnvironment.getApplication()
        val asked = mutableListOf<String>()
        val server = refusingAccountServer(asked)
        try {
            koin.get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
            koin.get<ProManagerImpl>(ProManagerImpl::class).isPro = true // the test's own call
            val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
            koin.get<OnboardingManager>(OnboardingManager::class).setOnboardingFlag(false, 65536L)
            ShadowLooper.idleMainLooper()
            val tip = koin.get<HostState>(HostState::class).homeFragment.items2.filterIsInstance<OnboardingCardFactory.TipCard>()
                .single { it.message.toString() == app.getString(R.string.account_add_email_dialog_title) }
            @Suppress("UNCHECKED_CAST")
            (tip.onAction as (Any?, Any?) -> Any?).invoke(tip, View(home))
            Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            sheet.findViewById<EditText>(R.id.edit_text).setText("me@mail.example")
            ScreenTaps.click(sheet, app.getString(R.string.button_okay))
            Host.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_no_server_connection) }
            assertEquals(1, asked.size)
            assertTrue(asked[0], asked[0].startsWith("POST /account/email ") && asked[0].contains("me@mail.example"))
        } finally {
            Host.stopApi(server)
        }
    }

    @Test
    fun theStoresPurchaseIsSentToTheAccountServerWhichRefusesIt() {
        val asked = mutableListOf<String>()
        val server = refusingAccountServer(asked)
        try {
            val billing = koin.get<BillingManager>(BillingManager::class)
            billing.billingClient = ProPurchaseTest.FakeStore(billing, null, listOf(ProPurchaseTest.ownedLifetime()))
            runBlocking { koin.get<PurchaseManager>(PurchaseManager::class).restorePurchases() }
            assertNull(runBlocking { koin.get<SignInRequest>(SignInRequest::class).execute() })
            assertEquals(1, asked.size)
            assertTrue(asked[0], asked[0].startsWith("POST /account/play ") && asked[0].contains("\"purchaseToken\":\"token-1\""))
            assertTrue(asked[0], asked[0].contains("\"productId\":\"pro_lifetime\""))
        } finally {
            Host.stopApi(server)
        }
    }
}
