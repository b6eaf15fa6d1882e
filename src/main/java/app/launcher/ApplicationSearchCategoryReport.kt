package app.launcher

import kotlinx.serialization.Serializable

/** The app search's report of its categories; no caller reads its fields. */
@Serializable
class ApplicationSearchCategoryReport
