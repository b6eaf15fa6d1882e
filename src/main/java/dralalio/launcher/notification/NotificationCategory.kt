package dralalio.launcher.notification

/** A notification's category: [asString] is the platform's Notification.category, [asInt] the stored value. */
enum class NotificationCategory(val asString: String, val asInt: Int) {
    NONE("", 0),
    ALARM("alarm", 1),
    CALL("call", 2),
    EMAIL("email", 3),
    ERROR("err", 4),
    EVENT("event", 5),
    LOCATION_SHARING("location_sharing", 6),
    MESSAGE("msg", 7),
    MISSED_CALL("missed_call", 8),
    NAVIGATION("navigation", 9),
    PROGRESS("progress", 10),
    PROMO("promo", 11),
    RECOMMENDATION("recommendation", 12),
    REMINDER("reminder", 13),
    SERVICE("service", 14),
    SOCIAL("social", 15),
    STATUS("status", 16),
    STOPWATCH("stopwatch", 17),
    SYSTEM("sys", 18),
    TRANSPORT("transport", 19),
    VOICEMAIL("voicemail", 20),
    WORKOUT("workout", 21),
}
