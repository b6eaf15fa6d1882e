package dralalio.launcher

import android.content.SharedPreferences
import app.launcher.BillingManager
import app.launcher.PurchaseManager
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertTrue
import app.launcher.AnalyticsLogger
import app.launcher.LinkEmailFlowContinuation
import app.launcher.OnboardingManager
import app.launcher.SignInRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** J37: the account server refuses the sign-in with the store's purchase (no account); the link-email tip's answers are kept. */
@RunWith(RobolectricTestRunner::class)
class J37AccountSignInTest {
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

    @Test
    fun theStoresPurchaseIsSentToTheAccountServerWhichRefusesIt() {
        val asked = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/account/") { ex ->
                asked += ex.requestMethod + " " + ex.requestURI + " " + ex.requestBody.readBytes().decodeToString()
                ex.sendResponseHeaders(403, -1)
                ex.close()
            }
        }
        Host.serveApi(server)
        try {
            val billing = koin.get<BillingManager>(BillingManager::class)
            billing.billingClient = J36ProPurchaseTest.FakeStore(billing, null, listOf(J36ProPurchaseTest.ownedLifetime()))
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
