package dralalio.launcher

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import com.sun.net.httpserver.HttpServer
import dralalio.launcher.analytics.consent.GdprConsentSyncWorker
import dralalio.launcher.settings.SettingsActivity
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Each analytics choice goes to the API (a local stand-in here): the consent sync worker posts it and reports it back. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentSyncTest {
    private val requests = mutableListOf<String>()
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            // only the consent's requests: the app's start may ask the same server for other things
            if (ex.requestURI.path.startsWith("/analytics-consent")) requests += ex.requestMethod + " " + ex.requestURI + " " + ex.requestBody.readBytes().toString(Charsets.UTF_8)
            ex.sendResponseHeaders(status, 2)
            ex.responseBody.use { it.write("{}".toByteArray()) }
        }
    }

    @Before
    fun start() {
        Host.serveApi(server)
        Host.startProviders(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        Host.stopApi(server)
    }

    /** The worker as WorkManager makes it: through its configured factory, with the given input. */
    private fun run(input: Data): ListenableWorker.Result {
        val app = RuntimeEnvironment.getApplication()
        val wm = WorkManagerImpl.getInstance(app)
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() }, ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() })
        val worker = wm.configuration.workerFactory.createWorkerWithDefaultFallback(app, GdprConsentSyncWorker::class.java.name, params)
        return runBlocking { (worker as CoroutineWorker).doWork() }
    }

    private val consent = Data.Builder().putString("param_google_analytics_id", "ga-1")
        .putBoolean("param_is_gdpr_user", true).putBoolean("param_consent_given", true).build()

    @Test
    fun sendsTheConsentAndReportsItBack() {
        val result = run(consent)
        assertTrue(result is ListenableWorker.Result.Success)
        assertEquals("ga-1", result.outputData.getString("out_google_analytics_id"))
        assertTrue(result.outputData.getBoolean("out_consent_given", false))
        assertEquals(1, requests.size)
        assertTrue(requests[0], requests[0].startsWith("POST /analytics-consent "))
        assertTrue(requests[0], requests[0].contains("\"analyticsId\":\"ga-1\"") && requests[0].contains("\"consentGiven\":true"))
        // a withdrawn consent goes out and comes back withdrawn, whatever the GDPR flag
        val withdrawn = run(Data.Builder().putAll(consent).putBoolean("param_consent_given", false).build())
        assertTrue(requests[1], requests[1].contains("\"consentGiven\":false") && !withdrawn.outputData.getBoolean("out_consent_given", true))
        // the GDPR flag goes out as given, apart from the choice
        assertTrue(requests[1], requests[1].contains("\"analyticsAllowed\":true"))
    }

    /** Settings › Advanced › Analytics switched on, then off: the program sends the consent, then its withdrawal, with this installation's id. */
    @Test
    fun switchingAnalyticsSendsTheConsentAndThenItsWithdrawal() {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Advanced")
        val switch = generateSequence(ArrayList<View>().also { root.findViewsWithText(it, "Analytics", View.FIND_VIEWS_WITH_TEXT) }.last()) { it.parent as? View }.first { it.isClickable }
        // the phone is online: its network reaches the internet (WorkManager's CONNECTED asks for a validated one)
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        switch.performClick()
        // the sync waits ten seconds for the network
        Host.waitFor { ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); requests.size == 1 }
        switch.performClick()
        Host.waitFor { ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); requests.size == 2 }
        val id = Regex("\"analyticsId\":\"(\\w+)\"").find(requests[0])!!.groupValues[1]
        assertTrue(requests[0], requests[0].startsWith("POST /analytics-consent ") && requests[0].contains("\"consentGiven\":true"))
        assertTrue(requests[1], requests[1].contains("\"analyticsId\":\"$id\"") && requests[1].contains("\"consentGiven\":false"))
    }

    @Test
    fun incompleteInputFailsWithoutARequest() {
        val result = run(Data.Builder().putString("param_google_analytics_id", "ga-1").build())
        assertTrue(result is ListenableWorker.Result.Failure)
        assertEquals("invalid_input", result.outputData.getString("out_failure_reason"))
        // an input without the choice fails too, rather than sending "not given"
        assertTrue(run(Data.Builder().putAll(consent).putString("param_consent_given", null).build()) is ListenableWorker.Result.Failure)
        assertTrue(requests.isEmpty())
    }

    @Test
    fun aServerErrorOrAnUnreachableServerIsRetried() {
        status = 503
        assertTrue(run(consent) is ListenableWorker.Result.Retry)
        // offline, the consent is not dropped: WorkManager sends it again later
        server.stop(0)
        assertTrue(run(consent) is ListenableWorker.Result.Retry)
    }
}
