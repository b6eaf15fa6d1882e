package dralalio.launcher.backend.analytics.usage.model

import kotlinx.serialization.Serializable

/**
 * The usage report's wire model: its lists of feed entries, launches, notifications, activities
 * and survey responses. No caller sets or reads a field, so none is declared here.
 */
@Serializable
class UsageReport {
    @Serializable
    class FeedEntry

    @Serializable
    class Launch

    @Serializable
    class Notification

    @Serializable
    class Activity

    @Serializable
    class SurveyResponse
}
