package dralalio.launcher

import android.content.Context
import android.content.Intent
import app.launcher.SettingsStore
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import app.launcher.AnalyticsLogger
import app.launcher.CollectorHost
import app.launcher.ReportSink
import app.launcher.SheetHost
import app.launcher.SheetIcon
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** The discovery channel survey runs at start until acknowledged; its content comes from the vendor's survey service. */
@RunWith(RobolectricTestRunner::class)
class SurveysTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    private val acknowledged = "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED"
    private val requests = AtomicInteger()
    private var server: HttpServer? = null
    /** The home activity stays referenced: the app finds its foreground activity through weak references. */
    private var home: Any? = null

    /** The vendor's survey service on this machine, answering [answer] for the survey at [path]. */
    private fun serve(answer: String, path: String = "discovery-channel") {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/surveys/$path") { exchange ->
                requests.incrementAndGet()
                val body = answer.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
        }
        Host.serveApi(server!!)
    }

    @After
    fun stopServer() {
        Host.stopApi(server)
    }

    @Test
    fun anOfferedSurveyRecordsTheChannelAndIsAcknowledged() {
        serve("""{"available": true, "urls": ["https://channel.example/store", "https://channel.example/other"]}""")
        synchronized(AnalyticsLogger.events) { AnalyticsLogger.events.clear() }
        Host.startProviders(app)
        Host.waitFor { prefs.getBoolean(acknowledged, false) }
        assertTrue(AnalyticsLogger.events.any { it.name == "DiscoveryChannel" && it.params?.getString("value") == "https://channel.example/store" })
    }

    @Test
    fun twoSecondsAfterTheSurveyTheScreenModelsPendingSheetIsUpdated() {
        serve("""{"available": true, "urls": ["https://channel.example/store"]}""")
        Host.startProviders(app)
        val sheet = object : SheetIcon() {
            override fun isUpdatable() = true
            override suspend fun create(host: SheetHost): Any = Unit
        }
        val model = GlobalContext.get().get<CollectorHost>() as ReportSink
        model.state.value = sheet
        Host.waitFor { prefs.getBoolean(acknowledged, false) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Host.waitFor { sheet.consumed }
        assertTrue(model.state.value !== sheet && (model.state.value as SheetIcon).consumed)
    }

    @Test
    fun anUnreachableServiceLeavesTheSurveyForLater() {
        serve("{}")
        val port = server!!.address.port
        server!!.stop(0)
        System.setProperty("launcher.api.url", "http://127.0.0.1:$port/")
        Host.startProviders(app)
        Host.pause(20)
        assertFalse(prefs.getBoolean(acknowledged, false))
    }

    @Test
    fun noSurveyOnOfferIsAcknowledgedToo() {
        serve("""{"available": false}""")
        Host.startProviders(app)
        Host.waitFor { prefs.getBoolean(acknowledged, false) }
    }

    @Test
    fun anAcknowledgedSurveyIsNotAskedAgain() {
        serve("""{"available": false}""")
        prefs.edit().putBoolean(acknowledged, true).commit()
        Host.startProviders(app)
        Host.pause(20)
        assertEquals(0, requests.get())
    }

    /** The usage breaker survey: its invitation shows when usage breaker minutes are requested; [answer] it. */
    private fun usageBreakerSurvey(answer: String) {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).putBoolean(acknowledged, true).commit()
        Host.startProviders(app)
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val shownBefore = ShadowDialog.getLatestDialog()
        GlobalContext.get().get<SettingsStore>().put("usage_breaker_minutes", 5L)
        Host.waitFor { ShadowDialog.getLatestDialog() !== shownBefore }
        val opening = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf(R.string.usage_breaker, R.string.wi_survey_usage_breaker_onboarding_message, R.string.button_count_me_in, R.string.button_no_thanks)
            .map(app::getString), ScreenTaps.texts(opening))
        ScreenTaps.click(opening, answer)
    }

    /** The stored answers: question type, question and answer. */
    private fun storedQuestions(): List<List<String>> =
        GlobalContext.get().get<Database>().openHelper.readableDatabase.query("SELECT question_type, question_text, response_text FROM SurveyResponse").use {
            generateSequence { if (it.moveToNext()) listOf(it.getString(0), it.getString(1), it.getString(2)) else null }.toList()
        }

    /** The usage-breaker survey run to its closing question, [typed] in its field and answered with [button] (a submitted answer is thanked): the answers stored once it is completed. */
    private fun closingQuestionAnswered(button: Int, typed: String = "The pause helps."): List<List<String>> {
        usageBreakerSurvey(app.getString(R.string.button_count_me_in))
        Host.waitFor { ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.survey_thanks_and_other_feedback_title)) }
        val question = ShadowDialog.getLatestDialog()
        question.findViewById<android.widget.EditText>(R.id.edit_text).setText(typed)
        ScreenTaps.click(question.window!!.decorView, app.getString(button))
        if (button == R.string.button_submit && typed.isNotBlank()) {
            Host.waitFor { ShadowDialog.getLatestDialog() !== question }
            val thanks = ShadowDialog.getLatestDialog().window!!.decorView
            assertEquals(listOf(R.string.thank_you, R.string.survey_thank_you, R.string.button_okay).map(app::getString), ScreenTaps.texts(thanks))
            ScreenTaps.click(thanks, app.getString(R.string.button_okay))
        }
        Host.waitFor { prefs.getBoolean("dralalio.launcher.key.USAGE_BREAKER_SURVEY_COMPLETED", false) }
        return storedQuestions()
    }

    @Test
    fun theUsageBreakerSurveyRunsAndKeepsItsAnswer() {
        // the typed answer, with its question (was the question's text as the answer, no question)
        assertEquals(listOf(listOf("USAGE_BREAKER_OTHER_FEEDBACK", app.getString(R.string.survey_thanks_and_other_feedback_title), "The pause helps.")),
            closingQuestionAnswered(R.string.button_submit))
    }

    /** Submitted with nothing typed: nothing told, as No thanks. */
    @Test
    fun aBlankAnswerIsNotStoredButEndsTheSurvey() {
        assertEquals(emptyList<List<String>>(), closingQuestionAnswered(R.string.button_submit, " "))
    }

    @Test
    fun aSkippedClosingQuestionIsNotStoredButEndsTheSurvey() {
        assertEquals(emptyList<List<String>>(), closingQuestionAnswered(R.string.button_no_thanks))
    }

    @Test
    fun leavingTheUsageBreakerSurveyKeepsItOpen() {
        usageBreakerSurvey(app.getString(R.string.button_no_thanks))
        Host.pause(10)
        assertFalse(prefs.getBoolean("dralalio.launcher.key.USAGE_BREAKER_SURVEY_COMPLETED", false))
        assertEquals(emptyList<List<String>>(), storedQuestions())
    }

    /** The sleep survey switched on (its secret command) and on offer: at the start its question comes up over home; the answer picked is kept, and the survey is asked once. Switched on again, a later start's answer keeps its own row beside it. */
    @Test
    fun theSleepSurveyAsksItsQuestionAndKeepsTheAnswer() {
        serve("""{"available": true, "question": "How did you sleep?", "answers": ["Well", "Badly"]}""", "7")
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).putBoolean(acknowledged, true)
            .putBoolean("dralalio.launcher.key.SLEEP_SURVEY_ENABLED", true).commit()
        Host.startProviders(app)
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        Host.waitFor { ShadowDialog.getLatestDialog()?.let { ScreenTaps.texts(it.window!!.decorView).contains("How did you sleep?") } == true }
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Badly")
        Host.waitFor { storedQuestions().any { it[2].isNotEmpty() } }
        assertEquals(listOf(listOf("SLEEP", "How did you sleep?", "Badly")), storedQuestions())
        assertFalse(prefs.getBoolean("dralalio.launcher.key.SLEEP_SURVEY_ENABLED", true))

        // switched on again, a new process asks another question
        Host.stopApi(server)
        serve("""{"available": true, "question": "Did you wake up during the night?", "answers": ["Yes", "No"]}""", "7")
        prefs.edit().putBoolean("dralalio.launcher.key.SLEEP_SURVEY_ENABLED", true).commit()
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        Host.waitFor { ShadowDialog.getLatestDialog()?.let { ScreenTaps.texts(it.window!!.decorView).contains("Did you wake up during the night?") } == true }
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "No")
        Host.waitFor { storedQuestions().count { it[2].isNotEmpty() } == 2 }
        assertEquals(listOf(listOf("SLEEP", "How did you sleep?", "Badly"), listOf("SLEEP", "Did you wake up during the night?", "No")), storedQuestions())
    }

    @Test
    fun aCompletedUsageBreakerSurveyIsNotShownAgain() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).putBoolean(acknowledged, true)
            .putBoolean("dralalio.launcher.key.USAGE_BREAKER_SURVEY_COMPLETED", true).commit()
        Host.startProviders(app)
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val shownBefore = ShadowDialog.getLatestDialog()
        GlobalContext.get().get<SettingsStore>().put("usage_breaker_minutes", 5L)
        Host.pause(30)
        assertTrue(ShadowDialog.getLatestDialog() === shownBefore)
    }
}
