package app.launcher

/** The notifications that test posts use: titles and texts. */
class NotificationSource {
    val samples: List<Pair<String, String>> = listOf(
        "Test notification" to "A single test notification",
        "Another test" to "A second notification from the same app",
    )
}
