package app.launcher

import android.content.SharedPreferences
import app.launcher.ActionDispatcher.putBooleanPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dralalio.launcher.savesystem.Database
import dralalio.launcher.usage.survey.SurveyQuestionType
import kotlinx.serialization.json.JsonObject
import org.koin.core.context.GlobalContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs the discovery channel survey and records the channel the user picked.
 */
internal class DiscoveryChannelSurvey(
    private val discoverySurveyRepository: CollectorHost,
    private val preferences: SharedPreferences,
    private val usageRepository: AnalyticsLogger,
    private val delayer: DelayedTargetUpdater
) {

    suspend fun runDiscoveryFlow() {
        // Only the first returned URL is used; an empty list ends the run without logging or
        // acknowledging.
        val (result, discoveryChannelUrls) = discoverySurveyRepository.fetch { discoveryChannelSurveyContent() }
        when (result) {
            // Having no survey also counts as acknowledged, so both outcomes store the same flag.
            DiscoverySurveyResult.NO_DISCOVERY_CHANNEL_SURVEY_AVAILABLE -> putBooleanPref(
                preferences,
                "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED",
                true
            )

            DiscoverySurveyResult.DISCOVERY_CHANNEL_SURVEY_AVAILABLE -> {
                val url = discoveryChannelUrls.firstOrNull() ?: return
                usageRepository.log("DiscoveryChannel", url)
                putBooleanPref(
                    preferences,
                    "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED",
                    true
                )
                delayer.runAfterDelay(2000L)
            }

            else -> {}
        }
    }
}

/** What the survey service says of the discovery channel survey: whether one runs, and the channel URLs it offers. */
internal data class DiscoveryChannelSurveyContent(val result: DiscoverySurveyResult, val urls: List<String>)

/** Runs a request of the survey service for this repository. */
internal suspend fun <T> CollectorHost.fetch(request: suspend () -> T): T = request()

/**
 * The survey service's word on the discovery channel survey: GET <API base>/surveys/discovery-channel
 * (answer form: {"available": bool, "urls": [...]}).
 * It throws when the service can't be had, so the survey is asked again at a later start.
 */
internal suspend fun discoveryChannelSurveyContent(): DiscoveryChannelSurveyContent = withContext(Dispatchers.IO) {
    val answer = surveyService("discovery-channel")
    val urls = answer["urls"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
    val available = answer["available"]?.jsonPrimitive?.booleanOrNull == true
    DiscoveryChannelSurveyContent(
        if (available) DiscoverySurveyResult.DISCOVERY_CHANNEL_SURVEY_AVAILABLE else DiscoverySurveyResult.NO_DISCOVERY_CHANNEL_SURVEY_AVAILABLE,
        urls,
    )
}

/**
 * Where the sleep survey (survey request [id] 7, SleepSurveyChecker) stands, as the survey service
 * says: GET <API base>/surveys/<id> (answer form, as the discovery channel survey's:
 * {"available": bool, "question": "...", "answers": [...]}). A question on offer is put up as [host]'s pending sheet (the
 * screen model's, shown on the screen that follows it), a button an answer; the answer picked is
 * kept with the question in the SurveyResponse table until it is uploaded. ACTIVE once the question
 * is up, NEUTRAL while none is on offer. It blocks on the service (the caller is off the main
 * thread) and throws when the service can't be had, so the survey is asked at a later start.
 */
fun askSurvey(host: CollectorHost, id: Int): DialogButton {
    val survey = surveyService(id.toString())
    if (survey["available"]?.jsonPrimitive?.booleanOrNull != true) return DialogButton.NEUTRAL
    val text = survey["question"]!!.jsonPrimitive.content
    val question = SurveyQuestion(SurveyQuestionType.SLEEP, "", text, null, null, null)
    val store = SurveyStore(GlobalContext.get().get<Database>())
    (host as ReportSink).post { scope: Any? ->
        (scope as DialogScope).setTitle(text)
        for (answer in survey["answers"]?.jsonArray.orEmpty()) {
            val pick: suspend (Any?) -> Unit = {
                question.answer = answer.jsonPrimitive.content
                store.forEachSuspending(arrayListOf(question))
            }
            scope.addDialogButton(answer.jsonPrimitive.content, false, pick)
        }
    }
    return DialogButton.ACTIVE
}

/** The survey service's answer at <API base>/surveys/<path> (the launcher.api.url setting); it throws when the service can't be had. */
private fun surveyService(path: String): JsonObject {
    val builder = UrlBuilder()
    ApiUrls.configure(builder, true)
    val url = builder.appendPath("surveys").appendPath(path).build()
    val connection = URL(url).openConnection() as HttpURLConnection
    // 10 s to connect and to read
    connection.connectTimeout = 10_000
    connection.readTimeout = 10_000
    try {
        if (connection.responseCode != 200) throw IOException("HTTP ${connection.responseCode} for $url")
        return Json.parseToJsonElement(connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }).jsonObject
    } finally {
        connection.disconnect()
    }
}
