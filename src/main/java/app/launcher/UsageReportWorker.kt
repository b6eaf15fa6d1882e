package app.launcher

import android.content.Context
import android.content.SharedPreferences
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import dralalio.launcher.backend.analytics.usage.model.UsageReport
import dralalio.launcher.savesystem.Database
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The usage report upload of the wellbeing initiative (WorkName.USAGE_REPORT_UPLOAD_*: weekly while
 * the user takes part, once on the secret command). Only for participants (WellbeingSettings):
 * keeps the app use that the device recorded since the last upload (AppUseSession), then
 * reads what was not uploaded yet (Feed and SurveyResponse rows whose upload_timestamp is 0;
 * AppUseSession, Notification and Activity rows that began since the last upload) into a
 * [UsageReport], posts it as JSON to the vendor API (the launcher.api.url setting, ApiUrls) and,
 * once the server took it, marks those rows uploaded. An unreachable server or a server error is
 * retried; a refused report fails.
 */
class UsageReportWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val koin = GlobalContext.getOrNull() ?: return Result.retry()
        // Not taking part: nothing of the user's use leaves the phone.
        if (!koin.get<WellbeingSettings>().isOptedIn()) return Result.success()
        val prefs = koin.get<SharedPreferences>()
        val since = prefs.getLong(LAST_UPLOAD_KEY, 0L)
        val now = System.currentTimeMillis()
        val database = koin.get<Database>()
        record(database, UsageStatsSource(applicationContext).sessions(since, now))
        val report = performBlocking(database, true, false) { read(it, since, now) }
        if (!report.isEmpty()) {
            val code = try {
                post(Json.encodeToString(UsageReport.serializer(), report))
            } catch (e: IOException) {
                return Result.retry()
            }
            if (code >= 500) return Result.retry()
            if (code !in 200..299) return Result.failure()
            performBlocking(database, false, true) { markUploaded(it, now) }
        }
        prefs.edit().putLong(LAST_UPLOAD_KEY, now).apply()
        return Result.success()
    }

    private fun post(body: String): Int {
        val url = ApiUrls.base.buildUpon().appendPath(PATH).build().toString()
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            return connection.responseCode
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** The API path the report goes to. */
        const val PATH = "usage-report"

        /** When the last report went out (rows that began after it are the next report's). */
        const val LAST_UPLOAD_KEY = "dralalio.launcher.key.USAGE_REPORT_LAST_UPLOAD"

        /** While the user takes part, the report goes out weekly (when online); leaving stops it. */
        @JvmStatic
        fun schedule(context: Context, participating: Boolean) {
            val workManager = WorkManager.getInstance(context)
            val name = WorkName.USAGE_REPORT_UPLOAD_PERIODICALLY.workName
            if (!participating) {
                workManager.cancelUniqueWork(name)
                return
            }
            // The first report a week after joining: a week of use.
            val request = PeriodicWorkRequest.Builder(UsageReportWorker::class.java, 7, TimeUnit.DAYS)
                .setInitialDelay(7, TimeUnit.DAYS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        /**
         * Keeps the app use read from the device since the last upload ([sessions]: package, start,
         * duration) as AppUseSession rows, each under its package's AppUseId (TaskRunner2 26 reads
         * them; ActionDispatcher2 22 adds one for a package not seen before).
         */
        fun record(database: Database, sessions: List<Triple<String, Long, Long>>) {
            val dao = database.appUsageDao()
            CollectionFactory.performBlocking(database, false, true) { connection ->
                @Suppress("UNCHECKED_CAST")
                val ids = (TaskRunner2(26).invoke(connection) as List<AppUseIdRecord>).associateTo(HashMap()) { it.packageName to it.internalId }
                for ((app, start, duration) in sessions) {
                    val id = ids.getOrPut(app) { ActionDispatcher2(22, dao, AppUseIdRecord(app, 0)).invoke(connection) as Long }
                    dao.sessionAdapter.insert(connection as Database2, UsageStat(id, start, duration, TimeZone.getDefault().getOffset(start), 0))
                }
            }
        }

        /** The rows not uploaded yet; values as parameters. */
        fun read(connection: SQLiteConnection, since: Long, now: Long): UsageReport {
            val feed = connection.rows("SELECT id, type, item_index, item_id, item_type, flags FROM Feed WHERE upload_timestamp = 0") { s ->
                UsageReport.FeedEntry(s.getLong(0), s.getInt(1), s.getInt(2), s.getLong(3), s.getInt(4), s.getInt(5))
            }
            val launches = connection.rows(
                "SELECT AppUseId.package_name, start_time, duration, time_zone_offset, flags FROM AppUseSession " +
                    "JOIN AppUseId ON AppUseSession.app_id = AppUseId.internal_id WHERE start_time > ? AND start_time <= ? ORDER BY start_time",
                since, now,
            ) { s -> UsageReport.Launch(s.getText(0), s.getLong(1), s.getLong(2), s.getInt(3), s.getInt(4)) }
            val notifications = connection.rows(
                "SELECT c.package_name, c.channel_id, n.post_time, n.removed_time, n.time_zone_offset, n.importance, n.user_sentiment, " +
                    "n.removal_reason, n.category, n.flags FROM Notification n JOIN NotificationChannel c ON n.channel_internal_id = c.internal_id " +
                    "WHERE n.post_time > ? AND n.post_time <= ? ORDER BY n.post_time",
                since, now,
            ) { s ->
                UsageReport.Notification(s.getText(0), s.getText(1), s.getLong(2), s.getLong(3), s.getInt(4), s.getInt(5),
                    s.getInt(6), s.getInt(7), s.getInt(8), s.getInt(9))
            }
            val activities = connection.rows(
                "SELECT type, start_time, duration, time_zone_offset, flags FROM Activity WHERE start_time > ? AND start_time <= ? ORDER BY start_time",
                since, now,
            ) { s -> UsageReport.Activity(s.getInt(0), s.getLong(1), s.getLong(2), s.getInt(3), s.getInt(4)) }
            val surveys = connection.rows(
                "SELECT question_type, question_text, question_reference, response_data, response_text, timestamp, time_zone_offset, flags " +
                    "FROM SurveyResponse WHERE upload_timestamp = 0 AND timestamp <= ? ORDER BY timestamp",
                now,
            ) { s ->
                UsageReport.SurveyResponse(s.getText(0), s.getText(1), s.getText(2), s.getText(3), s.getText(4), s.getLong(5),
                    s.getInt(6), s.getInt(7))
            }
            return UsageReport(feed, launches, notifications, activities, surveys)
        }

        /** The rows that [sql] selects with [args] bound in order, each made by [row]. */
        private fun <T> SQLiteConnection.rows(sql: String, vararg args: Long, row: (SQLiteStatement) -> T): List<T> =
            prepare(sql).use { s ->
                args.forEachIndexed { i, arg -> s.bindLong(i + 1, arg) }
                generateSequence { if (s.step()) row(s) else null }.toList()
            }

        /** The Feed and SurveyResponse rows just sent are uploaded at [now]. */
        fun markUploaded(connection: SQLiteConnection, now: Long) {
            connection.prepare("UPDATE Feed SET upload_timestamp = ? WHERE upload_timestamp = 0").use {
                it.bindLong(1, now)
                it.step()
            }
            connection.prepare("UPDATE SurveyResponse SET upload_timestamp = ? WHERE upload_timestamp = 0 AND timestamp <= ?").use {
                it.bindLong(1, now)
                it.bindLong(2, now)
                it.step()
            }
        }
    }
}
