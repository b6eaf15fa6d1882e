package dralalio.launcher.backend.analytics.usage.model

import kotlinx.serialization.Serializable

/**
 * The usage report's wire model (the wellbeing initiative's upload, UsageReportWorker): its lists
 * of feed entries, launches, notifications, activities and survey responses, each the rows of the
 * database table of that name (Feed, AppUseSession, Notification, Activity, SurveyResponse) that
 * were not uploaded yet. Field names are the columns' names.
 */
@Serializable
class UsageReport(
    val feedEntries: List<FeedEntry> = emptyList(),
    val launches: List<Launch> = emptyList(),
    val notifications: List<Notification> = emptyList(),
    val activities: List<Activity> = emptyList(),
    val surveyResponses: List<SurveyResponse> = emptyList(),
) {
    /** A Feed row: an item shown in one of the feeds. */
    @Serializable
    class FeedEntry(val id: Long, val type: Int, val itemIndex: Int, val itemId: Long, val itemType: Int, val flags: Int)

    /** An AppUseSession row: one use of an app. */
    @Serializable
    class Launch(val packageName: String, val startTime: Long, val duration: Long, val timeZoneOffset: Int, val flags: Int)

    /** A Notification row with its channel's app. */
    @Serializable
    class Notification(
        val packageName: String,
        val channelId: String,
        val postTime: Long,
        val removedTime: Long,
        val timeZoneOffset: Int,
        val importance: Int,
        val userSentiment: Int,
        val removalReason: Int,
        val category: Int,
        val flags: Int,
    )

    /** An Activity row: a span of a kind of phone use. */
    @Serializable
    class Activity(val type: Int, val startTime: Long, val duration: Long, val timeZoneOffset: Int, val flags: Int)

    /** A SurveyResponse row: a survey question and its answer. */
    @Serializable
    class SurveyResponse(
        val questionType: String,
        val questionText: String,
        val questionReference: String,
        val responseData: String,
        val responseText: String,
        val timestamp: Long,
        val timeZoneOffset: Int,
        val flags: Int,
    )

    /** True when there is nothing to send. */
    fun isEmpty(): Boolean =
        feedEntries.isEmpty() && launches.isEmpty() && notifications.isEmpty() && activities.isEmpty() && surveyResponses.isEmpty()
}
