package app.launcher

/** The first start's analytics box as the user leaves it; only the accept (ClickHandler2 3) saves it, as the consent. */
class AnalyticsSettings {
    var enabled = false
}
